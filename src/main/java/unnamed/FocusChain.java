package unnamed;

public final class FocusChain extends Screen { // passes its calls on to the screens of its child widgets
    private WidgetList items; // the child widgets whose screens are consulted

    public final void setItems(WidgetList left) { // replace the child widget list
        items = left; // remember the items to search
    }

    public final boolean hasFocusedWidget() { // true when any child's navigator holds the focus
        for (int i = 0; i < items.size(); i++) { // scan each child's navigator
            if (items.get(i).getNavigator().hasFocusedWidget()) // this child's navigator holds the focus
                return true;
        }

        return false; // no child's navigator holds the focus
    }

    public final boolean isFocusable() {
        for (int i = 0; i < items.size(); i++) { // scan each child for one that can take the focus
            if (items.get(i).getNavigator().isFocusable()) // the child can take the focus
                return true; // the chain can take the focus through that child
        }

        return false; // no child could take the focus
    }

    public final void requestFocus() {
        SceneManager sm = root.getScene(); // get the current scene manager to measure distances
        int closestRegion = 0; // track the smallest distance seen so far
        int j = -1; // track the index of the chosen child

        for (int i = 0; i < items.size(); i++) { // scan each child for the closest one that can take the focus
            if (items.get(i).getNavigator().isFocusable()) { // this child can take the focus
                int distance = sm.distanceSqTo(items.get(i)); // measure the distance to this child

                if (j == -1 || closestRegion > distance // no candidate yet, or this one is closer
                        && sm.isPainted()) {
                    closestRegion = distance; // keep the distance as the new best
                    j = i; // remember this child as the chosen one
                }
            }
        }

        if (j != -1) // a child was chosen
            items.get(j).getNavigator().requestFocus(); // hand over to that child's screen
    }
}
