/*
 * Reaches the languages icon from the main menu and picks French from the flag menu it opens. Then
 * checks that the labels are French and that the saved language was overwritten.
 */
package Main;

import static Main.Host.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class ChangeLanguageTest {
    @Test
    public void theLanguagesIconOpensTheFlagsAndANewPickReplacesTheSavedOne() throws Exception {
        startInEnglish();
        assertEquals("en in 1", saved());

        press(DOWN, DOWN, RIGHT, RIGHT);
        assertTrue(visible("/img/languages_active.png"));
        press(FIRE);
        assertTrue(shows("/img/flag_en_bright.png"));
        press(DOWN);
        assertTrue(visible("/img/flag_fr_bright.png"));
        press(FIRE);
        assertTrue(shows("/img/th_Lion_o.png"));
        assertEquals(label("/img/font_small.png", "QUITTER".length()), widest("/img/btn_inactive_small.png"));
        // One record holding fr shows that the pick replaced the English record instead of adding
        // another.
        assertEquals("fr in 1", saved());
    }
}
