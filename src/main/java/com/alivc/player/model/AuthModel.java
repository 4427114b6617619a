/*
 * Mutable holder pairing a SwithList with a log URL string. Both fields start null until their
 * setters run, and the getters return them unchanged.
 */
package com.alivc.player.model;

public class AuthModel {
    private SwithList switchList;
    private String logURL;

    public SwithList getSwitchList () {
        return this.switchList;
    }

    public void setSwitchList (SwithList switchList) {
        this.switchList = switchList;
    }

    public String getLogURL() {
        return logURL;
    }

    public void setLogURL(String logURL) {
        this.logURL = logURL;
    }
}
