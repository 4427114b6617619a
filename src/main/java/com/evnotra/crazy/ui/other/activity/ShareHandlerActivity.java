/*
 * Handles VIEW intents carrying a custom-scheme URI whose body is URL-encoded JSON. onCreate
 * strips the scheme prefix, decodes the rest, and uses its "type" field to choose a branch. A
 * share type shows the share dialog, and any share callback or the dialog closing ends the
 * activity. readThread and unknown types are passed to OverrideUrlHelper. readWeb starts the main
 * screen with an optional web page on top. For any other action, onCreate does nothing further.
 */
package com.evnotra.crazy.ui.other.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.ShareCrazy;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.WebShareEntity;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.utils.OverrideUrlHelper;

import com.evnotra.crazy.utils.DebugLog;
import app.util.JsonUtils;
import app.util.JsonUtil;
import app.util.ToastUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享处理界面
 */
public class ShareHandlerActivity extends BaseFragmentActivity implements PlatformActionListener, ShareCrazy.OnShareDialogFinished {
    @Override
    public void initUI() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.logDebugWithTag("ShareHandlerActivity", "onCreate()...");
        setCanLock(false);

        TextUtils.isEmpty(spfUtil.getToken());

        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri data = intent.getData();
            if (data != null) {
                String scheme = data.toString();
                if (!TextUtils.isEmpty(scheme)) {
                    String jsonDecode = URLDecoder.decode(scheme.replace("fkzr://", ""));
                    // getType returns "" for text that is not a JSON object, which leads to the
                    // final else branch.
                    String type = getType(jsonDecode);
                    if (WebShareEntity.TYPE_SHARE.equals(type)) {
                        WebShareEntity webShareEntity = JsonUtils.fromJson(jsonDecode, WebShareEntity.class);
                        // Only the share branch sets a layout and top bar; the other branches
                        // finish or start other activities without showing UI.
                        setContentView(R.layout.a_sharehandler);
                        setTopBar();
                        setTopBarTitle("分享");
                        share(webShareEntity);
                    } else if ("readThread".equalsIgnoreCase(type)) {
                        try {
                            JSONObject object = new JSONObject(jsonDecode);
                            // The helper gets a new, unattached WebView; finish is reached only
                            // after the JSON parses.
                            OverrideUrlHelper.create(this, new WebView(this)).readThread(object);
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if ("readWeb".equalsIgnoreCase(type)) {
                        try {
                            JSONObject object = new JSONObject(jsonDecode);
                            // A missing or empty "url" leaves the intent null, so only the main
                            // screen is launched.
                            String url = JsonUtil.optStringWithDefault(object, "url", "");
                            Intent launchApp = null;
                            if (!TextUtils.isEmpty(url)) {
                                launchApp = CommonActivity.buildWebViewIntent(this, "", url, null);
                            }
                            launchAppAndDoAct(launchApp);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            OverrideUrlHelper.create(this, new WebView(this)).handleAction(new JSONObject(jsonDecode), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // This finish runs whether or not the JSON parsed.
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Returns the "type" string, or "" when the text cannot be parsed or has no such key.
     */
    private String getType(String json) {
        String action = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            action = JsonUtil.optStringWithDefault(jsonObject, "type", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return action;
    }

    /**
     * startActivities builds a back stack with the main screen (argument 1) at the bottom and the
     * optional page on top, so pressing back from the page returns to the main screen.
     */
    private void launchAppAndDoAct(@Nullable Intent intentAct) {
        List<Intent> intents = new ArrayList<>();
        Intent intentHome = MainActivity.getIntent(this, 1);
        intents.add(intentHome);
        if (intentAct != null) {
            intents.add(intentAct);
        }
        startActivities(intents.toArray(new Intent[0]));
    }

    private void share(WebShareEntity webShareEntity) {
        ShareCrazy.showShareDialog(this, webShareEntity.content, webShareEntity.url, webShareEntity.getShareList(),
                this, (platform, shareParams) -> {
                    shareParams.setTitle(webShareEntity.title);
                    shareParams.setImageUrl(webShareEntity.image);

                    if (platform.getName().equals(QZone.NAME))
                        setQZoneShareParams(webShareEntity, shareParams);
                    else if (platform.getName().equals(Wechat.NAME))
                        setWechatShareParams(webShareEntity, shareParams);
                    else if (platform.getName().equals(WechatMoments.NAME))
                        setWechatMomentsShareParams(webShareEntity, shareParams);
                },
                this, "");
    }

    /**
     * Each of the platform setters replaces a value only when its field is non-empty, so blank
     * fields keep the common title, image and URL.
     */
    public void setQZoneShareParams(WebShareEntity webShareEntity, Platform.ShareParams shareParams) {
        if (!TextUtils.isEmpty(webShareEntity.qqSpaceTitle))
            shareParams.setTitle(webShareEntity.qqSpaceTitle);
        if (!TextUtils.isEmpty(webShareEntity.qqSpaceImage))
            shareParams.setImageUrl(webShareEntity.qqSpaceImage);
        if (!TextUtils.isEmpty(webShareEntity.qqSpaceUrl))
            shareParams.setUrl(webShareEntity.qqSpaceUrl);
    }

    public void setWechatMomentsShareParams(WebShareEntity webShareEntity, Platform.ShareParams shareParams) {
        if (!TextUtils.isEmpty(webShareEntity.weixinTimelineContent))
            shareParams.setText(webShareEntity.weixinTimelineContent);
        if (!TextUtils.isEmpty(webShareEntity.weixinTimelineImage))
            shareParams.setImageUrl(webShareEntity.weixinTimelineImage);
        if (!TextUtils.isEmpty(webShareEntity.weixinTimelineTitle))
            shareParams.setTitle(webShareEntity.weixinTimelineTitle);
        if (!TextUtils.isEmpty(webShareEntity.weixinTimelineUrl))
            shareParams.setUrl(webShareEntity.weixinTimelineUrl);
    }

    public void setWechatShareParams(WebShareEntity webShareEntity, Platform.ShareParams shareParams) {
        if (!TextUtils.isEmpty(webShareEntity.weixinSessionContent))
            shareParams.setText(webShareEntity.weixinSessionContent);
        if (!TextUtils.isEmpty(webShareEntity.weixinSessionImage))
            shareParams.setImageUrl(webShareEntity.weixinSessionImage);
        if (!TextUtils.isEmpty(webShareEntity.weixinSessionTitle))
            shareParams.setTitle(webShareEntity.weixinSessionTitle);
        if (!TextUtils.isEmpty(webShareEntity.weixinSessionUrl))
            shareParams.setUrl(webShareEntity.weixinSessionUrl);
    }

    /**
     * All three PlatformActionListener callbacks show a toast and finish, so the activity ends
     * however the share turns out.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShort("分享成功");
        finish();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShort("分享失败");
        finish();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShort("取消分享");
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Closing the share dialog also ends the activity.
     */
    @Override
    public void onShareDialogFinished() {
        finish();
    }
}
