/*
 * Shows one science column: a header with the column's picture, stats, follow toggle and service
 * list, above a paged article list. The column id comes from the launching intent, and without one
 * (-1) no article request is made. loadArticles shares the page and loadEnd state with the
 * pull-down listener, and only the first page's reply fills the header through bindColumn. The
 * follow checkbox is checked while the column is not followed. A tap posts the new state and
 * reverts the box on error, while success sets RESULT_OK for a caller that used startForResult.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ScienceColumnEntity;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.adapter.ColumnArticleAdapter;
import com.evnotra.crazy.ui.other.adapter.ColumnServiceAdapter;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.crazy.widget.CircleImageView;
import com.evnotra.crazy.views.NoScrollListView;
import com.google.gson.JsonElement;

import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 科普栏目
 */
public class ScienceColumnActivity extends BaseFragmentActivity {
    /**
     * Intent extra holding the column id; reading it gives -1 when it is absent.
     */
    public static final String KEY_CID = "key_cid";
    /**
     * Articles per page; a shorter reply ends paging.
     */
    public static final int PAGE_SIZE = 5;
    public OvulationPullDownView pullDownView;
    public ColumnArticleAdapter articleAdapter;
    public ColumnServiceAdapter serviceAdapter;

    public CircleImageView headImage;
    public TextView columnName;
    public TextView columnInfo;
    public TextView articleCount;
    public TextView viewCount;
    public TextView shareCount;
    /**
     * Checked means the column is not followed, as bindColumn and updateFollowText show.
     */
    public CheckBox followCheckBox;
    public View serviceLayout;

    public int columnId = -1;
    public int page = 1;
    public boolean loadEnd = false;

    public static void start(Context context, int columnId) {
        Intent intent = new Intent(context, ScienceColumnActivity.class);
        if (!(context instanceof Activity)) {
            //activity非存在的情况下，缺少Flag会出错
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_CID, columnId);
        context.startActivity(intent);
    }

    /**
     * Unlike start, this requires an Activity, so the caller receives the RESULT_OK that is set
     * after a follow change.
     */
    public static void startForResult(android.app.Activity activity, int columnId, int requestCode) {
        Intent intent = new Intent(activity, ScienceColumnActivity.class);
        intent.putExtra(KEY_CID, columnId);
        activity.startActivityForResult(intent, requestCode);
    }

    private void readColumnId() {
        Intent intent = getIntent();
        if (intent != null) {
            columnId = intent.getIntExtra(KEY_CID, -1);
        }
    }

    private void initAdapters() {
        articleAdapter = new ColumnArticleAdapter(this, new ArrayList<>());
        serviceAdapter = new ColumnServiceAdapter(this, new ArrayList<>());
    }

    /**
     * Pages the same way as the reward list: a refresh resets to page 1, and once loadEnd is set a
     * load-more only closes the footer. A reply with null or empty article data counts as an empty
     * page, which also ends paging.
     */
    private void loadArticles(final boolean refresh) {
        if (columnId == -1) {
            return;
        }
        if (refresh) {
            page = 1;
            loadEnd = false;
        }
        if (loadEnd) {
            pullDownView.finishLoadMore();
            return;
        }
        TServerImpl.getScienceColumn(this, columnId, page, PAGE_SIZE).subscribe(new DialogErrorObserver<ScienceColumnEntity>() {
            @Override
            public void onNext(@NonNull ScienceColumnEntity entity) {
                // page is incremented only after this check, so here it still equals the page just
                // requested.
                if (page == 1) {
                    //加载第一页的信息需要把专栏信息显示。
                    bindColumn(entity);
                }
                List<ScienceColumnEntity.Article> list;
                if (entity.article != null && entity.article.size() > 0) {
                    list = entity.article;
                } else {
                    list = new ArrayList<>();
                }
                if (refresh) {
                    articleAdapter.addAll(list, true);
                } else {
                    articleAdapter.addAll(list);
                }
                page++;
                // With PAGE_SIZE 5, five articles allow another load-more, while three mark the
                // end.
                if (list.size() != PAGE_SIZE) {
                    loadEnd = true;
                }
                super.onNext(entity);
            }

            // The pull-down indicator is closed here in onComplete rather than in onNext.
            @Override
            public void onComplete() {
                if (refresh) {
                    pullDownView.finishRefresh();
                } else {
                    pullDownView.finishLoadMore();
                }
            }
        });
    }

    /**
     * A null entity leaves the header untouched, and an empty picture URL keeps the current image.
     * The service list is replaced and shown only when the reply has services; otherwise its
     * layout is hidden.
     */
    public final void bindColumn(ScienceColumnEntity columnEntity) {
        if (columnEntity == null) return;
        if (!TextUtils.isEmpty(columnEntity.column_pic)) {
            ImageLoader.getInstance().loadImagePlaceholder(this, columnEntity.column_pic, headImage, R.drawable.icon_default_paper_user);
        }
        columnName.setText(columnEntity.title);
        columnInfo.setText(columnEntity.info);
        articleCount.setText(String.valueOf(columnEntity.article_count));
        viewCount.setText(String.valueOf(columnEntity.view_count));
        shareCount.setText(String.valueOf(columnEntity.share_count));
        // The box is checked when the column is not followed.
        followCheckBox.setChecked(!columnEntity.isFollowed());

        if (columnEntity.service != null && columnEntity.service.size() > 0) {
            serviceAdapter.addAll(columnEntity.service, true);
            serviceAdapter.notifyDataSetChanged();
            serviceLayout.setVisibility(View.VISIBLE);
        } else {
            serviceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("专栏首页");
        pullDownView = ViewUtils.findView(this, R.id.lv_science_colunm);
        ListView actualListView = pullDownView.getListView();
        actualListView.setDivider(new ColorDrawable(0x00000000));
        actualListView.setAdapter(articleAdapter);
        pullDownView.setAutoLoadAtButtom(true);
        pullDownView.setOnPullDownListener(new OvulationPullDownView.OnPullDownListener() {
            @Override
            public void onMore() {
                loadArticles(false);
            }

            @Override
            public void onRefresh() {
                loadArticles(true);
            }
        });
        // Inflated with the list as parent and then added as a header view, so the column info
        // scrolls together with the articles.
        View headView = LayoutInflater.from(this).inflate(R.layout.a_science_column_head, actualListView, false);
        actualListView.addHeaderView(headView);
        headImage = ViewUtils.findView(headView, R.id.ivHead);
        // The box gets a click listener, which sends the follow request, and a change listener,
        // which only updates its text.
        followCheckBox = ViewUtils.findViewOnClick(headView, R.id.cb_follow, this);
        followCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> updateFollowText(buttonView, isChecked));
        serviceLayout = ViewUtils.findView(headView, R.id.ll_service);
        columnName = ViewUtils.findView(headView, R.id.tv_column_name);
        columnInfo = ViewUtils.findView(headView, R.id.tv_column_info);
        articleCount = ViewUtils.findView(headView, R.id.tv_article_count);
        viewCount = ViewUtils.findView(headView, R.id.tv_view_count);
        shareCount = ViewUtils.findView(headView, R.id.tv_share_count);
        NoScrollListView serviceListView = ViewUtils.findView(headView, R.id.lv_sevice);
        serviceListView.setAdapter(serviceAdapter);
    }

    /**
     * By the time onClick runs the box has already toggled, so an unchecked box means the user
     * asked to follow.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cb_follow) {
            CheckBox checkBox = (CheckBox) v;
            boolean follow = !checkBox.isChecked();
            followColumn(follow);
        }
    }

    /**
     * Posts 1 to follow and 2 to unfollow this column, behind a loading indicator. On error the
     * box is set back to follow, which restores its state from before the tap. For example,
     * tapping a checked (unfollowed) box unchecks it, so follow is true, and an error re-checks
     * it.
     */
    public final void followColumn(final boolean follow) {
        TServerImpl.postScienceFollow(this, follow ? (1) : (2), "" + columnId, "").compose(new LoadingTransformer<>(this, null)).subscribe(new DialogErrorObserver<JsonElement>() {
            @Override
            public void onError(int errCode, String err) {
                followCheckBox.setChecked(follow);
                super.onError(errCode, err);
            }

            @Override
            public void onNext(@NonNull JsonElement jsonElement) {
                showToast(follow ? "关注成功!" : "取消关注成功!");
                setResult(Activity.RESULT_OK);
                super.onNext(jsonElement);
            }
        });
    }

    /**
     * A checked box shows the prompt to follow; an unchecked one shows that the column is already
     * followed.
     */
    private static void updateFollowText(CompoundButton button, boolean follow) {
        button.setText(follow ? "关注" : "已关注");
    }

    /**
     * The id must be read before initUI and the first refresh, because loadArticles does nothing
     * while it is -1.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_science_column);
        readColumnId();
        initAdapters();
        initUI();
        pullDownView.autoRefresh();
    }
}
