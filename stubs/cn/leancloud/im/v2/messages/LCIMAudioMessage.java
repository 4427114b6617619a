// Stand-in for the LeanCloud realtime SDK's LCIMAudioMessage: a voice file message (type -3) with
// its duration in seconds.
package cn.leancloud.im.v2.messages;

import cn.leancloud.im.v2.LCIMReservedMessageType;

public class LCIMAudioMessage extends LCIMFileMessage {
    private double duration;

    public LCIMAudioMessage() {
        super(LCIMReservedMessageType.AudioMessageType.getType(), null);
    }

    public LCIMAudioMessage(String localPath, double duration) {
        super(LCIMReservedMessageType.AudioMessageType.getType(), localPath);
        this.duration = duration;
    }

    public double getDuration() {
        return duration;
    }
}
