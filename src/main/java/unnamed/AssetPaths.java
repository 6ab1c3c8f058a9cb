/*
 * Builds classpath resource paths for one named item: normal and "_o" variants of a thumbnail and
 * an image under /img, plus an .amr sound under /snd. It also maps the item name to a translated
 * sound word.
 */
package unnamed;

public final class AssetPaths
{
    private String name;
    
    public AssetPaths(String name)
    {
        this.name = name;
    }
    
    public final String thumbPath()
    {
        // For the name Cat this gives /img/th_Cat.png; the other getters follow the same pattern
        // with their own prefix and suffix.
        return "/img/th_" + this.name + ".png";
    }
    
    public final String thumbLargePath()
    {
        return "/img/th_" + this.name + "_o.png";
    }
    
    public final String imagePath()
    {
        return "/img/im_" + this.name + ".png";
    }
    
    public final String imageLargePath()
    {
        return "/img/im_" + this.name + "_o.png";
    }
    
    public final String soundPath()
    {
        return "/snd/" + this.name + ".amr";
    }
    
    public final String soundWord()
    {
        // Names are compared exactly and with case against a fixed list; any other name, including
        // a different capitalisation, falls through to the literal XXXX.
        if(name.equals("Lion")) return Translations.instance.roarSound; else
        if(name.equals("Donkey")) return Translations.instance.eeeSound; else
        if(name.equals("Squirrel")) return Translations.instance.chatterSound; else
        if(name.equals("Elephant")) return Translations.instance.baraagSound; else
        if(name.equals("Cow")) return Translations.instance.mooSound; else
        if(name.equals("Chicken")) return Translations.instance.cluckSound; else
        if(name.equals("Panther")) return Translations.instance.snarlSound; else

        if(name.equals("Cat")) return Translations.instance.meowSound; else
        if(name.equals("Dog")) return Translations.instance.woofSound; else
        if(name.equals("Monkey")) return Translations.instance.oohAhSound; else
        if(name.equals("Frog")) return Translations.instance.ribbitSound; else
        if(name.equals("Fish")) return Translations.instance.gloSound; else

        return "XXXX";
        
    }
}
