// Stand-in for the chat kit's AVIMOperationMessage: an operation notice in a conversation, carried by
// LCIMOptionMessageEvent.
package cn.leancloud.chatkit.messages;

public class AVIMOperationMessage extends AVIMTypedAttrMessage {
    public static final int TYPE_OPERATION_MESSAGE = 4;

    public AVIMOperationMessage() {
        super(TYPE_OPERATION_MESSAGE);
    }
}
