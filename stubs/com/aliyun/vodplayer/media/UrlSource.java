// Stand-in for the Aliyun VOD player SDK's UrlSource: a video given by URL.
package com.aliyun.vodplayer.media;

public class UrlSource {
    private final String uri;

    public UrlSource(String uri) {
        this.uri = uri;
    }
}
