/*
 * Draws and measures text for TextRenderer callers with one fixed Font and one RGB colour. Every
 * drawString sets both on the Graphics first, so later drawing on that Graphics keeps them. Width
 * and height queries go straight to the Font.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * TextRenderer implementation that uses a single color and font.
 */
public final class ColorFontRenderer implements TextRenderer
{
    private Font font;
    private int color;
    
    public ColorFontRenderer(Font font, int color)
    {
        this.font = font;
        this.color = color;
    }
    
    public final void drawString(Graphics graphics, int x, int y, String text, int anchor)
    {
        // The colour is 24-bit RGB, so 0xff0000 draws red.
        graphics.setColor(color);
        graphics.setFont(font);
        graphics.drawString(text, x, y, anchor);
    }
    
    public final int stringWidth(String str)
    {
        return font.stringWidth(str);
    }
    
    public final int substringWidth(String text, int start, int length)
    {
        return font.substringWidth(text,start, length);
    }
    
    public final int getHeight()
    {
        return font.getHeight();
    }
    
    public final int charWidth(char ch)
    {
        return font.charWidth(ch);
    }
}
