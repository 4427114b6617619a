// Stand-in for the Alibaba account (MemberSDK) SDK's LogoutCallback: the outcome of a sign-out.
package com.ali.auth.third.login.callback;

public interface LogoutCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
