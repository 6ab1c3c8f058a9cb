package unnamed;

import javax.microedition.lcdui.Graphics;

/** Text drawing and measuring abstraction. */
public interface TextRenderer {
    void drawString(Graphics g, int c, int color, String left, int right);

    int charWidth(char ch);

    int stringWidth(String s);

    int wrapLines(String text, int width, int height);

    int getHeight();

    
}
