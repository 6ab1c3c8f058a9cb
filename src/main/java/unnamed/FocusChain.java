package unnamed;

public final class FocusChain extends Screen { // passes its calls on to the screens of its child widgets
    private WidgetList items; // the child widgets whose screens are consulted

    public final void setItems(WidgetList left) { // replace the child widget list
        items = left; // remember the items to search
    }

    public final boolean getParent() { // true when any child's screen reports true
        for (int i = 0; i < items.size(); i++) { // scan each child's screen
            if (items.get(i).getOwner().getParent()) // this child's screen reports true
                return true;
        }

        return false; // no child's screen reported true
    }

    public final boolean canGrowDown() {
        for (int i = 0; i < items.size(); i++) { // scan each child for a down-growth capability
            if (items.get(i).getOwner().canGrowDown()) // the child can expand downward
                return true; // the chain can grow down through that child
        }

        return false; // no child could expand downward
    }

    public final void getListener() {
        SceneManager sm = root.getListener(); // get the current scene manager to measure distances
        int closestRegion = 0; // track the smallest distance seen so far
        int j = -1; // track the index of the chosen child

        for (int i = 0; i < items.size(); i++) { // scan each child for the closest one that can grow down
            if (items.get(i).getOwner().canGrowDown()) { // this child can grow downward
                int distance = sm.distanceSqTo(items.get(i)); // measure the distance to this child

                if (j == -1 || closestRegion > distance // no candidate yet, or this one is closer
                        && sm.isPainted()) {
                    closestRegion = distance; // keep the distance as the new best
                    j = i; // remember this child as the chosen one
                }
            }
        }

        if (j != -1) // a child was chosen
            items.get(j).getOwner().getListener(); // hand over to that child's screen
    }
}
