package unnamed;

import static org.junit.Assert.*;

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
        wrapper.wrap(new BitmapFont(Image.createImage(59 * 6, 10), " ABCDEFGHIJKLMNOPQRSTUVWXYZÁÀÂÄČĆÇĐÉÈÊËÍÎÏÑÓÔÖßŠÚÙÛÜŸŽ.,?!-"), 42);
        StringBuffer lines = new StringBuffer();
        for (int i = 0; i < wrapper.getLineCount(); i++) {
            lines.append('[').append(wrapper.getLine(i)).append(']');
        }
        return lines.toString();
    }

    @Test
    public void linesBreakAtTheLastSpaceAtNewLinesAndInsideWordsLongerThanALine() {
        assertEquals("[AAA BBB][CCC]", lines("AAA BBB CCC"));
        assertEquals("[AAA][BB]", lines("  AAA\nBB"));
        assertEquals("[AB][][CD]", lines("AB\n\nCD"));
        assertEquals("[ABCDEFG][HIJ]", lines("ABCDEFGHIJ"));
    }
}
