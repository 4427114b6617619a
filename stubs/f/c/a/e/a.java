// Stand-in for the Aliyun VOD player SDK's URL source builder (obfuscated f.c.a.e.a as the app
// names it): b.e(url) sets the URL, b.c() builds the UrlSource.
package f.c.a.e;

import com.aliyun.vodplayer.media.UrlSource;

public class a {
    public static class b {
        private String url;

        public b e(String url) {
            this.url = url;
            return this;
        }

        public UrlSource c() {
            return new UrlSource(url);
        }
    }
}
