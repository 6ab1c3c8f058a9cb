package unnamed;

public final class WrappedNavigator extends Stage {
	private Widget target;

	public WrappedNavigator(Widget test) {
		super(true);
		target = test;
	}

    public final void getListener() {
        if(target.getOwner().canGrowDown()) {
            target.getOwner().getListener();

            return;
        } else {
            super.getListener();

            return;
        }
    }

    public final boolean getParent() {
        return super.getParent() || target.getOwner().getParent();
    }
}
