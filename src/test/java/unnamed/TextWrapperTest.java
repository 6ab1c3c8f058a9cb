/*
 * Checks where TextWrapper breaks lines, using a bitmap font whose characters are all six pixels
 * wide. Also checks that it wraps again only when the width or renderer changes, and that
 * ColorFontRenderer measures the character it is given.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class TextWrapperTest {
    @BeforeClass
    public static void host() {
        Main.Host.start();
    }

    /** The lines of the text wrapped at seven characters of six pixels. */
    private static String lines(String text) {
        TextWrapper wrapper = new TextWrapper(text);
        // The image holds 59 cells of 6 pixels for the 59 characters listed, so a 42-pixel line
        // holds seven characters.
        wrapper.wrap(new BitmapFont(Image.createImage(59 * 6, 10), " ABCDEFGHIJKLMNOPQRSTUVWXYZÁÀÂÄČĆÇĐÉÈÊËÍÎÏÑÓÔÖßŠÚÙÛÜŸŽ.,?!-"), 42);
        StringBuffer lines = new StringBuffer();
        for (int i = 0; i < wrapper.getLineCount(); i++) {
            lines.append('[').append(wrapper.getLine(i)).append(']');
        }
        return lines.toString();
    }

    @Test
    public void linesBreakAtTheLastSpaceAtNewLinesAndInsideWordsLongerThanALine() {
        // AAA BBB fills all seven characters, so the break comes at the space that follows.
        assertEquals("[AAA BBB][CCC]", lines("AAA BBB CCC"));
        // Leading spaces are dropped, and a newline forces a break.
        assertEquals("[AAA][BB]", lines("  AAA\nBB"));
        assertEquals("[AB][][CD]", lines("AB\n\nCD"));
        // A word longer than a line is cut after seven characters.
        assertEquals("[ABCDEFG][HIJ]", lines("ABCDEFGHIJ"));
    }

    @Test
    public void aTextIsWrappedAgainOnlyForAnotherWidthOrRenderer() {
        final int[] measured = {0};
        // Counts substringWidth calls to tell whether wrapping measured the text again.
        TextRenderer counting = new TextRenderer() {
            public void drawString(Graphics g, int x, int y, String text, int anchor) {
            }

            public int charWidth(char ch) {
                return 6;
            }

            public int stringWidth(String s) {
                return 6 * s.length();
            }

            public int substringWidth(String text, int start, int length) {
                measured[0]++;
                return 6 * length;
            }

            public int getHeight() {
                return 10;
            }
        };
        TextWrapper wrapper = new TextWrapper("AAA BBB CCC");
        wrapper.wrap(counting, 42);
        int first = measured[0];
        wrapper.wrap(counting, 42);
        // A second wrap at the same width measures nothing.
        assertEquals(first, measured[0]);
        wrapper.wrap(counting, 24);
        // At 24 pixels only four characters fit, so each word takes its own line.
        assertEquals(3, wrapper.getLineCount());
    }

    @Test
    public void aFontRendererMeasuresTheCharacterItIsGiven() {
        Font font = Font.getDefaultFont();
        assertEquals(font.charWidth('W'), new ColorFontRenderer(font, 0).charWidth('W'));
    }
}
