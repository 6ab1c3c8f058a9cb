/*
 * Loads numbered splash images one at a time. Each advance bumps the index and loads
 * /img/<prefix><index>.png, and currentImage returns null when that image could not be loaded.
 */
package Main;

import javax.microedition.lcdui.Image;

/** Steps through the splash logos /img/<prefix>1.png, /img/<prefix>2.png, ... */
public final class SplashSequence {
    private String prefix;
    private int index;
    private Image image;

    public SplashSequence(String prefix, boolean loop) {
        this.prefix = prefix;
        this.index = 0;
        this.image = null;
    }

    public final void advance() {
        // The index is raised before loading, so the first advance loads image 1.
        index++;
        try {
            image = Image.createImage("/img/" + prefix + index + ".png");
        } catch (Exception ex) {
            image = null;
        }
    }

    public final Image currentImage() {
        return image;
    }
}
