// Stand-in for the LeanCloud realtime SDK's LCIMReservedMessageType: the built-in message types
// (negative numbers; the chat row matches -1 text, -2 image, -3 audio).
package cn.leancloud.im.v2;

public enum LCIMReservedMessageType {
    TextMessageType(-1), ImageMessageType(-2), AudioMessageType(-3), FileMessageType(-6);

    private final int type;

    LCIMReservedMessageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
