/*
 * Shows the second child while its navigator reports a focused widget, and the first child
 * otherwise. Both children still take part in every sizing call.
 */
package unnamed;

public final class SwitchWidget extends GroupWidget
{

    private Widget first;

    private Widget second;

    public SwitchWidget(Widget firstChild, Widget secondChild)
    {
        super(new Stage(false));
        super.addChild(firstChild);
        super.addChild(secondChild);
        first = firstChild;
        second = secondChild;
    }

    public final Widget currentChild()
    {
        if(getNavigator().hasFocusedWidget())
        {
            return second;
        } else
        {
            return first;
        }
    }
}
