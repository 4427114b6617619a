package bean;

/**
 * The stream a download takes: its url, and the decryption key and circle count that the
 * downloader gets as its source key.
 */
public class PlayAuthResult {
    public String url;
    public String resourcePath;
    public int secondHlsKey;

    public PlayAuthResult(String url, String resourcePath, int secondHlsKey) {
        this.url = url;
        this.resourcePath = resourcePath;
        this.secondHlsKey = secondHlsKey;
    }

    public String getUrl() {
        return url;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public int getSecondHlsKey() {
        return secondHlsKey;
    }
}
