// Stand-in for the Aliyun VOD player SDK's VidSts: a video given by id and STS credentials.
package com.aliyun.vodplayer.media;

public class VidSts {
    private final String vid;

    public VidSts(String vid) {
        this.vid = vid;
    }
}
