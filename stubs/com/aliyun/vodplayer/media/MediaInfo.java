// Stand-in for the Aliyun VOD player SDK's MediaInfo: the qualities a prepared video offers;
// none, since the stand-in prepares no video.
package com.aliyun.vodplayer.media;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {
    private final List<String> qualities = new ArrayList<>();

    /** The qualities offered. */
    public List<String> getQualities() {
        return qualities;
    }
}
