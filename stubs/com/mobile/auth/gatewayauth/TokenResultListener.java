// Stand-in for the Aliyun one-tap login SDK's TokenResultListener: receives the token request's
// outcome as TokenRet JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String tokenRetJson);

    void onTokenFailed(String tokenRetJson);
}
