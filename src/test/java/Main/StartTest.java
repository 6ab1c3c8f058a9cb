/*
 * Checks the first start with no saved language: the splash logo on a black screen, then the flag
 * menu after at least 1.4 seconds.
 */
package Main;

import static Main.Host.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {
    @Test
    public void splashLogoOnBlackThenTheFlagMenuWhenNoLanguageIsSaved() {
        long started = System.currentTimeMillis();
        start();
        assertTrue(shows("/img/a1.png"));
        // The top-left pixel shows the black background.
        assertEquals(0xff000000, screen()[0]);
        assertTrue(shows("/img/flag_en_bright.png"));
        assertTrue(System.currentTimeMillis() - started >= 1400);
        assertTrue(visible("/img/flag_es_dimmed.png"));
    }
}
