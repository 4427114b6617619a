/*
 * Shows a row of five home-screen entries, each an icon, a label and a click action, only while
 * PeriodStateManager reports the recovery state, and hides the whole view otherwise. Every
 * constructor ends in init, which inflates l_home_enter into this view and has ButterKnife fill
 * the icon, text and container fields before loadHomeEnter reads the state. In the recovery state
 * setHomeEnter fills each entry, whose click logs an analytics event and opens a screen. loadSkin
 * then swaps in skin images for four icons. loadHomeEnter is public, so it can be called again to
 * re-check the state.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.baby.BabyVaccineActivity;
import com.evnotra.crazy.ui.calendar.CalendarNewActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.SkinUtil;

import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.AnalyticsEvents;

/**
 * Desc : 产后首页入口view显示控制
 */

public class RecoverStageHomeEnterView extends LinearLayout {

    public Context mContext;

    /** 问医生标识 */
    public ImageView iv_shiguan;
    public TextView tv_shiguan;
    /** 宝宝相册标识 */
    public ImageView iv_expert;
    public TextView tv_expert;
    /** 宝宝疫苗标识 */
    public ImageView iv_birth_exam;
    public TextView tv_birth_exam;
    /** 全部工具标识 */
    public ImageView iv_store;
    public TextView tv_store;
    /** 经期记录标识 */
    public ImageView iv_calendar;
    public TextView tv_calendar;
    /** 入口布局 */
    public RelativeLayout rl_shiguan;
    public RelativeLayout rl_expert;
    public RelativeLayout rl_birth_exam;
    public RelativeLayout rl_store;
    public RelativeLayout rl_calendar;

    public RecoverStageHomeEnterView(Context context) {
        this(context, null);
    }

    public RecoverStageHomeEnterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors pass null attributes and a zero style here, so init
     * runs once per instance whichever constructor is used.
     */
    public RecoverStageHomeEnterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout's children before ButterKnife.bind,
        // which looks them up by id and throws if any is missing.
        LinearLayout.inflate(mContext, R.layout.l_home_enter, this);
        ButterKnife.bind(this, this);

        // In the layout editor the view keeps the inflated layout as it is and skips the state
        // check and the skin fetch.
        if (!isInEditMode()) {
            loadHomeEnter();
        }
    }

    /** 更换皮肤  */
    private void loadSkin() {
        // A new SkinUtil is made on every call. Its listener reskins iv_calendar, iv_expert,
        // iv_birth_exam and iv_shiguan, leaving iv_store with the drawable set by setHomeEnter.
        SkinUtil skinUtil = new SkinUtil();
        skinUtil.setSkinChangeListener(() -> {
            skinUtil.setSkinImage(iv_calendar, "rili_icon.jpg");
            skinUtil.setSkinImage(iv_expert, "baby_album_icon.jpg");
            skinUtil.setSkinImage(iv_birth_exam, "vaccine_icon.jpg");
            skinUtil.setSkinImage(iv_shiguan, "doctor_icon.jpg");
        });
        // The listener is registered before fetchSkin, so it is already in place for whatever
        // fetchSkin delivers.
        skinUtil.fetchSkin(mContext);
    }

    /** 入口加载 */
    private void setHomeEnter(@NonNull ImageView iconView, int iconRes, @NonNull TextView tvView, @Nullable String text, @NonNull View itemView, @Nullable OnClickListener clickListener) {
        // A null text clears the label and a null clickListener removes any earlier click action,
        // since both values go straight to the views.
        iconView.setImageResource(iconRes);
        iconView.setVisibility(VISIBLE);
        tvView.setText(text);
        tvView.setVisibility(VISIBLE);
        itemView.setOnClickListener(clickListener);
    }

    private void setUpViewInRecoverStage() {
        // Makes the view visible again in case an earlier loadHomeEnter call set it to GONE.
        setVisibility(VISIBLE);
        //日历
        setHomeEnter(iv_calendar,R.drawable.home_icon_nurse_calendar,tv_calendar,"经期记录",rl_calendar,(view) -> {
            CalendarNewActivity.launch(view.getContext());
            AnalyticsEvents.logEvent("产后恢复","首页入口","日历-产后");
        });
        //问医生
        setHomeEnter(iv_shiguan,R.drawable.nurse_icon_tab_askdr,tv_shiguan,"问医生",rl_shiguan,(view) -> {
            AnalyticsEvents.logEvent("产后恢复","首页入口","问医生-产后");
            CommonActivity.launchWebView(getContext(), ApiUrls.ASK_DOCTOR);
        });
        //宝宝相册
        setHomeEnter(iv_expert,R.drawable.nurse_icon_tab_memeda,tv_expert,"宝宝相册",rl_expert,(view) -> {
            CommonActivity.launchWebView(getContext(), "https://articles.example/baby-album");
            AnalyticsEvents.logEvent("产后恢复","首页入口","宝宝相册-产后");
        });
        //疫苗
        setHomeEnter(iv_birth_exam,R.drawable.nurse_icon_tab_vaccine, tv_birth_exam, "宝宝疫苗", rl_birth_exam, (view) ->{
            BabyVaccineActivity.launch(mContext);
            AnalyticsEvents.logEvent("产后恢复","首页入口","疫苗-产后");
        });
        //全部
        setHomeEnter(iv_store,R.drawable.home_icon_server_all,tv_store, "全部", rl_store, (view) ->{
            AnalyticsEvents.logEvent("产后恢复","首页入口","全部工具-产后");
            // Until setAllFunctionClickListener supplies a listener, a tap on this entry only logs
            // the analytics event.
            if (allFunctionClickListener != null) allFunctionClickListener.onClick(view);
        });
    }

    /** 加载View */
    public void loadHomeEnter() {
        if (PeriodStateManager.getInstance().getState().isRecoveryState()) {//产后期
            // Setup runs before loadSkin, so skin images, once applied, replace the default
            // drawables just set for four of the icons.
            setUpViewInRecoverStage();
            loadSkin();
        } else {
            // Only visibility changes here; listeners attached by an earlier recovery-state call
            // stay on the hidden entries.
            setVisibility(GONE);
        }
    }

    /**
     * Read when the entry is tapped, not when it is set up, so it may be assigned after
     * construction and replaced or set to null at any time.
     */
    public OnClickListener allFunctionClickListener;

    public void setAllFunctionClickListener(OnClickListener allFunctionClickListener) {
        this.allFunctionClickListener = allFunctionClickListener;
    }

}
