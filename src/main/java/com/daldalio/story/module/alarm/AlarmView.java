/*
 * Lets a presenter register for receive events and read the callback name carried by the alarm.
 */
package com.daldalio.story.module.alarm;

import com.app.core.module.alarm.listener.ReceiverListener;

public interface AlarmView {
    void setOnReceiverListener(ReceiverListener onReceiverListener);
    String getCallbackName();
}
