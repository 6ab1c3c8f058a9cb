package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Wraps a widget and scrolls it vertically when its content is taller than
 * the available height, drawing a track with arrows and a thumb at the side.
 * The track and thumb are drawn as outlines.
 */
public final class ScrollBar extends ViewWrapper {
    private int highlightColor; // color used to paint the indicator while the container is focused
    private int baseColor; // color used to paint the indicator when the container is not focused
    private boolean scrollable; // whether the container actually overflows enough to scroll
    private int trackInset = 1; // width of the left margin strip
    private int thickness = 1; // pen width used when drawing the track and thumb outlines
    private int ratio = 6; // scrollbar width as a percentage of the panel width
    private int thumbOffset; // configured scrollbar width, in pixels
    private int margin = 1; // number of pixels trimmed from the top and bottom edges
    private int stepPercent = 10; // percentage of the panel height scrolled per keystroke
    private int scrollOffset; // current vertical scroll position inside the wrapped module

    /** Wraps any Widget so it scrolls, with a side scrollbar
        drawn in the given highlight and base colors. */
    public ScrollBar(int color1, int color2, Widget m) { // wrap content m in a scroll bar using two colors
        super(m, new GuardedNavigator(m)); // wrap content with the guarded navigator
        highlightColor = color1; // focused color for the thumb, frame, and arrows
        baseColor = color2; // unfocused color for the thumb, frame, and arrows
        setScrollable(false); // start assuming there is nothing to scroll
        scrollOffset = 0; // begin at the top of the content
    }

    public final boolean canShrinkHeight() {
        return hasShrinkHeightFlag();
    }

    public final void setSize(int left, int width) {
        content.extendWidth(left, width); // forward the available size to the wrapped content

        if (((Widget) content).height < width && content.canGrowHeight()) // the content is shorter than asked and could grow
            content.extendHeight(left, width); // ask the content to fill the requested height

        updateThumb(left, width); // refresh the thumb geometry now that the size is known

        if (scrollable) // only when the content actually scrolls
            content.extendWidth(thumbStart(left), trackLength(width)); // inset the content to clear the scrollbar track

        this.width = left; // remember the available width
        this.height = width; // remember the available height
    }

    public final void extendWidth(int left, int width) {
        content.extendWidth(left, width); // forward the width extension to the wrapped content
        updateThumb(left, width); // refresh the thumb geometry for the new size

        if (scrollable) // only when the content actually scrolls
            content.extendWidth(thumbStart(left), trackLength(width)); // inset the content to clear the scrollbar track
    }

    public final void extendHeight(int left, int width) {
        content.extendHeight(left, width); // forward the height extension to the wrapped content
        updateThumb(left, width); // refresh the thumb geometry for the new size

        if (scrollable) // only when the content actually scrolls
            content.extendHeight(thumbStart(left), trackLength(width)); // inset the content to clear the scrollbar track
    }

    /** Maximum vertical scroll, measured as the content
        height minus the visible client height (the track). */
    private int maxScrollOffset() {
        return ((Widget) content).height - trackLength(height); // distance the content extends past the visible track
    }

    private int trackLength(int i) {
        return i - 2 * margin; // subtract the top and bottom margin to get the usable track length
    }

    private int thumbStart(int i) { // width left for the content beside the scrollbar
        return i - trackInset - thumbOffset; // remove the left margin and the scrollbar width
    }

    /** Refresh thumb geometry against the current side width and height. */
    private void updateThumb(int width, int height) { // recompute scrollbar geometry for the given panel size
        if (((Widget) content).height > height) { // content is taller than the panel, so scrolling is possible
            this.width = width; // reuse the panel width on the outer widget
            this.height = height; // reuse the panel height on the outer widget
            setScrollable(true); // turn on the scroll indicator
            scrollOffset = 0; // reset to the top of the content
            thumbOffset = width * ratio / 100; // scrollbar is a percentage of the panel width
        } else { // content fits within the panel, so there is nothing to scroll
            setScrollable(false); // turn off the scroll indicator
            this.width = ((Widget) content).width; // shrink the outer widget to the content width
            this.height = ((Widget) content).height; // shrink the outer widget to the content height
        }
    }

    protected final void paintContent(Graphics g, int x, int y) {
        if (scrollable) { // only draw the frame when there is something to scroll
            int x2 = x + width - 1; // right edge of the outer widget
            int y2 = y + height - 1; // bottom edge of the outer widget
            g.setColor(getScene().isFocused(this) ? highlightColor : baseColor); // pick the frame color from focus state

            for (int i = 0; i < margin; i++) { // draw the top and bottom frame lines
                g.drawLine(x, y + i, x2, y + i); // top edge
                g.drawLine(x, y2 - i, x2, y2 - i); // bottom edge
            }

            for (int j = 0; j < trackInset; j++) { // draw the left margin strip from top to bottom
                g.drawLine(x + j, y, x + j, y2); // vertical line at the left margin
            }

            int k = x2 - thumbOffset + 1; // left x of the scrollbar column
            int l = thumbOffset; // size used to lay out the arrows
            int i1 = y2 - l + 1; // top of the lower arrow box
            int j1 = l * 3 / 2; // length of the thumb body
            int k1 = y + l + thickness + (height - l * 2 - j1 - 2 * thickness) * scrollOffset / (((Widget) content).height - height); // thumb's top edge

            int l1 = k1 + j1 - 1; // bottom edge of the thumb

            if (l1 + (thickness << 1) > i1) { // thumb would overlap the lower arrow, so clamp it
                l1 = i1 - (thickness << 1); // pull the thumb bottom up off the arrow
                k1 = l1 - j1 + 1; // recompute the thumb top from the clamped bottom
            }

            for (int i2 = 0; i2 < thickness; i2++) { // draw each edge as thickness parallel lines
                g.drawLine(k + i2, y, k + i2, y2); // left edge of the scrollbar column
                g.drawLine(x2 - i2, y, x2 - i2, y2); // right edge of the scrollbar column
                g.drawLine(k, y + l - 1 + i2, x2, y + l - 1 + i2); // bottom of the upper arrow box
                g.drawLine(k, i1 + i2, x2, i1 + i2); // top of the lower arrow box
                g.drawLine(k + l / 4, y + l * 3 / 4 + i2, k + l / 2, y + l / 4 + i2); // diagonal of top arrow's left wing
                g.drawLine(k + l * 3 / 4, y + l * 3 / 4 + i2, k + l / 2, y + l / 4 + i2); // diagonal of top arrow's right wing
                g.drawLine(k + l / 4, i1 + l / 4 + i2, k + l / 2, i1 + l * 3 / 4 + i2); // diagonal of bottom arrow's left wing
                g.drawLine(k + l * 3 / 4, i1 + l / 4 + i2, k + l / 2, i1 + l * 3 / 4 + i2); // diagonal of bottom arrow's right wing
                g.drawLine(x2 - 2 * thickness - i2, k1, x2 - 2 * thickness - i2, l1); // right edge of the thumb body
                g.drawLine(k + 2 * thickness - i2, k1, k + 2 * thickness - i2, l1); // left edge of the thumb body
                g.drawLine(k + 2 * thickness, k1 + i2, x2 - 2 * thickness - i2, k1 + i2); // top edge of the thumb body
                g.drawLine(k + 2 * thickness, l1 - i2, x2 - 2 * thickness - i2, l1 - i2); // bottom edge of the thumb body
            }

            x += trackInset; // shift right past the margin
            int j2 = thumbStart(width) - ((Widget) content).width; // leftover width not used by the wrapped content

            if (j2 > 0) {
                x += j2 * (horizontalAlign != 'l' ? 1 : 0) / (horizontalAlign != 'm' ? 1 : 2); // apply horizontal anchoring to any leftover width
            }

            y += margin; // shift down to the top of the visible region
            setClipRect(g, x, y, thumbStart(width), trackLength(height)); // confine drawing to the scrollable track area
            content.paint(g, x, y - scrollOffset); // render the wrapped content shifted up by the scroll
        } else {
            paint2(g, x, y); // no scrolling needed; delegate to the normal alignment paint
        }
    }

    public final void handleKey(int scancode) {
        int i = height * stepPercent / 100; // number of pixels one keypress scrolls

        if ((scancode == 202 || scancode == 221) && scrollOffset != 0) { // up key with room above
            scrollOffset -= i; // move up by one step

            if (scrollOffset < 0) // clamp to the top edge
                scrollOffset = 0;

            getScene().requestRepaint(); // ask for the scrolled view to be repainted
        } else if ((scancode == 208 || scancode == 222) && scrollOffset < maxScrollOffset()) { // down key with room below
            scrollOffset += i; // move down by one step

            if (scrollOffset > maxScrollOffset()) // clamp to the bottom edge
                scrollOffset = maxScrollOffset();

            getScene().requestRepaint(); // ask for the scrolled view to be repainted
        } else {
            super.handleKey(scancode); // key was not a usable scroll key; let the parent handle it
        }
    }

    public final void onDrag(int dy) {
        int i = scrollOffset; // remember the previous scroll position

        scrollOffset -= dy; // scroll by the signed pixel amount

        if (scrollOffset < 0) // clamp to the top edge
            scrollOffset = 0;

        if (scrollOffset > maxScrollOffset()) // clamp to the bottom edge
            scrollOffset = maxScrollOffset();

        if (i != scrollOffset) // only request a repaint when the scroll actually moved
            getScene().requestRepaint(); // ask for the scrolled view to be repainted
    }

    private void setScrollable(boolean flag) { // toggle whether the content is registered as scrollable
        scrollable = flag; // store the scrollable flag

        ((Stage) getNavigator()).setFocusable(flag); // toggle the stage's managed flag to match
    }

    /** Scroll the wrapped container so that the child
    at the given rectangle is brought into view. */
    public final void placeIn(Widget m, int x, int y, int width, int height) {
        int k = scrollOffset; // remember the previous scroll position
        int l = scrollable ? trackLength(this.height) : this.height; // visible height of the scrolling region

        if (scrollOffset > y) { // child lies above the visible top
            scrollOffset = y; // scroll up so the child top lines up with the visible top
        } else if (scrollOffset + l < y + height) { // child lies below the visible bottom
            if (height < l) { // child fits within the visible region
                scrollOffset = y + height - l; // scroll down just enough to show the child bottom
            } else { // child is taller than the visible region
                scrollOffset = y; // scroll to the top of the child so its start shows first
            }
        }

        if (k != scrollOffset) // only request a repaint when the scroll actually moved
            getScene().requestRepaint(); // ask for the scrolled view to be repainted

        if (hasParent()) { // continue bubbling the placement request up the ancestry
            getParent().placeIn(this, x, y - scrollOffset, width, height); // forward the rectangle relative to the scrolled origin
        }
    }

}
