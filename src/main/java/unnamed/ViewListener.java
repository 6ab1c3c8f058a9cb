package unnamed;

/** Callback hooks for a view. */
public interface ViewListener {
    void onUpdate();

    void onShow();

    void onHide();
}
