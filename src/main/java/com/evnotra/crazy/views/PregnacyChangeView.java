/*
 * Shows baby and mother change texts for the current pregnancy day. setPregnacyChange first
 * renders whatever result is cached under o.aR, picking the wrapped or plain handler by whether
 * the cached JSON has a non-empty "data" field. It then requests fresh data when the day differs
 * from mPregDayOld. Both handlers fill the two TextViews, attach click listeners that pass the
 * result's link, and hide the whole view when there is no baby text.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.cache.a.a;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.PregnancyChanges;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.https.j;
import com.evnotra.crazy.https.m;
import com.evnotra.crazy.https.o;
import com.evnotra.crazy.utils.as;
import com.evnotra.crazy.utils.r;
import com.evnotra.crazy.utils.x;
import com.evnotra.lib.utilandview.utils.n;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

public class PregnacyChangeView extends LinearLayout{

    private Context context;
    private TextView tv_baby_change;
    private TextView tv_mother_change;

    public PregnacyChangeView(Context context) {
        this(context, null);
    }

    public PregnacyChangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PregnacyChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PregnacyChangeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.l_pregnacy_change, this);
        tv_baby_change = (TextView) n.a(this, R.id.tv_baby_change);
        tv_mother_change = (TextView) n.a(this, R.id.tv_mother_change);
    }

    /**
     * The day of the last network result. Because it starts at 0, the first call with a nonzero
     * day always triggers a request.
     */
    private int mPregDayOld = 0;



    /**
     * 首页显示孕期变化
     *
     * @param proStage  孕期
     */
    public void setPregnacyChange(ProStage proStage, int pregDays) {
        // Any stage other than HuaiYun, including null, hides the view without reading the cache
        // or the network.
        if (proStage != null && proStage == ProStage.HuaiYun) {
            setPregnacyChange(pregDays);
        } else {
            setVisibility(GONE);
        }
    }

    public void setPregnacyChange(int pregDays) {
        // The view is made visible up front because an earlier result may have hidden it; an empty
        // cache then leaves it visible until the network answer arrives.
        setVisibility(View.VISIBLE);
        String jsonLastTime = a.a().getJson(o.aR);
        if (!TextUtils.isEmpty(jsonLastTime)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonLastTime);
                String data = jsonObject.optString("data");
                // A non-empty "data" field marks the wrapped BaseFiled form; anything else is read
                // as a plain PregnancyChanges.
                if (!TextUtils.isEmpty(data)) {
                    // 处理本地缓存的周的数据
                    handPregnancyChangeResult(jsonLastTime);
                }else {
                    // 处理本地缓存的天的数据
                    PregnancyChanges changes = r.a(
                            jsonLastTime, PregnancyChanges.class);
                    handleGrowthChangeInfoResult(changes);
                }
            } catch (JSONException e) {
                // A cached string that is not a JSON object is skipped here, and the network check
                // below still runs.
                e.printStackTrace();
            }
        }
        // Cached content is shown first; the request runs only when the day has changed, and its
        // result redraws the texts again.
        if (mPregDayOld != pregDays) {
            // 重新请求孕期变化接口
            loadChangeResultByNetwork(pregDays);
        }
    }

    /**
     * 请求网络数据
     *
     * @param pregDays
     */
    private void loadChangeResultByNetwork(final int pregDays) {
        // 第280天直接查询，其它天数提前6天查询
        int days = pregDays;
        // Requests pregDays minus 6, except for day 280, which is sent unchanged: 100 requests 94,
        // and 280 requests 280.
        days = pregDays == 280 ? days : days - 6;
        m.z(context, days).subscribe(new j<PregnancyChanges>() {
            @Override
            public void onNext(PregnancyChanges changes) {
                // This is set only when a result arrives, so without one the next call with the
                // same day requests again.
                mPregDayOld = pregDays;
                if (changes != null)
                    a.a().saveJson(o.aR, r.a(changes));
                handleGrowthChangeInfoResult(changes);
            }
        });
    }

    /**
     * 处理按周获取的结果
     *
     * @param jsonLastTime
     */
    private void handPregnancyChangeResult(String jsonLastTime) {
        if (TextUtils.isEmpty(jsonLastTime)) {
            setVisibility(View.GONE);
        } else {
            Type type = new TypeToken<BaseFiled<PregnancyChanges>>() {
            }.getType();
            final BaseFiled<PregnancyChanges> baseFiled = (BaseFiled<PregnancyChanges>) r.a(jsonLastTime, type);
            // A wrapper or data field that comes out null changes nothing, and the views stay as
            // they were.
            if (baseFiled != null && baseFiled.data != null) {
                if (!TextUtils.isEmpty(baseFiled.data.baby_change)) {
                    tv_baby_change.setVisibility(VISIBLE);
                    tv_baby_change.setText(baseFiled.data.baby_change);
                    // The listener keeps this baseFiled, so clicks use the link of the result that
                    // was bound last.
                    tv_baby_change.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            as.a("\u9996\u9875V3", "\u9996\u9875", "\u5b9d\u5b9d\u72b6\u6001");
                            //点击跳转到固定页面
                            x.a(context, baseFiled.data.link, "\u5b9d\u5b9d\u53d1\u80b2");
                        }
                    });
                    // The mother text is only checked when there is baby text; otherwise the whole
                    // view is hidden below.
                    if (!TextUtils.isEmpty(baseFiled.data.mother_change)) {
                        tv_mother_change.setVisibility(VISIBLE);
                        tv_mother_change.setText(baseFiled.data.mother_change);
                        tv_mother_change.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                as.a("\u9996\u9875V3", "\u9996\u9875", "\u5988\u5988\u53d8\u5316");
                                // Both listeners pass the same data.link and differ only in the
                                // last string argument.
                                x.a(context, baseFiled.data.link, "\u5988\u5988\u53d8\u5316");
                            }
                        });
                    } else {
                        tv_mother_change.setVisibility(GONE);
                    }
                } else {
                    tv_baby_change.setVisibility(GONE);
                    setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 处理按天获取的结果
     *
     * @param changes
     */
    private void handleGrowthChangeInfoResult(final PregnancyChanges changes) {
        // Handles the plain PregnancyChanges from the cache branch and from the network. The rules
        // match handPregnancyChangeResult, except that null hides the view here.
        if (changes == null) {
            setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(changes.baby_change)) {
                tv_baby_change.setVisibility(VISIBLE);
                tv_baby_change.setText(changes.baby_change);
                tv_baby_change.setOnClickListener((view)->{
                    as.a("\u9996\u9875V3", "\u9996\u9875", "\u5b9d\u5b9d\u72b6\u6001");
                    x.a(context, changes.link, "\u5b9d\u5b9d\u53d1\u80b2");
                });
                if (!TextUtils.isEmpty(changes.mother_change)) {
                    tv_mother_change.setVisibility(VISIBLE);
                    tv_mother_change.setText(changes.mother_change);
                    tv_mother_change.setOnClickListener((view)->{
                        as.a("\u9996\u9875V3", "\u9996\u9875", "\u5988\u5988\u53d8\u5316");
                        x.a(context, changes.link, "\u5988\u5988\u53d8\u5316");
                    });
                } else {
                    tv_mother_change.setVisibility(GONE);
                }
            } else {
                tv_baby_change.setVisibility(GONE);
                setVisibility(View.GONE);
            }
        }
    }
}
