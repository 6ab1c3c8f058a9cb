/*
 * Wrapper that adds a margin of the given percent of the content size on each side, so content 100
 * wide at 10 percent reports 120.
 */
package unnamed;

public final class PaddedWidget extends ViewWrapper
{
    private int horizontalPercent;
    private int verticalPercent;
    
    public PaddedWidget(int horizontalPercent, int verticalPercent, Widget item)
    {
        super(item);
        this.horizontalPercent = horizontalPercent;
        this.verticalPercent = verticalPercent;
    }
    
    protected final int mapX(int parentWidth)
    {
        return percentSize(parentWidth, horizontalPercent);
    }
    
    protected final int mapY(int parentHeight)
    {
        return percentSize(parentHeight, verticalPercent);
    }
    
    protected final int contentX()
    {
        return applyPercent(content.width, horizontalPercent);
    }
    
    protected final int contentY()
    {
        return applyPercent(content.height, verticalPercent);
    }
    
    // smallest size that, with the margin added, still covers the given size
    private int percentSize(int size, int percent)
    {
        // Starts from the exact inverse, then steps up past rounding loss: 121 at 10 percent gives
        // 12100/120 = 100, which pads to 120, so s becomes 101, which pads to 121.
        int s = size * 100 / (100 + percent * 2);
        
        while(applyPercent(s, percent) < size)
            s++;
        
        return s;
    }
    
    /**
     * Adds the percent twice, once for each side, using integer arithmetic.
     */
    private static int applyPercent(int size, int percent)
    {
        return size + (size << 1) * percent / 100;
    }
    
}
