/*
 * Contract for scheduling a repeating daily alarm keyed by callback name.
 */
package app.alarm;

/**
 * Sets a daily alarm at the given time that runs the named callback.
 */
public interface AlarmSetter {
    void set(int minutes, int hours, String callbackName);
}
