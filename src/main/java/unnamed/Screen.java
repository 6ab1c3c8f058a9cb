/*
 * Abstract focus state tied to one root widget set through setRoot.
 */
package unnamed;

public abstract class Screen {
    protected Widget root;

    public abstract boolean hasFocusedWidget();

    public abstract boolean isFocusable();

    public abstract void requestFocus();

    public void setRoot(Widget r) {
        root = r;
    }
}
