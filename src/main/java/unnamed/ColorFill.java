package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ColorFill extends FixedSizeWidget {
    private int color;

    public ColorFill(int c, int j, int k) {
        super(1, 1, false, false);
        color = c;
    }

    protected final void paintContent(Graphics graphics, int i, int j) {
        graphics.setColor(color);
        graphics.fillRect(i, j, width, height);
    }
}
