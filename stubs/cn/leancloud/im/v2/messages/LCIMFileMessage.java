// Stand-in for the LeanCloud realtime SDK's LCIMFileMessage: a message carrying a file, by its
// local path and/or URL, with custom attributes. Without a file server the local path is also the URL.
package cn.leancloud.im.v2.messages;

import java.io.File;
import java.util.Map;

import cn.leancloud.im.v2.LCIMReservedMessageType;
import cn.leancloud.im.v2.LCIMTypedMessage;

public class LCIMFileMessage extends LCIMTypedMessage {
    private String localFilePath;
    private String fileUrl;
    private Map<String, Object> attrs;

    public LCIMFileMessage() {
        super(LCIMReservedMessageType.FileMessageType.getType());
    }

    protected LCIMFileMessage(int type, String localPath) {
        super(type);
        setLocalFilePath(localPath);
    }

    public LCIMFileMessage(String localPath) {
        this(LCIMReservedMessageType.FileMessageType.getType(), localPath);
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
        if (fileUrl == null && localFilePath != null) {
            fileUrl = new File(localFilePath).toURI().toString();
        }
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }
}
