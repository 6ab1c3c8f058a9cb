/*
 * Full-screen canvas that runs a background loop at about 25 frames per second and hosts one
 * SceneManager at a time. show() hands in a scene and moves state to 3. The loop thread then lays
 * the scene out to the canvas size, moves to 4 and ticks the scene every frame after that.
 * Painting goes through an off-screen buffer that the scene redraws only after requestRepaint or a
 * size change. Key and pointer events are forwarded to the scene, and an exception in the loop,
 * painting or input replaces the display with an error alert.
 */
package Main;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

import unnamed.ColorFontRenderer;
import unnamed.DeviceKeyMap;
import unnamed.SceneManager;
import unnamed.TextWrapper;

public final class GameScreen extends GameCanvas implements Runnable {
    
    
    /**
     * Loop thread; a new one is created each time startLoop finds the loop stopped.
     */
    private Thread thread;
    private volatile boolean running;
    // 2 = no scene yet, 3 = scene set and waiting for layout, 4 = scene running
    private volatile int state;
    /**
     * Set by requestRepaint and by size changes, and cleared once the scene paints into the
     * buffer; while false, paint only copies the old buffer to the screen.
     */
    private volatile boolean needsRedraw;
    private DeviceKeyMap keyMapper;
    
    
    // last typed digits; the sequence 1397 switches on the debug overlay
    private int typedDigits = 0;
    private boolean showDebug = false;
    /**
     * Time the previous loop iteration ended, used to size the next sleep.
     */
    private long lastFrameTime;
    /**
     * Time System.gc last ran, shown in the debug overlay.
     */
    private long lastGcTime;
    /**
     * State at the start of the current iteration, used to tell whether this iteration changed it.
     */
    private int lastState;
    
    private int width, height;
    /**
     * Off-screen image the scene draws into; it is recreated whenever its size no longer matches
     * the canvas.
     */
    private Image buffer;
    private SceneManager currentScene;
    private int frameCount = 0;
    
    public GameScreen(){
        super(false);
        setFullScreenMode(true);
        
        lastFrameTime = 0;
        lastGcTime = 0;
        lastState = 0;
        
        thread = null;
        running = false;
        state = 2;
        needsRedraw = false;
        keyMapper = new DeviceKeyMap(this);
        currentScene = null;
        buffer = null;
        
        updateSize();
    }

    private void updateSize(){
        width = getWidth();
        height = getHeight();
        
        if(currentScene != null){
            currentScene.resize(0, 0, width, height);
        }
    }
    
    public final synchronized void show(SceneManager scene)
    {
        // State goes to 3 last; paint draws nothing until the loop has laid the scene out and
        // moved to 4.
        this.currentScene = scene;
        this.currentScene.setScreen(this);
        this.state = 3;
    }
    
    public final void startLoop()
    {
        // Making the canvas current again also replaces any error alert left by showError.
        Display.getDisplay(Application._Current).setCurrent(this);
        if(! running){
            running = true;
            thread = new Thread(this);
            thread.start();
        }
        requestRepaint();
    }
    
    public final void stopLoop()
    {
        if(running){
            running = false;
            // Joining from the loop thread itself would wait forever, so in that case only the
            // flag is cleared and the loop exits at its next check.
            if(thread != Thread.currentThread()){
                try {
                    thread.join();
                } catch (InterruptedException ie) {}
            }
        }
    }

    public final void run() 
    {
        try {
            while(running){
                lastState = state;
                // State 3 runs once: layout at the current size, a switch to 4 and a request for
                // the first paint.
                switch(state){
                    case 3 :
                        currentScene.resize(0, 0, width, height);
                        state = 4;
                        requestRepaint();
                        break;
                    case 4 :
                        tick();
                        break;
                }
                // No sleep after a state change, so the first tick follows the layout at once.
                if(running && lastState == state){
                    // The frame budget is 40 ms minus the time this iteration's work took, so a 15
                    // ms tick sleeps 25 ms. An overrun gives a negative value and no sleep, and
                    // the clamp stops a clock that moves backwards from causing a sleep longer
                    // than one frame.
                    long sleepTime = 1000/25 - (System.currentTimeMillis() - lastFrameTime);
                    if(sleepTime > 1000/25) sleepTime = 1000/25;
                    if(sleepTime > 0){
                        try {
                            // Garbage collection is forced in the idle part of every frame that
                            // has time left.
                            System.gc();
                            lastGcTime = System.currentTimeMillis();
                            Thread.sleep(sleepTime);
                        } catch(InterruptedException ie) {}
                    }
                }
                lastFrameTime = System.currentTimeMillis();
            }
        } catch(Exception ex){
            // An exception ends this thread for good; only a later startLoop call starts a fresh
            // one.
            running = false;
            showError(ex);
        }
    }
    
    private void tick()
    {
        currentScene.tick();
    }
    
    protected final void keyPressed(int key)
    {
        try {
            if(key >= KEY_NUM0 && key <= KEY_NUM9){
                // Keeps only the last four digits typed: 139 followed by key 7 gives 139 % 1000 *
                // 10 + 7 = 1397, and 1397 followed by key 2 gives 3972.
                typedDigits = (typedDigits % 1000) * 10 + (key - KEY_NUM0);
                if(typedDigits == 1397){
                    showDebug = true;
                }
            }
            // Keys that arrive before the scene is laid out are dropped; the device key map
            // translates codes before the scene sees them.
            if(state == 4){
                currentScene.handleKey(keyMapper.mapKeyCode(key));
            }
        } catch(Exception ex){
            showError(ex);
        }
    }
    
    public final synchronized void requestRepaint()
    {
        needsRedraw = true;
        repaint();
    }
    
    public final synchronized void paint(Graphics graphics)
    {
        try {
            // Nothing is drawn until the loop has laid out the scene.
            if(state != 4){
                return;
            }
            
            // A changed canvas size lays the scene out again and forces a fresh scene paint.
            if(width != getWidth() || height != getHeight()){
                updateSize();
                needsRedraw = true;
            }

            if(buffer == null || width != buffer.getWidth() || height != buffer.getHeight()){
                buffer = null;
                buffer = Image.createImage(width, height);
            }
            if(needsRedraw){
                currentScene.paint(buffer.getGraphics());
                needsRedraw = false;
            }

            graphics.drawImage(buffer, 0, 0,Graphics.LEFT|Graphics.TOP);

            // The overlay is drawn straight onto the screen, over the buffer, so the buffer stays
            // clean; frameCount only counts frames painted while the overlay is on.
            if(showDebug){
                frameCount++;
                graphics.setClip(0,0,width,height);
                TextWrapper debugText = new TextWrapper(""+width+" x "+height+"\n"+
                        frameCount+"\n"+
                        keyMapper.getPlatform()+"\n"+
                        "Mem: "+Runtime.getRuntime().freeMemory()+"\n"+
                        "Last GC: "+(System.currentTimeMillis() - lastGcTime)+" ms"
                );
                ColorFontRenderer debugRenderer = new ColorFontRenderer(
                        Font.getDefaultFont(),
                        0xff0000
                );
                debugText.wrap(debugRenderer, width);
                debugText.drawLines(graphics,
                        debugRenderer,
                        0,debugText.getLineCount() - 1,
                        10,10,
                        Graphics.LEFT|Graphics.TOP
                );
            }
        } catch(Exception ex){
            showError(ex);
        }
    }
    
    protected final void pointerPressed(int x, int y)
    {
        try { 
            // Unlike keys, pointer events reach the scene in any state once a scene is set.
            if(currentScene != null){
                currentScene.pointerAt(x,y);
            }
        } catch(Exception ex){
            showError(ex);
        }
    }
    
    protected final void pointerDragged(int x, int y)
    {
        try {
            if(currentScene != null){
                currentScene.dragAt(x,y);
            }
        } catch(Exception ex){
            showError(ex);
        }
    }
    
    protected final void pointerReleased(int x, int y)
    {
        try {
            if(currentScene != null){
                currentScene.releaseAt(x,y);
            }
        } catch(Exception ex){
            showError(ex);
        }
    }
    
    /**
     * Shows the exception message in an alert that takes over the display; the loop is not
     * restarted here.
     */
    private static void showError(Exception ex)
    {
        Alert dialog = new Alert("Error",ex.getMessage(),null,AlertType.INFO);
        Display.getDisplay(Application._Current).setCurrent(dialog);
    }


    
    
}
