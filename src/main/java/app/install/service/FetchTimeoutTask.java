/*
 * TimerTask adapter that runs a stored callback when the timer fires; the callback executes on the
 * Timer's background thread.
 */
package app.install.service;

import common.callback.ActionCallback;

import java.util.TimerTask;

public final class FetchTimeoutTask extends TimerTask {
    public final ActionCallback callback;

    public FetchTimeoutTask(ActionCallback action) {
        super();
        this.callback = action;
    }

    @Override
    public void run() {
        this.callback.call();
    }
}
