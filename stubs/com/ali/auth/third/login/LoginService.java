// Stand-in for the Alibaba account (MemberSDK) SDK's LoginService: the account operations.
package com.ali.auth.third.login;

import com.ali.auth.third.core.callback.LoginCallback;
import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.callback.LogoutCallback;

public interface LoginService {
    void auth(LoginCallback callback);

    void logout(LogoutCallback callback);

    boolean checkSessionValid();

    Session getSession();
}
