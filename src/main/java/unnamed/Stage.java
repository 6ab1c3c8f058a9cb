package unnamed;

public class Stage extends Screen {
    private boolean focusable;

    public Stage(boolean f) {
        focusable = f;
    }

    public boolean hasFocusedWidget() {
        for (Widget r1 = root; r1 != null; r1 = r1.getParent()) {
            if (r1.getScene().isFocused(r1)) {
                return true;
            }
        }
        return false;
    }

    public boolean isFocusable() {
        return focusable;
    }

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
