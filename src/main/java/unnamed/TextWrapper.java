/*
 * Breaks a string into lines that fit a pixel width under a given renderer, and draws those lines.
 * wrap must run before getLine, getLineCount or drawLines reflect the current width. wrap caches
 * the last renderer and width, so calling it again with the same pair does nothing. Each line is
 * stored as one packed int and read back as a substring of the original text.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextWrapper {

    private String text;

    private int lineCount;

    // each entry packs the start index shifted left by 14 plus the line length
    private int[] lineBreaks;

    private TextRenderer font;

    /**
     * Together with font, this holds the pair from the last completed wrap; -1 guarantees that the
     * first call wraps.
     */
    private int lastWidth;

    public TextWrapper(String str) {
        font = null;
        lastWidth = -1;
        text = str;
    }

    public final String getText() {
        return text;
    }

    public final int getLineCount() {
        // Never reports fewer than one line, so empty text still takes up one line of height.
        return lineCount + ((lineCount != 0) ? 0 : 1);
    }

    public final String getLine(int i) {
        // Indexes past the wrapped lines, including the extra line getLineCount adds for empty
        // text, read as empty strings.
        if(i >= lineCount) {
            return "";
        }

        // The low 14 bits hold the length, so a line is at most 16383 characters long. For
        // example, start 5 and length 12 are packed as 81932.
        int length = lineBreaks[i] & 16383;

        if(length == 0) {
            return "";
        }

        int start = lineBreaks[i] >> 14;

        return text.substring(start, start + length);
    }

    public final void wrap(TextRenderer renderer, int width) {
        // Nothing to do while the renderer and the width are unchanged
        if (renderer == font && width == lastWidth) {
            return;
        }

        // Lines are rebuilt from scratch in an array that grows ten entries at a time.
        lineBreaks = new int[10];

        int capacity = 10;

        lineCount = 0;

        int start = 0;

        do {
            // Handle newlines and whitespace
            int length = text.length();

            boolean skipping = true;
            boolean hasnewline = false;

            // Skips spaces and at most one newline before a line. A second newline stops the skip
            // and becomes an empty line, which keeps blank lines in the text.
            while (skipping && start < length) {
                switch (text.charAt(start)) {
                    case '\n':
                        if (hasnewline) {
                            skipping = false;
                        } else {
                            hasnewline = true;
                            start++;
                        }
                        break;

                    case ' ':
                        start++;
                        break;

                    default:
                        hasnewline=false;
                        skipping = false;
                        break;
                }
            }

            // -1 marks the end of the string
            int lineInfo = -1;
            if (start < length) {
                // Measuring begins at two characters, and the backing-off below always leaves at
                // least one, so every line moves start forward.
                int lineLength = 2;
                if (text.charAt(start) != '\n') {
                    int lastBreak = -1;
                    boolean scanning = true;
                    // Lengthens the candidate one character at a time while it fits the width,
                    // remembering the length that ends in the latest space. A newline ends the
                    // scan so the line stops there.
                    for (; scanning && start + lineLength <= length && renderer.substringWidth(text, start, lineLength) <= width;) {
                        switch (text.charAt((start + lineLength) - 1)) {
                            case '\n':
                                lastBreak = lineLength;
                                scanning = false;
                                break;

                            case ' ':
                                lastBreak = lineLength;
                                lineLength++;
                                break;

                            default:
                                lineLength++;
                                break;
                        }
                    }

                    // Backtrack if word needs to be split
                    boolean checkChar;
                    // When the scan stopped inside a word because the text no longer fit, the line
                    // is cut back to just before the last space.
                    if (scanning && start + lineLength <= length && lastBreak != -1 && text.charAt((start + lineLength) - 1) != ' ') {
                        lineLength = lastBreak - 1;
                        checkChar = true;
                    } else {
                        checkChar = false;
                    }
                    // Steps back from the first length that failed and past any trailing spaces,
                    // so a stored line never ends in a space. For "ab cd" where only "ab c" fits,
                    // lastBreak is 3, and "ab" is stored. A word with no space before it is simply
                    // cut at the width.
                    while (true) {
                        if (checkChar) {
                            if (text.charAt((start + lineLength) - 1) != ' ') {
                                lineInfo = (start << 14) + lineLength;
                                break;
                            }
                            checkChar = false;
                        } else {
                            lineLength--;
                            checkChar = true;
                        }
                    }
                } else {
                    // A newline right after the one just skipped becomes an empty line of length
                    // 0.
                    lineInfo = start << 14;
                }
            }

            // Break out when at end of string
            if (lineInfo == -1) {
                break;
            }

            lineCount++;

            // Expand line breaks array if needed
            if (lineCount > capacity) {
                int grown[] = new int[capacity + 10];

                for (int n = 0; n < capacity; n++) {
                    grown[n] = lineBreaks[n];
                }

                lineBreaks = grown;
                capacity += 10;
            }

            lineBreaks[lineCount - 1] = lineInfo;

            // The next line starts right after this one; the skip at the top then consumes the
            // space or newline that ended it.
            start = (lineInfo >> 14) + (lineInfo & 16383);
        } while (true);

        // The cache is updated only once a full wrap has finished.
        font = renderer;
        lastWidth = width;
    }

    public final void drawLines(Graphics graphics, TextRenderer renderer, int firstLine, int lastLine, int x, int y, int anchor) {
        int lineHeight = renderer.getHeight();

        for(int line = 0; line <= lastLine; line++) {
            renderer.drawString(graphics, x, y + line * lineHeight, getLine(line), Graphics.LEFT | Graphics.TOP);
        }
    }
}
