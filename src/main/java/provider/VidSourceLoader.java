package provider;

import app.model.AppConfig;

/**
 * Supplies the STS source (vid and credentials) of a media to download.
 */
public interface VidSourceLoader {
    AppConfig getVidSource(String vid, String quality, String format, String title, boolean encrypted);
}
