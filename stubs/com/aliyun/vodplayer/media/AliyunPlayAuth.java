// Stand-in for the Aliyun VOD player SDK's play-auth source builder (AliyunPlayAuth): the
// builder's setVid(vid) and setPlayAuth(playAuth) set the video, build() builds the VidAuth.
package com.aliyun.vodplayer.media;

public class AliyunPlayAuth {
    public static class AliyunPlayAuthBuilder {
        private String vid;
        private String playAuth;

        public AliyunPlayAuthBuilder setVid(String vid) {
            this.vid = vid;
            return this;
        }

        public AliyunPlayAuthBuilder setPlayAuth(String playAuth) {
            this.playAuth = playAuth;
            return this;
        }

        public VidAuth build() {
            return new VidAuth(vid, playAuth);
        }
    }
}
