package Main;

import static Main.Host.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
    @Test
    public void exitEndsTheMidlet() {
        start();
        assertTrue(shows("/img/flag_en_bright.png"));
        press(FIRE);
        assertTrue(shows("/img/th_Lion_o.png"));
        press(DOWN, DOWN, RIGHT);
        assertTrue(visible("/img/btn_active_small.png"));
        assertSame(Application._Current, MIDletBridge.getCurrentMIDlet());
        press(FIRE);
        assertNotSame(Application._Current, MIDletBridge.getCurrentMIDlet());
    }
}
