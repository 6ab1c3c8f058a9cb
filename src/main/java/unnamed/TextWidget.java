/*
 * Shows text that TextWrapper wraps and TextRenderer draws. resetSize measures the text as one
 * unwrapped line. setSize, extendWidth and extendHeight each rewrap the text to the parent width
 * and then take the size from the wrapped lines.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextWidget extends BaseItem
{
    private TextWrapper lines;
    private TextRenderer painter;
    
    public TextWidget(String text, TextRenderer painter)
    {
        super(new Stage(false));
        this.lines = new TextWrapper(text);
        this.painter = painter;
    }
    
    public final void resetSize()
    {
        this.width = painter.stringWidth(lines.getText());
        this.height = painter.getHeight();
    }
    
    public final void setSize(int parentWidth, int parentHeight)
    {
        lines.wrap(painter, parentWidth);
        measure();
    }
    
    public final void extendWidth(int parentWidth, int parentHeight)
    {
        lines.wrap(painter, parentWidth);
        measure();
    }
    
    public final void extendHeight(int parentWidth, int parentHeight)
    {
        lines.wrap(painter, parentWidth);
        measure();
    }
    
    private void measure()
    {
        // The width is reset first so that a rewrap into shorter lines can shrink it rather than
        // keep the old maximum.
        this.width = 0;
        for(int i = 0; i < lines.getLineCount(); i++){
            int w = painter.stringWidth(lines.getLine(i));
            if(width < w)
                width = w;
        }
        // The height is the line count times the renderer's line height; for example, 3 lines at
        // 12 pixels give 36.
        this.height = lines.getLineCount() * painter.getHeight();
    }

    protected final void paintContent(Graphics g, int x, int y)
    {
        // Passes the full range from the first to the last line index, anchored top-left at x, y.
        lines.drawLines(g, painter, 0, lines.getLineCount() - 1, x, y, Graphics.LEFT | Graphics.TOP);
    }
    
}
