/*
 * Handles focus for a target widget and is built with true. A focus request goes to the target's
 * navigator when that one can take focus, and is handled here otherwise. It counts as focused if
 * either this handler or the target's navigator is. Unlike GuardedNavigator, it leaves isFocusable
 * to the base.
 */
package unnamed;

public final class WrappedNavigator extends Stage {
	private Widget target;

	public WrappedNavigator(Widget target) {
		super(true);
		this.target = target;
	}

    public final void requestFocus() {
        if(target.getNavigator().isFocusable()) {
            target.getNavigator().requestFocus();

            return;
        } else {
            super.requestFocus();

            return;
        }
    }

    public final boolean hasFocusedWidget() {
        return super.hasFocusedWidget() || target.getNavigator().hasFocusedWidget();
    }
}
