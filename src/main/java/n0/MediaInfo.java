package n0;

/**
 * What is known of one local or remote video file: its path, cover (url or saved thumbnail), a
 * display text, the container format, duration in milliseconds and frame size.
 */
public class MediaInfo {
    public String path;
    public String cover;
    public String detail;
    public String format;
    public int duration;
    public int width;
    public int height;
}
