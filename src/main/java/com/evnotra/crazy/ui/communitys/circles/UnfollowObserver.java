/*
 * Handles a successful leave-circle response from unfollowCircle: it shows a toast, clears the
 * bean's followed and pinned flags, removes it from the activity's followedCircles and refills the
 * adapter from that list.
 */
package com.evnotra.crazy.ui.communitys.circles;

import androidx.annotation.NonNull;

import com.evnotra.crazy.entity.BBSCircleListBean.BBSCircleBean;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.google.gson.JsonElement;

import app.util.ToastUtils;

public class UnfollowObserver extends DialogErrorObserver<JsonElement> {
    public final DiscoverCirclesActivity activity;
    public final BBSCircleBean bean;

    public UnfollowObserver(DiscoverCirclesActivity activity, BBSCircleBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onNext(@NonNull JsonElement o) {
        super.onNext(o);
        ToastUtils.postShowShort("您已成功退出圈子!");
        bean.setHasFollowed(false);
        bean.setTop(false);
        activity.followedCircles.remove(bean);
        activity.adapter.addAll(activity.followedCircles, true);
    }
}
