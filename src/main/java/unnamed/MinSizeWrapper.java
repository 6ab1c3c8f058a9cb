/*
 * Wrapper that passes the parent size to its content unchanged but reports at least minWidth by
 * minHeight; content 30 wide with minWidth 50 reports 50. The given alignment characters position
 * the content.
 */
package unnamed;

public final class MinSizeWrapper extends ViewWrapper
{
    private int minWidth;
    private int minHeight;
    
    public MinSizeWrapper(int minWidth, int minHeight, char horiz, char vert, Widget item)
    {
        super(item);
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.horizontalAlign = horiz;
        this.verticalAlign = vert;
    }
    
    protected final int mapX(int parentWidth)
    {
        return parentWidth;
    }
    
    protected final int mapY(int parentHeight)
    {
        return parentHeight;
    }
    
    protected final int contentX()
    {
        return Math.max(content.width, this.minWidth);
    }
    
    protected final int contentY()
    {
        return Math.max(content.height, this.minHeight);
    }
}
