package unnamed;

public final class ForwardingNavigator extends Screen
{
    private Screen delegate;
    
    public ForwardingNavigator(Screen delegate)
    {
        this.delegate = delegate;
    }
    
    public final void getListener()
    {
        delegate.getListener();
    }
    
    public final boolean canGrowDown()
    {
        return delegate.canGrowDown();
    }
    
    public final boolean getParent()
    {
        return delegate.getParent();
    }

}
