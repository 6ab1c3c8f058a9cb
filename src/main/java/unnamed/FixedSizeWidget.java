package unnamed;

import javax.microedition.lcdui.Graphics;

public class FixedSizeWidget extends BaseItem {
    private int fixedWidth;
    private int fixedHeight;

    public FixedSizeWidget(int i, int j, boolean growWidth, boolean growHeight) {
        super(new Stage(false));
        fixedWidth = i;
        fixedHeight = j;
        setGrowFlags(growWidth, growHeight);
    }

    public final void resetSize() {
        width = fixedWidth;
        height = fixedHeight;
    }

	public final void extendHeight(int i, int j) {
		if (j < fixedHeight) {
			if (! super.canShrinkHeight()) {
				j = fixedHeight;
			}
		}

		super.extendHeight(i, j);
	}

	public final void extendWidth(int i, int j) {
		if (i < fixedWidth) {
			if (! super.canShrinkWidth()) {
				i = fixedWidth;
			}
		}

		super.extendWidth(i, j);
	}

    public final boolean canShrinkWidth() {
	    return super.canShrinkWidth() || width > fixedWidth;
    }

    public final boolean canShrinkHeight() {
	    return super.canShrinkHeight() || height > fixedHeight;
    }

    protected void paintContent(Graphics graphics, int i, int j) {
    }
}
