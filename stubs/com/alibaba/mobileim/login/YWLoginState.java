// Stand-in for the OpenIM SDK's YWLoginState: where the IM sign-in of an account stands.
package com.alibaba.mobileim.login;

public enum YWLoginState {
    idle, logining, success, fail, disconnect
}
