// Stand-in for the LeanCloud realtime SDK's LCIMImageMessage: an image file message (type -2); its
// size is read from the file when one is given.
package cn.leancloud.im.v2.messages;

import android.graphics.BitmapFactory;

import cn.leancloud.im.v2.LCIMReservedMessageType;

public class LCIMImageMessage extends LCIMFileMessage {
    private int width;
    private int height;

    public LCIMImageMessage() {
        super(LCIMReservedMessageType.ImageMessageType.getType(), null);
    }

    public LCIMImageMessage(String localPath) {
        super(LCIMReservedMessageType.ImageMessageType.getType(), localPath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath, options);
        width = Math.max(options.outWidth, 0);
        height = Math.max(options.outHeight, 0);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
