/*
 * Handles focus for a target widget. A focus request goes to the target's own navigator when that
 * one can take focus, and is handled here otherwise. This handler counts as focusable or focused
 * when either it or the target's navigator is.
 */
package unnamed;

public final class GuardedNavigator extends Stage {
    private Widget target;

    public GuardedNavigator(Widget target)
    {
        super(false);
        this.target = target;
    }

    public final void requestFocus()
    {
        if(target.getNavigator().isFocusable())
        {
            target.getNavigator().requestFocus();

            return;
        } else
        {
            super.requestFocus();

            return;
        }
    }

    public final boolean isFocusable()
    {
        return super.isFocusable() || target.getNavigator().isFocusable();
    }

    public final boolean hasFocusedWidget()
    {
        return super.hasFocusedWidget() || target.getNavigator().hasFocusedWidget();
    }
}
