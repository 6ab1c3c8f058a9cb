/*
 * Opens the first tile's animal from the main menu, walks its arrows round, then goes back to its
 * group, checking the placeholder images shown at each step.
 */
package Main;

import static Main.Host.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class AnimalTest {
    @Test
    public void aTileOpensItsAnimalWhoseArrowsGoRoundAllTwelveAndBackOpensItsGroup() {
        startInEnglish();
        press(FIRE);
        assertTrue(shows("/img/im_Lion.png"));
        // The ROAR button is as wide as four large-font characters plus a space on each side.
        assertEquals(label("/img/font_large.png", "ROAR".length()), widest("/img/btn_active_large.png"));

        press(RIGHT);
        assertTrue(shows("/img/im_Donkey.png"));
        press(LEFT, LEFT);
        assertTrue(shows("/img/im_Fish.png"));

        press(DOWN, FIRE);
        assertTrue(shows("/img/th_Dog_o.png"));
        assertTrue(visible("/img/th_Fish.png"));
    }
}
