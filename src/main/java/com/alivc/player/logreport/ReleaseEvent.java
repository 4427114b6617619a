/*
 * Hands EventUtils.sendUrl the URL that PublicPraram builds for event code "1002", with empty
 * arguments.
 */
package com.alivc.player.logreport;

public class ReleaseEvent {
    public static void sendEvent(PublicPraram mPublicParam) {

        EventUtils.sendUrl(mPublicParam.getFinalUrl("1002", ""));
    }
}
