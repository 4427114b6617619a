// Stand-in for the Alibaba account (MemberSDK) SDK's Session: the signed-in user; the stand-in
// never signs in, so its fields stay empty.
package com.ali.auth.third.core.model;

public class Session {
    public String nick;
    public String avatarUrl;
    public String openId;
}
