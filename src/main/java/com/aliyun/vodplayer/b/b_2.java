package com.aliyun.vodplayer.b;

import app.model.AppConfig;
import app.model.CycleRecord;
import app.model.Summary;
import app.model.UserInfo;

/**
 * Plain holder. Each setter stores its argument as given, and each getter returns its field, which
 * stays null until it is set.
 */
public class b_2 {
    public Summary b;
    public CycleRecord a;
    public UserInfo c;
    public AppConfig d;
    public CycleRecord a() {
        return a;
    }

    public void b(Summary mListener) {
        this.b = mListener;
    }

    public void c(CycleRecord mediaSource) {
        this.a = mediaSource;
    }

    public void d(UserInfo mDecoder) {
        this.c = mDecoder;
    }

    public void e(AppConfig mRenderer) {
        this.d = mRenderer;
    }

    public UserInfo f() {
        return c;
    }

    public Summary g() {
        return b;
    }

    public AppConfig h() {
        return d;
    }
}
