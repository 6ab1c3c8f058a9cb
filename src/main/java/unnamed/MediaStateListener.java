/*
 * Starts a frame animation when the media player reports that it started, and stops it at end of
 * media. After that it drops the animation, so any later events are ignored.
 */
package unnamed;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public final class MediaStateListener implements PlayerListener {
	private FrameAnimation animation;

    public MediaStateListener(FrameAnimation animation) {
		this.animation = animation;
    }

    public final void playerUpdate(Player player, String event, Object eventData) {
		if (animation==null) return;
		if (event.equals(STARTED)) {
			animation.play();
		}
		if (event.equals(END_OF_MEDIA)) {
			animation.stop();
			animation = null;
		}
    }
}
