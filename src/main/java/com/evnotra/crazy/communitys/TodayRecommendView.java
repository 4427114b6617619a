/*
 * Shows a vertical block of today's recommendations that fills itself from the server. Each
 * constructor inflates the layout and finds the AdapterLinearLayout. The owner then calls
 * getRecommends, which fetches ApiUrls.TODAY_RECOMMEND in the background and hands the text to
 * handleRecommendResult. That method parses the list, binds a TodayRecommendAdapter, and shows or
 * hides the view. Item clicks come back through onRecommendItemClick, which opens a page, a link
 * or a thread according to the item's types.
 */
package com.evnotra.crazy.communitys;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.adapter.TodayRecommendAdapter;
import com.evnotra.crazy.entity.BaseFiledList;
import com.evnotra.crazy.entity.TodayRecommend;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.AdJumpUtils;
import app.util.JsonUtils;
import app.util.ViewUtils;
import com.evnotra.crazy.views.AdapterLinearLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TodayRecommendView extends LinearLayout implements TodayRecommendAdapter.OnRecommendClick {

    private Context context;

    private AdapterLinearLayout mLvRecommend;

    // 今日推荐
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

    /**
     * Every constructor ends here, so on any construction path the layout is inflated with this
     * view as its parent and the list view is found.
     */
    private void initUI(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.l_bbs_home_recommend, this);
        setOrientation(LinearLayout.VERTICAL);
        mLvRecommend = (AdapterLinearLayout) ViewUtils.findView(this, R.id.lv_recommend);
    }

    //***************** 今日推荐 *****************
    public void getRecommends() {
        // Nothing loads until this is called, and each call starts a new request.
        new HttpRequestTask(null).request(context, new HttpCallback2() {
            @Override
            public String requestHttp() {
                return HttpClientUtils.getInstance(TodayRecommendView.this.context).doGet(ApiUrls.TODAY_RECOMMEND, null);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                handleRecommendResult(result);
            }

            @Override
            public boolean onError(int errCode, String errMsg) {
                // Error code -9998 is reported as handled here, and other codes get the default
                // handling.
                return errCode == -9998 || super.onError(errCode, errMsg);
            }
        });
    }

    private void handleRecommendResult(String result) {
        // An empty response hides the whole block.
        if (TextUtils.isEmpty(result)) {
            setVisibility(View.GONE);
        } else {
            // Gson parses with a TypeToken so that the generic element type of the list is kept.
            BaseFiledList<TodayRecommend> baseFiledList = (BaseFiledList<TodayRecommend>) JsonUtils.fromJson(result,
                    new TypeToken<BaseFiledList<TodayRecommend>>() {
                    }.getType());
            // If parsing yields null, the view keeps its current visibility and contents.
            if (baseFiledList != null) {
                if (baseFiledList.data != null && baseFiledList.data.size() != 0) {
                    mTodayRecommends.clear();
                    mTodayRecommends.addAll(baseFiledList.data);

                    // The adapter gets the application context, and this view is set as its click
                    // listener.
                    TodayRecommendAdapter adapter = new TodayRecommendAdapter(CrazyApplication.getInstance(), mTodayRecommends);
                    adapter.setRecommendClick(this);
                    mLvRecommend.setAdapter(adapter);

                    setVisibility(View.VISIBLE);
                } else {
                    setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onRecommendItemClick(TodayRecommend todayRecommend) {
        if (null != todayRecommend) {
            // The analytics event is logged for every non-null click, even when the item then
            // opens nothing.
            AnalyticsEvents.onEvent(context, "今日推荐");
            // types chooses the target. 0 opens RECOMMEND_LIST_URL with ids appended, 1 opens url,
            // and 2 opens thread tid. Each case does nothing when its field is empty or not
            // positive, and any other type is ignored.
            switch (todayRecommend.types) {
                case 0:
                    if (!TextUtils.isEmpty(todayRecommend.ids)) {
                        AdJumpUtils.openWebPage(context, todayRecommend.title, ApiUrls.RECOMMEND_LIST_URL + todayRecommend.ids, false);
                    }
                    break;
                case 1: // url链接
                    if (!TextUtils.isEmpty(todayRecommend.url)) {
                        AdJumpUtils.openWeb(context, todayRecommend.title, todayRecommend.url);
                    }
                    break;
                case 2: // tid号
                    if (todayRecommend.tid > 0) {
                        AdJumpUtils.openThread(context, todayRecommend.tid);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    //***************** 今日推荐 *****************

}
