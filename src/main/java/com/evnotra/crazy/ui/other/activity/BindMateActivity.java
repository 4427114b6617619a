/*
 * Screen for linking a partner account over WeChat: each time it resumes it loads the current bind
 * info, caches it, shows a QR code built from its URL, and shows either the bound partner's avatar
 * and nickname or the invite view. From the invite view the user can share an invite link to
 * WeChat or open usage tips. From the bound view, a confirmation dialog leads to unbindWechat,
 * which clears the cached info and reloads. A no-network layout appears for one error code and
 * reloads when tapped.
 */
package com.evnotra.crazy.ui.other.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.sharesdk.wechat.friends.Wechat;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BindInfo;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.ShareHelper;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.PhoneBindHelper;
import com.evnotra.crazy.views.LoadingDialog;
import com.google.gson.JsonElement;

import app.util.StringUtils;
import app.util.ViewUtils;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 邀请老公或者解除微信与老公绑定
 */
@SuppressLint("InflateParams")
public class BindMateActivity extends BaseFragmentActivity {

    public static final String TAG = "BindMateActivity";

    /**
     * Exactly one of unbindLayout and bindView is visible after a successful load: unbindLayout
     * when bound, bindView otherwise.
     */
    public LinearLayout unbindLayout;
    public View bindView;
    public TextView bindNameText;
    /**
     * Created in initUI, used by unbindWechat, and dismissed in onDestroy.
     */
    public LoadingDialog loadingDialog;
    public RelativeLayout noNetworkLayout;
    public ImageView unbindImage;
    /**
     * Its tag holds the encoded invite URL once bind info has loaded, and the share button checks
     * that tag.
     */
    public ImageView qrCodeImage;    // 二维码

    public static void start(Context context) {
        Intent it = new Intent(context, BindMateActivity.class);
        if (context instanceof Activity) {
            context.startActivity(it);
        } else {
            // A context that is not an Activity has no task to add the screen to, so Android needs
            // this flag to start it.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 必须声明该标致位
            context.startActivity(it);
        }
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle(R.string.title_bindmate);

        bindNameText = findViewById(R.id.tv_bind_name);
        noNetworkLayout = findViewById(R.id.ll_no_network);
        noNetworkLayout.setOnClickListener(this);
        ViewUtils.findViewOnClick(this, R.id.btn_send_code, this);
        ViewUtils.findViewOnClick(this, R.id.btn_how_to_use, this);
        qrCodeImage = ViewUtils.findView(this, R.id.iv_qcode);
        unbindLayout = findViewById(R.id.ll_unbind);
        bindView = findViewById(R.id.sv_bind);
        unbindImage = findViewById(R.id.iv_unbind);
        ViewUtils.findViewOnClick(this, R.id.btn_unbind, this);
        loadingDialog = DialogUtils.createLoadingDialog(getContext(), null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_unbind:
                // Uses the cached bind info, so the avatar shows whatever the last successful load
                // saved; with no cache the dialog uses the default man avatar.
                BindInfo bindInfo = spfUtil.getBindInfo();
                String avatarUrl = "";
                if (bindInfo != null) {
                    avatarUrl = bindInfo.getMitao_head_img_url();
                }

                // 对话框中显示已绑定老公的头像
                CommonDialogStyle2Fragment dialog = new CommonDialogStyle2Fragment();
                dialog.setMessage("是否解除与老公的绑定关系?")
                        .setMessageColor(Color.parseColor("#666666"))
                        .setHeadImgUrl(StringUtils.nullToEmpty(avatarUrl), R.drawable.head_default_man)
                        .setOnDialogButtonClickListener(
                        (dialog1, isPositiveClick) -> onUnbindDialogResult(dialog1, isPositiveClick)
                );
                DialogUtils.showSupportDialogFragment(getSupportFragmentManager(), dialog, "unbindDialog");
                break;
            case R.id.ll_no_network:
                loadBindInfo();
                break;
            case R.id.btn_send_code:
                // The tag is set only after a successful loadBindInfo, so sharing is refused until
                // the QR data has arrived.
                if (qrCodeImage.getTag() == null || TextUtils.isEmpty(qrCodeImage.getTag().toString())) {
                    showToast("没有成功加载二维码!");
                    return;
                }
                // 友盟事件统计(发送邀请码)
                AnalyticsEvents.reportEvent("个人V2", "邀请老公", "发送邀请码给老公");
                String title = "老公快来绑我";
                String content = "亲爱的，造造上线微信老公版拉~找准老婆排卵期，让啪啪啪来得更自然。";
                String imageUrl = "https://image.example/image/cms/2014/03/12/f5ab2a6298f242bfc4fc4ac0ae098fa7718234.jpg";
                // The share link carries the current user's uid, and only WeChat is offered as a
                // target.
                String url = ApiUrls.SOURCE_BASE_URL + "/fkzr/bindhusband.html?uid=" + spfUtil.getUid();
                ArrayList<String> list = new ArrayList<>();
                list.add(Wechat.NAME);
                ShareHelper.shareWithPlatformList(this, title, content, imageUrl, url, "", list);
                break;
            case R.id.btn_how_to_use:
                AnalyticsEvents.reportEvent("个人V2", "邀请老公", "老公如何使用微信绑定");
                BindMateTipsActivity.launch(this);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI looks up its views.
        setContentView(R.layout.a_bindmate);
        PhoneBindHelper.checkAndShowBindDialog(getSupportFragmentManager());
        initUI();
    }

    @Override
    public void onDestroy() {
        DialogUtils.dismissSafely(loadingDialog);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate, so the screen refreshes
        // whenever the user returns to it.
        loadBindInfo();
    }

    public void loadBindInfo() {
        TServerImpl.getBindInfo(this, 1).compose(new LoadingTransformer<>(this, null))
                .subscribe(new DialogErrorObserver<BindInfo>() {

                    @Override
                    public void onNext(@NonNull BindInfo bindInfo) {
                        // Any successful load hides the no-network layout, including after a retry
                        // from that layout.
                        noNetworkLayout.setVisibility(View.GONE);

                        SPUtil.getInstance().saveBindInfo(bindInfo);
                        // The bind URL is URL-encoded before it is appended, because it is itself
                        // passed as part of the QR code service URL.
                        final String url = ApiUrls.QRCODE_URL
                                + URLEncoder.encode(bindInfo.getUrl());
                        ImageLoader.getInstance().loadImage(BindMateActivity.this, url, qrCodeImage);

                        qrCodeImage.setTag(URLEncoder.encode(bindInfo.getUrl()));

                        // Switches between the bound view with avatar and nickname and the invite
                        // view, so the two never show together.
                        if (bindInfo.hasBinded()) {
                            ImageLoader.getInstance().loadImageWithDefault(BindMateActivity.this,
                                            bindInfo.getMitao_head_img_url(), unbindImage,
                                            R.drawable.head_default_man);
                            bindNameText.setText(bindInfo.getMitao_nickname());
                            unbindLayout.setVisibility(View.VISIBLE);
                            bindView.setVisibility(View.GONE);
                        } else {
                            unbindLayout.setVisibility(View.GONE);
                            bindView.setVisibility(View.VISIBLE);
                        }
                        super.onNext(bindInfo);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // 网络异常时显示无网络布局
                        if (code == -9998) {
                            noNetworkLayout.setVisibility(View.VISIBLE);
                        } else {
                            super.onError(code, msg);
                        }
                    }
                });
    }

    public final void unbindWechat() {
        final DialogErrorObserver<JsonElement> observer = new DialogErrorObserver<JsonElement>(loadingDialog) {

            @Override
            public void onNext(@NonNull JsonElement jsonElement) {
                showToast("解绑成功!");
                // The cached info is cleared before the reload, so the unbind dialog shows no
                // stale avatar if the reload fails.
                spfUtil.saveBindInfo(null);
                loadBindInfo(); // 解绑成功后强制刷新一次该Activity数据
                super.onNext(jsonElement);
            }
        };
        TServerImpl.postMitaoUnbind(this, 1).subscribe(observer);
    }

    public final void onUnbindDialogResult(CommonDialogStyle2Fragment dialog, boolean isPositiveClick) {
        // Unbinding runs only when the listener reports isPositiveClick as false; a true result
        // does nothing.
        if (!isPositiveClick) {
            // 友盟事件统计(解除绑定)
            AnalyticsEvents.reportEvent("个人V2", "邀请老公", "已绑定老公-解除绑定");
            unbindWechat();
        }
    }

}
