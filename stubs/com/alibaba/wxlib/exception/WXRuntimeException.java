// Stand-in for the OpenIM support library's WXRuntimeException: a misuse of the IM code (wrong
// thread, missing setting).
package com.alibaba.wxlib.exception;

public class WXRuntimeException extends RuntimeException {
    public WXRuntimeException(String message) {
        super(message);
    }
}
