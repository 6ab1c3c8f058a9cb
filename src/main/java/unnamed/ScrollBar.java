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
    private int barWidth; // configured scrollbar width, in pixels
    private int margin = 1; // number of pixels trimmed from the top and bottom edges
    private int stepPercent = 10; // percentage of the panel height scrolled per keystroke
    private int scrollOffset; // current vertical scroll position inside the wrapped module

    /** Wraps any Widget so it scrolls, with a side scrollbar
        drawn in the given highlight and base colors. */
    public ScrollBar(int highlightColor, int baseColor, Widget content) { // wrap content in a scroll bar using two colors
        // setScrollable casts the navigator to Stage, so the navigator passed here must be one.
        super(content, new GuardedNavigator(content)); // wrap content with the guarded navigator
        this.highlightColor = highlightColor; // focused color for the thumb, frame, and arrows
        this.baseColor = baseColor; // unfocused color for the thumb, frame, and arrows
        // This also makes the navigator unfocusable, so the bar cannot take focus until its
        // content overflows.
        setScrollable(false); // start assuming there is nothing to scroll
        scrollOffset = 0; // begin at the top of the content
    }

    public final boolean canShrinkHeight() {
        return hasShrinkHeightFlag();
    }

    /**
     * The content is first laid out at full width, and its resulting height decides scrolling. If
     * it scrolls, the content is laid out again, narrower and shorter. For example, width 100 and
     * height 80 give barWidth 6, so the content gets 100-1-6 = 93 by 80-2 = 78.
     */
    public final void setSize(int width, int height) {
        content.extendWidth(width, height); // forward the available size to the wrapped content

        if (content.height < height && content.canGrowHeight()) // the content is shorter than asked and could grow
            content.extendHeight(width, height); // ask the content to fill the requested height

        updateThumb(width, height); // refresh the thumb geometry now that the size is known

        if (scrollable) // only when the content actually scrolls
            content.extendWidth(contentWidth(width), trackLength(height)); // inset the content to clear the scrollbar track

        this.width = width; // remember the available width
        this.height = height; // remember the available height
    }

    public final void extendWidth(int width, int height) {
        content.extendWidth(width, height); // forward the width extension to the wrapped content
        updateThumb(width, height); // refresh the thumb geometry for the new size

        if (scrollable) // only when the content actually scrolls
            content.extendWidth(contentWidth(width), trackLength(height)); // inset the content to clear the scrollbar track
    }

    public final void extendHeight(int width, int height) {
        content.extendHeight(width, height); // forward the height extension to the wrapped content
        updateThumb(width, height); // refresh the thumb geometry for the new size

        if (scrollable) // only when the content actually scrolls
            content.extendHeight(contentWidth(width), trackLength(height)); // inset the content to clear the scrollbar track
    }

    /** Maximum vertical scroll, measured as the content
        height minus the visible client height (the track). */
    private int maxScrollOffset() {
        // For example, content 200 high in a panel 80 high scrolls at most 200-78 = 122 pixels.
        return content.height - trackLength(height); // distance the content extends past the visible track
    }

    private int trackLength(int height) {
        return height - 2 * margin; // subtract the top and bottom margin to get the usable track length
    }

    private int contentWidth(int width) { // width left for the content beside the scrollbar
        return width - trackInset - barWidth; // remove the left margin and the scrollbar width
    }

    /** Refresh thumb geometry against the current side width and height. */
    private void updateThumb(int width, int height) { // recompute scrollbar geometry for the given panel size
        // The test is strict, so content exactly as tall as the panel does not scroll. Every
        // relayout that scrolls resets the offset to the top.
        if (content.height > height) { // content is taller than the panel, so scrolling is possible
            this.width = width; // reuse the panel width on the outer widget
            this.height = height; // reuse the panel height on the outer widget
            setScrollable(true); // turn on the scroll indicator
            scrollOffset = 0; // reset to the top of the content
            // Integer division: width 100 gives 6 pixels, and width 16 gives 0. barWidth is only
            // recomputed on this branch.
            barWidth = width * ratio / 100; // scrollbar is a percentage of the panel width
        } else { // content fits within the panel, so there is nothing to scroll
            setScrollable(false); // turn off the scroll indicator
            this.width = content.width; // shrink the outer widget to the content width
            this.height = content.height; // shrink the outer widget to the content height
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

            int barX = x2 - barWidth + 1; // left x of the scrollbar column
            int arrowSize = barWidth; // size used to lay out the arrows
            int lowerArrowY = y2 - arrowSize + 1; // top of the lower arrow box
            int thumbLength = arrowSize * 3 / 2; // length of the thumb body
            // Travel is the height minus two arrows, the thumb and the borders. For example,
            // height 80, arrow 6, thumb 9 and thickness 1 give 57. With offset 60 and content 200
            // this gives 57*60/120 = 28. Multiplying before dividing keeps small offsets visible.
            int thumbTop = y + arrowSize + thickness + (height - arrowSize * 2 - thumbLength - 2 * thickness) * scrollOffset / (content.height - height); // thumb's top edge

            int thumbBottom = thumbTop + thumbLength - 1; // bottom edge of the thumb

            // This keeps a 2*thickness gap between the thumb and the lower arrow box.
            if (thumbBottom + (thickness << 1) > lowerArrowY) { // thumb would overlap the lower arrow, so clamp it
                thumbBottom = lowerArrowY - (thickness << 1); // pull the thumb bottom up off the arrow
                thumbTop = thumbBottom - thumbLength + 1; // recompute the thumb top from the clamped bottom
            }

            for (int line = 0; line < thickness; line++) { // draw each edge as thickness parallel lines
                g.drawLine(barX + line, y, barX + line, y2); // left edge of the scrollbar column
                g.drawLine(x2 - line, y, x2 - line, y2); // right edge of the scrollbar column
                g.drawLine(barX, y + arrowSize - 1 + line, x2, y + arrowSize - 1 + line); // bottom of the upper arrow box
                g.drawLine(barX, lowerArrowY + line, x2, lowerArrowY + line); // top of the lower arrow box
                g.drawLine(barX + arrowSize / 4, y + arrowSize * 3 / 4 + line, barX + arrowSize / 2, y + arrowSize / 4 + line); // diagonal of top arrow's left wing
                g.drawLine(barX + arrowSize * 3 / 4, y + arrowSize * 3 / 4 + line, barX + arrowSize / 2, y + arrowSize / 4 + line); // diagonal of top arrow's right wing
                g.drawLine(barX + arrowSize / 4, lowerArrowY + arrowSize / 4 + line, barX + arrowSize / 2, lowerArrowY + arrowSize * 3 / 4 + line); // diagonal of bottom arrow's left wing
                g.drawLine(barX + arrowSize * 3 / 4, lowerArrowY + arrowSize / 4 + line, barX + arrowSize / 2, lowerArrowY + arrowSize * 3 / 4 + line); // diagonal of bottom arrow's right wing
                g.drawLine(x2 - 2 * thickness - line, thumbTop, x2 - 2 * thickness - line, thumbBottom); // right edge of the thumb body
                g.drawLine(barX + 2 * thickness - line, thumbTop, barX + 2 * thickness - line, thumbBottom); // left edge of the thumb body
                g.drawLine(barX + 2 * thickness, thumbTop + line, x2 - 2 * thickness - line, thumbTop + line); // top edge of the thumb body
                g.drawLine(barX + 2 * thickness, thumbBottom - line, x2 - 2 * thickness - line, thumbBottom - line); // bottom edge of the thumb body
            }

            x += trackInset; // shift right past the margin
            int spare = contentWidth(width) - content.width; // leftover width not used by the wrapped content

            if (spare > 0) {
                // 'l' adds nothing, 'm' adds half the spare width, and any other value adds all of
                // it. For example, spare 10 with 'm' gives 5.
                x += spare * (horizontalAlign != 'l' ? 1 : 0) / (horizontalAlign != 'm' ? 1 : 2); // apply horizontal anchoring to any leftover width
            }

            y += margin; // shift down to the top of the visible region
            setClipRect(g, x, y, contentWidth(width), trackLength(height)); // confine drawing to the scrollable track area
            // The content is drawn shifted up by the offset and clipped to the track. With offset
            // 30, content row 30 appears at the top of the track.
            content.paint(g, x, y - scrollOffset); // render the wrapped content shifted up by the scroll
        } else {
            paintAligned(g, x, y); // no scrolling needed; delegate to the normal alignment paint
        }
    }

    public final void handleKey(int scancode) {
        // With height 80 one step is 8 pixels. Heights under 10 give a step of 0.
        int step = height * stepPercent / 100; // number of pixels one keypress scrolls

        // 202 and 208 are the mapped digits 2 and 8, and 221 and 222 are the arrows. At either
        // limit the key goes to super instead, so the key is not swallowed.
        if ((scancode == 202 || scancode == 221) && scrollOffset != 0) { // up key with room above
            scrollOffset -= step; // move up by one step

            if (scrollOffset < 0) // clamp to the top edge
                scrollOffset = 0;

            getScene().requestRepaint(); // ask for the scrolled view to be repainted
        } else if ((scancode == 208 || scancode == 222) && scrollOffset < maxScrollOffset()) { // down key with room below
            scrollOffset += step; // move down by one step

            if (scrollOffset > maxScrollOffset()) // clamp to the bottom edge
                scrollOffset = maxScrollOffset();

            getScene().requestRepaint(); // ask for the scrolled view to be repainted
        } else {
            super.handleKey(scancode); // key was not a usable scroll key; let the parent handle it
        }
    }

    public final void onDrag(int dy) {
        int oldOffset = scrollOffset; // remember the previous scroll position

        // A positive dy moves the content down, toward the top of the content.
        scrollOffset -= dy; // scroll by the signed pixel amount

        if (scrollOffset < 0) // clamp to the top edge
            scrollOffset = 0;

        if (scrollOffset > maxScrollOffset()) // clamp to the bottom edge
            scrollOffset = maxScrollOffset();

        if (oldOffset != scrollOffset) // only request a repaint when the scroll actually moved
            getScene().requestRepaint(); // ask for the scrolled view to be repainted
    }

    private void setScrollable(boolean flag) { // toggle whether the content is registered as scrollable
        scrollable = flag; // store the scrollable flag

        ((Stage) getNavigator()).setFocusable(flag); // toggle the stage's focusable flag to match
    }

    /** Scroll the wrapped container so that the child
    at the given rectangle is brought into view. */
    public final void placeIn(Widget child, int x, int y, int width, int height) {
        int oldOffset = scrollOffset; // remember the previous scroll position
        // The margins are excluded only while scrolling, because the track is drawn only then.
        int visible = scrollable ? trackLength(this.height) : this.height; // visible height of the scrolling region

        if (scrollOffset > y) { // child lies above the visible top
            scrollOffset = y; // scroll up so the child top lines up with the visible top
        } else if (scrollOffset + visible < y + height) { // child lies below the visible bottom
            if (height < visible) { // child fits within the visible region
                scrollOffset = y + height - visible; // scroll down just enough to show the child bottom
            } else { // child is taller than the visible region
                scrollOffset = y; // scroll to the top of the child so its start shows first
            }
        }

        if (oldOffset != scrollOffset) // only request a repaint when the scroll actually moved
            getScene().requestRepaint(); // ask for the scrolled view to be repainted

        if (hasParent()) { // continue bubbling the placement request up the ancestry
            // The parent receives the same rectangle, moved by this bar's scroll, with this
            // wrapper as the child.
            getParent().placeIn(this, x, y - scrollOffset, width, height); // forward the rectangle relative to the scrolled origin
        }
    }

}
