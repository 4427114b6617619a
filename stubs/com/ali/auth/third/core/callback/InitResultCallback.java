// Stand-in for the Alibaba account (MemberSDK) SDK's InitResultCallback: the outcome of init.
package com.ali.auth.third.core.callback;

public interface InitResultCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
