// Stand-in for the LeanCloud realtime SDK's LCIMException: the error handed to IM callbacks.
package cn.leancloud.im.v2;

public class LCIMException extends Exception {
    private final int code;

    public LCIMException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
