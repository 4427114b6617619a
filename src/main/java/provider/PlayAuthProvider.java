package provider;

import app.model.CycleRecord;

/**
 * Supplies the play auth record of a media to download.
 */
public interface PlayAuthProvider {
    CycleRecord getPlayAuth(String vid, String quality, String format, String title, boolean encrypted);
}
