/*
 * Shows a short list of recommended posts fetched from the server, and hides itself when there is
 * nothing to show. init inflates the layout and at once requests with the default query. initData
 * replaces the four query fields and requests again, so a caller that uses it triggers two
 * requests. The loadData callback decides visibility and passes the item list to refreshView,
 * which rebuilds the rows through getItemView. Each row logs an analytics event with its 1-based
 * position and opens the post's detail screen.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.PostGuessYouLike;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.utils.AdJumpUtils;
import util.DateUtils;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.JsonUtil;
import app.util.ViewUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PostGuessYouLikeView extends LinearLayout {

    private Context context;

    /**
     * Query parameters sent by loadData. The request made during construction uses these defaults,
     * for example page 1 with at most 3 items.
     */
    private int mFid = 0;
    private int mOrder = 4;
    private int mPage = 1;
    private int mLimit = 3;


    private LinearLayout ll_container;

    public PostGuessYouLikeView(Context context) {
        super(context);
        init(context);
    }

    public PostGuessYouLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PostGuessYouLikeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public PostGuessYouLikeView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.post_guess_you_like, this);
        // Forces full width and content height. A parent that adds this view with its own params
        // replaces these.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ll_container = ViewUtils.findView(this, R.id.ll_container);
        loadData();
    }

    public void initData(int fid, int order, int page, int limit) {
        this.mFid = fid;
        this.mOrder = order;
        this.mPage = page;
        this.mLimit = limit;
        loadData();
    }

    /**
     * Results arrive through the observer. A null response or an empty list hides the view, and so
     * does any error. Otherwise the view is shown and its rows are rebuilt.
     */
    public void loadData() {
        HttpApi.fetchPostGuessYouLikeData(context, mFid, mOrder, mPage, mLimit).subscribe(new ProgressSingleObserver<PostGuessYouLike>() {
            @Override
            public void onNext(PostGuessYouLike postGuessYouLike) {
                if (postGuessYouLike != null && (postGuessYouLike.optList() == null || postGuessYouLike.optList().size() != 0)) {
                    setVisibility(VISIBLE);
                    refreshView(postGuessYouLike.optList());
                } else {
                    setVisibility(GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                setVisibility(GONE);
            }
        });
    }

    /**
     * Parses a raw JSON envelope instead of a typed response. Empty text, an unparsable body,
     * missing data or a non-zero error_code all hide the view. Otherwise it shows the view and
     * renders the data's list, as the loadData success path does.
     */
    private void handRequestResult(String result) {
        if (TextUtils.isEmpty(result)) {
            setVisibility(GONE);
            return;
        }
        BaseFiled<PostGuessYouLike> baseFiled = JsonUtil.fromJson(result, new TypeToken<BaseFiled<PostGuessYouLike>>() {
        }.getType());
        if (baseFiled == null || baseFiled.data == null || baseFiled.error_code != 0) {
            setVisibility(GONE);
            return;
        }
        List<PostGuessYouLike.Item> items = baseFiled.data.optList();
        setVisibility(VISIBLE);
        refreshView(items);
    }

    private void refreshView(List<PostGuessYouLike.Item> list) {
        // Clearing first makes each load replace the earlier rows instead of adding to them.
        ll_container.removeAllViews();
        int position = 0;
        for (final PostGuessYouLike.Item item : list) {
            // Pre-increment makes positions 1-based: with three items the rows are tagged 1, 2 and
            // 3 in their analytics labels.
            final int i = ++position;
            View view = getItemView(item, i);
            ll_container.addView(view);
        }
    }

    private View getItemView(final PostGuessYouLike.Item item, final int i) {
        // Inflated with a null root, so the row comes back detached and refreshView attaches it to
        // ll_container.
        View view = inflate(context, R.layout.post_guess_you_like_item, null);
        TextView tv_post_title = ViewUtils.findView(view, R.id.tv_post_title);
        TextView tv_post_author = ViewUtils.findView(view, R.id.tv_post_author);
        TextView tv_post_dateline = ViewUtils.findView(view, R.id.tv_post_dateline);
        TextView tv_views = ViewUtils.findView(view, R.id.tv_views);
        TextView tv_replies = ViewUtils.findView(view, R.id.tv_replies);
        tv_post_title.setText(item.subject);
        tv_post_author.setText(item.author);
        // dateline goes to DateUtils.formatTimeFromSeconds, so it is read as a count of seconds.
        tv_post_dateline.setText(DateUtils.formatTimeFromSeconds(item.dateline));
        // Concatenation turns the counts into text, so setText receives a CharSequence.
        tv_views.setText(item.views + "");
        tv_replies.setText(item.replies + "");
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row captures its own i and item, so a click reports that row's position and
                // opens that row's tid.
                AnalyticsEvents.onEventWithParam("社区V4", "社区帖子详情页", "猜你喜欢-位置" + i);
                AdJumpUtils.openPostDetail(context, item.tid);
            }
        });
        return view;
    }
}
