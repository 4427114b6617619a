/*
 * Custom vertical LinearLayout that shows the community's daily recommendations and opens the one
 * that is tapped. Every constructor calls initUI, which inflates the layout into this view and
 * finds the list container; no data loads until the owner calls getRecommends. The response goes
 * to handleRecommendResult, which either hides the view or installs a fresh adapter. The adapter
 * reports taps back through onRecommendItemClick, which tracks the tap and picks a destination
 * from the item's type.
 */
package com.evnotra.crazy.ui.communitys;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evnotra.bury.BuryTracker;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.TodayRecommend;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.HttpObserver;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.adapter.TodayRecommendAdapter;
import com.evnotra.crazy.utils.AdJumpUtils;
import app.util.ViewUtils;
import com.evnotra.crazy.views.AdapterLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区今日推荐View
 */

public class TodayRecommendView extends LinearLayout implements TodayRecommendAdapter.OnRecommendClick {
    /**
     * Kept from construction for the request, event tracking and navigation.
     */
    private Context context;
    private AdapterLinearLayout mLvRecommend;

    /**
     * The same list instance is cleared and refilled on each result before being handed to a new
     * adapter.
     */
    private List<TodayRecommend> mTodayRecommends = new ArrayList<>();

    public TodayRecommendView(Context context) {
        super(context);
        initUI(context);
    }

    public TodayRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public TodayRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    public TodayRecommendView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initUI(context);
    }

    private void initUI(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.l_bbs_home_recommend, this);
        setOrientation(VERTICAL);
        mLvRecommend = ViewUtils.findView(this, R.id.lv_recommend);
    }

    /**
     * Must be called by the owner for any content to appear; construction alone shows only the
     * inflated layout.
     */
    public void getRecommends() {
        HttpApi.getTodayRecommends(context).subscribe(new HttpObserver<List<TodayRecommend>>() {
            @Override
            public void onNext(List<TodayRecommend> todayRecommends) {
                handleRecommendResult(todayRecommends);
            }

            @Override
            public void onError(int error, String message) {
                // Errors with code -9998 are dropped; every other code goes to the observer's
                // default handling.
                if (error != -9998) {
                    super.onError(error, message);
                }
            }
        });
    }

    /**
     * An empty result hides the whole view. A non-empty one builds a new adapter, using the
     * application instance as its context, and makes the view visible again.
     */
    private void handleRecommendResult(@NonNull List<TodayRecommend> data) {
        if (data.isEmpty()) {
            setVisibility(GONE);
        } else {
            mTodayRecommends.clear();
            mTodayRecommends.addAll(data);
            TodayRecommendAdapter adapter = new TodayRecommendAdapter(CrazyApplication.getInstance(), mTodayRecommends);
            adapter.setRecommendClick(this);
            mLvRecommend.setAdapter(adapter);
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onRecommendItemClick(TodayRecommend today) {
        if (today == null) {
            return;
        }
        // The event is tracked before the type checks, so every non-null tap is counted even when
        // no page opens.
        BuryTracker.trackEvent(context, "今日推荐");
        // Type 0 appends ids to the recommend URL prefix, type 1 opens url directly and type 2
        // opens thread tid. Each case navigates only when its field is set, and any other type
        // does nothing.
        switch (today.types) {
            case 0:
                if (!TextUtils.isEmpty(today.ids)) {
                    CommonActivity.openUrl(context, ApiUrls.RECOMMEND_URL_PREFIX + today.ids);
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(today.url)) {
                    CommonActivity.openUrl(context, today.url);
                }
                break;
            case 2:
                if (today.tid > 0) {
                    AdJumpUtils.launchThread(context, today.tid);
                }
                break;
            default:
                break;
        }
    }
}
