package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextWrapper {

    private String text;

    private int lineCount;

    // each entry packs the start index shifted left by 14 plus the line length
    private int[] lineBreaks;

    private TextRenderer font;

    private int lastWidth;

    public TextWrapper(String str) {
        font = null;
        lastWidth = -1;
        text = str;
        lastWidth = -1;
    }

    public final String getText() {
        return text;
    }

    public final int getLineCount() {
        return lineCount + ((lineCount != 0) ? 0 : 1);
    }

    public final String getLine(int i) {
        if(i >= lineCount) {
            return "";
        }

        int j = lineBreaks[i] & 16383;

        if(j == 0) {
            return "";
        }

        int k = lineBreaks[i] >> 14;

        return text.substring(k, k + j);
    }

    public final void wrap(TextRenderer renderer, int i) {
        // Nothing to do while the renderer and the width are unchanged
        if (renderer == font && i == lastWidth) {
            return;
        }

        lineBreaks = new int[10];

        int j = 10;

        lineCount = 0;

        int k = 0;

        do {
            int pos = k;
            int erg = i;
            TextRenderer font = renderer;
            TextWrapper tw = this;

            // Handle newlines and whitespace
            int length = tw.text.length();

            boolean skipping = true;
            k = pos;
            boolean hasnewline = false;

            while (skipping && k < length) {
                switch (tw.text.charAt(k)) {
                    case 10: // '\n'
                        if (hasnewline) {
                            skipping = false;
                        } else {
                            hasnewline = true;
                            k++;
                        }
                        break;

                    case 32: // ' '
                        k++;
                        break;

                    default:
                        hasnewline=false;
                        skipping = false;
                        break;
                }
            }

            // -1 marks the end of the string
            int lineInfo = -1;
            if (k < length) {
                int l = 2;
                if (tw.text.charAt(k) != '\n') {
                    int lastBreak = -1;
                    boolean scanning = true;
                    for (; scanning && k + l <= length && font.wrapLines(tw.text, k, l) <= erg;) {
                        switch (tw.text.charAt((k + l) - 1)) {
                            case 10: // '\n'
                                lastBreak = l;
                                scanning = false;
                                break;

                            case 32: // ' '
                                lastBreak = l;
                                l++;
                                break;

                            default:
                                l++;
                                break;
                        }
                    }

                    // Backtrack if word needs to be split
                    boolean checkChar;
                    if (scanning && k + l <= length && lastBreak != -1 && tw.text.charAt((k + l) - 1) != ' ') {
                        l = lastBreak - 1;
                        checkChar = true;
                    } else {
                        checkChar = false;
                    }
                    while (true) {
                        if (checkChar) {
                            if (tw.text.charAt((k + l) - 1) != ' ') {
                                lineInfo = (k << 14) + l;
                                break;
                            }
                            checkChar = false;
                        } else {
                            l--;
                            checkChar = true;
                        }
                    }
                } else {
                    lineInfo = k << 14;
                }
            }

            // Break out when at end of string
            if (lineInfo == -1) {
                break;
            }

            lineCount++;

            // Expand line breaks array if needed
            if (lineCount > j) {
                int grown[] = new int[j + 10];

                for (int n = 0; n < j; n++) {
                    grown[n] = lineBreaks[n];
                }

                lineBreaks = grown;
                j += 10;
            }

            lineBreaks[lineCount - 1] = lineInfo;

            k = (lineInfo >> 14) + (lineInfo & 16383);
        } while (true);

        font = renderer;
        lastWidth = i;
    }

    public final void drawLines(Graphics graphics, TextRenderer f, int i, int j, int k, int l, int i1) {
        int lineHeight = f.getHeight();

        for(int line = 0; line <= j; line++) {
            f.drawString(graphics, k, l + line * lineHeight, getLine(line), 20);
        }
    }
}
