/*
 * Stream error kinds with negative codes.
 */
package com.duanqu.qupai.media;

public enum StreamErrorCode {
    NETWORK_UNREACHABLE(-101),
    CONNECTION_REFUSED(-111),
    ADDRESS_INVALID(-5),
    /**
     * Shares -101 with NETWORK_UNREACHABLE, so value() cannot tell the two apart.
     */
    INTERNET_PERMISSION_DENIED(-101),
    CONNECION_TIMEOUT(-110),
    AVERROR_EOF(-541478725);

    private int _ErrorCode;

    StreamErrorCode(int errorCode) {
        _ErrorCode = errorCode;
    }

    public int value() {
        return _ErrorCode;
    }
}
