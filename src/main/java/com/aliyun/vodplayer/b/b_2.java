/*
 * Holds one Summary, CycleRecord, UserInfo and AppConfig in public fields, with methods that only
 * assign or return them. Field letters do not match method letters: the CycleRecord in field a is
 * set by c() and read by a(), and the Summary in field b is set by b() and read by g().
 */
package com.aliyun.vodplayer.b;

import app.model.AppConfig;
import app.model.CycleRecord;
import app.model.Summary;
import app.model.UserInfo;

public class b_2 {
    public Summary b;
    public CycleRecord a;
    public UserInfo c;
    public AppConfig d;
    public CycleRecord a() {
        return a;
    }

    public void b(Summary summary) {
        this.b = summary;
    }

    public void c(CycleRecord cycleRecord) {
        this.a = cycleRecord;
    }

    public void d(UserInfo userInfo) {
        this.c = userInfo;
    }

    public void e(AppConfig appConfig) {
        this.d = appConfig;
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
