// Stand-in for the OpenIM SDK's YWPwdType: what the password of a login parameter is.
package com.alibaba.mobileim.login;

public enum YWPwdType {
    pwd, token
}
