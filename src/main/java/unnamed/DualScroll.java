package unnamed;

/** Wraps a widget and forwards left and right keys to two other widgets. */
public final class DualScroll extends ViewWrapper {
    private Widget leftItem; // handler that receives left-arrow key presses for this pair
    private Widget rightItem; // handler that receives right-arrow key presses for this pair

    /** Forwards left and right arrow key presses to the given
        leftItem and rightItem handlers. */
    public DualScroll(Widget leftItem, Widget rightItem, Widget content) {
        super(content); // wrap the given module
        this.leftItem = leftItem; // remember the handler that takes over when the left arrow is pressed
        this.rightItem = rightItem; // remember the handler that takes over when the right arrow is pressed
    }

    /**
     * Left and right arrows are consumed here. Each becomes a 225 press on the matching item, so
     * the wrapped content never receives 223 or 224.
     */
    public final void handleKey(int scancode) {
        if (scancode == 223) { // left arrow
            leftItem.handleKey(225); // forward a fire/select press to the left item
            return; // do not also pass the key to super
        }

        if (scancode == 224) { // right arrow
            rightItem.handleKey(225); // forward a fire/select press to the right item
            return; // do not also pass the key to super
        }

        super.handleKey(scancode); // default handling for all other keys
    }
}
