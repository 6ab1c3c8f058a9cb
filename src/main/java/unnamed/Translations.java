/*
 * Holds one language's UI strings and keeps the current language in instance. Every language is
 * hard-coded in buildStrings, which either lists the five codes or builds only the Translations
 * for the requested code. load keeps that object as instance, and getLanguageCodes returns the
 * code list as strings for the flag menu.
 */
package unnamed;

public final class Translations {
    /**
     * Body text of the info screen.
     */
    public String info;
    /**
     * Exit button label on the group screen; it is drawn with the small bitmap font.
     */
    public String exitLabel;
    /**
     * Back button label on the single-animal and info screens.
     */
    public String backLabel;
    /**
     * Sound words, one field per sound. Each language block must set every one of them, because a
     * field that a block skips stays null.
     */
    public String roarSound;
    public String eeeSound;
    public String chatterSound;
    public String baraagSound;
    public String mooSound;
    public String cluckSound;
    public String snarlSound;
    public String meowSound;
    public String woofSound;
    public String oohAhSound;
    public String ribbitSound;
    public String gloSound;
    /**
     * Current language; null until load matches a code, and left unchanged by a load that matches
     * none.
     */
    public static Translations instance;

    /**
     * Returns the codes in slot order en, de, fr, it, es, which buildLanguageMenu uses as its flag
     * order.
     */
    public static String[] getLanguageCodes() {
        Object[] entries = buildStrings(true, "");
        String[] names = new String[entries.length];
        for (int i = 0; i < entries.length; i++) {
            // With collectKeys true, every slot holds a String.
            names[i] = (String) entries[i];
        }
        return names;
    }

    /**
     * Keeps the last non-null entry, and at most one slot can match, so that entry is the
     * requested language. An unknown code leaves instance as it was; a null code makes equals
     * throw inside buildStrings.
     */
    public static void load(String language) {
        Object[] arr = buildStrings(false, language);
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] != null) {
                instance = (Translations) arr[i];
            }
        }
    }

    // With collectKeys set, returns the language codes; otherwise the matching Translations (others null).
    private static Object[] buildStrings(boolean collectKeys, String language) {
        // One slot per language in a fixed order; a slot's index is also its position in the code
        // list.
        Object[] entries = new Object[5];
        String en = "en";
        Object o;
        // Built only for an exact code match; with collectKeys set, the language argument is never
        // read.
        if (!collectKeys && language.equals(en)) {
            // The info text is shown in the system font, so unlike the labels it is not limited to
            // the bitmap font's character list.
            Translations t;
            (t = new Translations()).info = "Use navigation keys to enter and exit the application and to select and play different animal noises.\n\nInfo and support:\nAnimal Kingdom\n© www.studio.example\n© 2010 Example Studio Ltd.\nVersion 3.45.3";
            t.exitLabel = "EXIT";
            t.backLabel = "BACK";
            t.ribbitSound = "RIBBIT";
            t.cluckSound = "CLUCK";
            t.roarSound = "ROAR";
            t.meowSound = "MEOW";
            t.woofSound = "WOOF";
            t.eeeSound = "EEE-AAAH";
            t.mooSound = "MOOO";
            t.oohAhSound = "OOH AH";
            t.chatterSound = "CHATTER";
            t.baraagSound = "BARAAG";
            t.snarlSound = "SNARL";
            t.gloSound = "GLO GLO";
            o = t;
        } else {
            // Outside key mode, every slot that does not match is null.
            o = collectKeys ? en: null;
        }
        entries[0] = o;
        String de = "de";
        Object o1;
        if (!collectKeys && language.equals(de)) {
            Translations t;
            (t = new Translations()).info = "Benutze Navigationstasten um die Applikation zu aktivieren oder zu verlassen und wähle und spiel verschiedene Tiergeräusche.\n\nInfo and support:\nAnimal Kingdom\n© www.studio.example\n© 2010 Example Studio Ltd.\nVersion 3.45.3";
            t.exitLabel = "AUSGANG";
            // The Ü here appears in the character list of the bitmap fonts that draw the labels.
            t.backLabel = "ZURÜCK";
            t.ribbitSound = "QUAAK";
            t.cluckSound = "TOCK TOCK";
            t.roarSound = "GRRR";
            t.meowSound = "MIAU";
            t.woofSound = "WAU WAU";
            t.eeeSound = "IAAH";
            t.mooSound = "MMUUH";
            t.oohAhSound = "OOH-OOH";
            t.chatterSound = "GEPLAPPER";
            t.baraagSound = "TOERROE";
            t.snarlSound = "GRRR";
            t.gloSound = "GLO GLO";
            o1 = t;
        } else {
            o1 = collectKeys ? de: null;
        }
        entries[1] = o1;
        String fr = "fr";
        Object o2;
        if (!collectKeys && language.equals(fr)) {
            Translations t;
            (t = new Translations()).info = "Utilisez les touches de navigation pour entrer et quitter l'application et sélectionner différents bruits d'animaux.\n\nInfo and support:\nAnimal Kingdom\n© www.studio.example\n© 2010 Example Studio Ltd.\nVersion 3.45.3";
            t.exitLabel = "QUITTER";
            t.backLabel = "RETOUR";
            // Â, like the other accented letters in these strings, also appears in that character
            // list.
            t.ribbitSound = "COÂ-COÂ";
            t.cluckSound = "COT COT";
            t.roarSound = "ROW!";
            t.meowSound = "MIAOU";
            t.woofSound = "WOUAF!";
            t.eeeSound = "HI-HAN";
            t.mooSound = "MEUH";
            t.oohAhSound = "OU AH";
            t.chatterSound = "CACACA";
            t.baraagSound = "BARI!";
            t.snarlSound = "ROW!";
            t.gloSound = "GLO GLO";
            o2 = t;
        } else {
            o2 = collectKeys ? fr: null;
        }
        entries[2] = o2;
        String it = "it";
        Object o3;
        if (!collectKeys && language.equals(it)) {
            Translations t;
            (t = new Translations()).info = "Utilizzare i tasti di navigazione per entrare e uscire dall'applicazione e di selezionare e riprodurre i rumori degli animali diversi.\n\nInfo and support:\nAnimal Kingdom\n© www.studio.example\n© 2010 Example Studio Ltd.\nVersion 3.45.3";
            t.exitLabel = "ESCI";
            t.backLabel = "INDIETRO";
            t.ribbitSound = "CRA-CRA";
            // È appears in that character list as well.
            t.cluckSound = "COCCODÈ";
            t.roarSound = "ROAR";
            t.meowSound = "MIAO";
            t.woofSound = "BAU-BAU";
            t.eeeSound = "IHH-IHH";
            t.mooSound = "MUUUU";
            t.oohAhSound = "UH UH A";
            t.chatterSound = "GROCIDIO";
            t.baraagSound = "BARRITO";
            t.snarlSound = "RINGHIO";
            t.gloSound = "GLO GLO";
            o3 = t;
        } else {
            o3 = collectKeys ? it: null;
        }
        entries[3] = o3;
        String es = "es";
        Object o4;
        if (!collectKeys && language.equals(es)) {
            Translations t;
            (t = new Translations()).info = "Usa las teclas de navegación para entrar y salir de la aplicación y para seleccionar entre diferentes sonidos de animales.\n\nInfo and support:\nAnimal Kingdom\n© www.studio.example\n© 2010 Example Studio Ltd.\nVersion 3.45.3";
            t.exitLabel = "SALIR";
            t.backLabel = "VOLVER";
            t.ribbitSound = "CROAC";
            t.cluckSound = "COC CO";
            t.roarSound = "GGGGRRR";
            t.meowSound = "MIAU";
            t.woofSound = "GUAU";
            t.eeeSound = "III-AAAH";
            t.mooSound = "MUU";
            t.oohAhSound = "OOH AH";
            // Ñ here and in the snarl word below appears in that list too.
            t.chatterSound = "CASTAÑETEO";
            t.baraagSound = "BARRITA";
            t.snarlSound = "GRUÑIDO";
            t.gloSound = "GLO GLO";
            o4 = t;
        } else {
            o4 = collectKeys ? es: null;
        }
        entries[4] = o4;
        // In key mode this holds the five codes; otherwise it holds four nulls and the match, or
        // five nulls when nothing matches.
        return entries;
    }
}
