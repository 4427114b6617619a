/*
 * Reports playback progress under event code "9001". The arguments are packed into one query-style
 * string from the video timestamp and interval. That string goes to PublicPraram.getFinalUrl, and
 * the result goes to EventUtils.sendUrl.
 */
package com.alivc.player.logreport;

public class ReportEvent {

    public static class ReportEventArgs
    {
        public long videoTimeStampMs = 0;
        public long interval = 0;
    }

    /**
     * The full string is passed through urlEncode as one piece. For example, defaults of 1500 and
     * 5 give "vt=1500&interval=5" before encoding.
     */
    private static String getArgsStr(ReportEventArgs args)
    {
        StringBuilder builder = new StringBuilder();

        builder.append("vt=");
        builder.append(args.videoTimeStampMs);

        builder.append("&interval=");
        builder.append(args.interval);
        return EventUtils.urlEncode(builder.toString());
    }

    public static void sendEvent(ReportEventArgs args, PublicPraram mPublicParam) {
        EventUtils.sendUrl(mPublicParam.getFinalUrl("9001", getArgsStr(args)));
    }
}
