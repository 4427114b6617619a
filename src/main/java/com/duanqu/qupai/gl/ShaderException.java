/*
 * Shader build failure that carries the GL log as its message, the failed status as reason, and
 * the source for compile failures.
 */
package com.duanqu.qupai.gl;

public final class ShaderException extends OpenGLException {
    public final int reason;
    public final String source;

    public ShaderException(String detailMessage, int reason, String source) {
        super(detailMessage);
        this.reason     = reason;
        this.source     = source;
    }

    public ShaderException(String detailMessage, int reason) {
        this(detailMessage, reason, null);
    }

    @Override
    public String toString() {
        // source is null for link failures, so the text then ends with null.
        return super.toString() + "\n" + " source: " + "\n" + source;
    }
}
