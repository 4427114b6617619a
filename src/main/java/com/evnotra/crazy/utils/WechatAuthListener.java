/*
 * Connects a ShareSDK WeChat authorization to an RxJava emitter. Success emits one map holding the
 * openid, the token and type "1". Errors and cancels both become errors with code 2, which
 * bindAccount reports back to the web page.
 */
package com.evnotra.crazy.utils;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.utils.CustomerExection;

import java.util.HashMap;

import io.reactivex.ObservableEmitter;

public class WechatAuthListener implements PlatformActionListener {
    private final ObservableEmitter emitter;
    private final Platform platform;

    public WechatAuthListener(ObservableEmitter emitter, Platform platform) {
        this.emitter = emitter;
        this.platform = platform;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        SimpleArrayMap jsonObject = new ArrayMap<>(3);
        // The values are read from the platform stored at construction, not from the callback's
        // platform argument.
        jsonObject.put("openid", this.platform.getDb().getUserId());
        jsonObject.put("token", this.platform.getDb().getToken());
        jsonObject.put("type", "1");
        emitter.onNext(jsonObject);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        String message = throwable.getMessage();
        emitter.onError(new CustomerExection(new BaseFiled<>(2, message)));
    }

    @Override
    public void onCancel(Platform platform, int i) {
        emitter.onError(new CustomerExection(new BaseFiled<>(2, "绑定取消")));
    }
}
