/*
 * Holds one widget tree for a GameScreen. It lays the root out to a view rectangle, paints it
 * clipped to that rectangle, sends keys to the focused widget, and turns pointer events into focus
 * moves, drags and key 225. Registered widgets are updated on every tick, and an idle command can
 * run once, a set delay after the first paint. setScreen must be called before pointer focus
 * changes or requestRepaint, because both go through the screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import Main.GameScreen;

public final class SceneManager
{
    private Widget root;
    private WidgetList managedWidgets;
    private Widget focused;
    
    /**
     * True until the first layout or an explicit setFocused call; while it is true, resize gives
     * focus to the root.
     */
    private boolean firstLayout;
    private int viewX;
    private int viewY;
    private int viewWidth;
    private int viewHeight;
    private boolean painted;
    /**
     * Time of the first paint only; painted is never cleared, so the idle delay always counts from
     * that paint.
     */
    private long paintTime;
    private long idleDelay;
    private Command idleCommand;
    private boolean idleFired;
    private GameScreen screen;
    
    private int touchX, touchY;
    
    public SceneManager(Widget root)
    {
        this.managedWidgets = new WidgetList();
        this.touchX = 0;
        this.touchY = 0;
        this.paintTime = 0;
        this.painted = false;
        this.idleCommand = null;
        
        this.firstLayout = true;
        this.focused = null;
        this.root = root;
        this.root.setScene(this);
    }
    
    public final void setFocused(Widget item)
    {
        this.focused = item;
        this.firstLayout = false;
    }
    
    public final boolean isFocused(Widget item)
    {
        return (this.focused == item) ? true : false;
    }
    
    public final void paint(Graphics graphics)
    {
        graphics.setClip(viewX, viewY, viewWidth, viewHeight);
        root.paint(graphics, viewX, viewY);
        if(! painted) {
            painted = true;
            paintTime = System.currentTimeMillis();
        }
    }
    
    public final void handleKey(int keyCode)
    {
        if(this.focused != null){
            this.focused.handleKey(keyCode);
        }
    }
    
    public final void resize(int parentX, int parentY, int viewWidth, int viewHeight)
    {
        this.viewX = parentX;
        this.viewY = parentY;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        // Layout runs fresh on every resize: reset first, then size to the view.
        this.root.resetSize();
        this.root.setSize(this.viewWidth, this.viewHeight);
        
        if(firstLayout){
            root.getNavigator().requestFocus();
            firstLayout = false;
        }
        
    }
    
    public final void register(Widget item)
    {
        this.managedWidgets.add(item);
    }
    
    public final void tick()
    {
        this.managedWidgets.updateAll();
        
        if(painted && idleCommand != null){
            // Fires at most once per setIdleCommand call; a new call re-arms it.
            if(! idleFired && (System.currentTimeMillis() - this.paintTime >= this.idleDelay)){
                idleCommand.execute();
                this.idleFired = true;
            }
        }
    }
    
    public final void setIdleCommand(Command command, long delay)
    {
        this.idleCommand = command;
        this.idleDelay = delay;
        this.idleFired = false;
    }
    
    public final void pointerAt(int x, int y)
    {
        this.touchX = x;
        this.touchY = y;
        // Touches before the first paint are recorded but change no focus.
        if(painted){
            Widget child = root.childAt(x,y);
            // Climbs from the widget under the point to the nearest ancestor that can take focus.
            while(child != null && ! child.getNavigator().isFocusable()){
                child = child.getParent();
            }
            if(child != null){
                child.getNavigator().requestFocus();
                this.screen.requestRepaint();
            }
        }
    }
    
    public final void dragAt(int x, int y)
    {
        // The drag step is measured against the previous touch before that value is overwritten,
        // so a touch at y 100 followed by a drag to 92 gives -8.
        int dy = y - touchY;
        this.touchX = x;
        this.touchY = y;
        Widget oldFocused = focused;
        pointerAt(x,y);
        
        // The focused widget only gets the drag when the drag did not move focus to another
        // widget.
        if(oldFocused == focused && focused != null){
            this.focused.onDrag(dy);
        }
    }
    
    public final void releaseAt(int x, int y)
    {
        this.touchX = x;
        this.touchY = y;
        if(painted){
            Widget child = root.childAt(x,y);
            // The release goes to the nearest widget that holds focus and acts as key 225, the
            // same code HoldButton treats as a press.
            while(child != null && ! child.getNavigator().hasFocusedWidget()){
                child = child.getParent();
            }
            if(child != null){
                child.handleKey(225);
            }
        }
    }
    
    public final void setScreen(GameScreen s)
    {
        this.screen = s;
    }
    
    public final void requestRepaint()
    {
        this.screen.requestRepaint();
    }
    
    /**
     * Squared distance between the centre of a and the centre of the focused widget, or the origin
     * when nothing is focused; a centre of (30, 40) with no focus gives 2500.
     */
    public final int distanceSqTo(Widget a)
    {
        int ax = a.getX() + a.width/2;
        int ay = a.getY() + a.height/2;
        
        int bx=0,by=0;
        if(this.focused != null){
            bx = focused.getX() + focused.width/2;
            by = focused.getY() + focused.height/2;
        }

        return (ax - bx)*(ax - bx) + (ay - by)*(ay - by);
    }
    
    public final boolean isPainted()
    {
        return painted;
    }

}
