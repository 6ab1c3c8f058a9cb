/*
 * Converts a coordinate from the top widget's frame to this widget's frame by adding the
 * difference between their positions from the last paint.
 */
package unnamed;

public abstract class RelativeWidget extends ParentedWidget {
    public RelativeWidget(Screen navigator) {
        super(navigator);
    }

    protected final int offsetX(Widget top, int x) {
        return (top.getX() - getX()) + x;
    }

    protected final int offsetY(Widget top, int y) {
        return (top.getY() - getY()) + y;
    }
}
