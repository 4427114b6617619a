// Stand-in for the LeanCloud realtime SDK's LCIMTextMessage: a text message (type -1) with custom
// attributes.
package cn.leancloud.im.v2.messages;

import java.util.Map;

import cn.leancloud.im.v2.LCIMReservedMessageType;
import cn.leancloud.im.v2.LCIMTypedMessage;

public class LCIMTextMessage extends LCIMTypedMessage {
    private String text;
    private Map<String, Object> attrs;

    public LCIMTextMessage() {
        super(LCIMReservedMessageType.TextMessageType.getType());
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }

    @Override
    public String getContent() {
        return content != null ? content : text;
    }
}
