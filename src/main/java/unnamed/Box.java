/*
 * Abstract container that lays out its children along one axis and moves focus between them.
 * Children live in a WidgetList that also backs the FocusChain navigator, and each added child
 * gets this box as its parent and the box's scene. Layout first lets each child fit the cross
 * axis. It then spreads the difference between the children's total and the available space across
 * the children that can grow or shrink, and finally recomputes the box's own extent. Subclasses
 * decide which key codes move focus and how children are painted.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Box extends ParentedWidget
{
    protected WidgetList children;
    // 1 = children side by side, 2 = children stacked vertically
    private int orientation;
    
    public Box(int orientation)
    {
        super(new FocusChain());
        children = new WidgetList();
        ((FocusChain) getNavigator()).setItems(children);
        this.orientation = orientation;
    }
    
    public final void addItem(Widget item)
    {
        children.add(item);
        // A child added after the box has joined a scene gets that scene now; a later setScene
        // passes the new scene to every child.
        item.setScene(getScene());
        item.setParent(this);
    }
    
    public final void setScene(SceneManager scene)
    {
        super.setScene(scene);
        children.setScene(scene);
    }
    
    /**
     * The box can grow or shrink on an axis if it can itself or if any child can.
     */
    public final boolean canGrowHeight()
    {
        return (super.canGrowHeight() || children.anyCanGrowHeight());
    }
    
    public final boolean canGrowWidth()
    {
        return (super.canGrowWidth() || children.anyCanGrowWidth());
    }
    
    public final boolean canShrinkHeight()
    {
        return (super.canShrinkHeight() || children.anyCanShrinkHeight());
    }
    
    public final boolean canShrinkWidth()
    {
        return (super.canShrinkWidth() || children.anyCanShrinkWidth());
    }
    
    public final void handleKey(int keyCode)
    {
        // Prev keys walk the children from index 0 upward and next keys walk them from the last
        // index downward. The first child whose navigator holds focus is the starting point, and
        // the first focusable child after it in that direction receives focus.
        if(isPrevKey(keyCode) || isNextKey(keyCode)){
            Widget focused = null;
            int start,end;
            int step;
            if(isPrevKey(keyCode)){
                start = 0;
                end = children.size() - 1;
                step = 1;
            } else {
                start = children.size() - 1;
                end = 0;
                step = -1;
            }
            // find the current child, then move to the next one that accepts focus
            for(int i = start; i != end + step; i += step){
                if(focused == null){
                    if(children.get(i).getNavigator().hasFocusedWidget()){
                        focused = children.get(i);
                    }
                } else {
                    if(children.get(i).getNavigator().isFocusable()){
                        children.get(i).getNavigator().requestFocus();
                        getScene().requestRepaint();
                        return;
                    }
                }
            }
        }
        // Reached when the key is not a focus key, when no child holds focus, or when no focusable
        // child lies after the focused one in that direction.
        super.handleKey(keyCode);
    }
    
    protected abstract boolean isNextKey(int keyCode);
    protected abstract boolean isPrevKey(int keyCode);
    
    public final void resetSize()
    {
        // Every child is reset first, and the box extent is then taken from their resulting sizes.
        children.resetAll();
        recalcExtent();
    }
    
    public final void setSize(int parentWidth, int parentHeight)
    {
        distribute(parentWidth, parentHeight, true);
        // The box takes the full parent size even when its children end up smaller or larger.
        this.width = parentWidth;
        this.height = parentHeight;
    }
    
    public final void extendWidth(int parentWidth, int parentHeight)
    {
        // Asked to fill more width, a horizontal box may grow its children along its axis; a
        // vertical box only fits them across, and shrinks them if they overflow.
        distribute(parentWidth, parentHeight, orientation == 1);
    }
    
    public final void extendHeight(int parentWidth, int parentHeight)
    {
        distribute(parentWidth, parentHeight, orientation == 2);
    }
    
    private void distribute(int parentWidth, int parentHeight, boolean growAll)
    {
        int total = 0;

        // First pass: each child fits the cross axis (width for a vertical box), and the main-axis
        // sizes are summed.
        for(int i = 0 ; i < children.size(); i++){
            if(orientation == 2){
                children.get(i).extendWidth(parentWidth, parentHeight);
                total += children.get(i).height;
            } else {
                children.get(i).extendHeight(parentWidth, parentHeight);
                total += children.get(i).width;
            }
        }

        int extent = 0;
        if(orientation == 2){
            extent = parentHeight;
        } else {
            extent = parentWidth;
        }

        boolean shrink = (total > extent);
        // Growing needs growAll, while shrinking happens whenever the children overflow.
        boolean grow = total < extent && growAll;
        if(shrink || grow){
            WidgetList growing = new WidgetList();
            for(int i = 0; i < children.size(); i++){
                Widget w = children.get(i);
                if(( grow && orientation == 2 && w.canGrowHeight())
                || ( grow && orientation == 1 && w.canGrowWidth())
                || (shrink  && orientation == 2 && w.canShrinkHeight())
                || (shrink  && orientation == 1 && w.canShrinkWidth()) ){
                    growing.add(children.get(i));
                }
            }
            int count = 0;
            int currentDelta = 0;
            // spread the difference proportionally, at most three passes
            for(int delta = extent-total; growing.size() > 0 && delta != 0 && count < 3; delta -= currentDelta, count++){
                currentDelta = 0;
                int sizeSum = 0;
                for(int i = 0; i < growing.size(); i++){
                    sizeSum += mainSize(growing.get(i));
                }
                for(int i = 0; i < growing.size(); i++){
                    Widget child = growing.get(i);
                    int old = mainSize(child);
                    // Each child's share is proportional to its size. With heights 20 and 60 and
                    // 20 px to gain, the shares are 20*20/80 = 5 and 60*20/80 = 15; any amount
                    // lost to truncation is left for the next pass.
                    int d = old * delta/sizeSum;

                    if(d != 0){
                        // A shrink that would reach zero or below is cut back to leave a size of
                        // 1.
                        if(old + d <= 0){
                            d = 1 - old;
                        }
                        if(orientation == 2){
                            child.extendHeight(parentWidth, old + d);
                        } else {
                            child.extendWidth(old + d, parentHeight);
                        }
                        int change = mainSize(child) - old;
                        currentDelta += change;

                        // A child whose size did not move is taken out of later passes, and i--
                        // keeps the loop from skipping the child that slides into its slot.
                        if(change == 0){
                            growing.removeAt(i);
                            i--;
                        }
                    }
                }
            }
        }
        recalcExtent();
    }
    
    private int mainSize(Widget child)
    {
        return (orientation == 2) ? child.height : child.width;
    }
    
    /**
     * The main-axis size is the sum of the children's sizes, and the cross-axis size is that of
     * the largest child.
     */
    private void recalcExtent()
    {
        height = 0;
        width = 0;
        for(int i = 0; i < children.size(); i++){
            if(orientation == 2){
                height += children.get(i).height;
                if(width < children.get(i).width)
                    width = children.get(i).width;
            } else {
                width += children.get(i).width;
                if(height < children.get(i).height)
                    height = children.get(i).height;
            }
        }
    }

    public final void paintContent(Graphics graphics, int offsetX, int offsetY)
    {
        paintChildren(graphics, offsetX, offsetY);
    }

    protected abstract void paintChildren(Graphics graphics, int offsetX, int offsetY);

    /**
     * Returns the deepest widget under the point: the first child whose area contains it, searched
     * recursively, or the box itself if no child does.
     */
    public final Widget childAt(int x, int y)
    {
        for(int i = 0; i < children.size(); i++){
            if(children.get(i).contains(x,y)){
                return children.get(i).childAt(x,y);
            }
        }
        return this;
    }
}
