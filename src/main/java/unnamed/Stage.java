/*
 * Screen whose focusability is a settable flag and whose focus calls act on the root widget's
 * scene.
 */
package unnamed;

public class Stage extends Screen {
    private boolean focusable;

    public Stage(boolean focusable) {
        this.focusable = focusable;
    }

    /**
     * True if the root or any of its ancestors is the focused widget of its scene; false when root
     * is null.
     */
    public boolean hasFocusedWidget() {
        for (Widget widget = root; widget != null; widget = widget.getParent()) {
            if (widget.getScene().isFocused(widget)) {
                return true;
            }
        }
        return false;
    }

    public boolean isFocusable() {
        return focusable;
    }

    /**
     * Requires root to be set. Focuses it in its scene, then asks the parent to place it at 0, 0
     * with its current size.
     */
    public void requestFocus() {
        root.getScene().setFocused(root);
        if (root.hasParent()) {
            root.getParent().placeIn(root, 0, 0,
                    root.width, root.height);
        }
    }

    public final void setFocusable(boolean v) {
        focusable = v;
    }
}
