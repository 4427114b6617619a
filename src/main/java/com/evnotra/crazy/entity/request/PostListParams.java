package com.evnotra.crazy.entity.request;

/**
 * The body of a reply sent to a thread: the thread (and the reply it answers), the text, whether
 * a check is needed, and the captcha token and geetest values when the server asked for them.
 */
public class PostListParams {

    private String tid;
    private String pid;
    private String content;
    private int is_need;
    private String token;
    private String geetest_challenge;
    private String geetest_validate;
    private String geetest_seccode;

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIs_need(int is_need) {
        this.is_need = is_need;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setGeetest_challenge(String geetest_challenge) {
        this.geetest_challenge = geetest_challenge;
    }

    public void setGeetest_validate(String geetest_validate) {
        this.geetest_validate = geetest_validate;
    }

    public void setGeetest_seccode(String geetest_seccode) {
        this.geetest_seccode = geetest_seccode;
    }
}
