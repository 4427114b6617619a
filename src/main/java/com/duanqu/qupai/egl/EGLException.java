/*
 * Checked exception pairing a failure message with the EGL error code.
 */
package com.duanqu.qupai.egl;

public final class EGLException extends Exception {

    public EGLException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public final int errorCode;
}
