package com.evnotra.crazy.entity;

/**
 * An installed app's label and version name, as uploaded in the app list.
 */
public class AppInfo {

    public String name;
    public String version;

    public AppInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
