/*
 * Logs a debug line, then sends event code "1005" with empty arguments through PublicPraram and
 * EventUtils.
 */
package com.alivc.player.logreport;

import android.util.Log;

public class StartPlayEvent {
    private final String TAG = "StartPlayEvent";

    static public void sendEvent(PublicPraram mPublicParam) {
        Log.d("StartPlayEvent","send start play event");
        EventUtils.sendUrl(mPublicParam.getFinalUrl("1005", ""));
    }
}
