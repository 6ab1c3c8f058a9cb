package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class LayoutTest {
    @Test
    public void aBoxSharesOutRoomByTheSizeOfWhatMayGrowAndShrinksWhatMayShrinkToNoLessThanOnePixel() {
        FixedSizeWidget small = new FixedSizeWidget(10, 10, false, true);
        FixedSizeWidget large = new FixedSizeWidget(10, 30, false, true);
        FixedSizeWidget fixed = new FixedSizeWidget(10, 20, false, false);
        Panel panel = new Panel();
        panel.addItem(small);
        panel.addItem(large);
        panel.addItem(fixed);
        panel.resetSize();
        panel.setSize(30, 100);
        assertEquals(20, small.height);
        assertEquals(60, large.height);
        assertEquals(20, fixed.height);

        FixedSizeWidget shrinking = new FixedSizeWidget(10, 40, false, false);
        shrinking.setGrowLeft(false, true);
        panel = new Panel();
        panel.addItem(shrinking);
        panel.addItem(fixed);
        panel.resetSize();
        panel.setSize(30, 40);
        assertEquals(20, shrinking.height);
        assertEquals(20, fixed.height);
        panel.resetSize();
        panel.setSize(30, 10);
        assertEquals(1, shrinking.height);
    }

    @Test
    public void aPaddedWidgetAddsItsPercentOnEachSideAndGivesItsContentTheRestRoundedUp() {
        FixedSizeWidget content = new FixedSizeWidget(50, 50, true, true);
        PaddedWidget padded = new PaddedWidget(12, 20, content);
        padded.resetSize();
        assertEquals(62, padded.width);
        assertEquals(70, padded.height);
        padded.setSize(125, 140);
        assertEquals(101, content.width);
        assertEquals(100, content.height);
    }
}
