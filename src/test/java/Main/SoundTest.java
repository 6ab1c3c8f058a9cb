/*
 * Fires the sound button on the lion screen. Checks that the picture switches to its other frame
 * while the clip plays and stops switching once it is over.
 */
package Main;

import static Main.Host.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class SoundTest {
    @Test
    public void theSoundButtonPlaysTheClipWhileThePictureSwitchesFramesThenStops() {
        startInEnglish();
        press(FIRE);
        assertTrue(shows("/img/im_Lion.png"));
        assertFalse(visible("/img/im_Lion_o.png"));

        press(FIRE);
        boolean switched = false;
        for (int i = 0; i < 15; i++, pause(50)) {
            switched |= visible("/img/im_Lion_o.png");
        }
        assertTrue(switched);

        // After a further second, the frame must stay the same across six samples taken 100 ms
        // apart.
        pause(1000);
        boolean frame = visible("/img/im_Lion_o.png");
        for (int i = 0; i < 6; i++, pause(100)) {
            assertEquals(frame, visible("/img/im_Lion_o.png"));
        }
    }
}
