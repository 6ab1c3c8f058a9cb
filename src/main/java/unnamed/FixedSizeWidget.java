/*
 * Gives a widget a preferred size. resetSize restores that size, and layout may enlarge it but
 * cannot cut it below that size unless the base shrink flag allows it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class FixedSizeWidget extends BaseItem {
    private int fixedWidth;
    private int fixedHeight;

    public FixedSizeWidget(int width, int height, boolean growWidth, boolean growHeight) {
        super(new Stage(false));
        fixedWidth = width;
        fixedHeight = height;
        setGrowFlags(growWidth, growHeight);
    }

    public final void resetSize() {
        width = fixedWidth;
        height = fixedHeight;
    }

	public final void extendHeight(int maxWidth, int maxHeight) {
		// A requested height below the fixed one is raised back to it unless the base shrink flag
		// permits shrinking; extendWidth does the same for width.
		if (maxHeight < fixedHeight) {
			if (! super.canShrinkHeight()) {
				maxHeight = fixedHeight;
			}
		}

		super.extendHeight(maxWidth, maxHeight);
	}

	public final void extendWidth(int maxWidth, int maxHeight) {
		if (maxWidth < fixedWidth) {
			if (! super.canShrinkWidth()) {
				maxWidth = fixedWidth;
			}
		}

		super.extendWidth(maxWidth, maxHeight);
	}

    /**
     * Shrinking is also allowed while the widget is larger than its fixed size, so an enlarged
     * widget can come back down to it.
     */
    public final boolean canShrinkWidth() {
	    return super.canShrinkWidth() || width > fixedWidth;
    }

    public final boolean canShrinkHeight() {
	    return super.canShrinkHeight() || height > fixedHeight;
    }

    /**
     * Draws nothing; subclasses override this to paint.
     */
    protected void paintContent(Graphics graphics, int x, int y) {
    }
}
