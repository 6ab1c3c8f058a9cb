/*
 * Declares drawing text at an anchored position and measuring its character, string and substring
 * widths and line height.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** Text drawing and measuring abstraction. */
public interface TextRenderer {
    void drawString(Graphics g, int x, int y, String text, int anchor);

    int charWidth(char ch);

    int stringWidth(String s);

    int substringWidth(String text, int start, int length);

    int getHeight();

    
}
