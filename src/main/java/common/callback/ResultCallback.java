package common.callback;

/**
 * Receives one result value.
 */
public interface ResultCallback<T> {
    void onResult(T value);
}
