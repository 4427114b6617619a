/*
 * Checked exception carrying only a message; ShaderException builds on it for shader failures.
 */
package com.duanqu.qupai.gl;

/**
 * base class of OpenGL related exception
 */
public class OpenGLException extends Exception {
    public OpenGLException(String detailMessage) {
        super(detailMessage);
    }
}
