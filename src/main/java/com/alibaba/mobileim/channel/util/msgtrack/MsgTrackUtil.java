/*
 * Hands out one MsgTrack per user id and creates it on first request. The synchronized static
 * getter guards the shared map, and entries are never removed.
 */
package com.alibaba.mobileim.channel.util.msgtrack;

import java.util.HashMap;
import java.util.Map;

public class MsgTrackUtil {

    private static MsgTrackUtil sInstance = new MsgTrackUtil();

    private Map<String, MsgTrack> msgTrackMap = new HashMap<String, MsgTrack>();


    private MsgTrackUtil() {

    }

    public static synchronized MsgTrack getMsgTrack(String userId) {
        MsgTrack msgTrack = sInstance.msgTrackMap.get(userId);
        if (msgTrack != null) {
            return msgTrack;

        } else {
            msgTrack = new MsgTrack();
            sInstance.msgTrackMap.put(userId, msgTrack);
            return msgTrack;
        }
    }

}
