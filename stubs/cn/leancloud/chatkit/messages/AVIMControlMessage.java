// Stand-in for the chat kit's AVIMControlMessage: a control notice in a conversation (e.g. a status
// change), which conversation lists pass over when they show the last message.
package cn.leancloud.chatkit.messages;

public class AVIMControlMessage extends AVIMTypedAttrMessage {
    public static final int TYPE_CONTROL_MESSAGE = 3;

    public AVIMControlMessage() {
        super(TYPE_CONTROL_MESSAGE);
    }
}
