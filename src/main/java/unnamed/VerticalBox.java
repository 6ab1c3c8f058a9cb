/*
 * Lays its children out in a row from left to right. Each child sits at the top, middle or bottom
 * of the box's height according to the alignment character: 't' by default, 'm' for middle, any
 * other character for bottom. Key codes 204 and 223 count as next, and 206 and 224 as previous.
 * offsetX and offsetY give a child's position inside the box for placement.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class VerticalBox extends Box {
    private char alignment;

    public VerticalBox() {
        super(1);
        
        alignment = 't';
    }

    public final void setAlignment(char alignment) {
        this.alignment = alignment;
    }

    public final void paintChildren(Graphics graphics, int offsetX, int offsetY) {
        int x = offsetX;

        for(int n = 0; n < children.size(); n++) {
            int y = offsetY + alignOffset(children.get(n));
			// Each child is clipped to its own cell within the clip saved when the box was
			// painted.
			setClipRect(graphics, x, y, children.get(n).width, children.get(n).height);
            children.get(n).paint(graphics, x, y);
            x += children.get(n).width;
        }
    }

    private int alignOffset(Widget child) {
        // With box height 50 and a child 20 high, 't' gives 0, 'm' gives 15, and any other
        // character gives 30.
        return (height - child.height) * (alignment != 't' ? 1 : 0) / (alignment != 'm' ? 1 : 2);
    }

    protected final boolean isNextKey(int keyCode) {
		if ((keyCode == 204) || (keyCode == 223)) {
			return true;
		} else {
			return false;
		}
    }

    protected final boolean isPrevKey(int keyCode) {
        if ((keyCode == 206) || (keyCode == 224)) {
			return true;
		} else {
			return false;
		}
    }

    protected final int offsetX(Widget child, int offsetX) {
        int x = 0;

        // Sums the widths of the children before the given one; a child that is not in the list
        // gets the total width of all children.
        for(int j = 0; j < children.size() && children.get(j) != child; j++) {
            x += children.get(j).width;
        }

        return x + offsetX;
    }

    protected final int offsetY(Widget child, int offsetY) {
        return alignOffset(child) + offsetY;
    }
}
