/*
 * Sends placement requests up the parent chain and converts the coordinates at each step with
 * offset methods that subclasses supply; a widget with no parent ignores the request.
 */
package unnamed;

public abstract class ParentedWidget extends Widget {
	public ParentedWidget(Screen navigator) {
		super(navigator);
	}
	
    public void placeIn(Widget top,int x,int y,int width,int height) {
        if(!hasParent()) {
            return;
        } else {
            getParent().placeIn(this, offsetX(top, x), offsetY(top, y), width, height);
            return;
        }
    }

    protected abstract int offsetX(Widget top, int x);

    protected abstract int offsetY(Widget top, int y);
}
