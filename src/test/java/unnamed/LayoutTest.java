/*
 * Checks layout widgets against worked sizes. Covers a Panel sharing out and taking away height,
 * wrappers and a right-aligned panel placing content, a SceneManager offsetting and ticking its
 * root, and a PaddedWidget padding by percent.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class LayoutTest {
    @BeforeClass
    public static void host() {
        Main.Host.start();
    }

    @Test
    public void aBoxSharesOutRoomByTheSizeOfWhatMayGrowAndShrinksWhatMayShrinkToNoLessThanOnePixel() {
        FixedSizeWidget small = new FixedSizeWidget(10, 10, false, true);
        FixedSizeWidget large = new FixedSizeWidget(10, 30, false, true);
        FixedSizeWidget fixed = new FixedSizeWidget(10, 20, false, false);
        Panel panel = new Panel();
        panel.addItem(small);
        panel.addItem(large);
        panel.addItem(fixed);
        // Natural heights total 60, which leaves 40 spare. The two growing items share it 10 to 30
        // and reach 20 and 60, while the fixed item keeps its 20.
        panel.resetSize();
        panel.setSize(30, 100);
        assertEquals(20, small.height);
        assertEquals(60, large.height);
        assertEquals(20, fixed.height);

        FixedSizeWidget shrinking = new FixedSizeWidget(10, 40, false, false);
        shrinking.setShrinkFlags(false, true);
        panel = new Panel();
        panel.addItem(shrinking);
        panel.addItem(fixed);
        panel.resetSize();
        // At 40 the fixed item keeps 20, so the shrinking item gives up half of its 40.
        panel.setSize(30, 40);
        assertEquals(20, shrinking.height);
        assertEquals(20, fixed.height);
        panel.resetSize();
        panel.setSize(30, 10);
        // At 10 the shrinking item would need minus 10, so it stops at one pixel instead.
        assertEquals(1, shrinking.height);

        FixedSizeWidget firm = new FixedSizeWidget(10, 40, false, false);
        firm.setShrinkFlags(false, false);
        firm.resetSize();
        firm.extendHeight(10, 10);
        assertEquals(40, firm.height);
    }

    @Test
    public void wrappersAndPanelsGiveTheirContentTheSizeAndPlaceTheyAreAskedFor() {
        Graphics g = Image.createImage(40, 40).getGraphics();
        FixedSizeWidget clipped = new FixedSizeWidget(20, 20, false, false);
        SizedWrapper sized = new SizedWrapper(10, 5, 'l', 't', clipped);
        sized.resetSize();
        sized.paint(g, 0, 0);
        // The wrapper's 5 wins over the content's 20, and left-top alignment keeps the content at
        // the origin.
        assertEquals(5, sized.height);
        assertEquals(0, clipped.getX());
        assertEquals(0, clipped.getY());

        FixedSizeWidget widened = new FixedSizeWidget(10, 10, false, false);
        MinSizeWrapper min = new MinSizeWrapper(30, 25, 'r', 'b', widened);
        min.resetSize();
        min.paint(g, 0, 0);
        assertEquals(30, min.width);
        // Right-bottom alignment puts the 10 by 10 content at 30 - 10 = 20 across and 25 - 10 = 15
        // down.
        assertEquals(20, widened.getX());
        assertEquals(15, widened.getY());

        FixedSizeWidget child = new FixedSizeWidget(10, 10, false, false);
        Panel panel = new Panel();
        panel.addItem(child);
        panel.setAlignment('r');
        panel.resetSize();
        panel.setSize(30, 10);
        panel.paint(g, 0, 0);
        // Right alignment in a 30-wide panel puts the 10-wide child at 20.
        assertEquals(20, child.getX());
    }

    @Test
    public void aSceneDrawsAtItsOffsetUpdatesOnlyManagedWidgetsAndRunsItsIdleCommandAfterItsDelay() {
        final int[] updates = {0};
        FixedSizeWidget root = new FixedSizeWidget(10, 10, false, false) {
            public void update() {
                updates[0]++;
            }
        };
        root.setManaged(false);
        final boolean[] idle = {false};
        SceneManager scene = new SceneManager(root);
        // A delay of 0 lets the idle command run on the first tick, while the unmanaged root must
        // get no update call.
        scene.setIdleCommand(new Command(0) {
            public void execute() {
                idle[0] = true;
            }
        }, 0);
        scene.resize(5, 7, 20, 20);
        scene.paint(Image.createImage(40, 40).getGraphics());
        scene.tick();
        assertEquals(5, root.getX());
        assertEquals(7, root.getY());
        assertEquals(0, updates[0]);
        assertTrue(idle[0]);
    }

    @Test
    public void aPaddedWidgetAddsItsPercentOnEachSideAndGivesItsContentTheRestRoundedUp() {
        FixedSizeWidget content = new FixedSizeWidget(50, 50, true, true);
        PaddedWidget padded = new PaddedWidget(12, 20, content);
        padded.resetSize();
        // 12 percent of 50 is 6 on each side, giving 62; 20 percent is 10 on each side, giving 70.
        assertEquals(62, padded.width);
        assertEquals(70, padded.height);
        padded.setSize(125, 140);
        // 125 divided by 1.24 is about 100.8, rounded up to 101; 140 divided by 1.40 is exactly
        // 100.
        assertEquals(101, content.width);
        assertEquals(100, content.height);
    }
}
