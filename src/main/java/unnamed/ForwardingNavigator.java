/*
 * Screen navigator that holds no focus state of its own: focus requests and both focus queries go
 * straight to the wrapped Screen.
 */
package unnamed;

public final class ForwardingNavigator extends Screen
{
    private Screen delegate;
    
    public ForwardingNavigator(Screen delegate)
    {
        this.delegate = delegate;
    }
    
    public final void requestFocus()
    {
        delegate.requestFocus();
    }
    
    public final boolean isFocusable()
    {
        return delegate.isFocusable();
    }
    
    public final boolean hasFocusedWidget()
    {
        return delegate.hasFocusedWidget();
    }

}
