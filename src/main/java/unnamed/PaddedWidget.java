package unnamed;

public final class PaddedWidget extends ViewWrapper
{
    private int minPercent;
    private int maxPercent;
    
    public PaddedWidget(int minPercent, int maxPercent, Widget item)
    {
        super(item);
        this.minPercent = minPercent;
        this.maxPercent = maxPercent;
    }
    
    protected final int mapX(int parentWidth)
    {
        return percentSize(parentWidth, minPercent);
    }
    
    protected final int mapY(int parentHeight)
    {
        return percentSize(parentHeight, maxPercent);
    }
    
    protected final int contentX()
    {
        return applyPercent(((Widget) content).width, minPercent);
    }
    
    protected final int contentY()
    {
        return applyPercent(((Widget) content).height, maxPercent);
    }
    
    // smallest size that, with the margin added, still covers the given size
    private int percentSize(int size, int percent)
    {
        int s = size * 100 / (100 + percent * 2);
        
        while(applyPercent(s, percent) < size)
            s++;
        
        return s;
    }
    
    private static int applyPercent(int size, int percent)
    {
        return size + (size << 1) * percent / 100;
    }
    
}
