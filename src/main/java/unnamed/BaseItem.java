/*
 * Widget base tied to a screen; its final placeIn ignores the child and bounds.
 */
package unnamed;

public abstract class BaseItem extends Widget {

    public BaseItem(Screen screen) {
        super(screen);
    }

    public final void placeIn(Widget child, int x, int y, int w, int h) {
    }
}
