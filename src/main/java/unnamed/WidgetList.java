/*
 * A typed list of widgets over a Vector that starts with room for 5 and grows by 5. Its helpers
 * forward one call (scene, update, reset, size or extend) to every item in list order. The any-can
 * queries return true as soon as one item agrees and return false for an empty list, the opposite
 * of GroupWidget's all-must-agree checks.
 */
package unnamed;

import java.util.Vector;

public final class WidgetList {
    private Vector items;

    public WidgetList() {
        items = new Vector(5, 5);
    }

    public final int size() {
        return items.size();
    }

    public final Widget get(int i) {
        // The cast always holds, since add is the only way in and it accepts only Widget.
        return (Widget)items.elementAt(i);
    }

    public final void removeAt(int i) {
        // Later items shift down one index.
        items.removeElementAt(i);
    }

    public final void add(Widget widget) {
        items.addElement(widget);
    }

    public final void setScene(SceneManager manager) {
        for(int i = 0; i < items.size(); i++) {
            get(i).setScene(manager);
        }
    }

    public final void updateAll() {
        for(int i = 0; i < items.size(); i++) {
            get(i).update();
        }
    }

    public final void resetAll() {
        for(int i = 0; i < items.size(); i++) {
            get(i).resetSize();
        }
    }

    public final void setSize(int width, int height) {
        // Every item receives the same full size, not a share of it.
        for(int k = 0; k < items.size(); k++) {
            get(k).setSize(width, height);
        }
    }

	public final void extendWidth(int maxWidth, int maxHeight) {
		for(int k = 0; k < items.size(); k++) {
			get(k).extendWidth(maxWidth, maxHeight);
		}
	}

	public final void extendHeight(int maxWidth, int maxHeight) {
		for(int k = 0; k < items.size(); k++) {
			get(k).extendHeight(maxWidth, maxHeight);
		}
	}

    public final boolean anyCanGrowHeight() {
        for(int i = 0; i < items.size(); i++) {
            if(get(i).canGrowHeight()) {
                return true;
            }
        }

        return false;
    }

    public final boolean anyCanGrowWidth() {
        for(int i = 0; i < items.size(); i++) {
            if(get(i).canGrowWidth()) {
                return true;
            }
        }

        return false;
    }

	public final boolean anyCanShrinkHeight() {
		for(int i = 0; i < items.size(); i++) {
			if(get(i).canShrinkHeight()) {
				return true;
			}
		}

		return false;
	}

	public final boolean anyCanShrinkWidth() {
		for(int i = 0; i < items.size(); i++) {
			if(get(i).canShrinkWidth()) {
				return true;
			}
		}

		return false;
	}
}
