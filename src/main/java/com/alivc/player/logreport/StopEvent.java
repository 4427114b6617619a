/*
 * Reports a stop under event code "2012", carrying the video timestamp. getArgsStr formats the
 * timestamp, and sendEvent wraps it with PublicPraram.getFinalUrl before EventUtils.sendUrl.
 */
package com.alivc.player.logreport;

public class StopEvent {
    public static void sendEvent(long videoTimeStampMs, PublicPraram mPublicParam) {
        EventUtils.sendUrl(mPublicParam.getFinalUrl("2012", getArgsStr(videoTimeStampMs)));
    }

    /**
     * For example, 3000 becomes "vt=3000", which is then encoded.
     */
    private static String getArgsStr(long videoTimeStampMs)
    {
        StringBuilder builder = new StringBuilder();

        builder.append("vt=");
        builder.append(videoTimeStampMs);
        return EventUtils.urlEncode(builder.toString());
    }


}
