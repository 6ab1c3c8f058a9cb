package unnamed;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public final class MediaStateListener implements PlayerListener {
	private FrameAnimation owner;

    public MediaStateListener(FrameAnimation f) {
		owner = f;
    }

    public final void playerUpdate(Player player, String s, Object obj) {
		if (owner==null) return;
		if (s.equals("started")) {
			owner.onUpdate();
		}
		if (s.equals("endOfMedia")) {
			owner.onShow();
			owner = null;
		}
    }
}
