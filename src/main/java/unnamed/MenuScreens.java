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
    private static final String[] arrowPaths = new String[]{
            "/img/mn_arr_left.png", "/img/mn_arr_right.png"};
    private static final String[] focusedArrowPaths = new String[]{
            "/img/mn_arr_left_o.png", "/img/mn_arr_right_o.png"};
    private static final TextRenderer smallFont = new BitmapFont(loadImage("/img/font_small.png"), " ABCDEFGHIJKLMNOPQRSTUVWXYZÁÀÂÄČĆÇĐÉÈÊËÍÎÏÑÓÔÖßŠÚÙÛÜŸŽ.,?!-");
    private static final TextRenderer largeFont = new BitmapFont(loadImage("/img/font_large.png"), " ABCDEFGHIJKLMNOPQRSTUVWXYZÁÀÂÄČĆÇĐÉÈÊËÍÎÏÑÓÔÖßŠÚÙÛÜŸŽ.,?!-");
    private static Font font = Font.getFont(0x40, 0, 0x00000008);
    private static final AssetPaths[] animals = new AssetPaths[]{
            new AssetPaths("Lion"), new AssetPaths("Donkey"),
            new AssetPaths("Squirrel"), new AssetPaths("Elephant"),
            new AssetPaths("Cow"), new AssetPaths("Chicken"),
            new AssetPaths("Panther"), new AssetPaths("Cat"),
            new AssetPaths("Dog"), new AssetPaths("Monkey"),
            new AssetPaths("Frog"), new AssetPaths("Fish")
    };
    private static int mode = 1;
    private static int groupIndex = 0;
    private static int animalIndex = 0;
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
    private static FrameAnimation animation;
    private static Widget background = null;
    private static Main.SplashSequence launcher;

    public static void start() {
        launcher = new Main.SplashSequence("a", false);
        loadAndShow();
    }

    public static void selectNext() {
        switch (mode) {
            default:
                return;
            case 1:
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
                groupIndex = (groupIndex - 1 + animals.length / 4) % (animals.length / 4);
                break;
            case 2:
                animalIndex = (animalIndex - 1 + animals.length) % animals.length;
        }
    }

    public static void selectAnimal(int a) {
        mode = 2;
        animalIndex = a;
    }

    public static void selectGroup(int g) {
        mode = 1;
        groupIndex = g;
    }

    public static void showCurrentScreen() {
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
                VerticalBox am1 = new VerticalBox();
                VerticalBox am2 = new VerticalBox();
                am1.addItem(createAnimalTile(groupIndex << 2));
                am1.addItem(createAnimalTile((groupIndex << 2) + 1));
                am2.addItem(createAnimalTile((groupIndex << 2) + 2));
                am2.addItem(createAnimalTile((groupIndex << 2) + 3));

                final Widget[] ks = new Widget[]{am1, am2};
                VerticalBox am3 = new VerticalBox();
                VerticalBox am4 = new VerticalBox();
                Panel ac1 = new Panel();
                Widget k1 = createArrow(0, new Command(30));
                Widget k2 = createArrow(1, new Command(20));
                am3.addItem(new FixedSizeWidget(1, 1, true, true));
                am3.addItem(k1);
                am3.addItem(new DualScroll(k1, k2, ac1));
                am3.addItem(k2);
                am3.addItem(new FixedSizeWidget(1, 1, true, true));
                am3.setAlignment('m');
                am3.setInner(getBackground());
                ac1.addItem(new FixedSizeWidget(1, 3, false, true));
                ac1.addItem(new ImageWidget(loadImage("/img/title.png")));
                ac1.addItem(new FixedSizeWidget(1, 1, false, true));
                for (int i1 = 0; i1 < ks.length; i1++) ac1.addItem(ks[i1]);
                ac1.addItem(new FixedSizeWidget(1, 1, false, true));
                ac1.addItem(am4);
                ac1.addItem(new FixedSizeWidget(1, 3, false, true));
                ac1.setAlignment('c');
                am4.addItem(new PaddedWidget(20, 0, createImageButton(infoIcon, infoActiveIcon, new Command(11))));
                am4.addItem(createLabelButton(Translations.instance.exitLabel, new Command(499)));
                am4.addItem(new PaddedWidget(20, 0, createImageButton(languagesIcon, languagesActiveIcon, new Command(300))));
                showScreen(am3);
                am1.getNavigator().requestFocus();
                return;
            }
            case 2: {
                Panel ac1 = new Panel();
                VerticalBox am1 = new VerticalBox();
                Widget k1 = createArrow(0, new Command(30));
                Widget k2 = createArrow(1, new Command(20));
                animation = new FrameAnimation(new Widget[]{new ImageWidget(loadImage(animals[animalIndex].imagePath())), new ImageWidget(loadImage(animals[animalIndex].imageLargePath()))}, new long[]{300, 100});
                Widget k3 = createButton(animals[animalIndex].soundWord(), new Command(60), largeInactiveButton, largeActiveButton, largeClickedButton, largeFont);
                Widget k4 = createLabelButton(Translations.instance.backLabel, new Command(50, animalIndex / 4));
                ac1.addItem(new FixedSizeWidget(1, 1, true, true));
                ac1.addItem(animation);
                ac1.addItem(new FixedSizeWidget(1, 1, true, true));
                ac1.addItem(am1);
                ac1.addItem(new FixedSizeWidget(1, 1, true, true));
                ac1.addItem(new DualScroll(k1, k2, k4));
                ac1.addItem(new FixedSizeWidget(1, 3, false, true));
                ac1.setAlignment('c');
                ac1.setInner(new ColorFill(16773376, 1, 1));
                am1.addItem(new FixedSizeWidget(1, 1, true, true));
                am1.addItem(k1);
                am1.addItem(new FixedSizeWidget(1, 1, true, true));
                am1.addItem(new DualScroll(k1, k2, k3));
                am1.addItem(new FixedSizeWidget(1, 1, true, true));
                am1.addItem(k2);
                am1.addItem(new FixedSizeWidget(1, 1, true, true));
                am1.setAlignment('m');
                showScreen(ac1);
                k3.getNavigator().requestFocus();
            }
        }
    }

    private static Widget createArrow(int a, Command r) {
        FrameAnimation anim = new FrameAnimation(new Widget[]{
                new ImageWidget(loadImage(arrowPaths[a])),
                new ImageWidget(loadImage(focusedArrowPaths[a]))
        }, new long[]{100, 100});
        return new HoldButton(r, 300, anim, anim);
    }

    private static Widget createLabelButton(String d, Command r) {
        return createButton(d, r, smallInactiveButton, smallActiveButton, smallClickedButton, smallFont);
    }

    private static Widget createButton(String d, Command r, Image i1, Image i2, Image i3, TextRenderer rt) {
        int height = i1.getHeight();
        TextRenderer renderer = rt;
        int buttonHeight = height;
        TextWidget label = new TextWidget(d, renderer);
        VerticalBox box = new VerticalBox();
        int spacing = renderer.charWidth(' ');
        box.addItem(new SizedWrapper(spacing, 1, 'c', 'm', new FixedSizeWidget(1, 1, true, false)));
        box.addItem(label);
        box.addItem(new SizedWrapper(spacing, 1, 'c', 'm', new FixedSizeWidget(1, 1, true, false)));
        box.setAlignment('m');

        MinSizeWrapper button;
        FrameAnimation anim;
        (button = new MinSizeWrapper(1, buttonHeight, 'c', 'm', box))
                .setInner(anim = new FrameAnimation(new Widget[]{
                        new SwitchWidget(new TiledImage(i1), new TiledImage(i2)),
                        new TiledImage(i3)}, new long[]{100, 100}));

        return new HoldButton(r, 300, button, anim);
    }

    private static Widget createImageButton(Image i1, Image i2, Command r) {
        return new BackKeyWidget(r, new SwitchWidget(new ImageWidget(i1), new ImageWidget(i2)));
    }

    private static Widget createAnimalTile(int i) {
        AssetPaths animal = animals[i];
        return new PaddedWidget(12, 12, new BackKeyWidget(new Command(40, i), new SwitchWidget(new ImageWidget(loadImage(animal.thumbPath())), new ImageWidget(loadImage(animal.thumbLargePath())))));
    }

    public static void playSound() {
        final String path = animals[animalIndex].soundPath();
        final MediaStateListener listener = new MediaStateListener(animation);
        Player player = null;
        try {
            InputStream input = Application._Current.getClass().getResourceAsStream(path);
            try {
                (player = Manager.createPlayer(input, "audio/amr")).prefetch();
                player.addPlayerListener(listener);
                player.setLoopCount(1);
                VolumeControl control;
                (control = (VolumeControl) player.getControl("VolumeControl")).setLevel(100);
                player.start();
                VolumeControl control1;
                (control1 = (VolumeControl) player.getControl("VolumeControl")).setLevel(100);
            } finally {
                input.close();
            }
        } catch (Exception ex) {
            if (player != null) {
                player.close();
            }
        }
    }

    public static void showTitle() {
        Panel ac1 = new Panel();
        TextWidget t1;
        (t1 = new TextWidget(Translations.instance.info, new ColorFontRenderer(font, 0))).setShrinkFlags(true, true);
        ScrollBar p1;
        (p1 = new ScrollBar(9159999, 12967460, new PaddedWidget(2, 2, t1))).setShrinkFlags(true, true);
        ac1.addItem(new FixedSizeWidget(1, 3, false, true));
        ac1.addItem(new ImageWidget(loadImage("/img/title.png")));
        ac1.addItem(new FixedSizeWidget(1, 1, false, true));
        ac1.addItem(new PaddedWidget(5, 5, p1));
        ac1.addItem(new FixedSizeWidget(1, 1, false, true));
        ac1.addItem(createLabelButton(Translations.instance.backLabel, new Command(10)));
        ac1.addItem(new FixedSizeWidget(1, 3, false, true));
        ac1.setAlignment('c');
        ac1.setInner(getBackground());
        showScreen(ac1);
    }

    private static Widget getBackground() {
        VerticalBox am1;
        if (background == null) {
            (am1 = new VerticalBox()).addItem(new FixedSizeWidget(1, 1, true, false));
            am1.addItem(new ImageWidget(loadImage("/img/mn_bg.png")));
            am1.setAlignment('b');
            am1.setInner(new ColorFill(16773376, 1, 1));
            background = am1;
        }
        return background;
    }

    private static Image loadImage(String p) {
        try {
            return Image.createImage(p);
        } catch (Exception ex) {
            return Image.createImage(10, 10);
        }
    }

    private static void showScreen(Widget r) {
        Application._Current._Ui.show(new SceneManager(r));
    }

    public static void loadAndShow() {
        Image logo;
        launcher.advance();
        if ((logo = launcher.currentImage()) != null) {
            Panel ac1;
            (ac1 = new Panel()).setAlignment('c');
            ac1.setInner(new ColorFill(0, 1, 1));
            ac1.addItem(new FixedSizeWidget(1, 1, false, true));
            ac1.addItem(new ImageWidget(logo));
            ac1.addItem(new FixedSizeWidget(1, 1, false, true));
            SceneManager ad1;
            (ad1 = new SceneManager(ac1)).setIdleCommand(new Command(1), 1500);
            Application._Current._Ui.show(ad1);
        } else {
            launcher = null;
            try {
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

    private static void buildLanguageMenu() {
        String[] ids = Translations.getAnimalNames();
        Panel ac1 = new Panel();
        ScrollBar p1 = new ScrollBar(10066329, 4473924, ac1);
        VerticalBox am1 = null;
        ac1.setAlignment('c');
        p1.setShrinkFlags(false, true);
        p1.setInner(new ColorFill(0, 1, 1));
        ac1.addItem(new FixedSizeWidget(1, 1, false, true));

        for (int i = 0; i < ids.length; ++i) {
            // two flags per row
            if (i % 2 == 0) {
                (am1 = new VerticalBox()).setAlignment('m');
                ac1.addItem(am1);
                ac1.addItem(new FixedSizeWidget(1, 1, false, true));
                am1.addItem(new FixedSizeWidget(1, 1, true, false));
            }

            Command r1 = new Command(301, ids[i]);
            String code = ids[i];
            ImageWidget dimmed = new ImageWidget(loadImage((new StringBuffer()).append("/img/flag_").append(code).append("_dimmed.png").toString()));
            String code1 = ids[i];
            am1.addItem(new BackKeyWidget(r1, new SwitchWidget(dimmed, new ImageWidget(loadImage((new StringBuffer()).append("/img/flag_").append(code1).append("_bright.png").toString())))));
            am1.addItem(new FixedSizeWidget(1, 1, true, false));
        }
        showScreen(p1);
    }

    public static void saveLanguage(String language) {
        Translations.load(language);
        String languageCopy = language;
        try {
            if (RecordStore.listRecordStores() != null) {
                RecordStore.deleteRecordStore("data");
            }

            RecordStore store = RecordStore.openRecordStore("data", true);
            try {
                byte[] bs = toUtfBytes(languageCopy);
                store.addRecord(bs, 0, bs.length);
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception e) {
        }
        showCurrentScreen();
    }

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
        return stream.toByteArray();
    }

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
        Font.getFont(0x40, 1, 0x00000010);
        Font.getFont(0x40, 0, 0x00000000);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
