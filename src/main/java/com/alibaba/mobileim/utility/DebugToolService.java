/*
 * Eager singleton implementing IYWDebugToolService that hands each IM log upload request, memo and
 * callback unchanged, to WxLog.
 */
package com.alibaba.mobileim.utility;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.WxLog;

/**
 * 调试工具接口实现
 */
public class DebugToolService implements IYWDebugToolService {
    /**
     * Created at class load, so getInstance never returns null and needs no locking.
     */
    private static DebugToolService sInstance = new DebugToolService();

    public static IYWDebugToolService getInstance() {
        return sInstance;
    }

    @Override
    public void uploadIMLog(final String memo, IWxCallback callback) {
        WxLog.uploadIMLog(memo, callback);
    }
}
