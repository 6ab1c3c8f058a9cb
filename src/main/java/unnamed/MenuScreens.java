/*
 * Builds and switches the menu screens of an animal sound player, and keeps the current mode and
 * selection in static fields. start runs a splash sequence through loadAndShow. When the splash
 * ends, the saved language is loaded and showCurrentScreen draws one of two screens: a grid of
 * four animals (mode 1) or a single animal with its sound button (mode 2). If no language can be
 * loaded, the flag menu is shown instead. selectNext, selectPrevious, selectAnimal and selectGroup
 * only change the static state, so showCurrentScreen must run afterwards for a change to appear.
 * Each screen is a fresh widget tree handed to the application UI inside a new SceneManager, and
 * its buttons carry numeric commands.
 */
package unnamed;

import Main.Application;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.rms.RecordStore;

public final class MenuScreens {
    /**
     * Index 0 is the left arrow and 1 the right, matching createArrow's side argument;
     * focusedArrowPaths keeps the same order.
     */
    private static final String[] arrowPaths = new String[]{
            "/img/mn_arr_left.png", "/img/mn_arr_right.png"};
    private static final String[] focusedArrowPaths = new String[]{
            "/img/mn_arr_left_o.png", "/img/mn_arr_right_o.png"};
    /**
     * Built once at class load from the small glyph image; createLabelButton draws every label
     * button with it.
     */
    private static final TextRenderer smallFont = new BitmapFont(loadImage("/img/font_small.png"), " ABCDEFGHIJKLMNOPQRSTUVWXYZÁÀÂÄČĆÇĐÉÈÊËÍÎÏÑÓÔÖßŠÚÙÛÜŸŽ.,?!-");
    /**
     * Large counterpart, used only for the sound button on the single-animal screen.
     */
    private static final TextRenderer largeFont = new BitmapFont(loadImage("/img/font_large.png"), " ABCDEFGHIJKLMNOPQRSTUVWXYZÁÀÂÄČĆÇĐÉÈÊËÍÎÏÑÓÔÖßŠÚÙÛÜŸŽ.,?!-");
    /**
     * System font for the info text, which is not limited to the bitmap fonts' character lists.
     */
    private static Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Twelve animals shown four per group, giving 12 / 4 = 3 groups. The length must stay a
     * multiple of four, because a group screen reads indices groupIndex*4 through groupIndex*4+3.
     */
    private static final AssetPaths[] animals = new AssetPaths[]{
            new AssetPaths("Lion"), new AssetPaths("Donkey"),
            new AssetPaths("Squirrel"), new AssetPaths("Elephant"),
            new AssetPaths("Cow"), new AssetPaths("Chicken"),
            new AssetPaths("Panther"), new AssetPaths("Cat"),
            new AssetPaths("Dog"), new AssetPaths("Monkey"),
            new AssetPaths("Frog"), new AssetPaths("Fish")
    };
    /**
     * 1 shows the group grid and 2 a single animal; any other value makes selectNext,
     * selectPrevious and showCurrentScreen do nothing.
     */
    private static int mode = 1;
    /**
     * Current group, from 0 to animals.length / 4 - 1.
     */
    private static int groupIndex = 0;
    /**
     * Current animal, from 0 to animals.length - 1; playSound also reads it.
     */
    private static int animalIndex = 0;
    /**
     * These ten images stay null until the first showCurrentScreen. createButton reads
     * inactive.getHeight(), so label buttons can only be built after that first call.
     */
    private static Image smallInactiveButton = null;
    private static Image smallActiveButton = null;
    private static Image smallClickedButton = null;
    private static Image largeInactiveButton = null;
    private static Image largeActiveButton = null;
    private static Image largeClickedButton = null;
    private static Image infoIcon = null;
    private static Image infoActiveIcon = null;
    private static Image languagesIcon = null;
    private static Image languagesActiveIcon = null;
    /**
     * Picture animation of the current animal, kept static so playSound can hand it to the
     * MediaStateListener; every mode-2 build replaces it.
     */
    private static FrameAnimation animation;
    /**
     * Built lazily by getBackground and then reused.
     */
    private static Widget background = null;
    /**
     * Set to null by loadAndShow once the sequence yields no more images.
     */
    private static Main.SplashSequence splash;

    public static void start() {
        // Replaces any earlier sequence, then shows its first step.
        splash = new Main.SplashSequence("a", false);
        loadAndShow();
    }

    public static void selectNext() {
        switch (mode) {
            default:
                return;
            case 1:
                // Wraps around the group count: with 3 groups, 2 becomes (2 + 1) % 3 = 0.
                groupIndex = (groupIndex + 1) % (animals.length / 4);
                break;
            case 2:
                animalIndex = (animalIndex + 1) % animals.length;
        }
    }

    public static void selectPrevious() {
        switch (mode) {
            default:
                return;
            case 1:
                // Adding the group count before % keeps the result non-negative, because Java's %
                // keeps the dividend's sign: 0 becomes (0 - 1 + 3) % 3 = 2.
                groupIndex = (groupIndex - 1 + animals.length / 4) % (animals.length / 4);
                break;
            case 2:
                // Same wrap over all animals: 0 becomes (0 - 1 + 12) % 12 = 11.
                animalIndex = (animalIndex - 1 + animals.length) % animals.length;
        }
    }

    public static void selectAnimal(int a) {
        // Changes state only; the new screen appears when showCurrentScreen runs.
        mode = 2;
        animalIndex = a;
    }

    public static void selectGroup(int g) {
        // Changes state only, like selectAnimal.
        mode = 1;
        groupIndex = g;
    }

    public static void showCurrentScreen() {
        // One null check guards all ten loads. loadImage never returns null, so this block runs
        // only on the first call.
        if (smallInactiveButton == null) {
            smallInactiveButton = loadImage("/img/btn_inactive_small.png");
            smallActiveButton = loadImage("/img/btn_active_small.png");
            smallClickedButton = loadImage("/img/btn_clicked_small.png");
            largeInactiveButton = loadImage("/img/btn_inactive_large.png");
            largeActiveButton = loadImage("/img/btn_active_large.png");
            largeClickedButton = loadImage("/img/btn_clicked_large.png");
            infoIcon = loadImage("/img/info.png");
            infoActiveIcon = loadImage("/img/info_active.png");
            languagesIcon = loadImage("/img/languages.png");
            languagesActiveIcon = loadImage("/img/languages_active.png");
        }
        switch (mode) {
            default:
                return;
            case 1: {
                VerticalBox topRow = new VerticalBox();
                VerticalBox bottomRow = new VerticalBox();
                // A shift by two multiplies by four: group 1 puts tiles 4 and 5 in the top row and
                // 6 and 7 in the bottom row.
                topRow.addItem(createAnimalTile(groupIndex << 2));
                topRow.addItem(createAnimalTile((groupIndex << 2) + 1));
                bottomRow.addItem(createAnimalTile((groupIndex << 2) + 2));
                bottomRow.addItem(createAnimalTile((groupIndex << 2) + 3));

                final Widget[] rows = new Widget[]{topRow, bottomRow};
                VerticalBox mainRow = new VerticalBox();
                VerticalBox buttonRow = new VerticalBox();
                Panel column = new Panel();
                Widget previousArrow = createArrow(0, new Command(30));
                Widget nextArrow = createArrow(1, new Command(20));
                mainRow.addItem(new FixedSizeWidget(1, 1, true, true));
                mainRow.addItem(previousArrow);
                // The content column sits between the two arrows, and DualScroll receives both
                // arrows along with it.
                mainRow.addItem(new DualScroll(previousArrow, nextArrow, column));
                mainRow.addItem(nextArrow);
                mainRow.addItem(new FixedSizeWidget(1, 1, true, true));
                mainRow.setAlignment('m');
                // The cached background is placed behind the whole row.
                mainRow.setInner(getBackground());
                column.addItem(new FixedSizeWidget(1, 3, false, true));
                column.addItem(new ImageWidget(loadImage("/img/title.png")));
                column.addItem(new FixedSizeWidget(1, 1, false, true));
                for (int i = 0; i < rows.length; i++) column.addItem(rows[i]);
                column.addItem(new FixedSizeWidget(1, 1, false, true));
                column.addItem(buttonRow);
                column.addItem(new FixedSizeWidget(1, 3, false, true));
                column.setAlignment('c');
                // Info, exit and language buttons appear in that order, with commands 11, 499 and
                // 300; the two icons are wrapped in PaddedWidget(20, 0).
                buttonRow.addItem(new PaddedWidget(20, 0, createImageButton(infoIcon, infoActiveIcon, new Command(11))));
                buttonRow.addItem(createLabelButton(Translations.instance.exitLabel, new Command(499)));
                buttonRow.addItem(new PaddedWidget(20, 0, createImageButton(languagesIcon, languagesActiveIcon, new Command(300))));
                showScreen(mainRow);
                // Focus is requested only after showScreen has placed the tree in a SceneManager,
                // so the top row of animals starts focused.
                topRow.getNavigator().requestFocus();
                return;
            }
            case 2: {
                Panel column = new Panel();
                VerticalBox arrowRow = new VerticalBox();
                Widget previousArrow = createArrow(0, new Command(30));
                Widget nextArrow = createArrow(1, new Command(20));
                // Two frames, the normal picture with duration 300 and the large picture with 100,
                // built from the current animal's paths.
                animation = new FrameAnimation(new Widget[]{new ImageWidget(loadImage(animals[animalIndex].imagePath())), new ImageWidget(loadImage(animals[animalIndex].imageLargePath()))}, new long[]{300, 100});
                Widget soundButton = createButton(animals[animalIndex].soundWord(), new Command(60), largeInactiveButton, largeActiveButton, largeClickedButton, largeFont);
                // The command carries the group that contains the current animal: animal 6 gives 6
                // / 4 = 1, the grid that shows tiles 4 to 7.
                Widget backButton = createLabelButton(Translations.instance.backLabel, new Command(50, animalIndex / 4));
                column.addItem(new FixedSizeWidget(1, 1, true, true));
                column.addItem(animation);
                column.addItem(new FixedSizeWidget(1, 1, true, true));
                column.addItem(arrowRow);
                column.addItem(new FixedSizeWidget(1, 1, true, true));
                column.addItem(new DualScroll(previousArrow, nextArrow, backButton));
                column.addItem(new FixedSizeWidget(1, 3, false, true));
                column.setAlignment('c');
                column.setInner(new ColorFill(16773376, 1, 1));
                arrowRow.addItem(new FixedSizeWidget(1, 1, true, true));
                arrowRow.addItem(previousArrow);
                arrowRow.addItem(new FixedSizeWidget(1, 1, true, true));
                // The sound button sits between the arrows in its own DualScroll, as the back
                // button does in the column above.
                arrowRow.addItem(new DualScroll(previousArrow, nextArrow, soundButton));
                arrowRow.addItem(new FixedSizeWidget(1, 1, true, true));
                arrowRow.addItem(nextArrow);
                arrowRow.addItem(new FixedSizeWidget(1, 1, true, true));
                arrowRow.setAlignment('m');
                showScreen(column);
                // On this screen the sound button takes the initial focus.
                soundButton.getNavigator().requestFocus();
            }
        }
    }

    /**
     * Hold button whose normal and pressed looks are the same two-frame animation, cycling the
     * plain and highlighted arrow image for side 0 (left) or 1 (right).
     */
    private static Widget createArrow(int side, Command command) {
        FrameAnimation anim = new FrameAnimation(new Widget[]{
                new ImageWidget(loadImage(arrowPaths[side])),
                new ImageWidget(loadImage(focusedArrowPaths[side]))
        }, new long[]{100, 100});
        return new HoldButton(command, 300, anim, anim);
    }

    private static Widget createLabelButton(String text, Command command) {
        return createButton(text, command, smallInactiveButton, smallActiveButton, smallClickedButton, smallFont);
    }

    /**
     * Puts the label between two fillers, each the width of one space character in the renderer,
     * over a tiled background at least as tall as the inactive image. The background animation's
     * first frame switches between the inactive and active images, and its second frame shows the
     * clicked image. HoldButton receives both the whole button and that animation.
     */
    private static Widget createButton(String text, Command command, Image inactive, Image active, Image clicked, TextRenderer renderer) {
        int height = inactive.getHeight();
        TextWidget label = new TextWidget(text, renderer);
        VerticalBox box = new VerticalBox();
        int spacing = renderer.charWidth(' ');
        box.addItem(new SizedWrapper(spacing, 1, 'c', 'm', new FixedSizeWidget(1, 1, true, false)));
        box.addItem(label);
        box.addItem(new SizedWrapper(spacing, 1, 'c', 'm', new FixedSizeWidget(1, 1, true, false)));
        box.setAlignment('m');

        MinSizeWrapper button;
        FrameAnimation anim;
        (button = new MinSizeWrapper(1, height, 'c', 'm', box))
                .setInner(anim = new FrameAnimation(new Widget[]{
                        new SwitchWidget(new TiledImage(inactive), new TiledImage(active)),
                        new TiledImage(clicked)}, new long[]{100, 100}));

        return new HoldButton(command, 300, button, anim);
    }

    /**
     * Icon button that swaps to focusedImage through a SwitchWidget and fires command.
     */
    private static Widget createImageButton(Image image, Image focusedImage, Command command) {
        return new BackKeyWidget(command, new SwitchWidget(new ImageWidget(image), new ImageWidget(focusedImage)));
    }

    /**
     * Tile for animal i: its thumbnail switches to the large thumbnail, is padded by 12 and
     * carries command 40 with i as its argument.
     */
    private static Widget createAnimalTile(int i) {
        AssetPaths animal = animals[i];
        return new PaddedWidget(12, 12, new BackKeyWidget(new Command(40, i), new SwitchWidget(new ImageWidget(loadImage(animal.thumbPath())), new ImageWidget(loadImage(animal.thumbLargePath())))));
    }

    /**
     * Plays the current animal's AMR resource once at volume 100, with a listener bound to the
     * current animation.
     */
    public static void playSound() {
        final String path = animals[animalIndex].soundPath();
        final MediaStateListener listener = new MediaStateListener(animation);
        Player player = null;
        try {
            // The path starts with a slash, so it is resolved from the root of the application's
            // resources.
            InputStream input = Application._Current.getClass().getResourceAsStream(path);
            try {
                (player = Manager.createPlayer(input, "audio/amr")).prefetch();
                // The listener is attached after prefetch and before start, so it is in place
                // before playback begins.
                player.addPlayerListener(listener);
                player.setLoopCount(1);
                ((VolumeControl) player.getControl("VolumeControl")).setLevel(100);
                player.start();
                ((VolumeControl) player.getControl("VolumeControl")).setLevel(100);
            } finally {
                // The input is closed whether or not the player was created or started.
                input.close();
            }
        } catch (Exception ex) {
            // Any failure is swallowed: a player that was already created is closed, and no sound
            // plays.
            if (player != null) {
                player.close();
            }
        }
    }

    /**
     * Info screen: the translated info text in the system font, shrink-enabled inside a scroll
     * bar, between the title image and a back button with command 10.
     */
    public static void showInfo() {
        Panel column = new Panel();
        TextWidget infoText;
        (infoText = new TextWidget(Translations.instance.info, new ColorFontRenderer(font, 0))).setShrinkFlags(true, true);
        ScrollBar scroller;
        (scroller = new ScrollBar(9159999, 12967460, new PaddedWidget(2, 2, infoText))).setShrinkFlags(true, true);
        column.addItem(new FixedSizeWidget(1, 3, false, true));
        column.addItem(new ImageWidget(loadImage("/img/title.png")));
        column.addItem(new FixedSizeWidget(1, 1, false, true));
        column.addItem(new PaddedWidget(5, 5, scroller));
        column.addItem(new FixedSizeWidget(1, 1, false, true));
        column.addItem(createLabelButton(Translations.instance.backLabel, new Command(10)));
        column.addItem(new FixedSizeWidget(1, 3, false, true));
        column.setAlignment('c');
        column.setInner(getBackground());
        showScreen(column);
    }

    /**
     * Builds the background once: a filler and the background image, bottom-aligned over a colour
     * fill. The result is cached and shared by the group screen and the info screen.
     */
    private static Widget getBackground() {
        VerticalBox row;
        if (background == null) {
            (row = new VerticalBox()).addItem(new FixedSizeWidget(1, 1, true, false));
            row.addItem(new ImageWidget(loadImage("/img/mn_bg.png")));
            row.setAlignment('b');
            row.setInner(new ColorFill(16773376, 1, 1));
            background = row;
        }
        return background;
    }

    /**
     * Never returns null: a missing or unreadable image becomes a blank 10 by 10 image, so sizing
     * code such as inactive.getHeight() keeps working.
     */
    private static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception ex) {
            return Image.createImage(10, 10);
        }
    }

    /**
     * Each call wraps the root in a new SceneManager before handing it to the UI.
     */
    private static void showScreen(Widget root) {
        Application._Current._Ui.show(new SceneManager(root));
    }

    /**
     * Steps the splash sequence. While it yields an image, that image is centred on a fill, and
     * the scene is given command 1 with an idle time of 1500. Once no image remains, the saved
     * language is applied instead.
     */
    public static void loadAndShow() {
        Image logo;
        splash.advance();
        if ((logo = splash.currentImage()) != null) {
            Panel column;
            (column = new Panel()).setAlignment('c');
            column.setInner(new ColorFill(0, 1, 1));
            column.addItem(new FixedSizeWidget(1, 1, false, true));
            column.addItem(new ImageWidget(logo));
            column.addItem(new FixedSizeWidget(1, 1, false, true));
            SceneManager scene;
            (scene = new SceneManager(column)).setIdleCommand(new Command(1), 1500);
            Application._Current._Ui.show(scene);
        } else {
            splash = null;
            try {
                // Any failure here, such as the missing "data" store on a first launch, makes
                // openRecordStore throw, and the language menu is shown instead.
                Translations.load(loadLanguage());
                showCurrentScreen();
            } catch (Exception e) {
                buildLanguageMenu();
            }
        }
    }

    public static void showLanguageSelection() {
        buildLanguageMenu();
    }

    /**
     * Lays out the language flags two per row inside a scrolling panel. Each flag is dimmed until
     * focused and carries command 301 with its code.
     */
    private static void buildLanguageMenu() {
        String[] codes = Translations.getLanguageCodes();
        Panel column = new Panel();
        ScrollBar scroller = new ScrollBar(10066329, 4473924, column);
        VerticalBox row = null;
        column.setAlignment('c');
        scroller.setShrinkFlags(false, true);
        scroller.setInner(new ColorFill(0, 1, 1));
        column.addItem(new FixedSizeWidget(1, 1, false, true));

        for (int i = 0; i < codes.length; ++i) {
            // two flags per row
            if (i % 2 == 0) {
                (row = new VerticalBox()).setAlignment('m');
                // With five codes, rows start at i = 0, 2 and 4, so the last row holds one flag;
                // each row starts with a filler, and every flag is followed by one.
                column.addItem(row);
                column.addItem(new FixedSizeWidget(1, 1, false, true));
                row.addItem(new FixedSizeWidget(1, 1, true, false));
            }

            Command command = new Command(301, codes[i]);
            // Flag images are found by code: "de" uses /img/flag_de_dimmed.png and
            // /img/flag_de_bright.png.
            ImageWidget dimmed = new ImageWidget(loadImage("/img/flag_" + codes[i] + "_dimmed.png"));
            row.addItem(new BackKeyWidget(command, new SwitchWidget(dimmed, new ImageWidget(loadImage("/img/flag_" + codes[i] + "_bright.png")))));
            row.addItem(new FixedSizeWidget(1, 1, true, false));
        }
        showScreen(scroller);
    }

    /**
     * Applies the language at once, then stores it as the only record of the "data" store and
     * redraws the current screen. Storage errors are ignored, so in that case the choice lasts
     * only for this run.
     */
    public static void saveLanguage(String language) {
        Translations.load(language);
        try {
            // listRecordStores returns null when the suite owns no stores. Otherwise the old store
            // is deleted, so the recreated store gives the new record ID 1, which loadLanguage
            // reads.
            if (RecordStore.listRecordStores() != null) {
                RecordStore.deleteRecordStore("data");
            }

            RecordStore store = RecordStore.openRecordStore("data", true);
            try {
                byte[] bs = toUtfBytes(language);
                store.addRecord(bs, 0, bs.length);
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception e) {
        }
        // Runs whether or not saving succeeded.
        showCurrentScreen();
    }

    /**
     * writeUTF writes a two-byte length followed by modified UTF-8, so "en" becomes 4 bytes;
     * readUTF in loadLanguage reverses this.
     */
    private static byte[] toUtfBytes(String s) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            DataOutputStream dataStream = new DataOutputStream(stream);
            try {
                dataStream.writeUTF(s);
            } finally {
                dataStream.close();
            }
        } finally {
            stream.close();
        }
        // Read after closing: closing the data stream has flushed it, and closing a
        // ByteArrayOutputStream leaves its contents intact.
        return stream.toByteArray();
    }

    /**
     * Reads record 1 of the "data" store and decodes it with readUTF. Every failure, including a
     * missing store or record, is rethrown unchanged but undeclared, for loadAndShow to catch.
     */
    private static String loadLanguage() {
        try {
            RecordStore store = RecordStore.openRecordStore("data", false);
            try {
                ByteArrayInputStream stream = new ByteArrayInputStream(store.getRecord(1));
                try {
                    DataInputStream dataStream = new DataInputStream(stream);
                    try {
                        return dataStream.readUTF();
                    } finally {
                        dataStream.close();
                    }
                } finally {
                    stream.close();
                }
            } finally {
                store.closeRecordStore();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static {
        Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
        Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to the type variable is erased, so it checks nothing at run time and t is
        // thrown as it is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) t;
    }
}
