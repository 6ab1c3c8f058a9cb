/*
 * Widget that stretches a three-part image to any width, with fixed left and right ends and the
 * middle third repeated between them.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TiledImage extends BaseItem {
    private Image image;
    private int tileWidth;

    public TiledImage(Image image) {
        // Owns a non-focusable Stage, so the image itself never takes focus.
        super(new Stage(false));
        this.image = image;
        // Integer division: a 31-pixel-wide image gives tiles 10 wide.
        tileWidth = image.getWidth() / 3;
    }

    public final void resetSize() {
        width = image.getWidth();
        height = image.getHeight();
    }

    // Draws the left, middle (repeated) and right thirds of the image across the width
    public final void paintContent(Graphics g, int xPos, int y) {
        int imageHeight = image.getHeight();

        // With a 30-wide image (tileWidth 10) over width 35: tiles at 0 (left third), 10 and 20
        // (middle), then the last tile is moved back to 25 to draw the right third, and the loop
        // ends at 35.
        for (int tileX = xPos; tileX < xPos + width; tileX += tileWidth) {
            int ox;
            if (tileX == xPos) {
                ox = 0;
            } else if (tileX + tileWidth >= xPos + width) {
                tileX = xPos + width - tileWidth;
                ox = -2 * tileWidth;
            } else {
                ox = -tileWidth;
            }

            // The clip limits drawing to one tile, so the negative offset exposes only the chosen
            // third.
            setClipRect(g, tileX, y, tileWidth, imageHeight);
            g.drawImage(image, tileX + ox, y, Graphics.LEFT | Graphics.TOP);
        }
    }
}
