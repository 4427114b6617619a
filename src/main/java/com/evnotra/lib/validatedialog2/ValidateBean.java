package com.evnotra.lib.validatedialog2;

/** The result of the human-check dialog: its token and the captcha's challenge, validate and seccode. */
public class ValidateBean {

    public String token;
    public String challenge;
    public String validate;
    public String seccode;
}
