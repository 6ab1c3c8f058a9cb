package unnamed;

public final class SizedWrapper extends ViewWrapper {
    private int maxWidth;
    private int maxHeight;

    public SizedWrapper(int i, int j, char alignX, char alignY, Widget widget) {
        super(widget);
        maxWidth = i;
        maxHeight = j;
        horizontalAlign = alignX;
        verticalAlign = alignY;
    }

    protected final int mapX(int i) {
        return i;
    }

    protected final int mapY(int i) {
        return i;
    }

    protected final int contentX() {
        return Math.min(content.width, maxWidth);
    }

    protected final int contentY() {
        return Math.min(content.height, maxHeight);
    }
}
