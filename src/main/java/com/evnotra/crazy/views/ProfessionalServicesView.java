/*
 * Shows a home-screen block with two entries, an expert entry and a benefit entry, each with a
 * description and a thumbnail. setConfig shows the block and fills it from the config's home_enter
 * data, or hides it when that data is absent. Tapping either entry opens a web page with a fixed
 * address and title through CommonActivity. It then logs an analytics event whose last field is
 * that same title.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.HomeEnter;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.Tools;
import app.util.ViewUtils;

/**
 * desc:专业服务
 */
public class ProfessionalServicesView extends LinearLayout implements View.OnClickListener {
    private Context context;

    private ImageView ivExpert;
    private TextView tvExpertDesc;
    private ImageView ivBenefit;
    private TextView tvBenefitDesc;

    public ProfessionalServicesView(Context context) {
        super(context);
        init(context);
    }

    public ProfessionalServicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProfessionalServicesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * This four-argument LinearLayout constructor exists only from API level 21.
     */
    public ProfessionalServicesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflating with this view as the root attaches the layout's children directly to it.
     * findViewOnClick registers this view as the click handler for both entry rows, which onClick
     * then tells apart by id.
     */
    private void init(Context ctx) {
        this.context = ctx;
        inflate(ctx, R.layout.l_professional_services, this);

        ViewUtils.findViewOnClick(this, R.id.rl_expert, this);
        ivExpert = (ImageView) ViewUtils.findView(this, R.id.iv_expert);
        tvExpertDesc = (TextView) ViewUtils.findView(this, R.id.tv_expert_desc);

        ViewUtils.findViewOnClick(this, R.id.rl_benefit, this);
        ivBenefit = (ImageView) ViewUtils.findView(this, R.id.iv_benefit);
        tvBenefitDesc = (TextView) ViewUtils.findView(this, R.id.tv_benefit_desc);
    }

    public void setConfig(ConfigEntry configEntry) {
        // Without a config or its home_enter part, the whole block is hidden; a later valid
        // config makes it visible again.
        if (configEntry != null && configEntry.getHome_enter() != null) {
            HomeEnter homeEnter = configEntry.getHome_enter();
            setVisibility(VISIBLE);
            setUpView(homeEnter);
        } else {
            setVisibility(GONE);
        }
    }

    private void setUpView(HomeEnter homeEnter) {
        // An empty description leaves the current text in place, whether that comes from the
        // layout or an earlier config.
        if (!TextUtils.isEmpty(homeEnter.getZhuangjia())) {
            tvExpertDesc.setText(Tools.formatText(homeEnter.getZhuangjia()));
        }
        // The thumbnail load runs even when its address is empty. The same default drawable is
        // given as placeholder, error and fallback image.
        ImageLoader.with(context).load(homeEnter.getZj_thumb())
                .placeholder(R.drawable.home_img_entrancedefault)
                .error(R.drawable.home_img_entrancedefault)
                .fallback(R.drawable.home_img_entrancedefault)
                .into(ivExpert);

        if (!TextUtils.isEmpty(homeEnter.getShiguan())) {
            tvBenefitDesc.setText(Tools.formatText(homeEnter.getShiguan()));
        }
        ImageLoader.with(context).load(homeEnter.getSg_thumb())
                .placeholder(R.drawable.home_img_entrancedefault)
                .error(R.drawable.home_img_entrancedefault)
                .fallback(R.drawable.home_img_entrancedefault)
                .into(ivBenefit);
    }

    @Override
    public void onClick(View view) {
        // Any id other than the two rows does nothing. Each case opens its page before logging, so
        // the event is sent even if the web view screen has not yet appeared.
        switch (view.getId()) {
            case R.id.rl_expert:
                CommonActivity.launchWebView(context, "http://m.fertility-site.example/zhuanjia/?x-page=fkzr", "专家在线", null);
                AnalyticsEvents.onEvent("首页V2plus", "首页", "专家在线");
                break;
            case R.id.rl_benefit:
                CommonActivity.launchWebView(context, "http://m.fertility-site.example/ivf/service/?from=fczr", "海外试管", null);
                AnalyticsEvents.onEvent("首页V2plus", "首页", "海外试管");
                break;
        }
    }
}
