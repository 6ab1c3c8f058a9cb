package Main;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.RecordStoreManager;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/** Starts the MIDlet in MicroEmulator's headless host, in the test's own JVM, and drives it as a person does. */
public final class Host {
    public static final int UP = Canvas.UP, DOWN = Canvas.DOWN, LEFT = Canvas.LEFT, RIGHT = Canvas.RIGHT, FIRE = Canvas.FIRE;
    public static GameScreen ui;

    /** Starts the host, with its options such as "--resizableDevice", "176", "190", and the MIDlet in it. */
    public static void start(String... options) {
        // The system class loader makes the MIDlet's classes the same ones the test sees, so tests
        // can read Application._Current.
        String[] args = new String[options.length + 2];
        args[0] = "--usesystemclassloader";
        System.arraycopy(options, 0, args, 1, options.length);
        // The host takes the MIDlet class as its last argument.
        args[args.length - 1] = "Main.Application";
        Headless.main(args);
        // Read only after the host has returned with the MIDlet running.
        ui = Application._Current._Ui;
    }

    /** Starts the MIDlet as {@link #start} does and picks English, the first flag, to reach the main menu. */
    public static void startInEnglish(String... options) {
        start(options);
        assertTrue(shows("/img/flag_en_bright.png"));
        press(FIRE);
        assertTrue(shows("/img/th_Lion_o.png"));
    }

    /** Ends the MIDlet and starts it again in a new host that keeps the record stores of the last one. */
    public static void restart() throws Exception {
        // Taken before the old MIDlet ends, so the new host can be given the same stored data.
        RecordStoreManager stores = ((Common) MIDletBridge.getMicroEmulator()).getRecordStoreManager();
        Application._Current.destroyApp(true);
        start();
        ((Common) MIDletBridge.getMicroEmulator()).setRecordStoreManager(stores);
    }

    /** Presses the handset's keys for these game actions, one after another. */
    public static void press(int... actions) {
        for (int i = 0; i < actions.length; i++) {
            ui.keyPressed(ui.getKeyCode(actions[i]));
            // Gives the MIDlet's loop time to act on each key before the next one.
            pause(600);
        }
    }

    /** Presses the keypad's keys for these characters. */
    public static void type(String keys) {
        for (int i = 0; i < keys.length(); i++) {
            ui.keyPressed(keys.charAt(i));
            pause(500);
        }
    }

    /** Touches the screen where it shows the image, and lifts the pointer there. */
    public static void tap(String image) {
        int at = find(image);
        // The found index is the image's first pixel in scan order, which is its top-left corner.
        // Moving 2 pixels down and right lands inside the image.
        ui.pointerPressed(at % ui.getWidth() + 2, at / ui.getWidth() + 2);
        ui.pointerReleased(at % ui.getWidth() + 2, at / ui.getWidth() + 2);
        pause(500);
    }

    /** The pixels that the MIDlet paints now. */
    public static int[] screen() {
        // Paints into an off-screen image so the pixels can be read back.
        Image shot = Image.createImage(ui.getWidth(), ui.getHeight());
        ui.paint(shot.getGraphics());
        int[] pixels = new int[ui.getWidth() * ui.getHeight()];
        shot.getRGB(pixels, 0, ui.getWidth(), 0, 0, ui.getWidth(), ui.getHeight());
        return pixels;
    }

    /** The colour of a placeholder image: each is one flat colour. */
    public static int colour(String image) {
        int[] pixel = new int[1];
        // Placeholders are one flat colour, so the top-left pixel stands for the whole image.
        load(image).getRGB(pixel, 0, 1, 0, 0, 1, 1);
        return pixel[0];
    }

    /** Where the screen shows the image now: the index of its first pixel, or -1. */
    public static int find(String image) {
        int[] pixels = screen();
        int colour = colour(image);
        // An index i is at column i % width and row i / width.
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] == colour) {
                return i;
            }
        }
        return -1;
    }

    public static boolean visible(String image) {
        return find(image) >= 0;
    }

    /** Whether the screen shows the image within three seconds. */
    public static boolean shows(String image) {
        // 60 tries 50 ms apart gives roughly three seconds.
        for (int i = 0; i < 60; i++, pause(50)) {
            if (visible(image)) {
                return true;
            }
        }
        return false;
    }

    /** The longest row of the image's colour on the screen, such as a button's width. */
    public static int widest(String image) {
        int[] pixels = screen();
        int colour = colour(image), widest = 0;
        for (int i = 0, run = 0; i < pixels.length; i++) {
            // A run restarts at each row's first column, so runs never join across rows.
            run = pixels[i] != colour ? 0 : i % ui.getWidth() == 0 ? 1 : run + 1;
            widest = Math.max(widest, run);
        }
        return widest;
    }

    /** The width of a label of this many characters in a bitmap font, with a space on each side. */
    public static int label(String font, int characters) {
        // A font strip holds 59 glyphs of equal width. For example, "ROAR" takes 6 glyph widths.
        return load(font).getWidth() / 59 * (characters + 2);
    }

    /** The language saved in the record store "data", and how many records it holds. */
    public static String saved() throws Exception {
        RecordStore store = RecordStore.openRecordStore("data", false);
        try {
            // Record 1 holds the language as a UTF string.
            return new DataInputStream(new ByteArrayInputStream(store.getRecord(1))).readUTF() + " in " + store.getNumRecords();
        } finally {
            store.closeRecordStore();
        }
    }

    private static Image load(String image) {
        try {
            return Image.createImage(image);
        } catch (IOException e) {
            // Fails the test with the name of the image that would not load.
            throw new AssertionError(image + " does not load");
        }
    }

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
        }
    }
}
