package com.evnotra.lib.validatedialog2;

/** The result of the human-check dialog: its token and the captcha's challenge, validate and seccode. */
public class ValidateBean {

    public String token;
    public String challenge;
    public String validate;
    public String seccode;

    /** The bean for the four values the check dialog hands to its listener, in that order. */
    public static ValidateBean of(String token, String challenge, String validate, String seccode) {
        ValidateBean bean = new ValidateBean();
        bean.token = token;
        bean.challenge = challenge;
        bean.validate = validate;
        bean.seccode = seccode;
        return bean;
    }
}
