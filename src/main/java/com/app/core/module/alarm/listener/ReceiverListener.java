/*
 * Argument-free hook, so implementers get no intent or context from it.
 */
package com.app.core.module.alarm.listener;

/**
 * Called when the alarm broadcast arrives.
 */
public interface ReceiverListener {
    void onReceiver();
}
