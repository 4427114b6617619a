// Stand-in for the Alibaba account (MemberSDK) SDK: init succeeds locally; its LoginService
// reaches no account server, so sign-in ends in onFailure, the session is never valid and
// signing out succeeds at once. Callbacks come on the main looper.
package com.ali.auth.third.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.callback.InitResultCallback;
import com.ali.auth.third.core.callback.LoginCallback;
import com.ali.auth.third.core.config.Environment;
import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.LoginService;
import com.ali.auth.third.login.callback.LogoutCallback;

public class MemberSDK {
    /** Code of a sign-in that could not reach the account service. */
    public static final int SERVICE_NOT_AVAILABLE = 10010;

    private static Environment environment = Environment.ONLINE;
    private static LoginService loginService;

    public static void setEnvironment(Environment env) {
        environment = env;
    }

    public static void init(Context context, final InitResultCallback callback) {
        loginService = new StandInLoginService();
        main().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public static <T> T getService(Class<T> type) {
        return type == LoginService.class ? type.cast(loginService) : null;
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static final class StandInLoginService implements LoginService {
        private final Session session = new Session();

        @Override
        public void auth(final LoginCallback callback) {
            main().post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(SERVICE_NOT_AVAILABLE, "account service not available (stand-in)");
                }
            });
        }

        @Override
        public void logout(final LogoutCallback callback) {
            main().post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }

        @Override
        public boolean checkSessionValid() {
            return false;
        }

        @Override
        public Session getSession() {
            return session;
        }
    }
}
