/*
 * Holds an action code with an optional integer param or text, and execute dispatches that code to
 * static MenuScreens calls or to closing the current Application.
 */
package unnamed;

import Main.Application;

/** A single menu or interaction command with associated action data. */
public class Command {
    private int action = -1; // stores the action
    /**
     * Read only by codes 40 and 50; it stays -1 when the one-argument constructor is used.
     */
    private int param = -1; // parameter for the action
    private String text = "";

    /**
     * Codes 20, 30, 40 and 50 first change the selection, then redisplay the current screen; any
     * unlisted code, including the default -1, does nothing.
     */
    public void execute() {
        switch (action) {
            case 499:
                Application._Current.CloseApplication(); break; 				
            case 1:
                MenuScreens.loadAndShow(); break;
            case 11:
                MenuScreens.showInfo(); break;
            case 10:
                MenuScreens.showCurrentScreen(); break;
            case 20:
                MenuScreens.selectNext();
                MenuScreens.showCurrentScreen();
                break;
            case 30:
                MenuScreens.selectPrevious();
                MenuScreens.showCurrentScreen();
                break;
            case 40:
                MenuScreens.selectAnimal(param);
                MenuScreens.showCurrentScreen();
                break;
            case 50:
                MenuScreens.selectGroup(param);
                MenuScreens.showCurrentScreen();
                break;                
            case 60:
                MenuScreens.playSound(); break;
            
            case 301:
                MenuScreens.saveLanguage(text); break;
            case 300:
                MenuScreens.showLanguageSelection(); break;
                
        }        
    }

    public Command(int _action) { action = _action; }
    public Command(int _action, int _param) { action = _action; param = _param; }
    /**
     * The first argument is discarded: this constructor always sets code 301, so execute hands
     * text to MenuScreens.saveLanguage.
     */
    public Command(int ignored, String text) { 
        action = 301;
        this.text = text;
    }

}
