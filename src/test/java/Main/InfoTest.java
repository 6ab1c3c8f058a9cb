/*
 * Opens the info screen on a 176 by 190 device and checks that its text scrolls by keys and by
 * drags, but never past its start or end, then returns to the menu. The text's position is
 * captured as the list of black pixel indices.
 */
package Main;

import static Main.Host.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class InfoTest {
    /** Where the info text's black ink stands on the screen. */
    private static String text() {
        int[] pixels = screen();
        StringBuffer ink = new StringBuffer();
        for (int i = 0; i < pixels.length; i++) {
            // Collects the index of every opaque black pixel, so two captures match only if the
            // text sits in the same place.
            if (pixels[i] == 0xff000000) {
                ink.append(i).append(' ');
            }
        }
        return ink.toString();
    }

    @Test
    public void theInfoTextScrollsWithinItsLengthByKeysAndDraggingAndBackReturns() {
        startInEnglish("--resizableDevice", "176", "190");
        press(DOWN, DOWN);
        assertTrue(visible("/img/info_active.png"));
        press(FIRE);
        assertTrue(shows("/img/title.png"));
        assertFalse(visible("/img/th_Lion.png"));
        String top = text();
        assertFalse(top.length() == 0);

        press(DOWN);
        String end = text();
        assertFalse(end.equals(top));
        // A second down changes nothing, so the first one already reached the end.
        press(DOWN);
        assertEquals(end, text());

        ui.pointerPressed(80, 100);
        // Dragging far down and then far up overshoots both ends, yet the text stops at its start
        // and at its end.
        ui.pointerDragged(80, 400);
        pause(200);
        assertEquals(top, text());
        ui.pointerDragged(80, 0);
        pause(200);
        assertEquals(end, text());
        ui.pointerReleased(80, 0);

        press(DOWN, FIRE);
        assertTrue(shows("/img/th_Lion_o.png"));
    }
}
