/*
 * Base record of how an install was attributed: a method label, a status string and a string info
 * map, which keeps the reference it was given.
 */
package com.daldalio.story.data.installInfo;

import java.util.Map;

public class InstallInfo {

    public String method;
    public String status;
    public Map<String, String> info;
    public InstallInfo(String method, String status, Map<String, String> info) {
        this.method = method;
        this.status = status;
        this.info = info;
    }
}
