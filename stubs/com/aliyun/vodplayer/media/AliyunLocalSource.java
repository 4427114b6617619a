// Stand-in for the Aliyun VOD player SDK's URL source builder (AliyunLocalSource): the builder's
// setSource(url) sets the URL, build() builds the UrlSource.
package com.aliyun.vodplayer.media;

public class AliyunLocalSource {
    public static class AliyunLocalSourceBuilder {
        private String url;

        public AliyunLocalSourceBuilder setSource(String url) {
            this.url = url;
            return this;
        }

        public UrlSource build() {
            return new UrlSource(url);
        }
    }
}
