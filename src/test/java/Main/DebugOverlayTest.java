/*
 * Checks that the keypad sequence 1, 3, 9, 7 turns on a debug overlay, detected by any pure red
 * pixel on the screen.
 */
package Main;

import static Main.Host.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class DebugOverlayTest {
    private static boolean red() {
        int[] pixels = screen();
        for (int i = 0; i < pixels.length; i++) {
            // Opaque red in the ARGB form that getRGB returns.
            if (pixels[i] == 0xffff0000) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void typingOneThreeNineSevenShowsTheOverlayInRed() {
        start();
        assertTrue(shows("/img/flag_en_bright.png"));
        // Only 1, 3 and 9 of the sequence have been typed so far, so no red should appear yet.
        type("7139");
        assertFalse(red());
        type("7");
        assertTrue(red());
    }
}
