package unnamed;

public final class GuardedNavigator extends Stage {
    private Widget target;

    public GuardedNavigator(Widget test)
    {
        super(false);
        target = test;
    }

    public final void getListener()
    {
        if(target.getOwner().canGrowDown())
        {
            target.getOwner().getListener();

            return;
        } else
        {
            super.getListener();

            return;
        }
    }

    public final boolean canGrowDown()
    {
        return super.canGrowDown() || target.getOwner().canGrowDown();
    }

    public final boolean getParent()
    {
        return super.getParent() || target.getOwner().getParent();
    }
}
