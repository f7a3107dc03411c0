/*
 * Ties a user id and a boxed timestamp to a log payload; the no-argument constructor leaves every
 * field null.
 */
package com.daldalio.story.data.database.log;

public class Log {
    public String idUser;
    public Long time;
    public LogData logData;

    public Log(String idUser, Long time, LogData logData) {
        this.idUser = idUser;
        this.time = time;
        this.logData = logData;
    }

    public Log() {
    }
}
