// Stand-in for the chat kit's AVIMTypedAttrMessage (a class of the LeanCloud chat kit library that the
// tree lacks): a typed message of the app's own kind whose fields are custom attributes.
package cn.leancloud.chatkit.messages;

import java.util.HashMap;
import java.util.Map;

import cn.leancloud.im.v2.LCIMTypedMessage;

public class AVIMTypedAttrMessage extends LCIMTypedMessage {
    protected Map<String, Object> attrs = new HashMap<>();

    public AVIMTypedAttrMessage(int messageType) {
        super(messageType);
    }

    public Object getCustomerAttr(String key) {
        return attrs.get(key);
    }

    public void setCustomerAttr(String key, Object value) {
        attrs.put(key, value);
    }

    /** The short text that stands for this message in lists and notifications. */
    public String getMessageShorthand() {
        return "";
    }
}
