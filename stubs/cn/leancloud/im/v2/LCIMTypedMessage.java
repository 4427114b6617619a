// Stand-in for the LeanCloud realtime SDK's LCIMTypedMessage: a message with a numeric type
// (LCIMReservedMessageType for the built-in kinds, positive numbers for the app's own kinds).
package cn.leancloud.im.v2;

public class LCIMTypedMessage extends LCIMMessage {
    private int messageType;

    public LCIMTypedMessage() {
    }

    public LCIMTypedMessage(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
