/*
 * MIDlet entry point that stores itself in the static _Current for other code to reach. The first
 * startApp builds the GameScreen and calls MenuScreens.start(); later calls only restart the loop.
 * Pausing and destroying both stop the loop thread, and CloseApplication stops it before telling
 * the platform the MIDlet has ended.
 */
package Main;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.MenuScreens;

public class Application extends MIDlet {
    public static Application _Current;
    public GameScreen _Ui;
    public  Application(){
        super();
        _Current = this;
        _Ui = null;
    }
    
    public synchronized void startApp() {
        showScreen();
    }
    
    public synchronized void pauseApp() {
        pauseScreen();
    }
    
    public synchronized void destroyApp(boolean unconditional) throws MIDletStateChangeException {
        pauseScreen();
    }

    private synchronized void showScreen() {
        if (_Ui == null) {
            _Ui = new GameScreen();
            MenuScreens.start();
        }
        _Ui.startLoop();
    }
    
    private synchronized void pauseScreen() {
        if (_Ui != null) {
            _Ui.stopLoop();
        }
    }

    public synchronized void CloseApplication() {
        try {
            destroyApp(true);
            notifyDestroyed();
        } catch (MIDletStateChangeException ex) {
            // The exception is read and dropped, so a failing destroyApp skips notifyDestroyed.
            ex.getMessage();
        }
    }
}
