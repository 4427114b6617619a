// Stand-in for the Meizu push SDK's RegisterStatus: the result code and message of a push platform call.
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    private final String code;
    private final String message;

    public RegisterStatus(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "RegisterStatus{code=" + code + ", message=" + message + "}";
    }
}
