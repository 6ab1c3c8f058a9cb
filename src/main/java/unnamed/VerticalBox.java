package unnamed;

import javax.microedition.lcdui.Graphics;

public final class VerticalBox extends Box {
    private char alignment;

    public VerticalBox() {
        super(1);
        
        alignment = 't';
    }

    public final void setAlignment(char c) {
        alignment = c;
    }

    public final void paintChildren(Graphics graphics, int i, int j) {
        int x = i;

        for(int n = 0; n < children.size(); n++) {
            int y = j + alignOffset(children.get(n));
			setClipRect(graphics, x, y, children.get(n).width, children.get(n).height);
            children.get(n).paint(graphics, x, y);
            x += children.get(n).width;
        }
    }

    private int alignOffset(Widget child) {
        return (height - child.height) * (alignment != 't' ? 1 : 0) / (alignment != 'm' ? 1 : 2);
    }

    protected final boolean isNextKey(int i) {
		if ((i == 204) || (i == 223)) {
			return true;
		} else {
			return false;
		}
    }

    protected final boolean isPrevKey(int i) {
        if ((i == 206) || (i == 224)) {
			return true;
		} else {
			return false;
		}
    }

    protected final int offsetX(Widget child, int i) {
        int x = 0;

        for(int j = 0; j < children.size() && children.get(j) != child; j++) {
            x += children.get(j).width;
        }

        return x + i;
    }

    protected final int offsetY(Widget child, int i) {
        return alignOffset(child) + i;
    }
}
