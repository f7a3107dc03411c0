/*
 * Stateless singleton error callback that prints the stack trace to standard error; a null
 * exception would throw NullPointerException.
 */
package com.app.core.util.listener;

import common.callback.ResultCallback;

/**
 * Shared error callback that prints the stack trace.
 */
public final class DefaultErrorListener implements ResultCallback<Exception> {
    public static final DefaultErrorListener INSTANCE = new DefaultErrorListener();

    private DefaultErrorListener() {
    }

    @Override
    public final void onResult(Exception value) {
        value.printStackTrace();
    }
}
