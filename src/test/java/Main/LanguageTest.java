/*
 * Picks German and checks the German labels and the saved record. Then restarts with the same
 * record stores and expects the main menu in German, without the flag menu.
 */
package Main;

import static Main.Host.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class LanguageTest {
    @Test
    public void thePickedLanguageIsShownSavedAndOpensTheNextStart() throws Exception {
        start();
        assertTrue(shows("/img/flag_en_bright.png"));
        press(RIGHT);
        assertTrue(visible("/img/flag_de_bright.png"));
        press(FIRE);
        assertTrue(shows("/img/th_Lion_o.png"));
        assertEquals(label("/img/font_small.png", "AUSGANG".length()), widest("/img/btn_inactive_small.png"));
        assertEquals("de in 1", saved());

        restart();
        assertTrue(shows("/img/th_Lion_o.png"));
        // No dimmed German flag means the flag menu was skipped.
        assertFalse(visible("/img/flag_de_dimmed.png"));
        assertEquals(label("/img/font_small.png", "AUSGANG".length()), widest("/img/btn_inactive_small.png"));
    }
}
