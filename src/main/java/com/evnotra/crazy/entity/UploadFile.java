package com.evnotra.crazy.entity;

/**
 * A file the upload server has stored: its address and key, and the name of the local file it
 * was uploaded from.
 */
public class UploadFile implements JsonTag {

    public String url;
    public String key;
    /** Name of the uploaded local file. */
    public String filename;

    public String getUrl() {
        return url;
    }

    public String getUploadFileName() {
        return filename == null ? "" : filename;
    }

    public UploadFile() {
    }

    /** A file that is already on the server: its url, named by the url's last segment. */
    public UploadFile(String url) {
        this.url = url;
        this.filename = url.substring(url.lastIndexOf('/') + 1);
    }
}
