// Stand-in for the Aliyun one-tap login SDK's PhoneNumberAuthHelper: no carrier gateway is
// reached, so the environment check says one-tap login can't run and a token request ends in
// the listener's onTokenFailed (on the main looper).
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.InitResult;

public class PhoneNumberAuthHelper {
    /** Code of a token request that could not reach the carrier gateway. */
    public static final String CODE_UNAVAILABLE = "600011";

    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;
    private boolean debugMode;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public static String getVersion() {
        return "stand-in";
    }

    public void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public InitResult checkAuthEnvEnable() {
        return new InitResult(false, null);
    }

    public void getAuthToken(int timeoutMillis) {
        final TokenResultListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onTokenFailed("{\"code\":\"" + CODE_UNAVAILABLE
                            + "\",\"msg\":\"carrier gateway not available (stand-in)\"}");
                }
            }
        });
    }

    public void onDestroy() {
        listener = null;
    }
}
