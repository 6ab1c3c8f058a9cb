/*
 * Holds several children that all receive the same sizing calls and lie on top of one another. The
 * group's size is the largest child width and the largest child height. Only the child returned by
 * currentChild is painted, centered in that area, and hit-tested. The grow and shrink queries need
 * every child to agree, so one child that cannot resize holds the whole group back, and an empty
 * group agrees to everything.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class GroupWidget extends RelativeWidget {
    protected WidgetList children;

    public GroupWidget(Screen navigator) {
        super(navigator);
        children = new WidgetList();
    }

    public final void addChild(Widget child) {
        children.add(child);
        // Links the child back to this group, so its unhandled keys and placement requests travel
        // up through the group.
        child.setParent(this);
    }

    public final void setScene(SceneManager manager) {
        super.setScene(manager);

        // Children receive the scene too, so the managed ones among them get registered.
        children.setScene(manager);
    }

    public final void resetSize() {
        children.resetAll();

        // The group's size is recomputed after every child resize call.
        updateBounds();
    }

    public final void setSize(int width, int height) {
        children.setSize(width, height);

        updateBounds();
    }

	public final void extendWidth(int maxWidth,int maxHeight) {
		children.extendWidth(maxWidth,maxHeight);
        updateBounds();
    }

	public final void extendHeight(int maxWidth,int maxHeight) {
		children.extendHeight(maxWidth,maxHeight);
        updateBounds();
    }

    private void updateBounds() {
        // Starts from zero, so an empty group ends up 0 by 0.
        width = 0;
        height = 0;

        for(int i = 0; i < children.size(); i++) {
            if(width < children.get(i).width) {
                width = children.get(i).width;
            }

            if(height < children.get(i).height) {
                height = children.get(i).height;
            }
        }
    }

    public final boolean canGrowHeight() {
        for(int k = 0; k < children.size(); k++) {
            if(!children.get(k).canGrowHeight()) {
                return false;
            }
        }

        return true;
    }

    public final boolean canGrowWidth() {
        for(int l = 0; l < children.size(); l++) {
            if(!children.get(l).canGrowWidth()) {
                return false;
            }
        }

        return true;
    }

	public final boolean canShrinkHeight() {
		for(int k = 0; k < children.size(); k++) {
			if(!children.get(k).canShrinkHeight()) {
				return false;
			}
		}

		return true;
	}

	public final boolean canShrinkWidth() {
		for(int l = 0; l < children.size(); l++) {
			if(!children.get(l).canShrinkWidth()) {
				return false;
			}
		}

		return true;
	}

    public abstract Widget currentChild();

    public final Widget childAt(int x, int y) {
        // Hit testing goes only to the visible child.
        return currentChild().childAt(x, y);
    }

    protected final void paintContent(Graphics graphics, int x, int y) {
        Widget child = currentChild();

        // Centering example: a 40-wide group with a 30-wide child paints the child at x + 5.
        child.paint(graphics, x + (width - child.width) / 2, y + (height - child.height) / 2);
    }
}
