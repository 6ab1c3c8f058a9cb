/*
 * Checks how DeviceKeyMap turns the host canvas's key codes into its own codes for keypad
 * characters, soft keys, game actions and unknown codes. Also checks how the clear, menu and call
 * keys depend on the microedition.platform property. The host starts once, so the shared canvas ui
 * exists for every test.
 */
package unnamed;

import static Main.Host.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import org.junit.BeforeClass;
import org.junit.Test;

public class DeviceKeyMapTest {
    @BeforeClass
    public static void host() {
        start();
    }

    @Test
    public void keypadSoftKeysAndGameActionsOfTheHost() {
        DeviceKeyMap keys = new DeviceKeyMap(ui);
        assertEquals("NA", keys.getPlatform());
        // Keypad digits map to 200 plus the digit, so '5' gives 205.
        assertEquals(200, keys.mapKeyCode('0'));
        assertEquals(205, keys.mapKeyCode('5'));
        assertEquals(209, keys.mapKeyCode('9'));
        assertEquals(212, keys.mapKeyCode('*'));
        assertEquals(211, keys.mapKeyCode('#'));
        // the host labels -6 and -7 SOFT1 and SOFT2
        assertEquals(-201, keys.mapKeyCode(-6));
        assertEquals(-202, keys.mapKeyCode(-7));
        // The host's codes for UP, DOWN, LEFT, RIGHT and FIRE map, in that order, to 221 through
        // 225.
        assertEquals(221, keys.mapKeyCode(ui.getKeyCode(UP)));
        assertEquals(222, keys.mapKeyCode(ui.getKeyCode(DOWN)));
        assertEquals(223, keys.mapKeyCode(ui.getKeyCode(LEFT)));
        assertEquals(224, keys.mapKeyCode(ui.getKeyCode(RIGHT)));
        assertEquals(225, keys.mapKeyCode(ui.getKeyCode(FIRE)));
        assertEquals(-207, keys.mapKeyCode(-50));
        // A code the map does not know gives 254.
        assertEquals(254, keys.mapKeyCode(999));
    }

    @Test
    public void theSoftKeysAreFoundPastCodesThatHaveNoName() {
        // This canvas's getKeyName throws for codes below -100, so the soft keys at -6 and -7 must
        // still be found past codes that have no name.
        DeviceKeyMap keys = new DeviceKeyMap(new Canvas() {
            protected void paint(Graphics g) {
            }

            public String getKeyName(int keyCode) {
                if (keyCode < -100) {
                    throw new IllegalArgumentException();
                }
                return super.getKeyName(keyCode);
            }
        });
        assertEquals(-201, keys.mapKeyCode(-6));
        assertEquals(-202, keys.mapKeyCode(-7));
    }

    @Test
    public void clearMenuAndCallKeysFollowTheHandsetMaker() {
        // The platform property is set before each constructor, so each map keeps the maker it saw
        // when it was built.
        System.setProperty("microedition.platform", "Nokia6300");
        DeviceKeyMap nokia = new DeviceKeyMap(ui);
        System.setProperty("microedition.platform", "SonyEricssonK800i");
        DeviceKeyMap sonyEricsson = new DeviceKeyMap(ui);
        assertEquals(-204, nokia.mapKeyCode(-8));
        // On the Nokia map -10 is unknown, while the Sony Ericsson map gives it -203.
        assertEquals(254, nokia.mapKeyCode(-10));
        assertEquals(-204, sonyEricsson.mapKeyCode(-8));
        assertEquals(-203, sonyEricsson.mapKeyCode(-10));
        assertEquals(-205, sonyEricsson.mapKeyCode(-11));
    }
}
