// Stand-in for the Aliyun VOD player SDK's VidAuth: a video given by id and play-auth token.
package com.aliyun.vodplayer.media;

public class VidAuth {
    private final String vid;
    private final String playAuth;

    public VidAuth(String vid, String playAuth) {
        this.vid = vid;
        this.playAuth = playAuth;
    }
}
