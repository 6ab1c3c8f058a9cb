/*
 * Cycles through child frames over time, one at a time, using the group's centered painting. play
 * and stop raise and lower a run counter. While the counter is positive, each update advances to
 * the next frame, wrapping around, once the current frame's duration has passed, and then asks the
 * scene to repaint. durations needs one entry per frame.
 */
package unnamed;

public final class FrameAnimation extends GroupWidget implements ViewListener
{
    private int currentIndex;
    private long	lastSwitchTime;
	private long[] frameDurations;
	private int runCount;
    public FrameAnimation(Widget[] frames, long[] durations) {
        super(new Stage(false));
        // Marked managed so that setScene registers it with the scene manager.
        setManaged(true);
        for (int i=0;i<frames.length; i++) {
			super.addChild(frames[i]);
        }
		frameDurations = durations;
        currentIndex = 0;
		lastSwitchTime = 0;
		runCount = 0;
    }

	public final void play() {
		runCount++;
	}

	public final void stop() {
		runCount--;
	}

	public final void rewind() {
		currentIndex = 0;
	}

    public final Widget currentChild() {
        return children.get(currentIndex);
    }

    public final void update() {
		if (runCount>0) {
			// A zero timestamp means the clock has not started, so the first running update only
			// records the time.
			if (lastSwitchTime==0) {
				lastSwitchTime = System.currentTimeMillis();
			} else if (System.currentTimeMillis()-lastSwitchTime>frameDurations[currentIndex]) {
				currentIndex = (currentIndex+1) % children.size();
				lastSwitchTime = System.currentTimeMillis();
				getScene().requestRepaint();
			}
		}
    }
}
