// Stand-in for the LeanCloud realtime SDK's LCIMReservedMessageType: the built-in message types
// (negative numbers; the chat row matches -1 text, -2 image, -3 audio).
package cn.leancloud.im.v2;

public enum LCIMReservedMessageType {
    UnsupportedMessageType(0), TextMessageType(-1), ImageMessageType(-2), AudioMessageType(-3),
    VideoMessageType(-4), LocationMessageType(-5), FileMessageType(-6), RecalledMessageType(-127);

    private final int type;

    LCIMReservedMessageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
