package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * Normalizes raw platform-specific key codes into the abstract codes used
 * elsewhere in this engine. The mapping is built once against a Canvas by
 * reading its key names, so the soft-key and menu-key positions differ per
 * handset brand.
 */
public final class DeviceKeyMap {
    private final Canvas canvas; // queried for key names and game actions
    private final String platform; // detected brand: motorola/nokia/samsung/siemens/SE/LG/NA
    private final int leftSoftKey; // raw code reported for the left soft key (0 if absent)
    private final int rightSoftKey; // raw code reported for the right soft key (0 if absent)
    private final int menuKey; // raw code reported for the menu key (0 if absent)
    private final int clearKey; // raw code reported for the clear key (0 if absent)
    private final int callKey; // raw code reported for the call key (0 if absent)

    /**
     * The platform must be assigned before the find calls, because each of them branches on it.
     */
    public DeviceKeyMap(Canvas canvas) {
        this.canvas = canvas; // retained so the system key names can be queried
        this.platform = detectPlatform(); // classify the handset before resolving any keys
        this.leftSoftKey = findLeftSoftKey(); // locate the left soft key by its label
        this.rightSoftKey = findRightSoftKey(); // locate the right soft key by its label
        this.menuKey = findMenuKey(); // locate the dedicated menu key, if any
        this.clearKey = findClearKey(); // locate the clear/delete key
        this.callKey = findCallKey(); // locate the call/send key
    }

    /** Classify the handset by its advertised platform string, then by
        probing optional manufacturer-specific classes or key labels. */
    private String detectPlatform() { // work out which manufacturer's key layout applies
        // A null platform property throws inside this try. The exception is swallowed, and
        // detection goes on to the class probes.
        try { // common case: the system property names the manufacturer
            String p = System.getProperty("microedition.platform"); // read the platform identifier

            if (p.indexOf("Nokia") != -1) // Nokia platform string
                return "nokia"; // select Nokia handling

            if (p.indexOf("SonyEricsson") != -1) // Sony Ericsson platform string
                return "SE"; // select Sony Ericsson handling
        } catch (Throwable e) {
        }

        // Class.forName throws when the class is absent. The first probe that succeeds decides the
        // platform, so these checks run in priority order.
        try { // samsung-specific vibration class exists only on Samsung handsets
            Class.forName("com.samsung.util.Vibration"); // probe for the Samsung API
            return "samsung"; // select Samsung handling
        } catch (Throwable e) {
        }

        try { // motorola-specific vibration class exists only on Motorola handsets
            Class.forName("com.motorola.multimedia.Vibrator"); // probe for the Motorola API
            return "motorola"; // select Motorola handling
        } catch (Throwable e) {
        }

        try { // motorola-specific 3D effect class
            Class.forName("com.motorola.graphics.j3d.Effect3D"); // probe for the Motorola class
            return "motorola"; // select Motorola handling
        } catch (Throwable e) {
        }

        try { // motorola-specific lighting class
            Class.forName("com.motorola.multimedia.Lighting"); // probe for the Motorola class
            return "motorola"; // select Motorola handling
        } catch (Throwable e) {
        }

        try { // motorola-specific funlight class
            Class.forName("com.motorola.multimedia.FunLight"); // probe for the Motorola class
            return "motorola"; // select Motorola handling
        } catch (Throwable e) {
        }

        /* Motorola */
        try { // some Motorola soft keys are labelled, e.g. at the key code -21
            // A code the canvas rejects throws here and is ignored, and the next probe runs.
            if (canvas.getKeyName(-21).toUpperCase().indexOf("SOFT") >= 0) // check the label at that code
                return "motorola"; // labelled soft key confirms a Motorola-style layout
        } catch (Throwable e) {
        }
        try { // same label probe at code 21
            if (canvas.getKeyName(21).toUpperCase().indexOf("SOFT") >= 0) // check the label at that code
                return "motorola"; // labelled soft key confirms a Motorola-style layout
        } catch (Throwable e) {
        }
        try { // same label probe at code -20
            if (canvas.getKeyName(-20).toUpperCase().indexOf("SOFT") >= 0) // check the label at that code
                return "motorola"; // labelled soft key confirms a Motorola-style layout
        } catch (Throwable e) {
        }

        /* Siemens */
        try { // Siemens-specific file class exists only on Siemens handsets
            Class.forName("com.siemens.mp.io.File"); // probe for the Siemens API
            return "siemens"; // select Siemens handling
        } catch (Throwable e) {
        }

        /* LG */
        try { // LG-specific media player class exists only on LG handsets
            Class.forName("mmpp.media.MediaPlayer"); // probe for the LG API
            return "LG"; // select LG handling
        } catch (Throwable e) {
        }
        try { // another LG-specific class
            Class.forName("mmpp.phone.Phone"); // probe for the LG API
            return "LG"; // select LG handling
        } catch (Throwable e) {
        }
        try { // another LG-specific class
            Class.forName("mmpp.lang.MathFP"); // probe for the LG API
            return "LG"; // select LG handling
        } catch (Throwable e) {
        }
        try { // another LG-specific class
            Class.forName("mmpp.media.BackLight"); // probe for the LG API
            return "LG"; // select LG handling
        } catch (Throwable e) {
        }

        // Only "NA" triggers the full label scan in the soft-key lookups. "LG" gets no soft keys.
        return "NA"; // no known manufacturer matched; generic fallback layout
    }

    /** Left soft key: Motorola probes a list of soft-key codes for a label
        containing "SOFT"/"1"/"LEFT"; Nokia -6, Samsung -6, SE -6, Siemens -1,
        NA scans codes -125..125 for a label naming it. */
    private int findLeftSoftKey() {
        // Zero marks "not found". Motorola and Siemens also return it when no label matches.
        int x = 0; // default zero means no left soft key was found
        try {
            if (platform.equals("motorola")) {
                String el = ""; // left label read from code -21
                try {
                    el = canvas.getKeyName(-21).toUpperCase(); // read and upper-case the label
                } catch (IllegalArgumentException iae) {
                }
                String er = ""; // label read from code 21
                try {
                    er = canvas.getKeyName(21).toUpperCase(); // read and upper-case the label
                } catch (IllegalArgumentException iae) {
                }
                String el2 = ""; // label read from code -20
                try {
                    el2 = canvas.getKeyName(-20).toUpperCase(); // read and upper-case the label
                } catch (IllegalArgumentException iae) {
                }

                // The numbered "1" checks run on all three codes before any "LEFT" check, so a
                // numbered label wins over a "LEFT" label.
                if (el.indexOf("SOFT") >= 0 && el.indexOf("1") >= 0) // label says soft key 1
                    return -21; // the left soft key is at -21
                if (er.indexOf("SOFT") >= 0 && er.indexOf("1") >= 0) // label says soft key 1
                    return 21; // the left soft key is at 21
                if (el2.indexOf("SOFT") >= 0 && el2.indexOf("1") >= 0) // label says soft key 1
                    return -20; // the left soft key is at -20
                if (el.indexOf("SOFT") >= 0 && el.indexOf("LEFT") >= 0) // label says left
                    return -21; // the left soft key is at -21
                if (er.indexOf("SOFT") >= 0 && er.indexOf("LEFT") >= 0) // label says left
                    return 21; // the left soft key is at 21
                if (el2.indexOf("SOFT") >= 0 && el2.indexOf("LEFT") >= 0) // label says left
                    return -20; // the left soft key is at -20
            } else if (platform.equals("nokia")) {
                return -6; // nokia's left soft key is a fixed code
            } else if (platform.equals("samsung")) {
                return -6; // samsung's left soft key is a fixed code
            } else if (platform.equals("siemens")) {
                // If this lookup throws, the outer catch returns 0.
                String el = canvas.getKeyName(-1).toUpperCase(); // siemens label at code -1

                if (el.indexOf("SOFT") >= 0) { // label is a soft key
                    if (el.indexOf("1") >= 0) // label says soft key 1
                        return -1; // the left soft key is at -1
                    else if (el.indexOf("LEFT") >= 0) // label says left
                        return -1; // the left soft key is at -1
                }
            } else if (!platform.equals("SE")) { // for any platform other than Sony Ericsson, fall through to a generic scan
                if (platform.equals("NA")) { // generic scan when no manufacturer key layout is known
                    // The scan ascends, so the first matching code wins and negative codes come
                    // before positive ones. Code 0 is skipped, and the loop moves from -1 straight
                    // to 1.
                    for (int i = -125; i <= 125; i++) { // walk the whole signed range below and above zero
                        if (i == 0) // skip zero itself
                            i++;

                        String kn = ""; // label of this code, empty where the code is invalid
                        try {
                            // An invalid code throws and leaves kn empty, so it cannot match. A
                            // null name throws outside the inner catch and ends the whole scan
                            // with the result still 0.
                            kn = canvas.getKeyName(i).toUpperCase(); // read and upper-case each code's label
                        } catch (IllegalArgumentException iae) {
                        }

                        if (kn.indexOf("SOFT") >= 0) { // the label is a soft key
                            if (kn.indexOf("1") >= 0) { // the label says soft key 1
                                x = i; // keep that code as the left soft key
                                break; // stop scanning once found
                            } else if (kn.indexOf("LEFT") >= 0) { // the label says left
                                x = i; // keep that code as the left soft key
                                break; // stop scanning once found
                            }
                        }
                    }
                }
            } else { // sony ericsson
                return -6; // sony ericsson's left soft key is a fixed code
            }
        } catch (Throwable th) {
        }

        return x; // hand back the located left soft key (or zero if none)
    }

    /** Right soft key: Motorola probes codes for "2"/"RIGHT"; Nokia -7,
        Samsung -7, SE -7, Siemens -4, NA scans codes -125..125 for a label naming it. */
    private int findRightSoftKey() {
        int x = 0; // default zero means no right soft key was found
        try {
            if (platform.equals("motorola")) {
                String er = ""; // label read from code 21
                try {
                    er = canvas.getKeyName(21).toUpperCase(); // read and upper-case the label
                } catch (IllegalArgumentException iae) {
                }
                String el = ""; // label read from code -22
                try {
                    el = canvas.getKeyName(-22).toUpperCase(); // read and upper-case the label
                } catch (IllegalArgumentException iae) {
                }
                String er2 = ""; // label read from code 22
                try {
                    er2 = canvas.getKeyName(22).toUpperCase(); // read and upper-case the label
                } catch (IllegalArgumentException iae) {
                }

                // The numbered "2" checks run on all three codes before any "RIGHT" check.
                if (el.indexOf("SOFT") >= 0 && el.indexOf("2") >= 0) // label says soft key 2
                    return -22; // the right soft key is at -22
                if (er.indexOf("SOFT") >= 0 && er.indexOf("2") >= 0) // label says soft key 2
                    return -22; // the right soft key is at -22
                if (er2.indexOf("SOFT") >= 0 && er2.indexOf("2") >= 0) // label says soft key 2
                    return 22; // the right soft key is at 22
                if (el.indexOf("SOFT") >= 0 && el.indexOf("RIGHT") >= 0) // label says right
                    return -21; // the right soft key is at -21
                if (er.indexOf("SOFT") >= 0 && er.indexOf("RIGHT") >= 0) // label says right
                    return 22; // the right soft key is at 22
                if (er2.indexOf("SOFT") >= 0 && er2.indexOf("RIGHT") >= 0) // label says right
                    return -22; // the right soft key is at -22
            } else if (platform.equals("nokia")) {
                return -7; // nokia's right soft key is a fixed code
            } else if (platform.equals("samsung")) {
                return -7; // samsung's right soft key is a fixed code
            } else if (platform.equals("siemens")) {
                String er = canvas.getKeyName(-4).toUpperCase(); // siemens label at code -4

                if (er.indexOf("SOFT") >= 0) { // label is a soft key
                    if (er.indexOf("4") >= 0) // label says soft key 4
                        return -4; // the right soft key is at -4
                    else if (er.indexOf("RIGHT") >= 0) // label says right
                        return -4; // the right soft key is at -4
                }
            } else if (!platform.equals("SE")) { // for any platform other than Sony Ericsson, fall through to a generic scan
                if (platform.equals("NA")) { // generic scan when no manufacturer key layout is known
                    for (int i = -125; i <= 125; i++) { // walk the whole signed range below and above zero
                        if (i == 0) // skip zero itself
                            i++;

                        String kn = ""; // label of this code, empty where the code is invalid
                        try {
                            kn = canvas.getKeyName(i).toUpperCase(); // read and upper-case each code's label
                        } catch (IllegalArgumentException iae) {
                        }

                        if (kn.indexOf("SOFT") >= 0) { // the label is a soft key
                            // A label naming soft key 2, soft key 4, or RIGHT is accepted. The
                            // lowest matching code wins.
                            if (kn.indexOf("2") >= 0) { // the label says soft key 2
                                x = i; // keep that code as the right soft key
                                break; // stop scanning once found
                            } else if (kn.indexOf("4") >= 0) { // the label says soft key 4
                                x = i; // keep that code as the right soft key
                                break; // stop scanning once found
                            } else if (kn.indexOf("RIGHT") >= 0) { // the label says right
                                x = i; // keep that code as the right soft key
                                break; // stop scanning once found
                            }
                        }
                    }
                }
            } else { // sony ericsson
                return -7; // sony ericsson's right soft key is a fixed code
            }
        } catch (Throwable th) {
        }

        return x; // hand back the located right soft key (or zero if none)
    }

    /** Menu key: Motorola checks code -23 for "SOFT", Nokia code -5,
        SE -10; otherwise no dedicated menu key. */
    private int findMenuKey() {
        // Nokia gets -5 only when its label contains "SOFT". LG, NA, an unmatched label, or a
        // throw all give 0.
        try {
            if (platform.equals("motorola")) {
                String em = canvas.getKeyName(-23).toUpperCase(); // motorola menu label at code -23

                if (em.indexOf("SOFT") >= 0) // label mentions soft, so code -23 is the menu key
                    return -23; // the menu key is at -23
            } else if (platform.equals("nokia")) {
                String em = canvas.getKeyName(-5).toUpperCase(); // nokia menu label at code -5

                if (em.indexOf("SOFT") >= 0) // label mentions soft, so code -5 is the menu key
                    return -5; // the menu key is at -5
            } else if (platform.equals("samsung")) {
                return 0; // the samsung key layout has no dedicated menu key
            } else if (platform.equals("siemens")) {
                return 0; // the siemens key layout has no dedicated menu key
            } else if (!platform.equals("SE")) { // non-sony-ericsson platforms have no dedicated menu key

            } else { // sony ericsson
                return -10; // sony ericsson's menu key is a fixed code
            }
        } catch (Throwable th) {
        }

        return 0; // no dedicated menu key on this platform
    }

    /** Clear key: Motorola none, Nokia -8, Samsung -8 when labelled, Siemens none;
        SE uses -8; others none. */
    private int findClearKey() {
        // Nokia and Sony Ericsson always get -8, whatever the label says. Samsung gets -8 only
        // when the label names it, except that a throw anywhere reaches the final -8.
        try {
            if (platform.equals("motorola")) {
                return 0; // the motorola key layout has no dedicated clear key
            } else if (platform.equals("nokia")) {
                String ec = canvas.getKeyName(-8).toUpperCase(); // nokia clear label at code -8

                if (ec.indexOf("CLEAR") >= 0) // label names clear, so code -8 is the clear key
                    return -8; // the clear key is at -8

                return -8; // fall back to -8 as the assumed clear key on nokia
            } else if (platform.equals("samsung")) {
                String ec = canvas.getKeyName(-8).toUpperCase(); // samsung clear label at code -8

                if (ec.indexOf("CLEAR") >= 0) // label names clear, so code -8 is the clear key
                    return -8; // the clear key is at -8

                return 0; // the samsung key layout has no clear key otherwise
            } else if (platform.equals("siemens")) {
                return 0; // the siemens key layout has no dedicated clear key
            } else if (!platform.equals("SE")) { // non-sony-ericsson platforms have no dedicated clear key
                return 0;
            } else { // sony ericsson
                String ec = canvas.getKeyName(-8).toUpperCase(); // sony ericsson clear label at code -8

                if (ec.indexOf("CLEAR") >= 0) // label names clear, so code -8 is the clear key
                    return -8; // the clear key is at -8
                else if (ec.indexOf("C") >= 0) // label mentions a bare c, an abbreviated clear key
                    return -8; // the clear key is at -8

                return -8; // fall back to -8 as the assumed clear key on sony ericsson
            }
        } catch (Throwable th) {
        }

        return -8; // default when the lookup itself throws
    }

    /** Call key: Motorola none, Nokia none, Samsung none, Siemens none;
        SE uses -11. */
    private int findCallKey() {
        // Only Sony Ericsson gets a call key. Every other platform, and a throw, give 0.
        try {
            if (platform.equals("motorola")) {
                return 0; // the motorola key layout has no dedicated call key
            } else if (platform.equals("nokia")) {
                return 0; // the nokia key layout has no dedicated call key
            } else if (platform.equals("samsung")) {
                return 0; // the samsung key layout has no dedicated call key
            } else if (platform.equals("siemens")) {
                return 0; // the siemens key layout has no dedicated call key
            } else if (!platform.equals("SE")) { // non-sony-ericsson platforms have no dedicated call key

            } else { // sony ericsson
                return -11; // sony ericsson's call key is a fixed code
            }
        } catch (Throwable th) {
        }

        return 0; // no dedicated call key on this platform
    }

    public final String getPlatform() {
        return platform; // expose the manufacturer platform string to callers
    }

    /** Translate a raw keycode pressed on the handset into the
        engine's internal key codes for digits, soft keys, menu, and arrows. */
    public final int mapKeyCode(int keyCode) { // convert a raw platform key code into the engine's abstract code
        // Digit characters are matched before the device key fields. A raw code equal to a digit
        // character therefore always maps to the digit. For example, '7' (55) gives 207.
        switch (keyCode) {
            case '0':
                return 200; // map the zero digit
            case '1':
                return 201; // map the one digit
            case '2':
                return 202; // map the two digit
            case '3':
                return 203; // map the three digit
            case '4':
                return 204; // map the four digit
            case '5':
                return 205; // map the five digit
            case '6':
                return 206; // map the six digit
            case '7':
                return 207; // map the seven digit
            case '8':
                return 208; // map the eight digit
            case '9':
                return 209; // map the nine digit
            case '*':
                return 212; // map the asterisk key
            case '#':
                return 211; // map the pound/number key

            default:
                break;
        }

        // When two fields hold the same code, the earlier check wins. The order is left, right,
        // clear, call, menu.
        if (keyCode == leftSoftKey) // the code matches this handset's left soft key
            return -201; // the engine's abstracted left soft key
        if (keyCode == rightSoftKey) // the code matches this handset's right soft key
            return -202; // the engine's abstracted right soft key
        if (keyCode == clearKey) // the code matches this handset's clear key
            return -204; // the engine's abstracted clear key
        if (keyCode == callKey) // the code matches this handset's call key
            return -205; // the engine's abstracted call key
        if (keyCode == menuKey) // the code matches this handset's menu key
            return -203; // the engine's abstracted menu key
        // This code is checked on every platform, not only one.
        if (keyCode == -50) // an extra platform key code
            return -207; // the engine's abstracted extra key

        int action;
        // getGameAction rejects invalid codes with IllegalArgumentException, which maps to 254.
        // The other directions are tested after the try, using the same assigned action.
        try { // ask the canvas which game-style action this code maps to
            action = canvas.getGameAction(keyCode); // resolve the standard game action

            if (action == Canvas.UP) // up arrow
                return 221; // the engine's up arrow
        } catch (IllegalArgumentException iae) {
            return 254; // unmapped key code, which the engine treats as nothing
        }

        if (action == Canvas.DOWN) // down arrow
            return 222; // the engine's down arrow
        if (action == Canvas.LEFT) // left arrow
            return 223; // the engine's left arrow
        if (action == Canvas.RIGHT) // right arrow
            return 224; // the engine's right arrow
        if (action == Canvas.FIRE) // fire action
            return 225; // the engine's fire/select action
        return 254; // unmapped key code, which the engine treats as nothing
    }
}
