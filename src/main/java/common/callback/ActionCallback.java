package common.callback;

/**
 * Runs one action that takes and returns nothing.
 */
public interface ActionCallback {
    void call();
}
