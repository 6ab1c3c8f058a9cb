/*
 * Drives the MIDlet's lifecycle: pausing freezes the splash, and starting again lets it move on to
 * the flag menu. A scene whose image is null makes the display show an alert titled Error.
 */
package Main;

import static Main.Host.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;

import org.junit.Test;

import unnamed.ImageWidget;
import unnamed.SceneManager;

public class PauseTest {
    @Test
    public void pauseStopsTheLoopStartResumesItAndAnErrorShowsAnAlert() {
        start();
        assertTrue(shows("/img/a1.png"));
        // a drag while nothing is focused is no error
        ui.pointerPressed(10, 10);
        ui.pointerDragged(10, 20);
        pause(500);
        Display display = Display.getDisplay(Application._Current);
        // The drag left the game screen current rather than an error alert.
        assertSame(ui, display.getCurrent());

        Application._Current.pauseApp();
        pause(2500);
        // Still being on the splash after 2.5 seconds shows that the paused loop did not advance
        // the scenes.
        assertTrue(visible("/img/a1.png"));
        Application._Current.startApp();
        assertTrue(shows("/img/flag_en_bright.png"));

        // an image that is missing throws in the loop's layout
        ui.show(new SceneManager(new ImageWidget(null)));
        pause(500);
        assertTrue(display.getCurrent() instanceof Alert);
        assertEquals("Error", display.getCurrent().getTitle());
    }
}
