// Stand-in for the Alibaba TAE SDK's LogoutCallback: the outcome of a sign-out.
package com.alibaba.sdk.android.login.callback;

public interface LogoutCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
