/*
 * Picks Italian from the flag menu with the arrows and the keypad 5. Then checks that a touch on a
 * tile focuses it at once but opens its animal only when released.
 */
package Main;

import static Main.Host.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class KeysAndTouchTest {
    @Test
    public void arrowsFocusTheNearestItemFireOrFiveActsAndAPointerFocusesThenActsOnRelease() throws Exception {
        start();
        assertTrue(shows("/img/flag_en_bright.png"));
        press(DOWN);
        assertTrue(visible("/img/flag_fr_bright.png"));
        press(RIGHT);
        assertTrue(visible("/img/flag_it_bright.png"));
        // Typing 5 acts like FIRE on the focused flag.
        type("5");
        assertTrue(shows("/img/th_Lion_o.png"));
        assertEquals("it in 1", saved());

        int at = find("/img/th_Elephant.png");
        ui.pointerPressed(at % ui.getWidth() + 2, at / ui.getWidth() + 2);
        pause(200);
        // The pressed tile shows its focused image while the lion tile loses focus.
        assertTrue(visible("/img/th_Elephant_o.png"));
        assertTrue(visible("/img/th_Lion.png"));
        ui.pointerReleased(at % ui.getWidth() + 2, at / ui.getWidth() + 2);
        assertTrue(shows("/img/im_Elephant.png"));
    }
}
