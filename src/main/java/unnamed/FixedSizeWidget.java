package unnamed;

import javax.microedition.lcdui.Graphics;

public class FixedSizeWidget extends BaseItem {
    private int fixedWidth;
    private int fixedHeight;

    public FixedSizeWidget(int i, int j, boolean growRight, boolean growDown) {
        super(new Stage(false));
        fixedWidth = i;
        fixedHeight = j;
        setGrowFlags(growRight, growDown);
    }

    public final void resetSize() {
        width = fixedWidth;
        height = fixedHeight;
    }

	public final void extendHeight(int i, int j) {
		if (j < fixedHeight) {
			if (! super.canGrowUp()) {
				j = fixedHeight;
			}
		}

		super.extendHeight(i, j);
	}

	public final void extendWidth(int i, int j) {
		if (i < fixedWidth) {
			if (! super.canGrowLeft()) {
				i = fixedWidth;
			}
		}

		super.extendWidth(i, j);
	}

    public final boolean canGrowLeft() {
	    return super.canGrowLeft() || width > fixedWidth;
    }

    public final boolean canGrowUp() {
	    return super.canGrowUp() || height > fixedHeight;
    }

    protected void paintContent(Graphics graphics, int i, int j) {
    }
}
