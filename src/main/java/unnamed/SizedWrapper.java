/*
 * Wraps a widget with the given alignment characters. It passes the parent's size through
 * unchanged and reports the content's size capped at the given maximums.
 */
package unnamed;

public final class SizedWrapper extends ViewWrapper {
    private int maxWidth;
    private int maxHeight;

    public SizedWrapper(int maxWidth, int maxHeight, char alignX, char alignY, Widget widget) {
        super(widget);
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        horizontalAlign = alignX;
        verticalAlign = alignY;
    }

    protected final int mapX(int parentWidth) {
        return parentWidth;
    }

    protected final int mapY(int parentHeight) {
        return parentHeight;
    }

    protected final int contentX() {
        // Example: content 120 wide with maxWidth 100 reports 100.
        return Math.min(content.width, maxWidth);
    }

    protected final int contentY() {
        return Math.min(content.height, maxHeight);
    }
}
