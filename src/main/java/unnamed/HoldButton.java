/*
 * Wrapper that runs a command only after a press has been held. Key code 225 or 205 starts the
 * animation and the timer. update, polled repeatedly, fires the command once more than holdDelay
 * ms have passed, then stops and rewinds the animation.
 */
package unnamed;

public final class HoldButton extends ViewWrapper
{
    private Command target;
    private ViewListener animation;
    private long holdDelay;
    private long pressTime;
    private boolean held;
    
    public HoldButton(Command target, long holdDelay, Widget content, ViewListener animation)
    {
        super(content, new WrappedNavigator(content));
        setManaged(true);
        this.target = target;
        this.holdDelay = holdDelay;
        this.animation = animation;
        this.held = false;
    }
    
    public final void update()
    {
        if(held && System.currentTimeMillis() - pressTime > holdDelay){
            held = false;
            target.execute();
            animation.stop();
            animation.rewind();
        }
    }
    
    public final void handleKey(int keyCode)
    {
        if(keyCode == 225 || keyCode == 205){
            // Repeat presses while the button is held do not restart the timer.
            if(! held){
                held = true;
                animation.play();
                pressTime = System.currentTimeMillis();
                getScene().requestRepaint();
            }
        } else {
            super.handleKey(keyCode);
        }
    }
}
