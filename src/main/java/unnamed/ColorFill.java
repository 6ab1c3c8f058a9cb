/*
 * Fills its whole current area with one solid color; it starts at 1 by 1 with growing off, and the
 * last two constructor arguments are ignored.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ColorFill extends FixedSizeWidget {
    private int color;

    public ColorFill(int color, int j, int k) {
        super(1, 1, false, false);
        this.color = color;
    }

    protected final void paintContent(Graphics graphics, int x, int y) {
        graphics.setColor(color);
        graphics.fillRect(x, y, width, height);
    }
}
