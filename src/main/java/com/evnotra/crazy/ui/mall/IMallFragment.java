/*
 * Shows a store list topped by a sign-in header, and lets the user sign in for the day. When the
 * view is created it builds the title bar and header, requests store data and sends a sign put;
 * each resume then fetches the sign status. A store response fills the adapter, a text ad and up
 * to two service entries, and is cached as JSON for a later failed request. The sign status drives
 * the header: tadpole total, streak text, the tag on tvSign, per-day reward amounts and the week
 * progress bar. The map panel animates between an open 144dp height and a closed bar;
 * headerBinding must exist, via initList, before any of this binding runs.
 */
package com.evnotra.crazy.ui.mall;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.FragmentIMallBinding;
import com.evnotra.crazy.databinding.HeaderIMallBinding;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.TelmeRioStore;
import com.evnotra.crazy.entity.SignModel;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.ui.base.BaseViewBindingFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment;
import com.evnotra.crazy.ui.mall.adapter.IMallAdapter;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.SignInDetailActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.AnimationListenerAdapter;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import app.util.AppInfoUtil;
import util.DateUtils;
import app.util.JsonUtils;
import app.util.ToastUtils;
import app.util.ViewUtils;

import java.util.List;

import io.reactivex.Maybe;

import com.evnotra.crazy.daoimpl.FileCacheUtil;

/**
 * The fragment is its own click, dialog-button and dialog-dismiss listener. Header views and title
 * buttons route through onClick, and the sign alert dialog reports back through onButtonClick and
 * onDismiss.
 */
public class IMallFragment extends BaseViewBindingFragment<FragmentIMallBinding> implements View.OnClickListener,
        CommonDialogStyle2Fragment.onDialogButtonClickListener, DialogInterface.OnDismissListener {

    /**
     * Values of SignModel.sign_type tested in updateRewardHints: 1 selects the double-reward hint.
     * Any value other than 1 or 2 falls to the plain encouragement text.
     */
    public static final int SIGN_TYPE_DOUBLE = 1;
    public static final int SIGN_TYPE_NONE = 0;
    /**
     * Compared with the days left in the week (7 - sign_count_week); zero means the week is full
     * and swaps in the next hint.
     */
    public static final int ARROW_MAX_ZERO = 0;
    public static final int SIGN_TYPE_TRIPLE = 1;
    /**
     * With value 2, this selects the hint that counts down to the three-times reward.
     */
    public static final int SIGN_TYPE_QUADRUPLE = 2;
    public static final int ROW_ONE = 1;

    /**
     * Inflated from the vsError stub only the first time an error must be shown, and null until
     * then.
     */
    public View errorView;
    /**
     * Created in initList with no data, filled in onStoreLoaded, and its timers are cancelled in
     * onDestroyView.
     */
    public IMallAdapter adapter;
    /**
     * Holds the most recent menu popup so a menu item click can dismiss it; replaced on each press
     * of the title menu button.
     */
    public PopupWindow menuPopup;
    /**
     * 列表上方的信息面板
     */
    public HeaderIMallBinding headerBinding;
    /**
     * Last store received from the network or cache; onClick reads its service list. Before it is
     * set, a service click throws inside the try and is only printed.
     */
    public TelmeRioStore store;
    /**
     * Created on the first showRewardTips call and reused, together with the offset computed at
     * that time.
     */
    public PopupWindow tipsPopup;
    public int tipsOffsetX;
    /**
     * Raw position of the outside touch that last dismissed the tips popup. tvRewardDetail's
     * ACTION_UP is compared against it to tell whether the tap that closed the popup landed on the
     * text itself. Example: a stored point of (300, 500) and an up at (305, 510) differ by 5 and
     * 10, both at most 20, so the popup is not reopened.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * 当前箭头动画的执行次数
     */
    public int arrowAnimCount = 0;
    /**
     * 144dp in pixels, the open height of llOpen: the start of the closing animation and the end
     * of the opening one.
     */
    public final int collapsedHeight = DensityUtil.dip2px(144.0F);

    /**
     * Scales from 0.8x to 1.5x around the button's centre over 800ms. No fill-after is set, so the
     * button returns to its own size when the animation ends.
     */
    public static void playScaleAnimation(Button btn) {
        //出现的时候0.8放大到1.5倍，定位到自身的中心位置
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8F, 1.5F, 0.8F, 1.5F, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setDuration(800L);
        btn.startAnimation(scaleAnimation);
    }

    /**
     * Opens this fragment hosted inside CommonActivity.
     */
    public static void start(Context context) {
        CommonActivity.start(context, IMallFragment.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the adapter's timers and the arrow animation, which otherwise keeps restarting
        // itself from its own end listeners.
        adapter.cancelAllTimer();
        headerBinding.ivDown.clearAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header shows the server's sign state each time the page
        // returns to the foreground.
        loadSignModel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initList must run before loadData, because onStoreLoaded writes into headerBinding and
        // adapter.
        initTitleBar();
        initList();
        loadData();
        loadTadpoleInfo();
    }

    private void loadData() {
        loadStore();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_down) {
            collapsePanel();
            AnalyticsEvents.onEvent("商城", "签到页面", "签到地图展开");
        } else if (id == R.id.iv_up) {
            expandPanel();
            AnalyticsEvents.onEvent("商城", "签到页面", "签到地图收起");
        } else if (id == R.id.btn_back) {
            requireActivity().onBackPressed();
            AnalyticsEvents.onEvent("商城", "签到页面", "服务入口送子灵庙");
        } else if (id == R.id.ll_tadpole_task) {
            AnalyticsEvents.onEvent("商城", "签到页面", "服务入口1");
            // Service entry 0 backs the first slot; a null store or a short list is caught and
            // only printed.
            try {
                CommonActivity.openUrl(v.getContext(), store.getService().get(0).getLink());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.ll_sale) {
            AnalyticsEvents.onEvent("商城", "签到页面", "服务入口2");
            try {
                CommonActivity.openUrl(v.getContext(), store.getService().get(1).getLink());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.rl_top || v.getId() == R.id.tv_sign) {
            AnalyticsEvents.onEvent("首页V3plus", "签到页", "启动弹窗按钮");
            ConfigEntry configEntry = CrazyApplication.getInstance().getConfigEntry();
            ConfigEntry.SignAlert signAlert = (configEntry != null) ? configEntry.getSign_alert() : null;
            // With no config or no sign_alert, state is 0 and no alert is shown.
            int state = signAlert != null ? signAlert.getShow() : 0;

            if (headerBinding.tvSign.getTag() != null) {
                int tag = (int) headerBinding.tvSign.getTag();
                if (tag != 1) {
                    // signIn only starts an asynchronous request, so the alert below is shown
                    // without waiting for the sign-in result.
                    signIn();
                    if (state == 1) {//弹签到弹窗
                        showSignAlert(signAlert);
                    }
                    AnalyticsEvents.onEvent("商城", "签到页面", "签到按钮");
                } else {
                    // Already signed: the tap opens the detail page with type 0, the same page as
                    // the menu's task entry.
                    openSignInDetail(0);
                    AnalyticsEvents.onEvent("商城", "签到页面", "更多-蝌蚪币任务");
                }
            }
        } else if (id == R.id.btn_title_right) {
            showMenu();
        }
    }

    @Override
    public void onButtonClick(CommonDialogStyle2Fragment dialog, boolean isJump) {
        String tag = dialog.getTag();
        // Only the dialog shown with the tag "SignSuccess" is handled. When isJump is false, it
        // opens the btn_url from the current config's sign_alert, or passes null if there is none.
        if (TextUtils.equals(tag, "SignSuccess")) {
            if (!isJump) {
                ConfigEntry entry = CrazyApplication.getInstance().getConfigEntry();
                ConfigEntry.SignAlert signAlert = entry != null ? entry.getSign_alert() : null;
                CommonActivity.openUrl(getActivity(), signAlert != null ? signAlert.getBtn_url() : null);
            }
        }
    }

    /**
     * Dims the page with the black_20 colour on ivGuide while the menu popup is open; the image is
     * cleared so that only the colour shows.
     */
    public void setGuideVisible(boolean visible) {
        if (visible) {
            getBinding().ivGuide.setImageResource(0);
            getBinding().ivGuide.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.black_20, requireActivity().getTheme()));
            getBinding().ivGuide.setVisibility(View.VISIBLE);
        } else {
            getBinding().ivGuide.setVisibility(View.GONE);
        }
    }

    private void initList() {
        getBinding().nestedScrollView.setNestedScrollingEnabled(false);
        initHeader();
        // The header is added before setAdapter, the order ListView requires on older Android
        // versions.
        getBinding().lvIMall.addHeaderView(headerBinding.getRoot());
        adapter = new IMallAdapter(requireContext(), null);
        getBinding().lvIMall.setAdapter(adapter);
    }

    private void initHeader() {
        // Inflated against lvIMall for its layout params but not attached; addHeaderView attaches
        // it.
        headerBinding = HeaderIMallBinding.inflate(LayoutInflater.from(requireContext()), getBinding().lvIMall, false);
        headerBinding.ivDown.setOnClickListener(this);
        headerBinding.ivUp.setOnClickListener(this);
        headerBinding.llTadpoleTask.setOnClickListener(this);
        headerBinding.llSale.setOnClickListener(this);
        headerBinding.tvRewardDetail.setOnClickListener(this);
        headerBinding.tvSign.setOnClickListener(this);
        headerBinding.rlTop.setOnClickListener(this);
        // Only ACTION_UP is handled, and it is consumed, so the view's own click handling never
        // runs for this text and the popup is toggled here instead. All other actions return
        // false.
        headerBinding.tvRewardDetail.setOnTouchListener((v, event) -> {
            new StringBuilder().append(event.getAction()).append("-----------------");
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (Math.abs(touchDownX - event.getRawX()) <= 20 && Math.abs(touchDownY - event.getRawY()) <= 20) {
                    new StringBuilder().append("1------x1:").append(event.getRawX()).append("x2:").append(touchDownX).append("y:").append(event.getRawY()).append("y2:").append(touchDownY);
                    // The stored point is cleared so the next tap is not matched against it.
                    touchDownX = 0f;
                    touchDownY = 0f;
                } else {
                    new StringBuilder().append("2------x1:").append(event.getRawX()).append("x2:").append(touchDownX).append("y:").append(event.getRawY()).append("y2:").append(touchDownY);
                    // The up landed away from the point that dismissed the popup, so the popup is
                    // toggled.
                    showRewardTips(headerBinding.tvRewardDetail);
                }
                return true;
            } else {
                return false;
            }
        });
        // The arrow hint starts as soon as the header exists.
        startArrowAnimation();
    }

    public final void startArrowAnimation() {
        runArrowAnimation();
    }

    /**
     * Chains down and up animations on ivDown. Each end of the down animation with arrowAnimCount
     * at most 5 increments the count and plays up, and each end of up plays down again. Starting
     * from 0, down plays seven times and up six times; the chain stops when the count reaches 6.
     */
    public final void runArrowAnimation() {
        Animation animationDown = AnimationUtils.loadAnimation(requireContext(), R.anim.animate_down);
        Animation animationUp = AnimationUtils.loadAnimation(requireContext(), R.anim.animate_up);
        animationDown.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (arrowAnimCount <= 5) {
                    arrowAnimCount++;
                    headerBinding.ivDown.startAnimation(animationUp);
                }
            }
        });

        animationUp.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                headerBinding.ivDown.startAnimation(animationDown);
            }
        });
        // The first down animation runs 500ms later, through ivDown's message queue.
        headerBinding.ivDown.postDelayed(() -> playArrowAnimation(animationDown), 500);
    }

    private void playArrowAnimation(Animation animation) {
        headerBinding.ivDown.startAnimation(animation);
    }

    private void dismissTips(View v) {
        // Tapping the tip text closes the popup.
        tipsPopup.dismiss();
    }

    /**
     * 显示奖励详情的TIPS
     */
    public final void showRewardTips(View v) {
        // Views, offsets and the arrow margin are computed only on this first build and kept for
        // later shows.
        if (tipsPopup == null) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.l_hormone_tips, null);
            TextView tvTips = contentView.findViewById(R.id.tv_content);
            tvTips.setText("1.每天签到，都可获得蝌蚪；\n2.每连续签到7天，第7天可获得4蝌蚪；\n3.保持连续签到，第二周每天将获得2倍蝌蚪；\n满3周或以上，每天将获得3倍蝌蚪；\n4.一旦中断连续签到，则重新回到1倍蝌蚪。");
            ImageView ivarrow = contentView.findViewById(R.id.iv_arrow);
            LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int itemOffsetX = DensityUtil.getWidth(tvTips) / 2;
            // This is the x offset passed to showAsDropDown, relative to the anchor. Example:
            // screen width 1080, llDetail left 40 and a tvTips width of 600 give itemOffsetX 300
            // and tipsOffsetX -40 - 300 + 540 = 200. The arrow's left margin is then 300 - 100 =
            // 200.
            tipsOffsetX = -headerBinding.llDetail.getLeft() - itemOffsetX + DensityUtil.getScreenWidth() / 2;
            lllp.setMargins(itemOffsetX - tipsOffsetX / 2, 0, 0, 0);
            ivarrow.setLayoutParams(lllp);
            tipsPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tipsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 设置窗口可点击
            tipsPopup.setTouchable(true);
            // Because the popup is not focusable, touches outside it arrive at the interceptor as
            // ACTION_OUTSIDE.
            tipsPopup.setOutsideTouchable(true);
            tipsPopup.setTouchInterceptor((v1, event) -> {
                new StringBuilder().append(event.getAction()).append(" aaaaaa");
                v.getLayoutDirection();
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !tipsPopup.isFocusable()) {
                    if (tipsPopup.isShowing()) {
                        tipsPopup.dismiss();
                        // Records where the dismissing touch happened, for tvRewardDetail's
                        // listener to compare against.
                        touchDownX = event.getRawX();
                        touchDownY = event.getRawY();
                    }
                    return true;
                }
                return false;
            });
            tvTips.setOnClickListener(view -> dismissTips(view));
        }
        // Each call toggles the popup: a showing popup is hidden, otherwise it is shown below the
        // anchor.
        if (tipsPopup.isShowing()) {
            tipsPopup.dismiss();
        } else {
            tipsPopup.showAsDropDown(v, tipsOffsetX, 0);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AnalyticsEvents.onEvent("首页V3plus", "签到页", "启动弹窗关闭");
    }

    //签到
    public final void signIn() {
        // The vibration and the local last-sign date and notify-days reset happen before the
        // request, so they happen even if the post fails.
        AppInfoUtil.vibrate(requireContext(), 100L);
        SPUtil.getInstance().saveLastSignInDate();
        SPUtil.getInstance().resetContinuityNotifyDays();

        // Posts the current time in seconds; LoadingTransformer shows a "数据加载中" loading state
        // while the request runs.
        TServerImpl.postSign(getContext(), DateUtils.nowSeconds())
                .compose(new LoadingTransformer<>(requireActivity(), "数据加载中"))
                .subscribe(new DialogErrorObserver<SignModel>() {
                    @Override
                    public void onNext(@NonNull SignModel signModel) {
                        // forceOpen is true, so a fresh sign-in does not switch to the closed bar at
                        // once. If the map is open, it closes to the bar after one second.
                        bindSignModel(signModel, true);
                        if (headerBinding.llOpen.getVisibility() == View.VISIBLE) {
                            headerBinding.tvSign.postDelayed(() -> expandPanel(), 1000);
                        }
                        ToastUtils.showShort("签到成功！");
                        super.onNext(signModel);
                    }
                });
    }

    /**
     * Takes service_time, in seconds, from the first sell item of the first store and saves it in
     * milliseconds. Any missing level is caught and printed.
     */
    public final void updateCountdown(@NonNull TelmeRioStore telmeRioStore) {
        try {
            long mServiceTime = telmeRioStore.getStore().get(0).getSellItems().get(0).getService_time();
            saveServiceTime(mServiceTime * 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("RtlHardcoded")
    public final void onStoreLoaded(@NonNull TelmeRioStore telmeRioStore) {
        store = telmeRioStore;
        adapter.addAll(telmeRioStore.getStore());
        bindAd(telmeRioStore);
        bindServices(telmeRioStore);
    }

    /**
     * Fills at most two service slots: entry 0 goes to the tadpole task slot and entry 1 to the
     * sale slot. A missing entry hides its slot, and a null list hides both; nothing here shows a
     * hidden slot again.
     */
    public final void bindServices(TelmeRioStore telmeRioStore) {
        try {
            List<TelmeRioStore.ServiceBean> list = telmeRioStore.getService();
            if (list != null && list.size() >= 1) {
                String one = list.get(0).getName();
                headerBinding.tvTadpoleTask.setText(one);
                ImageLoader.getInstance().load(requireContext(), list.get(0).getPic(), headerBinding.ivTadpoleTask);
            } else {
                headerBinding.llTadpoleTask.setVisibility(View.GONE);
            }

            if (list != null && list.size() >= 2) {
                String two = list.get(1).getName();
                headerBinding.tvSale.setText(two);
                ImageLoader.getInstance().load(requireContext(), list.get(1).getPic(), headerBinding.ivSale);
            } else {
                headerBinding.llSale.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindAd(@NonNull TelmeRioStore telmeRioStore) {
        // Hidden first, so an empty ad list leaves it hidden; a tap at a position opens that ad's
        // link.
        headerBinding.tvAd.setVisibility(View.GONE);
        if (!telmeRioStore.optTextad().isEmpty()) {
            headerBinding.tvAd.setVisibility(View.VISIBLE);
            headerBinding.tvAd.setData(telmeRioStore.optTextad(), position -> CommonActivity.openUrl(requireContext(), telmeRioStore.optTextad().get(position).getAd_link()));
        }
    }

    public final void showSignAlert(@NonNull ConfigEntry.SignAlert signAlert) {
        CommonDialogStyle2Fragment dialogFragment = new CommonDialogStyle2Fragment();
        // The left button text is empty and the right comes from config. Dismissing the dialog
        // reaches onDismiss through the listener set below.
        dialogFragment.setTitle(signAlert.getTitle()).setMessage(signAlert.getTxt()).setLeftButtonText("")
                .setRightButtonText(signAlert.getBtn()).setShowPicRes(R.drawable.common_img_forbox_positive).setOnDialogButtonClickListener(this);
        dialogFragment.setOnDismissListener(this);
        // The tag "SignSuccess" is what onButtonClick matches to handle this dialog's button.
        DialogUtils.showDialogFragment(requireActivity().getSupportFragmentManager(), dialogFragment, "SignSuccess");
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public final void updateRewardHints(SignModel signModel) {

        headerBinding.setpLayout.btnSign7.setText("+" + signModel.sign_type * 4);
        setButtonText(headerBinding.setpLayout.btnSign6, signModel.sign_type);
        setButtonText(headerBinding.setpLayout.btnSign5, signModel.sign_type);
        setButtonText(headerBinding.setpLayout.btnSign4, signModel.sign_type);
        setButtonText(headerBinding.setpLayout.btnSign3, signModel.sign_type);
        setButtonText(headerBinding.setpLayout.btnSign2, signModel.sign_type);
        setButtonText(headerBinding.setpLayout.btnSign1, signModel.sign_type);

        // Example: sign_count_week 3 leaves 4 days, shown in the hint. When a full week leaves 0
        // days, type 1 promises the triple reward after 7 more days, and type 2 shows the
        // encouragement text.
        int differentDayValue = 7 - signModel.sign_count_week;
        if (signModel.sign_type == SIGN_TYPE_DOUBLE) {
            headerBinding.setpLayout.tvDoubleDay.setText(Html.fromHtml(String.format("还差<font color=\"#FF6186\"><big>%d</big></font>天, 就可以获得翻倍奖励", differentDayValue)));
            if (differentDayValue == ARROW_MAX_ZERO) {
                headerBinding.setpLayout.tvDoubleDay.setText(Html.fromHtml("还差<font color=\"#FF6186\"><big>7</big></font>天，就可以获得三倍奖励"));
            }
        } else if (signModel.sign_type == SIGN_TYPE_QUADRUPLE) {
            headerBinding.setpLayout.tvDoubleDay.setText(Html.fromHtml(String.format("还差<font color=\"#FF6186\"><big>%d</big></font>天, 就可以获得三倍奖励", differentDayValue)));
            if (differentDayValue == ARROW_MAX_ZERO) {
                headerBinding.setpLayout.tvDoubleDay.setText("连续签到，坚持就好孕");
            }
        } else {
            headerBinding.setpLayout.tvDoubleDay.setText("连续签到，坚持就好孕");
        }
    }

    @SuppressLint("SetTextI18n")
    public final void setButtonText(Button button, int signType) {
        button.setText("+" + signType);
    }

    @SuppressLint("SetTextI18n")
    public final void bindSignModel(SignModel signModel, boolean forceOpen) {
        if (signModel == null) {
            return;
        }
        headerBinding.tvTadpoleNum.setText("" + signModel.total_telmerio);
        String txt = String.format("已连续签到%d天 , <u>如何奖励翻倍</u>>", signModel.sign_count_series);
        headerBinding.tvRewardDetail.setText(Html.fromHtml(txt));
        if (signModel.hasSigned()) {
            // onClick reads this tag to choose between signing in and opening the detail page.
            headerBinding.tvSign.setTag(1);
            headerBinding.tvSign.setText("获得更\n多蝌蚪");
            if (!forceOpen) {
                headerBinding.llOpen.setVisibility(View.GONE);
                headerBinding.rlClose.setVisibility(View.VISIBLE);
            }
        } else {
            // The unsigned path leaves the panel visibility untouched.
            headerBinding.tvSign.setText("签到+1");
            headerBinding.tvSign.setTag(0);
        }

        // The reward hints must come first: updateWeekProgress then blanks the signed days'
        // buttons, which updateRewardHints had just filled with amounts.
        updateRewardHints(signModel);
        updateWeekProgress(signModel);
    }

    public final void updateWeekProgress(SignModel signModel) {
        // 从当前天数向下依次标记已签到，当天的按钮带动画
        switch (signModel.sign_count_week) {
            case 7:
                setDayButtonState(headerBinding.setpLayout.btnSign7, signModel.sign_count_week == 7);
            case 6:
                setDayButtonState(headerBinding.setpLayout.btnSign6, signModel.sign_count_week == 6);
            case 5:
                setDayButtonState(headerBinding.setpLayout.btnSign5, signModel.sign_count_week == 5);
            case 4:
                setDayButtonState(headerBinding.setpLayout.btnSign4, signModel.sign_count_week == 4);
            case 3:
                setDayButtonState(headerBinding.setpLayout.btnSign3, signModel.sign_count_week == 3);
            case 2:
                setDayButtonState(headerBinding.setpLayout.btnSign2, signModel.sign_count_week == 2);
            case 1:
                setDayButtonState(headerBinding.setpLayout.btnSign1, signModel.sign_count_week == 1);
            default:
                break;
        }

        // Progress maps 0 to 0, 1 to 6 to (n - 1) * 2 + 1, and 7 to 12. Example: 4 gives 7 and 6
        // gives 11.
        if (signModel.sign_count_week == 0) {
            headerBinding.setpLayout.pb.setProgress(0);
        } else if (signModel.sign_count_week == 7) {
            headerBinding.setpLayout.pb.setProgress(12);
        } else {
            headerBinding.setpLayout.pb.setProgress((signModel.sign_count_week - 1) * 2 + 1);
        }
    }

    /**
     * Swaps in the done icon and blanks the text; the focused day gets the scale animation after
     * 100ms.
     */
    public final void setDayButtonState(Button button, boolean isFocus) {
        button.setBackgroundResource(R.drawable.integral_icon_map_done);
        button.setText("");
        if (isFocus) {
            button.postDelayed(() -> playScaleAnimation(button), 100);
        }
    }

    public final void loadStore() {
        boolean isPregnant = PeriodStateManager.getInstance().getState().isPregnant();
        // The pregnant state requests with 2, any other state with 1.
        int daysOfLoad = isPregnant ? 2 : 1;
        TServerImpl.getTelmeRioStore(getContext(), daysOfLoad)
                .compose(new LoadingTransformer<>(requireActivity(), null))
                .subscribe(new DialogErrorObserver<TelmeRioStore>() {
                    @SuppressLint("CheckResult")
                    private void updateDataByCache() {
                        Maybe.<TelmeRioStore>create(emitter -> {
                            String json = FileCacheUtil.getInstance().getJson(ApiUrls.TELMERIO_STORE_URL);
                            TelmeRioStore telmeRioStore = JsonUtils.fromJson(json, TelmeRioStore.class);
                            if (telmeRioStore != null) {
                                emitter.onSuccess(telmeRioStore);
                            }
                            emitter.onComplete();
                        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(IMallFragment.this::onStoreLoaded);
                    }

                    @Override
                    public void onNext(@NonNull TelmeRioStore telmeRioStore) {
                        // The service time offset is saved before the store is bound.
                        updateCountdown(telmeRioStore);
                        onStoreLoaded(telmeRioStore);
                        // A successful response is written as JSON under TELMERIO_STORE_URL. This is
                        // the cache that updateDataByCache reads when a later request fails.
                        io.reactivex.Completable.fromAction(() -> {
                            String jsonCache = JsonUtils.toJsonString(telmeRioStore);
                            // An empty serialisation is not written, which keeps the last good
                            // cache in place.
                            if (!TextUtils.isEmpty(jsonCache)) {
                                FileCacheUtil.getInstance().saveJson(ApiUrls.TELMERIO_STORE_URL, jsonCache);
                            }
                        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
                        super.onNext(telmeRioStore);
                    }

                    @Override
                    public void onError(int errorCode, String msgError) {
                        super.onError(errorCode, msgError);
                        // After the base observer handles the error, the store is bound from the
                        // last cached success, if there is one.
                        updateDataByCache();
                    }
                });
    }

    public final void loadTadpoleInfo() {
        // Puts the current time in seconds; the result is discarded, and errors go to
        // ErrorHandlerObserver.
        TServerImpl.putSign(getContext(), DateUtils.nowSeconds()).subscribe(new ErrorHandlerObserver<>());
    }

    public final void loadSignModel() {
        TServerImpl.getSignStatus(getContext()).subscribe(new DialogErrorObserver<SignModel>() {
            @Override
            public void onNext(@NonNull SignModel signModel) {
                // Success hides any error view and binds with forceOpen false; failure shows the
                // error view for a retry.
                setErrorVisibility(View.GONE);
                bindSignModel(signModel, false);
                super.onNext(signModel);
            }

            @Override
            public void onError(int errorCode, String msgError) {
                setErrorVisibility(View.VISIBLE);
                super.onError(errorCode, msgError);
            }
        });
    }

    public final void setErrorVisibility(int visibility) {
        // Hiding before any error has happened is a no-op, so the stub is inflated only when there
        // is something to show. Because the inflated view is kept, inflate runs once.
        if (errorView == null && visibility != View.VISIBLE) {
            return;
        }
        if (errorView == null) {
            errorView = getBinding().vsError.inflate();
            // Retry reloads the store and the sign status, whose failure showed this view.
            errorView.setOnClickListener(v -> { loadData(); loadSignModel(); });
        }
        errorView.setVisibility(visibility);
    }

    public static void saveServiceTime(long timeMs) {
        // Stores the server clock minus the device clock in milliseconds. Example: 1,000,000
        // seconds becomes 1,000,000,000 ms; with a device time of 999,990,000 ms, the stored
        // offset is 10,000.
        long mServiceTimeMs = timeMs - System.currentTimeMillis();
        SPUtil.getInstance().setTimepieces(mServiceTimeMs);
    }

    public final void expandPanel() {
        // Closes the map: animates llOpen's height from the open 144dp down to rlClose's measured
        // height. rlClose, the closed bar, becomes visible over it only when the animation ends.
        ValueAnimator animator = ValueAnimator.ofInt(collapsedHeight, headerBinding.rlClose.getMeasuredHeight());
        // Each frame writes the animated value into llOpen's height, and setLayoutParams relays
        // the header out.
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = headerBinding.llOpen.getLayoutParams();
            layoutParams.height = (int) animation.getAnimatedValue();
            headerBinding.llOpen.setLayoutParams(layoutParams);
        });
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // llOpen stays visible at the bar's height underneath rlClose once this runs.
                headerBinding.rlClose.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    public final void collapsePanel() {
        // Opens the map: rlClose, the closed bar, is hidden, so it is not drawn over llOpen while
        // llOpen's height animates up from the bar's height to 144dp. llOpen is shown, as a load
        // of a day already signed in leaves it gone.
        headerBinding.rlClose.setVisibility(View.INVISIBLE);
        headerBinding.llOpen.setVisibility(View.VISIBLE);
        // rlClose is INVISIBLE, not GONE, so it keeps its measured height for the animation's
        // start value.
        ValueAnimator animator = ValueAnimator.ofInt(headerBinding.rlClose.getMeasuredHeight(), collapsedHeight);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = headerBinding.llOpen.getLayoutParams();
            layoutParams.height = (int) animation.getAnimatedValue();
            headerBinding.llOpen.setLayoutParams(layoutParams);
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Types used in this file: 0 opens the task page and 1 opens the detail page, both from the
     * menu and the sign button; 2 opens exchange records.
     */
    public final void openSignInDetail(int badgerType) {
        SignInDetailActivity.launch(getActivity(), badgerType, true);
    }

    private void initTitleBar() {
        getBinding().titleBackLayout.tvTitle.setText("蝌蚪币专享");
        getBinding().titleBackLayout.btnBack.setBackgroundResource(R.drawable.sl_title_back_crazy);
        // The back button and the text-less menu button both route to onClick.
        getBinding().titleBackLayout.btnBack.setOnClickListener(this);

        getBinding().titleBackLayout.btnTitleRight.setVisibility(View.VISIBLE);
        getBinding().titleBackLayout.btnTitleRight.setText("");
        getBinding().titleBackLayout.btnTitleRight.setBackgroundResource(R.drawable.integral_btn_3line_normal);
        getBinding().titleBackLayout.btnTitleRight.setOnClickListener(this);
        Tools.setCompactLayoutParams(getBinding().titleBackLayout.btnTitleRight);
    }

    private void showMenu() {
        showMenuPopup(getBinding().titleBackLayout.rlTitle);
    }

    private void showMenuPopup(View anchor) {
        // Each press builds and shows a new popup and keeps it for dismissMenuPopup.
        menuPopup = createMenuPopup(anchor);
    }

    /**
     * 创建菜单弹窗
     */
    public final PopupWindow createMenuPopup(View anchor) {
        View contentView = LayoutInflater.from(requireContext()).inflate(R.layout.popup_i_mall_menu, null);
        View.OnClickListener listener = v -> {
            dismissMenuPopup();
            int id = v.getId();
            if (id == R.id.tv_coupon) {//优惠券
                CommonActivity.openUrl(getActivity(), ApiUrls.COUPON_URL);
                AnalyticsEvents.onEvent("商城", "签到页面", "更多-我的优惠券");
            } else if (id == R.id.tv_fast_mail) {
                CommonActivity.openUrl(getActivity(), ApiUrls.PRIZE_QUERY_URL);
                AnalyticsEvents.onEvent("商城", "签到页面", "更多-奖品查询");
            } else if (id == R.id.tv_tadpole_detail) {//明细
                openSignInDetail(1);
                AnalyticsEvents.onEvent("商城", "签到页面", "更多-蝌蚪币明细");
            } else if (id == R.id.tv_tadpole_task) {//任务
                openSignInDetail(0);
                AnalyticsEvents.onEvent("商城", "签到页面", "更多-蝌蚪币任务");
            } else if (id == R.id.tv_record) {//兑换记录
                openSignInDetail(2);
                AnalyticsEvents.onEvent("商城", "签到页面", "更多-兑换记录");
            } else if (id == R.id.tv_feedback) {
                CommonActivity.openUrl(getActivity(), ApiUrls.FEEDBACK_URL);
                AnalyticsEvents.onEvent("商城", "签到页面", "更多-意见反馈");
            }
        };

        ViewUtils.findViewOnClick(contentView, R.id.tv_coupon, listener);
        ViewUtils.findViewOnClick(contentView, R.id.tv_fast_mail, listener);
        ViewUtils.findViewOnClick(contentView, R.id.tv_tadpole_detail, listener);
        ViewUtils.findViewOnClick(contentView, R.id.tv_tadpole_task, listener);
        ViewUtils.findViewOnClick(contentView, R.id.tv_record, listener);
        ViewUtils.findViewOnClick(contentView, R.id.tv_feedback, listener);

        PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // With a background set, a focusable popup closes on outside touches and on back.
        popupWindow.setFocusable(true);
        int pixel = DensityUtil.dip2px(1.0F);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setWidth(160 * pixel);
        // The x offset is measured from the anchor's left. Example: screen width 1080, content
        // width 480 and 10dp at 30px give 1080 - 480 - 30 = 570.
        popupWindow.showAsDropDown(anchor, DensityUtil.getScreenWidth() - DensityUtil.getWidth(popupWindow.getContentView()) - DensityUtil.dip2px(10),
                DensityUtil.dip2px(0));
        setGuideVisible(true);
        // The page dim from setGuideVisible(true) is removed whenever the menu closes, whatever
        // the reason.
        popupWindow.setOnDismissListener(() -> setGuideVisible(false));
        return popupWindow;
    }

    private void dismissMenuPopup() {
        // Only a menu that has been created and is still showing is dismissed.
        if (menuPopup != null && menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
    }

}
