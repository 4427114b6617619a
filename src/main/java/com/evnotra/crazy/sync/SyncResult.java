/*
 * Serializable holder for one sync outcome, with a success flag that starts true and an error
 * message that starts empty.
 */
package com.evnotra.crazy.sync;

import java.io.Serializable;

/**
 * 同步结果信息实体类
 */
public class SyncResult implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 同步是否成功
     */
    public boolean syncSuccess = true;
    /**
     * 错误信息
     */
    public String errMsg = "";
}
