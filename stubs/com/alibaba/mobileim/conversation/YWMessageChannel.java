// Stand-in for the OpenIM SDK's YWMessageChannel: builds messages to send (text, custom JSON,
// goods-focus card).
package com.alibaba.mobileim.conversation;

public class YWMessageChannel {
    public static YWMessage createTextMessage(String text) {
        YWMessageBody body = new YWMessageBody();
        body.setContent(text);
        return new YWMessage(0, body);
    }

    /** A custom message: its content carries the body's content under "customize", as the app's readers expect. */
    public static YWMessage createCustomMessage(YWMessageBody body) {
        YWMessage message = new YWMessage(66, body);
        message.setContent("{\"customize\":" + org.json.JSONObject.quote(body.getContent()) + "}");
        return message;
    }

    /** A card about the goods item with this id; its content is the id. */
    public static YWMessage createOrderFocusMessage(String itemId) {
        YWMessageBody body = new YWMessageBody();
        body.setContent(itemId);
        return new YWMessage(55, body);
    }
}
