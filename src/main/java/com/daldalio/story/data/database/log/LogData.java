/*
 * Wraps one log text value, which stays null when built with no arguments.
 */
package com.daldalio.story.data.database.log;

public class LogData {
    public String value;

    public LogData() { }

    public LogData(String value) {
        this.value = value;
    }
}
