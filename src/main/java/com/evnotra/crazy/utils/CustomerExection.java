package com.evnotra.crazy.utils;

import com.evnotra.crazy.entity.BaseFiled;

/**
 * A failure the server or the app reports with its own code and text: a response whose
 * error_code is not 0, or a check of local data that fails. The text is the exception's message.
 */
public class CustomerExection extends RuntimeException {

    public final int errorCode;
    public final String errorString;

    public CustomerExection(int errorCode, String errorString) {
        super(errorString);
        this.errorCode = errorCode;
        this.errorString = errorString;
    }

    /** Takes code and text from a response envelope. */
    public CustomerExection(BaseFiled<?> baseFiled) {
        this(baseFiled.error_code, baseFiled.error_message);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorString() {
        return errorString;
    }
}
