/*
 * Vertical box that paints its children top to bottom, each clipped to its own rectangle and
 * shifted across by the alignment. offsetX and offsetY report the same positions that painting
 * uses.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Panel extends Box
{
    private char alignMode;
    
    public Panel()
    {
        super(2);
        this.alignMode = 'l';
    }
    
    public final void setAlignment(char alignMode)
    {
        this.alignMode = alignMode;
    }
    
    protected final void paintChildren(Graphics graphics, int offsetX, int offsetY)
    {
        int y = offsetY;
        for(int i = 0; i < children.size(); i++){
            int x = offsetX + alignOffset(children.get(i));
            setClipRect(graphics, x, y, children.get(i).width, children.get(i).height);
            children.get(i).paint(graphics, x, y);
            y += children.get(i).height;
        }
    }
    
    private int alignOffset(Widget child)
    {
        // 'l' gives 0, 'c' gives half the spare width and any other character gives all of it;
        // with width 100 and a child 40 wide, 'c' gives 30 and other characters give 60.
        return (width - child.width) * (alignMode == 'l' ? 0 : 1) / (alignMode == 'c' ? 2 : 1);
    }
    
    protected final boolean isNextKey(int keyCode)
    {
        return (keyCode == 202 || keyCode == 221);
    }
    
    protected final boolean isPrevKey(int keyCode)
    {
        return (keyCode == 208 || keyCode == 222);
    }
    
    protected final int offsetX(Widget child, int offsetX)
    {
        return offsetX + alignOffset(child);
    }
    
    /**
     * Sums the heights of the children above the given one; a widget that is not a child gets the
     * total height of all children.
     */
    protected final int offsetY(Widget child, int offsetY)
    {
        int dy = 0;
        for(int i = 0; i < children.size(); i++){
            if(children.get(i) == child){
                break;
            }
            dy += children.get(i).height;
        }
        return offsetY + dy;
    }

}
