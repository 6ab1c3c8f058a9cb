package unnamed;

/**
 * setItems must run before any other method, because every method reads items directly.
 */
public final class FocusChain extends Screen { // passes its calls on to the screens of its child widgets
    private WidgetList items; // the child widgets whose screens are consulted

    public final void setItems(WidgetList items) { // replace the child widget list
        this.items = items; // remember the items to search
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
        int closestDistance = 0; // track the smallest distance seen so far
        int chosen = -1; // track the index of the chosen child

        for (int i = 0; i < items.size(); i++) { // scan each child for the closest one that can take the focus
            if (items.get(i).getNavigator().isFocusable()) { // this child can take the focus
                int distance = sm.distanceSqTo(items.get(i)); // measure the distance to this child

                // && binds tighter than ||. The first focusable child is always taken. A later
                // child replaces it only when strictly closer and the scene is painted, so ties
                // keep the earlier child.
                if (chosen == -1 || closestDistance > distance // no candidate yet, or this one is closer
                        && sm.isPainted()) {
                    closestDistance = distance; // keep the distance as the new best
                    chosen = i; // remember this child as the chosen one
                }
            }
        }

        // When no child is focusable, the focus is left where it is.
        if (chosen != -1) // a child was chosen
            items.get(chosen).getNavigator().requestFocus(); // hand over to that child's screen
    }
}
