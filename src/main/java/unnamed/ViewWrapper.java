package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The constructor makes this wrapper the child's parent. The size queries all delegate to the
 * child.
 */
public abstract class ViewWrapper extends RelativeWidget { // base class for widgets that hold and align a single child widget
    protected char horizontalAlign; // how the child is aligned horizontally
    protected char verticalAlign; // how the child is aligned vertically
    protected Widget content;

    /**
     * By default, navigation is forwarded to the child's own navigator.
     */
    public ViewWrapper(Widget content) { this(content, new ForwardingNavigator(content.getNavigator())); }
    public ViewWrapper(Widget content, Screen screen) { // wrap content with the given navigator screen
        super(screen); // initialize the widget with its navigator
        this.content = content; // hold the single child widget this wrapper aligns
        content.setParent(this); // attach the child to this wrapper as its parent

        horizontalAlign = 'c'; // default the horizontal alignment of the child to center
        verticalAlign = 'm'; // default the vertical alignment of the child to middle
    }

    /** Passes the scene manager on to the wrapped child as well. */
    public final void setScene(SceneManager sm) {
        super.setScene(sm); // apply the scene to this wrapper widget
        content.setScene(sm); // propagate the scene to the child
    }

    public final boolean canGrowHeight() {
        return content.canGrowHeight();
    }

    public final boolean canGrowWidth() {
        return content.canGrowWidth();
    }

    public boolean canShrinkHeight() {
        return content.canShrinkHeight();
    }

    public final boolean canShrinkWidth() {
        return content.canShrinkWidth();
    }

    public final void resetSize() {
        content.resetSize(); // reset the child size
        updateBounds(); // refresh this wrapper's own width and height from the child
    }

    /**
     * setSize keeps the given panel size even if the child ends up smaller. The extend methods
     * instead adopt the child's size.
     */
    public void setSize(int width, int height) {
        content.setSize(mapX(width), mapY(height)); // size the child within the given panel
        this.width = width; // remember the panel width
        this.height = height; // remember the panel height
    }

    public void extendWidth(int width, int height) {
        content.extendWidth(mapX(width), mapY(height)); // grow the child width within the panel
        updateBounds(); // refresh the bounds from the possibly changed child size
    }

    public void extendHeight(int width, int height) {
        content.extendHeight(mapX(width), mapY(height)); // grow the child height within the panel
        updateBounds(); // refresh the bounds from the possibly changed child size
    }

    private void updateBounds() { // refresh this wrapper's size from the child's current size
        width = contentX(); // adopt the horizontal bound exposed by the child
        height = contentY(); // adopt the vertical bound exposed by the child
    }

    /** Allow subclasses to filter or supplement the arguments sent to the child. */
    protected int mapX(int width) {
        return width;
    }

    protected int mapY(int height) {
        return height;
    }

    /** Allow subclasses to filter or supplement the child's response. */
    protected int contentX() {
        return content.width; // the horizontal child dimension
    }

    protected int contentY() {
        return content.height; // the vertical child dimension
    }

    /** Allow subclasses to completely override default child painting. */
    protected void paintContent(Graphics g, int x, int y) {
        paintAligned(g, x, y); // delegate to the standard alignment-aware paint
    }

    public final void paintAligned(Graphics g, int x, int y) { // paint the child aligned within this panel
        // 'l' and 't' add nothing, 'c' and 'm' add half the spare space, and any other value adds
        // all of it. For example, panel 100 with child 60 and 'c' gives x+20. A child larger than
        // the panel gives a negative offset.
        int x2 = x + (width - content.width) * (horizontalAlign != 'l' ? 1 : 0) / (horizontalAlign != 'c' ? 1 : 2); // offset by the horizontal alignment
        int y2 = y + (height - content.height) * (verticalAlign != 't' ? 1 : 0) / (verticalAlign != 'm' ? 1 : 2); // offset by the vertical alignment

        setClipRect(g, x2, y2, content.width, content.height); // confine drawing to the aligned child area
        content.paint(g, x2, y2); // render the child at the computed alignment offset
    }

    public final Widget childAt(int x, int y) {
        return content.childAt(x, y); // forward the hit test to the child
    }
    
}
