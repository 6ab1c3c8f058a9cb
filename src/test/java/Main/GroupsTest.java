/*
 * Checks that the left side arrow, and the left or right keys past the end of a row, move between
 * three animal groups, each known by a thumbnail.
 */
package Main;

import static Main.Host.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class GroupsTest {
    @Test
    public void sideArrowsAndLeftOrRightPastARowGoRoundTheThreeGroups() {
        startInEnglish();
        assertTrue(visible("/img/th_Elephant.png"));

        tap("/img/mn_arr_left.png");
        assertTrue(shows("/img/th_Dog_o.png"));
        assertTrue(visible("/img/th_Fish.png"));
        assertFalse(visible("/img/th_Lion.png"));

        // From the dog group, two rights pass the monkey group and wrap back to the lion group.
        press(RIGHT);
        assertTrue(visible("/img/th_Monkey_o.png"));
        press(RIGHT);
        assertTrue(shows("/img/th_Lion_o.png"));
        press(LEFT);
        assertTrue(shows("/img/th_Dog_o.png"));
    }
}
