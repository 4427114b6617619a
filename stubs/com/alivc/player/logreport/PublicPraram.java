// Stand-in for the Alivc player SDK's PublicPraram: the common fields of a log report event
// (request id, submodule, video and definition) and the event URL built from them.
package com.alivc.player.logreport;

import android.content.Context;

import java.util.UUID;

public class PublicPraram {
    public String submodule = "player";
    private String requestId = UUID.randomUUID().toString();
    private String videoUrl = "";
    private String definition = "";

    public PublicPraram(Context context) {
    }

    public void changeRequestId() {
        requestId = UUID.randomUUID().toString();
    }

    public void setVideoUrl(String url) {
        videoUrl = url;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public String getFinalUrl(String eventName, String queryString) {
        return "event?e=" + eventName + "&sm=" + submodule + "&rid=" + requestId
                + "&vu=" + EventUtils.urlEncode(videoUrl) + "&df=" + definition
                + (queryString == null || queryString.isEmpty() ? "" : "&" + queryString);
    }
}
