// Stand-in for the Aliyun VOD player SDK's VidMps: a video given by media-processing id.
package com.aliyun.vodplayer.media;

public class VidMps {
    private final String vid;

    public VidMps(String vid) {
        this.vid = vid;
    }
}
