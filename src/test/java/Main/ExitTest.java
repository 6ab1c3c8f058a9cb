/*
 * Moves focus to the small button and fires it, expecting MicroEmulator to stop treating this
 * MIDlet as its current one.
 */
package Main;

import static Main.Host.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
    @Test
    public void exitEndsTheMidlet() {
        startInEnglish();
        press(DOWN, DOWN, RIGHT);
        assertTrue(visible("/img/btn_active_small.png"));
        // Before firing, the running Application is the emulator's current MIDlet.
        assertSame(Application._Current, MIDletBridge.getCurrentMIDlet());
        press(FIRE);
        assertNotSame(Application._Current, MIDletBridge.getCurrentMIDlet());
    }
}
