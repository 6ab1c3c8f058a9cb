/*
 * Base of the widget tree. It holds the size, the position from the last paint, grow and shrink
 * flags, the parent link, the scene and a focus navigator. paint records the position and paints
 * an optional inner widget first. That inner widget is resized to match this widget whenever this
 * widget's size changed. paint then calls the subclass's paintContent, restoring the caller's clip
 * after each step. Layout runs through setSize, extendWidth and extendHeight, which consult
 * can-grow and can-shrink queries that subclasses may override.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Widget
{
    private int x;
    private int y;
    protected int width;
    protected int height;
    private boolean growHeight;
    private boolean growWidth;
    private boolean shrinkHeight;
    private boolean shrinkWidth;
    private boolean managed;
    private Widget parent;
    private SceneManager scene;
    private Widget inner;
    private int lastWidth;
    private int lastHeight;
    private Screen navigator;
	private int	clipX;
	private int	clipY;
	private int clipWidth;
	private int clipHeight;

    public Widget(Screen navigator)
    {
        growHeight = false;
        growWidth = false;
        shrinkHeight = false;
        shrinkWidth = false;
        inner = null;
        managed = false;
        this.navigator = navigator;
        // Hands this to the navigator while the subclass constructor has not run yet, so subclass
        // fields are still unset at this point.
        navigator.setRoot(this);
    }

    public void setSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

	public void extendHeight(int maxWidth,int maxHeight) {
		// Width is only capped here. Height moves to maxHeight only in a direction the flags
		// allow: height 30 with maxHeight 50 becomes 50 only if the widget can grow in height.
		width = Math.min(width, maxWidth);
		
		if ((maxHeight < height && canShrinkHeight()) || (maxHeight > height && canGrowHeight()) )
			height = maxHeight;
	}

	public void extendWidth(int maxWidth,int maxHeight) {
		if ((maxWidth < width && canShrinkWidth()) || (maxWidth > width && canGrowWidth()) )
			width = maxWidth;
		height = Math.min(height, maxHeight);
	}
	
    public abstract void resetSize();

    public final void paint(Graphics graphics, int dx, int dy)
    {
		// The caller's clip is saved so that setClipRect can intersect with it and restoreClip can
		// undo any clip changes made by the inner widget or by paintContent.
		clipX = graphics.getClipX();
		clipY = graphics.getClipY();
		clipWidth = graphics.getClipWidth();
		clipHeight = graphics.getClipHeight();

        x = dx;
        y = dy;

        if(inner != null)
        {
            // The inner widget is reset and resized only when this widget's size changed since the
            // last paint; setInner sets -1 to force the first pass.
            if(lastWidth != width || lastHeight != height)
            {
                inner.resetSize();
                inner.setSize(width, height);
                lastWidth = width;
                lastHeight = height;
            }

            inner.paint(graphics, dx, dy);
        }

		// also reset cliprect
		restoreClip(graphics);
		
		paintContent(graphics, dx, dy);
		
		// and again
		restoreClip(graphics);
    }

    protected abstract void paintContent(Graphics graphics, int x, int y);

	protected final void setClipRect(Graphics graphics, int dx, int dy, int w, int h)
	{
		// Clamps the origin into the saved clip and trims the size to what remains of it. With
		// clip 0,0,100,100, dx 90 and w 30 give x 90 and width 10. It relies on the clip saved by
		// paint, so call it only while painting.
		int nx = Math.min( Math.max(clipX,dx), clipX+clipWidth-1);
		int ny = Math.min( Math.max(clipY,dy), clipY+clipHeight-1);

		int nw = Math.min(w, clipWidth-(nx-clipX) );
		int nh = Math.min(h, clipHeight-(ny-clipY) );

		graphics.setClip(nx,ny,nw,nh);
	}

	private void restoreClip(Graphics graphics) {
		graphics.setClip(clipX,clipY,clipWidth,clipHeight);
	}
	
    public final void setGrowFlags(boolean growWidth, boolean growHeight)
    {
        this.growWidth = growWidth;
        this.growHeight = growHeight;
    }

	public final void setShrinkFlags(boolean shrinkWidth, boolean shrinkHeight)
	{
		this.shrinkWidth = shrinkWidth;
		this.shrinkHeight = shrinkHeight;
	}

	public boolean canGrowWidth()
    {
        return growWidth;
    }

    public boolean canGrowHeight()
    {
        return growHeight;
    }

	public boolean canShrinkWidth()
	{
		return shrinkWidth;
	}

	public boolean canShrinkHeight()
	{
		return shrinkHeight;
	}

	protected final boolean hasShrinkHeightFlag() {
		return shrinkHeight;
	}

    public final void setInner(Widget widget)
    {
        inner = widget;
        // The inner widget shares this widget's scene and has this widget as its parent.
        inner.setScene(scene);
        inner.parent = this;
        lastWidth = -1;
        lastHeight = -1;
    }

    public void setScene(SceneManager manager)
    {
        scene = manager;

        // The inner widget receives the scene as well; only a managed widget registers itself, and
        // only when the scene is not null.
        if(inner != null)
        {
            inner.setScene(scene);
        }

        if(scene != null && managed)
        {
            scene.register(this);
        }
    }

    public final SceneManager getScene()
    {
        return scene;
    }

    public final void setParent(Widget widget)
    {
        parent = widget;
    }

    protected final boolean hasParent()
    {
        return parent != null;
    }

    protected final Widget getParent()
    {
        return parent;
    }

    public void handleKey(int key)
    {
        // Keys a widget does not handle bubble up to its parent; a widget without a parent drops
        // them.
        if(parent != null)
        {
            parent.handleKey(key);
        }
    }

    protected final void setManaged(boolean value)
    {
        managed = value;
    }

    public void update()
    {
    }

    public Widget childAt(int x, int y)
    {
        // Leaf default: the widget itself answers every hit test.
        return this;
    }

	public final Screen getNavigator()
	{
		return navigator;
	}

    public void onDrag(int dy)
    {
    }

    public final int getX()
    {
        return x;
    }

    public final int getY()
    {
        return y;
    }

    public final boolean contains(int pointX, int pointY)
    {
        // Uses the position from the last paint; the right and bottom edges are exclusive.
        return pointX >= x && pointX < x + width && pointY >= y && pointY < y + height;
    }

    public abstract void placeIn(Widget top, int x, int y, int width, int height);
}
