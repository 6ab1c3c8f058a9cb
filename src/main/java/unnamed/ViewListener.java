package unnamed;

/** Plays, stops and rewinds a view's animation. */
public interface ViewListener {
    void play();

    void stop();

    void rewind();
}
