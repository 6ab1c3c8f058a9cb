/*
 * Wraps a widget so that key codes 225 and 205 run the given command, and every other key goes to
 * the wrapper's normal key handling.
 */
package unnamed;

public final class BackKeyWidget extends ViewWrapper {
    private Command command;

    public BackKeyWidget(Command cmd, Widget widget) {
        super(widget, new WrappedNavigator(widget));
        command = cmd;
    }

    public final void handleKey(int key) {
        if(key == 225 || key == 205) {
            command.execute();
        } else {
            super.handleKey(key);
        }
    }
}
