/*
 * Stand-in for the handset's AMR player, which MicroEmulator lacks. It stands ahead of
 * MicroEmulator's jar on the class path and takes the place of its Manager; it never goes
 * into the MIDlet jar. It reads an AMR-NB clip, works out its length from the frames and
 * tells the listeners "started" and, once that length has passed, "endOfMedia". It plays
 * no sound.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.media.control.VolumeControl;

import org.microemu.midp.media.BasicPlayer;

public final class Manager {
    private static final byte[] MAGIC = {'#', '!', 'A', 'M', 'R', '\n'};
    // speech bits of one frame in modes 0 to 7, then of the comfort noise frame (mode 8)
    private static final int[] FRAME_BITS = {95, 103, 118, 134, 148, 159, 204, 244, 39};
    private static final long FRAME_MILLIS = 20;

    public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
        if (!"audio/amr".equals(type)) {
            throw new MediaException("Player for " + type + " not supported");
        }
        for (int i = 0; i < MAGIC.length; i++) {
            if (stream.read() != MAGIC[i]) {
                throw new MediaException("Not an AMR-NB stream");
            }
        }
        long frames = 0;
        for (int header; (header = stream.read()) != -1; frames++) {
            int mode = (header >> 3) & 15;
            int bytes = mode < FRAME_BITS.length ? (FRAME_BITS[mode] + 7) / 8 : 0;
            for (int i = 0; i < bytes; i++) {
                if (stream.read() == -1) {
                    throw new MediaException("AMR frame cut short");
                }
            }
        }
        return new AmrPlayer(frames * FRAME_MILLIS);
    }

    private static final class AmrPlayer extends BasicPlayer implements VolumeControl {
        private final long duration;
        private int level = 100;
        private boolean muted;

        AmrPlayer(long duration) {
            this.duration = duration;
        }

        public synchronized void start() throws MediaException {
            super.start();
            notifyListeners(PlayerListener.STARTED);
            new Thread() {
                public void run() {
                    try {
                        Thread.sleep(duration);
                    } catch (InterruptedException e) {
                    }
                    setState(PREFETCHED);
                    notifyListeners(PlayerListener.END_OF_MEDIA);
                }
            }.start();
        }

        private void notifyListeners(String event) {
            Vector listeners = getListenersVector();
            for (int i = 0; i < listeners.size(); i++) {
                ((PlayerListener) listeners.elementAt(i)).playerUpdate(this, event, new Long(duration));
            }
        }

        public Control getControl(String type) {
            return "VolumeControl".equals(type) ? this : null;
        }

        public Control[] getControls() {
            return new Control[]{this};
        }

        public String getContentType() {
            return "audio/amr";
        }

        public void close() {
            setState(CLOSED);
        }

        public int setLevel(int level) {
            this.level = Math.max(0, Math.min(100, level));
            return this.level;
        }

        public int getLevel() {
            return level;
        }

        public void setMute(boolean muted) {
            this.muted = muted;
        }

        public boolean isMuted() {
            return muted;
        }
    }
}
