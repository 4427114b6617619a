/*
 * Shows a pregnancy "baby change" and "mother change" card for a given pregnancy day.
 * setPregnacyChange first renders whatever is cached, which may be either a wrapper with a data
 * field or a bare change object. It then asks the network for that day's changes unless the day
 * equals mPregDayOld. Both render paths hide the whole view when the baby text is empty, and they
 * show the mother text only alongside baby text. Both rows open the same link after logging an
 * analytics event, and every constructor runs init so the two text views exist before any render
 * call.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.PregnancyChanges;
import com.evnotra.crazy.entity.ProStage;

import com.evnotra.crazy.daoimpl.CacheFactory;
import com.evnotra.crazy.https.AccountApi;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.ChangeResultSubscriber;
import com.evnotra.crazy.utils.ChangeResultTypeToken;
import app.util.JsonUtils;
import app.util.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PregnancyChangeView extends LinearLayout {

    public Context context;
    /**
     * Day compared against in setPregnacyChange. It starts at 0, and a request for the same day
     * skips the network load.
     */
    public int mPregDayOld = 0;
    public TextView tv_baby_change;
    public TextView tv_mother_change;

    public PregnancyChangeView(Context context) {
        super(context);
        init(context);
    }

    public PregnancyChangeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PregnancyChangeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PregnancyChangeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Parses the JSON as a wrapper whose data holds the changes, and an empty string hides the
     * whole card. If parsing yields null or no data, nothing is touched, so whatever was shown
     * before stays.
     */
    private void handPregnancyChangeResult(@Nullable String result) {
        if (TextUtils.isEmpty(result)) {
            setVisibility(GONE);
            return;
        }
        BaseFiled<PregnancyChanges> baseFiled = JsonUtils.fromJson(result,
            new ChangeResultTypeToken(this).getType());
        if (baseFiled != null && baseFiled.data != null) {
            if (TextUtils.isEmpty(baseFiled.data.baby_change)) {
                tv_baby_change.setVisibility(GONE);
                // Without baby text the whole card is hidden, even when mother text exists.
                setVisibility(GONE);
            } else {
                tv_baby_change.setVisibility(VISIBLE);
                tv_baby_change.setText(baseFiled.data.baby_change);
                // A click logs a home-page analytics event, then routes through the shared link
                // field used by both rows.
                tv_baby_change.setOnClickListener(view -> {
                    //    事件统计：宝宝状态点击
                    AnalyticsEvents.trackEvent("首页V3", "首页", "宝宝状态");
                    AdJumpUtils.handleRoute(context, baseFiled.data.link, "宝宝发育");
                });

                // The mother row can only become visible inside this baby-text branch.
                if (!TextUtils.isEmpty(baseFiled.data.mother_change)) {
                    tv_mother_change.setVisibility(VISIBLE);
                    tv_mother_change.setText(baseFiled.data.mother_change);
                    tv_mother_change.setOnClickListener(view -> {
                        //    事件统计：妈妈状态点击
                        AnalyticsEvents.trackEvent("首页V3", "首页", "妈妈变化");
                        AdJumpUtils.handleRoute(context, baseFiled.data.link, "妈妈变化");
                    });
                } else {
                    tv_mother_change.setVisibility(GONE);
                }
            }
        }
    }


    private void init(Context context) {
        this.context = context;
        //    加载rootView
        inflate(context, R.layout.l_pregnacy_change, this);
        tv_baby_change = (TextView) ViewUtils.findView(this, R.id.tv_baby_change);
        tv_mother_change = (TextView) ViewUtils.findView(this, R.id.tv_mother_change);
    }

    /**
     * The request day is shifted back by 6 except at exactly 280: day 100 asks for 94, and day 280
     * asks for 280. The subscriber is given this view and the unshifted day.
     */
    private void loadChangeResultByNetwork(int day) {
        int requestDay = day == 280 ? day : day - 6;
        AccountApi.getPregnancyChanges(context, requestDay)
            .subscribe(new ChangeResultSubscriber(this, day));
    }

    /**
     * Only the HuaiYun stage shows the card, and a null stage counts as a mismatch. Any other
     * stage hides the card without reading the cache or the network.
     */
    public void setPregnacyChange(@Nullable ProStage stage, int pregnacyDay) {
        if (stage == ProStage.HuaiYun) {
            setPregnacyChange(pregnacyDay);
        } else {
            setVisibility(View.GONE);
        }
    }

    public void setPregnacyChange(int pregnacyDay) {
        // Made visible first, because the render methods below may hide it again.
        setVisibility(View.VISIBLE);
        String cacheChangeResult = CacheFactory.getInstance().getJson(ApiUrls.CACHE_PREGNANCY_CHANGE);
        if (!TextUtils.isEmpty(cacheChangeResult)) {
            try {
                JSONObject jsonObject = new JSONObject(cacheChangeResult);
                // optString returns an empty string when data is missing, so a non-empty value
                // marks the wrapper form. Otherwise the whole cached text is read as a bare
                // PregnancyChanges.
                String data = jsonObject.optString("data");
                if (!TextUtils.isEmpty(data)) {
                    //    带 data 字段的缓存数据
                    handPregnancyChangeResult(cacheChangeResult);
                } else {
                    //    直接为实体的缓存数据
                    handleGrowthChangeInfoResult(JsonUtils.fromJson(cacheChangeResult, PregnancyChanges.class));
                }
            } catch (JSONException e) {
                // Malformed cache is only logged, and execution still continues to the network
                // step below.
                e.printStackTrace();
            }
        }
        // The cache is rendered regardless; only the network request depends on this comparison.
        // For example, mPregDayOld 0 and day 0 skips the request.
        if (mPregDayOld == pregnacyDay) return;
        //    当前计算的孕天数 不等 老的孕天数
        loadChangeResultByNetwork(pregnacyDay);
    }

    /**
     * Renders an already parsed object the same way as the wrapper path, and a null object hides
     * the whole card.
     */
    public final void handleGrowthChangeInfoResult(PregnancyChanges changes) {
        if (changes == null) {
            setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(changes.baby_change)) {
            tv_baby_change.setVisibility(View.GONE);
            setVisibility(View.GONE);
        } else {
            tv_baby_change.setVisibility(View.VISIBLE);
            tv_baby_change.setText(changes.baby_change);
            tv_baby_change.setOnClickListener(view -> {
                AnalyticsEvents.trackEvent("首页V3", "首页", "宝宝状态");
                AdJumpUtils.handleRoute(context, changes.link, "宝宝发育");
            });
            if (!TextUtils.isEmpty(changes.mother_change)) {
                tv_mother_change.setVisibility(VISIBLE);
                tv_mother_change.setText(changes.mother_change);
                tv_mother_change.setOnClickListener(view -> {
                    AnalyticsEvents.trackEvent("首页V3", "首页", "妈妈变化");
                    AdJumpUtils.handleRoute(context, changes.link, "妈妈变化");
                });
            } else {
                tv_mother_change.setVisibility(GONE);
            }
        }
    }
}
