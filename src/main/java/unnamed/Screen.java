package unnamed;

public abstract class Screen {
    protected Widget root;

    public abstract boolean getParent();

    public abstract boolean canGrowDown();

    public abstract void getListener();

    public void setRoot(Widget r) {
        root = r;
    }
}
