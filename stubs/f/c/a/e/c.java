// Stand-in for the Aliyun VOD player SDK's play-auth source builder (obfuscated f.c.a.e.c as the
// app names it): b.m(vid) and b.k(playAuth) set the video, b.c() builds the VidAuth.
package f.c.a.e;

import com.aliyun.vodplayer.media.VidAuth;

public class c {
    public static class b {
        private String vid;
        private String playAuth;

        public b m(String vid) {
            this.vid = vid;
            return this;
        }

        public b k(String playAuth) {
            this.playAuth = playAuth;
            return this;
        }

        public VidAuth c() {
            return new VidAuth(vid, playAuth);
        }
    }
}
