/*
 * Adapts the member SDK's login service to the trade SDK's login interface as a singleton. init
 * maps the trade context's environment onto a member SDK environment and starts the SDK once, and
 * its init callback then fetches the login service. Every public operation first calls
 * ensureLoginService, so a call made before the service exists retries the lookup and otherwise
 * reports failure, null or false. Login results pass through LoginCallbackAdapter, which records
 * usability success or failure before forwarding them.
 */
package com.alibaba.baichuan.android.trade.adapter.login;

import android.app.Activity;

import com.ali.auth.third.core.MemberSDK;
import com.ali.auth.third.core.config.Environment;
import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.LoginService;
import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.baichuan.android.trade.AlibcContext;
import com.alibaba.baichuan.android.trade.adapter.ut.UserTrackerCompoment;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;

public class AlibcLogin implements IAlibcLogin {
    private static class InstanceHolder {
        public static AlibcLogin instance = new AlibcLogin();
    }

    public static AlibcLogin getInstance() {
        return InstanceHolder.instance;
    }

    public static final AlibcLogin INSTANCE;
    private LoginService loginService;
    private boolean initialized;
    final void logLoginSuccess(){
        UserTrackerCompoment.sendUseabilitySuccess(loginPageName);
    }
    /**
     * Reports a failed login for the Login page with the given detail. Codes 10003 and 10004
     * select the second cloud code and every other code the first, so 10004 gives 140102 and 10001
     * gives 140101.
     */
    final void logLoginFailure(int code,String point){
        String cloudCode = "140101";
        if((code == 10004)||(code == 10003)) {
            cloudCode = "140102";
        }
        UserTrackerCompoment.sendUseabilityFailureForOtherErrmsg(loginPageName, point, cloudCode);
    }
    static final String loginTag = "AlibcLogin";
    private static final String loginPageName = "Login";
    static {
        INSTANCE=new AlibcLogin();
    }

    private AlibcLogin() {
    }

    /**
     * The initialized flag is set before the SDK starts, so later calls return at once whatever
     * the init result is.
     */
    public synchronized void init() {

        if (!this.initialized) {
            this.initialized = true;

            // ONLINE is the default, and only the TEST and PRE trade environments select another.
            Environment memSdkEnv = Environment.ONLINE;

            if (AlibcContext.environment == AlibcContext.Environment.TEST) {
                memSdkEnv = Environment.TEST;
            } else if (AlibcContext.environment == AlibcContext.Environment.PRE) {
                memSdkEnv = Environment.PRE;
            }

            MemberSDK.setEnvironment(memSdkEnv);

            MemberSDK.init(AlibcContext.context, new MemberSdkInitCallback(this));

        }
    }

    @Override
    public void showLogin(Activity activity, AlibcLoginCallback loginCallback) {

        // A caller arriving before init's callback has run gets failure code 0 instead of a login
        // page.
        ensureLoginService();

        if (this.loginService == null) {
            loginCallback.onFailure(0, "login服务为null");
        } else {
            this.loginService.auth(new LoginCallbackAdapter(this, loginCallback));
        }
    }

    @Override
    public void logout(Activity activity, LogoutCallback logoutCallback) {
        ensureLoginService();

        if (this.loginService == null) {
            logoutCallback.onFailure(0, "login服务为null");
        } else {
            if (this.loginService != null) {
                this.loginService.logout(logoutCallback);
            }

        }
    }

    @Override
    public Session getSession() {

        ensureLoginService();

        if (this.loginService == null) {
            return null;
        } else {
            this.loginService.checkSessionValid();

            return this.loginService.getSession();
        }
    }

    @Override
    public boolean isLogin() {
        ensureLoginService();

        if (this.loginService != null) {
            return this.loginService.checkSessionValid();
        } else {
            return false;
        }
    }

    /**
     * Synchronized so the init callback and public callers do not race, and a service once found
     * is kept.
     */
    final synchronized void ensureLoginService() {

        if (this.loginService != null) {
            return;
        }

        this.loginService = MemberSDK.getService(LoginService.class);
    }
}
