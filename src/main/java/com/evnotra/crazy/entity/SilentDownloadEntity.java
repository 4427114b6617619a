/*
 * Holds a uid, a quiet flag and a start time. Gson's @SerializedName maps the JSON keys quiet and
 * stime onto quietDownload and startDownloadTime, while uid keeps its own name. Renaming the two
 * annotated fields leaves the JSON keys unchanged; renaming uid changes its key.
 */
package com.evnotra.crazy.entity;

import com.google.gson.annotations.SerializedName;

public class SilentDownloadEntity{
    private int uid;
    @SerializedName("quiet")
    private boolean quietDownload;
    @SerializedName("stime")
    private int startDownloadTime;

    public int getStartDownloadTime() {
        return startDownloadTime;
    }

    public int getUid() {
        return uid;
    }

    public boolean isQuietDownload() {
        return quietDownload;
    }

    public void setStartDownloadTime(int startDownloadTime) {
        this.startDownloadTime = startDownloadTime;
    }

    public void setQuietDownload(boolean quietDownload) {
        this.quietDownload = quietDownload;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
