// Stand-in for the Alibaba TAE SDK's ResultCode: result codes of trade and login calls.
package com.alibaba.sdk.android;

public class ResultCode {
    public static final ResultCode SERVICE_NOT_AVAILABLE = new ResultCode(10010, "service not available (stand-in)");
    public static final ResultCode QUERY_ORDER_RESULT_EXCEPTION = new ResultCode(10014, "query order result exception");

    public final int code;
    public final String message;

    public ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
