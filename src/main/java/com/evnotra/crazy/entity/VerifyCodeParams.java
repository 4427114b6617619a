/*
 * Collects the values sent when requesting a captcha code: type, count, phone prefix, mobile
 * number, the check token and the three geetest results. The constructor sets only captcha_count;
 * captcha_type defaults to the register-and-login value, and the other strings stay null until
 * their setters or setValidateBean fill them.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import com.evnotra.lib.validatedialog2.ValidateBean;

/**
 * 注册时请求获取验证码
 */
public class VerifyCodeParams implements JsonTag {
    //验证码类型 member_bind绑定手机号用此类型; member_register登录注册用此类型
    public static final String CAPTCHA_TYPE_BIND = "member_bind";
    public static final String CAPTCHA_TYPE_REGISTER_AND_LOGIN = "member_register";
    /**
     * Any string passed to setCaptcha_type is stored unchecked; the two constants above are the
     * only values named in this class.
     */
    private String captcha_type = CAPTCHA_TYPE_REGISTER_AND_LOGIN;
    private int captcha_count;
    //手机号码前缀
    private String phone_prefix;
    //手机号码
    private String mobile;
    //极验验证token
    private String token;
    private String geetest_challenge;
    private String geetest_validate;
    private String geetest_seccode;

    /**
     * captcha_count is the only value needed up front, and nothing checks its range.
     */
    public VerifyCodeParams(int captcha_count) {
        this.captcha_count = captcha_count;
    }

    public int getCaptcha_count() {
        return captcha_count;
    }

    public String getCaptcha_type() {
        return captcha_type;
    }

    public String getGeetest_challenge() {
        return geetest_challenge;
    }

    public String getGeetest_seccode() {
        return geetest_seccode;
    }

    public String getGeetest_validate() {
        return geetest_validate;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone_prefix() {
        return phone_prefix;
    }

    public String getToken() {
        return token;
    }

    public void setCaptcha_count(int captcha_count) {
        this.captcha_count = captcha_count;
    }

    public void setCaptcha_type(String captcha_type) {
        this.captcha_type = captcha_type;
    }

    public void setGeetest_challenge(String geetest_challenge) {
        this.geetest_challenge = geetest_challenge;
    }

    public void setGeetest_seccode(String geetest_seccode) {
        this.geetest_seccode = geetest_seccode;
    }

    public void setGeetest_validate(String geetest_validate) {
        this.geetest_validate = geetest_validate;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPhone_prefix(String phone_prefix) {
        this.phone_prefix = phone_prefix;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Copies four values from a ValidateBean in one call: token to token, challenge to
     * geetest_challenge, seccode to geetest_seccode and validate to geetest_validate. Values
     * already set are overwritten, with null too if the bean holds null.
     */
    public void setValidateBean(@NonNull ValidateBean validateBean) {
        setToken(validateBean.token);
        setGeetest_challenge(validateBean.challenge);
        setGeetest_seccode(validateBean.seccode);
        setGeetest_validate(validateBean.validate);
    }

    @NonNull
    @Override
    public String toString() {
        // captcha_type is not part of this text, so two params that differ only by type print the
        // same.
        return "VerifyCodeParams{" +
                "captcha_count=" + captcha_count +
                ", phone_prefix='" + phone_prefix + '\'' +
                ", mobile='" + mobile + '\'' +
                ", token='" + token + '\'' +
                ", geetest_challenge='" + geetest_challenge + '\'' +
                ", geetest_validate='" + geetest_validate + '\'' +
                ", geetest_seccode='" + geetest_seccode + '\'' +
                '}';
    }
}
