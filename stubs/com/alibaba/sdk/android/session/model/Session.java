// Stand-in for the Alibaba TAE SDK's Session: the stand-in never signs in, so the session is
// always signed out.
package com.alibaba.sdk.android.session.model;

public class Session {
    public boolean isLogin() {
        return false;
    }
}
