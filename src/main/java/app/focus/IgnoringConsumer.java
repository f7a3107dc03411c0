/*
 * Shared singleton result callback that discards the string it receives, for calls whose result is
 * not needed.
 */
package app.focus;

import common.callback.ResultCallback;

public final class IgnoringConsumer implements ResultCallback<String> {
    public static final IgnoringConsumer INSTANCE = new IgnoringConsumer();
    
    private IgnoringConsumer() {
    }
    
    @Override
    public final void onResult(String value) {
    }
}
