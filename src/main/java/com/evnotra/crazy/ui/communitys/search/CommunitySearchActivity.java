/*
 * Runs a community search screen that shows one of three panes: tags and history when the box is
 * empty, locally filtered keyword suggestions while typing, or a paged thread result list once a
 * search runs. Every way of starting a search ends in doSearch, which filters the word, saves it
 * to history and calls requestSearchResult. These include typing, history rows, suggestion rows,
 * tags, the top-bar button and reaching the list bottom. The shared page field is reset to 1 by a
 * fresh search and advanced after each successful response, so load-more requests continue from
 * the last page. An optional ad keyword from the launching Intent becomes the search hint and the
 * first tag.
 */
package com.evnotra.crazy.ui.communitys.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.CommunitySearchTag;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.Keyword;
import com.evnotra.crazy.entity.SearchThreadResult;
import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.views.FlowLayout;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.crazy.views.TopBarSearchWidget;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import util.DateUtils;
import app.util.AppInfoUtil;
import app.util.NetworkUtil;
import app.util.StringUtils;
import com.evnotra.lib.utilandview.utils.watcher.SimpleTextWatcher;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles result-row clicks and history-row deletes itself; the history and suggestion lists get
 * lambdas in their setup methods.
 */
public class CommunitySearchActivity extends SimpleBaseActivity implements AdapterView.OnItemClickListener,
        CommunitySearchHistoryAdapter.OnDeleteHistoryListener {
    private static final String TAG = "CommunitySearchActivity";
    /**
     * Page size sent with every request; page advances by one per successful response no matter
     * how many items came back.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Intent extra keys written by launch and read back in onCreate.
     */
    private static final String KEY_QUERY = "query";
    private static final String EXTRA_COMMUNITY_SEARCH_AD_KEYWORD = "extra_community_search_ad_keyword";
    @BindView(R.id.search_bar)
    public TopBarSearchWidget topBarSearchWidget;
    @BindView(R.id.flow_layout)
    public FlowLayout mFlowLayout;
    @BindView(R.id.ll_search_tag_layout)
    public LinearLayout llSearchTagLayout;
    @BindView(R.id.ll_search_history_layout)
    public LinearLayout llSearchHistoryLayout;
    @BindView(R.id.lv_search_history)
    public ListView lvSearchHistory;
    @BindView(R.id.ll_tag_history)
    public LinearLayout llTagHistory;
    @BindView(R.id.lv_keyword)
    public ListView lvKeyword;
    @BindView(R.id.mPullDownView)
    public OvulationPullDownView mPullDownView;
    @BindView(R.id.fl_union_ad)
    public FrameLayout flUnionAd;
    private CommunitySearchHistoryAdapter searchHistoryAdapter;
    private CommunitySearchKeywordAdapter keywordAdapter;
    private SearchListAdapter searchListAdapter;
    /**
     * Inflated on the first page-1 response and kept; later page-1 responses only refill it, so
     * the list never gains a second header.
     */
    private View searchResultHeaderView;
    /**
     * 1-based page to request next: set to 1 by a fresh search, incremented in onNext of each
     * successful response.
     */
    private int page = 1;
    /**
     * Read from the Intent in onCreate before getTags runs; when non-null it sets the box hint,
     * becomes tag 0 and gets the search icon in the tag row.
     */
    private ConfigEntry.SearchAdKeyword currentSearchAdKeyword;
    private AdView adView;

    /**
     * Creates the AdView with the configured position id turned into a string, and sizes it to
     * full screen width with a height of 3/20 of that width. For example, 1080 px wide gives 1080
     * * 3 / 20 = 162 px tall; multiplying before dividing keeps integer precision.
     */
    private void addADView(FrameLayout video_view, int position) {
        adView = new AdView(this, position + "");
        adView.setListener(new AdViewListener() {
            @Override
            public void onAdSwitch() {
            }

            @Override
            public void onAdShow(JSONObject jsonObject) {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdReady(AdView adView) {
            }

            @Override
            public void onAdFailed(String s) {
            }

            @Override
            public void onAdClick(JSONObject jsonObject) {
            }

            @Override
            public void onAdClose(JSONObject jsonObject) {
            }
        });

        // Starts hidden, and only onAdShow makes it visible; the other callbacks leave visibility
        // alone.
        adView.setVisibility(View.GONE);
        int screenWidth = DensityUtil.getScreenWidth();//屏幕宽
        int adHeight = screenWidth * 3 / 20;
        FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(screenWidth, adHeight);
        video_view.addView(adView, adLayoutParams);
    }

    /**
     * Rebuilds all tag chips from scratch. A chip gets a right arrow only when its tag has a link.
     * The first chip also gets a left search icon when an ad keyword exists, matching getTags,
     * which inserts that keyword at index 0.
     */
    private void addFlowLayoutChildView(List<CommunitySearchTag> tags) {
        mFlowLayout.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.new_l_community_search_tag, mFlowLayout, false);
            TextView groupName = (TextView) view.findViewById(R.id.tv_group_name);
            CommunitySearchTag searchTag = tags.get(i);
            groupName.setText(searchTag.tag);
            String currentLink = searchTag.link;
            Drawable rightArrow = ContextCompat.getDrawable(this, R.drawable.seach_arrow_link_gray);
            // setCompoundDrawables draws nothing without bounds, so each drawable is sized to its
            // minimum size first.
            rightArrow.setBounds(0, 0, rightArrow.getMinimumWidth(), rightArrow.getMinimumHeight());
            if (i == 0 && currentSearchAdKeyword != null) {
                Drawable searchTagDrawable = ContextCompat.getDrawable(this, R.drawable.common_icon_searchforbar_gray);
                searchTagDrawable.setBounds(0, 0, searchTagDrawable.getMinimumWidth(), searchTagDrawable.getMinimumHeight());
                if (!TextUtils.isEmpty(currentLink)) {
                    groupName.setCompoundDrawables(searchTagDrawable, null, rightArrow, null);
                } else {
                    groupName.setCompoundDrawables(searchTagDrawable, null, null, null);
                }
            } else {
                if (TextUtils.isEmpty(currentLink)) {
                    groupName.setCompoundDrawables(null, null, null, null);
                } else {
                    groupName.setCompoundDrawables(null, null, rightArrow, null);
                }
            }
            // Copies the loop index into an effectively final local so the click lambda can
            // capture it.
            int position = i;
            groupName.setOnClickListener(v -> onSearchTagClick(tags, position, v));
            mFlowLayout.addView(view);
        }
    }

    private void doBzBury(long tid) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("query", topBarSearchWidget.getSearchWord());
            jsonObject.put("tid", tid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Special characters are filtered out first. A word that is empty or whitespace-only
     * afterwards shows a toast and nothing else. Otherwise the word is saved to history before the
     * request, so it is kept even if the network call fails. A load-more also passes through here
     * and saves the word again.
     */
    private void doSearch(boolean isLoadMore) {
        String query = StringUtils.filterSpecialChars(topBarSearchWidget.getSearchWord());
        if (!TextUtils.isEmpty(query) && !query.trim().isEmpty()) {
            // 隐藏软键盘
            AppInfoUtil.hideSoftInput(this);
            SPUtil.getInstance().addHistoryStr(query);
            // Switches to the result pane before the request, so the progress dialog and results
            // appear over the list rather than the suggestions.
            showSearchResult();
            requestSearchResult(query, isLoadMore);
        } else {
            showToast("请输入关键词～(特殊字符是不能检索的哦～)");
        }
    }

    /**
     * A tag whose link starts with http opens a web view. A tag with no link or any other link is
     * searched as a plain word. The statistic event fires even for a null tag and reports a
     * 1-based position: index 0 reports 1.
     */
    private void onSearchTagClick(List<CommunitySearchTag> tags, int position, View view) {
        CommunitySearchTag searchTag = tags.get(position);
        if (searchTag != null) {
            if (TextUtils.isEmpty(searchTag.link)) {
                topBarSearchWidget.setSearchWord(searchTag.tag);
                doSearch(false);
            } else {
                if (searchTag.link.startsWith("http")) {
                    CommonActivity.openUrl(getContext(), searchTag.link);
                } else {
                    topBarSearchWidget.setSearchWord(searchTag.tag);
                    doSearch(false);
                }
            }
        }
        AnalyticsEvents.onEvent("社区V4", "其他", "搜索-大家都在搜-位置" + (position + 1));
    }

    /**
     * Method-reference target for the post in onCreate, so the first search runs after pending
     * work on the main thread.
     */
    private void searchCurrentWord() {
        doSearch(false);
    }

    /**
     * Refreshes the cached suggestion string at most about weekly. It returns early when a cache
     * exists and is either newer than 7 * 24 * 60 * 60 = 604800 seconds or the network is down. An
     * empty cache always triggers a request. A response with empty keywords updates neither the
     * cache nor its timestamp, so the next launch asks again.
     */
    private void getKeywords() {
        String keywordsStr = SPUtil.getInstance().getCommunitySearchKeywords();
        boolean overOneWeek = DateUtils.getCurrentTimeSeconds() - SPUtil.getInstance().getDownloadCommunityKeywordsTimestamp() > 7 * 24 * 60 * 60;
        if (!TextUtils.isEmpty(keywordsStr) && (!overOneWeek || !NetworkUtil.isNetworkAvailable(CommunitySearchActivity.this))) {
            return;
        }
        TServerImpl.getKeywords(this).subscribe(new ErrorHandlerObserver<Keyword>() {
            @Override
            public void onNext(Keyword keyword) {
                if (!TextUtils.isEmpty(keyword.keywords)) {
                    SPUtil.getInstance().setCommunitySearchKeywords(keyword.keywords);
                    SPUtil.getInstance().setDownloadCommunityKeywordsTimestamp(DateUtils.getCurrentTimeSeconds());
                }
                super.onNext(keyword);
            }
        });
    }

    /**
     * Errors are ignored, leaving the tag section as laid out. On success the ad keyword, if any,
     * goes to index 0 before rendering, so addFlowLayoutChildView can style index 0. An empty
     * final list hides the whole tag section.
     */
    private void getTags() {
        TServerImpl.getCommunitySearchTags(this, PeriodStateManager.getInstance().getState().isPregnant() ? 1 : 0).subscribe(new ProgressSingleObserver<List<CommunitySearchTag>>() {
            @Override
            public void onError(int retCode, String msg) {
            }

            @Override
            public void onNext(@NonNull List<CommunitySearchTag> tags) {
                if (currentSearchAdKeyword != null) {
                    CommunitySearchTag communitySearchTag = new CommunitySearchTag();
                    communitySearchTag.tag = currentSearchAdKeyword.getContent();
                    communitySearchTag.link = currentSearchAdKeyword.getLink();
                    tags.add(0, communitySearchTag);
                }
                if (tags.isEmpty()) {
                    llSearchTagLayout.setVisibility(View.GONE);
                } else {
                    addFlowLayoutChildView(tags);
                    llSearchTagLayout.setVisibility(View.VISIBLE);
                }
                super.onNext(tags);
            }
        });
    }

    private void scrollResultsToTop() {
        mPullDownView.getListView().setSelection(0);
    }

    /**
     * Runs only for page 1. It adds one type 2 placeholder when the config's second search ad slot
     * is positive and the page has items. The placeholder goes to index 2 if more than two items
     * exist, else at the end. With 5 items it becomes the third row; with 1 item it becomes the
     * second.
     */
    private void insertUnioAD(@NonNull ArrayList<SearchThreadResult.SearchThread> data) {
        ConfigEntry config = CrazyApplication.getInstance().getCrazyConfig();
        boolean showUnionAd = config.getSsp_baidu_ad() != null && config.getSsp_baidu_ad().getAndroid_bbs_search_2() > 0;
        if (showUnionAd && !data.isEmpty()) {
            SearchThreadResult.SearchThread thread = new SearchThreadResult.SearchThread();
            // 广告占位条目
            thread.type = 2;
            if (data.size() > 2) {
                data.add(2, thread);
            } else {
                data.add(thread);
            }
        }
    }

    /**
     * Appends the current word, URL-encoded with the single-argument URLEncoder.encode, to
     * ApiUrls.ASK_SEARCH_URL and opens it in a web view.
     */
    private void openWebSearch(View v) {
        CommonActivity.openUrl(v.getContext(),
                ApiUrls.ASK_SEARCH_URL + URLEncoder.encode(topBarSearchWidget.getSearchWord()));
    }

    /**
     * Both extras may be null. The ad keyword travels as a Serializable extra because onCreate
     * reads it with getSerializableExtra.
     */
    public static void launch(Context context, @Nullable String query, @Nullable ConfigEntry.SearchAdKeyword searchAdKeyword) {
        Intent intent = new Intent(context, CommunitySearchActivity.class);
        intent.putExtra(KEY_QUERY, query);
        intent.putExtra(EXTRA_COMMUNITY_SEARCH_AD_KEYWORD, searchAdKeyword);
        // 非Activity的Context启动Activity时需要添加这个Flag
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * History adapter rows are Strings, so the clicked item is cast directly and searched as a
     * fresh query.
     */
    private void onHistoryItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        showSearchResult();
        String query = (String) adapterView.getItemAtPosition(i);
        topBarSearchWidget.setSearchWord(query);
        doSearch(false);
    }

    /**
     * Suggestion rows are Strings; the chosen one replaces the box text and starts a fresh search.
     */
    private void onKeywordItemClick(AdapterView<?> adapterView, View v, int i, long l) {
        String keyword = (String) adapterView.getItemAtPosition(i);
        topBarSearchWidget.setSearchWord(keyword);
        doSearch(false);
        AnalyticsEvents.onEvent("社区V4", "其他", "下拉相关搜索");
    }

    /**
     * Type 1 closes the screen, and type 3 logs a statistic and searches the current word. Any
     * other type is ignored.
     */
    private void onTopBarButtonClick(int type) {
        if (type == 1) {
            finish();
        } else if (type == 3) {
            AnalyticsEvents.onEvent("社区V4", "其他", "搜索-相关用户");
            doSearch(false);
        }
    }

    /**
     * Reloads rows from PrefsUtil and hides the history block when the adapter ends up empty.
     * onDelete, doClearHistory and showSearchHistory all call it, so the block vanishes with its
     * last entry.
     */
    private void refreshHistoryData() {
        // 获取搜索历史记录
        searchHistoryAdapter.addAll(SPUtil.getInstance().getHistoryStrs(), true);
        llSearchHistoryLayout.setVisibility(searchHistoryAdapter.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Splits the cached comma-separated string and keeps entries that contain the typed text as a
     * plain substring, stopping at 10 matches in stored order. For example, cache "a,ab,b" with
     * input "a" yields "a" and "ab".
     */
    private void refreshKeywordList(String word) {
        String[] arr = SPUtil.getInstance().getCommunitySearchKeywords().split(",");
        List<String> keywords = new ArrayList<>();
        for (String keyword : arr) {
            if (keyword.contains(word)) {
                keywords.add(keyword);
            }
            if (keywords.size() == 10) {
                break;
            }
        }
        keywordAdapter.setKeyword(word);
        keywordAdapter.addAll(keywords, true);
    }

    /**
     * A null list leaves the adapter as it was, but a refresh still scrolls to the top. The scroll
     * is posted so it runs after the list has taken the new data.
     */
    private void refreshSearchResult(List<SearchThreadResult.SearchThread> data, boolean isRefresh) {
        if (data != null) {
            searchListAdapter.addAll(data, isRefresh);
        }
        if (isRefresh) {
            mPullDownView.post(this::scrollResultsToTop);
        }
    }

    /**
     * Only a fresh search resets page to 1 and shows a progress dialog, which is handed to
     * ApiObserver; load-more reuses the current page without a dialog. A fresh search followed by
     * two load-mores therefore requests pages 1, 2 and 3.
     */
    private void requestSearchResult(@NonNull String query, boolean isLoadMore) {
        DefineProgressDialog progressDialog = null;
        if (!isLoadMore) {
            page = 1;
            progressDialog = DialogUtils.showLoadingDialog(this, null);
        }
        TServerImpl.searchThreads(this, query, page, PAGE_SIZE)
                .subscribe(new ProgressSingleObserver<SearchThreadResult>(progressDialog) {

                    @Override
                    public void onNext(@NonNull SearchThreadResult result) {
                        // Copies into a new list this code owns, so a null result.data becomes an
                        // empty page and the ad placeholder can be inserted.
                        ArrayList<SearchThreadResult.SearchThread> data = new ArrayList<>();
                        if (result.data != null) {
                            data.addAll(result.data);
                        }
                        // Page 1 is the only response that fills the user and ask-reply header and
                        // inserts the ad placeholder.
                        if (page == 1) {
                            if (searchResultHeaderView == null) {
                                searchResultHeaderView = LayoutInflater.from(CommunitySearchActivity.this.getContext())
                                        .inflate(R.layout.l_search_thread_header,
                                                mPullDownView.getListView(), false);
                                mPullDownView.getListView().addHeaderView(searchResultHeaderView);
                            }
                            setupUserHeaderView(searchResultHeaderView, result.user_data, result.ask_reply);
                            insertUnioAD(data);
                        }
                        page++;
                        // !isLoadMore is the refresh flag, so only a fresh search scrolls back to
                        // the top.
                        refreshSearchResult(data, !isLoadMore);
                        super.onNext(result);
                        // Called on both success and error so the pull-down view can accept the
                        // next bottom load.
                        mPullDownView.notifyDidMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mPullDownView.notifyDidMore();
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void setupAskRelies(@NonNull View headerView, @NonNull List<SearchThreadResult.AskReply> replyList) {
        headerView.findViewById(R.id.btn_ask_reply_more_result)
                .setOnClickListener(this::openWebSearch);
        LinearLayout llAskReplyResult = (LinearLayout) headerView.findViewById(R.id.ll_ask_reply_result);
        llAskReplyResult.removeAllViews();

        boolean hasData = Tools.isNotEmpty(replyList);
        if (hasData) {
            for (SearchThreadResult.AskReply reply : replyList) {
                View replyItemView = LayoutInflater.from(this)
                        .inflate(R.layout.l_search_thread_ask_reply, llAskReplyResult, false);
                ImageView ivHead = (ImageView) replyItemView.findViewById(R.id.iv_head);
                ImageLoader.getInstance().displayImage(CommunitySearchActivity.this, reply.avatar, ivHead);
                ((TextView) replyItemView.findViewById(R.id.tv_author_info))
                        .setText(reply.doctor_name + " " + reply.clinic_name);
                ((TextView) replyItemView.findViewById(R.id.tv_content))
                        .setText(StringUtils.highlightKeywords(reply.content, reply.words, Color.parseColor("#FF668C")));
                ((TextView) replyItemView.findViewById(R.id.tv_reply)).setText(reply.reply);
                replyItemView.setOnClickListener(v -> CommonActivity.openUrl(v.getContext(), reply.url));
                llAskReplyResult.addView(replyItemView);
            }
        }

        headerView.findViewById(R.id.ll_ask_reply_box).setVisibility(hasData ? View.VISIBLE : View.GONE);
    }

    /**
     * Registers this activity as the delete listener, so onDelete removes the stored entry and
     * reloads the list.
     */
    private void setupHistoryList() {
        searchHistoryAdapter = new CommunitySearchHistoryAdapter(this);
        searchHistoryAdapter.setOnDeleteHistoryListener(this);
        lvSearchHistory.setAdapter(searchHistoryAdapter);
        lvSearchHistory.setOnItemClickListener((adapterView, view, i, l) -> onHistoryItemClick(adapterView, view, i, l));
    }

    private void setupKeyWordList() {
        keywordAdapter = new CommunitySearchKeywordAdapter(this);
        lvKeyword.setAdapter(keywordAdapter);
        lvKeyword.setOnItemClickListener((adapterView, v, pos, l) -> onKeywordItemClick(adapterView, v, pos, l));
    }

    /**
     * Uses the pull-down view only for loading at the bottom: the header is hidden and refresh
     * does nothing. Reaching the bottom calls doSearch(true), which re-reads the box text and
     * keeps the current page number.
     */
    private void setupPullDownView() {
        ListView listView = mPullDownView.getListView();
        searchListAdapter = new SearchListAdapter(this, new ArrayList<>());
        listView.setAdapter(searchListAdapter);
        listView.setDivider(new ColorDrawable(Color.parseColor("#dddddd")));
        listView.setDividerHeight(1);
        listView.setCacheColorHint(0);
        // Result rows are handled by onItemClick below.
        listView.setOnItemClickListener(this);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mPullDownView.setHideHeader();
        mPullDownView.setAutoLoadAtButtom(true);
        mPullDownView.setOnPullDownListener(new OvulationPullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onMore() {
                doSearch(true);
            }
        });
    }

    private void setupTagGrid() {
    }

    /**
     * Any non-empty text shows the suggestion pane filtered by that text. Clearing the box returns
     * to tags and history and empties the suggestion list.
     */
    private void setupTopSearchBar() {
        topBarSearchWidget.setOnButtonClickListener(this::onTopBarButtonClick);
        topBarSearchWidget.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    showSearchKeywords();
                    refreshKeywordList(s.toString());
                } else {
                    showSearchHistory();
                    keywordAdapter.addAll(Collections.emptyList(), true);
                }
            }
        });
    }

    /**
     * The config's first search ad slot, when positive, both shows the frame and serves as the ad
     * position id. A missing config block or a value of zero or less hides the frame and creates
     * no AdView.
     */
    private void setupUnionAD() {
        ConfigEntry config = CrazyApplication.getInstance().getCrazyConfig();
        boolean showUnionAd = config.getSsp_baidu_ad() != null && config.getSsp_baidu_ad().getAndroid_bbs_search_1() > 0;
        if (showUnionAd) {
            flUnionAd.setVisibility(View.VISIBLE);
            // 初始化百青藤广告
            addADView(flUnionAd, config.getSsp_baidu_ad().getAndroid_bbs_search_1());
        } else {
            flUnionAd.setVisibility(View.GONE);
        }
    }

    /**
     * Caps the header at 4 users and 2 ask replies; null lists become empty, which hides the
     * matching box. subList returns a view of the response list, so 7 users yields indices 0 to 3.
     */
    private void setupUserHeaderView(@NonNull View headerView, @Nullable List<SearchThreadResult.SimpleSearchUser> userList,
                                     @Nullable List<SearchThreadResult.AskReply> ask_reply) {
        List<SearchThreadResult.SimpleSearchUser> searchUserList = userList == null ? Collections.emptyList() : userList.subList(0, Math.min(userList.size(), 4));
        setupUserResult(headerView, searchUserList);

        List<SearchThreadResult.AskReply> askReplies = ask_reply == null ? Collections.emptyList() : ask_reply.subList(0, Math.min(ask_reply.size(), 2));
        setupAskRelies(headerView, askReplies);
    }

    /**
     * Each user cell has zero width and weight 1, so up to 4 cells split the row evenly. The
     * more-results button is rebound on every refill.
     */
    private void setupUserResult(@NonNull View headerView, @NonNull List<SearchThreadResult.SimpleSearchUser> userList) {
        headerView.findViewById(R.id.btn_user_more_result)
                .setOnClickListener(this::showMoreUserResults);

        LinearLayout llUserResult = (LinearLayout) headerView.findViewById(R.id.ll_user_result);
        llUserResult.removeAllViews();

        boolean hasData = Tools.isNotEmpty(userList);
        if (hasData) {
            for (SearchThreadResult.SimpleSearchUser user : userList) {
                View userItemView = LayoutInflater.from(this)
                        .inflate(R.layout.l_search_thread_user, llUserResult, false);
                ImageView ivHead = (ImageView) userItemView.findViewById(R.id.iv_head);
                ImageLoader.getInstance().displayImage(CommunitySearchActivity.this, user.avatar, ivHead);
                ((TextView) userItemView.findViewById(R.id.tv_name))
                        .setText(StringUtils.highlightKeywords(user.username, user.words, Color.parseColor("#FF668C")));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                // uid is cast to int because UserInfoActivity.launch takes an int here.
                userItemView.setOnClickListener(v -> UserInfoActivity.launch(v.getContext(), (int) user.uid));
                llUserResult.addView(userItemView, layoutParams);
            }
        }

        headerView.findViewById(R.id.ll_user_box).setVisibility(hasData ? View.VISIBLE : View.GONE);
    }

    /**
     * These three switchers each leave exactly one of the tag/history block, the suggestion list
     * and the result list visible. This one also reloads history, so recently searched words
     * appear on return.
     */
    private void showSearchHistory() {
        llTagHistory.setVisibility(View.VISIBLE);
        lvKeyword.setVisibility(View.GONE);
        mPullDownView.setVisibility(View.GONE);
        refreshHistoryData();
    }

    private void showSearchKeywords() {
        llTagHistory.setVisibility(View.GONE);
        lvKeyword.setVisibility(View.VISIBLE);
        mPullDownView.setVisibility(View.GONE);
    }

    private void showSearchResult() {
        llTagHistory.setVisibility(View.GONE);
        lvKeyword.setVisibility(View.GONE);
        mPullDownView.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the user search screen with the current box text.
     */
    private void showMoreUserResults(View v) {
        AnalyticsEvents.onEvent("社区V4", "其他", "搜索-点击查看更多相关用户");
        UserSearchActivity.launch(getContext(), topBarSearchWidget.getSearchWord());
    }

    /**
     * Clears all stored history, then reloads so the emptied block is hidden.
     */
    @OnClick(R.id.btn_clear_search_history)
    public void doClearHistory() {
        SPUtil.getInstance().clearHistoryStrings();
        refreshHistoryData();
    }

    /**
     * Creates every adapter before onCreate reads the Intent, because showSearchHistory and the
     * text watcher use searchHistoryAdapter and keywordAdapter.
     */
    @Override
    public void initUI() {
        setupTopSearchBar();
        setupTagGrid();
        setupHistoryList();
        setupKeyWordList();
        setupPullDownView();
        setupUnionAD();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();

        Intent intent = getIntent();
        String query = intent.getStringExtra(KEY_QUERY);
        query = StringUtils.filterSpecialChars(query);
        currentSearchAdKeyword = (ConfigEntry.SearchAdKeyword) intent.getSerializableExtra(EXTRA_COMMUNITY_SEARCH_AD_KEYWORD);
        if(currentSearchAdKeyword != null){
            String content = currentSearchAdKeyword.getContent();
            if(!TextUtils.isEmpty(content)){
                topBarSearchWidget.getSearchEditText().setHint(content);
            }
        }
        if (!TextUtils.isEmpty(query)) {
            topBarSearchWidget.setSearchWord(query);
            mPullDownView.post(this::searchCurrentWord);
        } else {
            showSearchHistory();
        }

        getTags();
        getKeywords();
        topBarSearchWidget.toEditMode();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.community_search;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Removes one history entry from PrefsUtil, then reloads so the list and its visibility match
     * storage.
     */
    @Override
    public void onDelete(String query) {
        SPUtil.getInstance().removeHistoryStr(query);
        refreshHistoryData();
    }

    /**
     * adView exists only when setupUnionAD enabled the first ad slot, hence the null check before
     * destroying it.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Type 1 opens the row url when present. Type 0 marks the thread read, restyles the tapped row
     * at once rather than waiting for a rebind, and opens the post detail with tid cast to int.
     * Other types, including the type 2 ad placeholder, do nothing. The header was added without
     * data, so tapping it yields null and is skipped.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        SearchThreadResult.SearchThread thread = (SearchThreadResult.SearchThread) adapterView.getItemAtPosition(i);
        if (thread != null) {
            switch (thread.type) {
                case 1: {
                    if (!TextUtils.isEmpty(thread.url)) {
                        CommonActivity.openUrl(CommunitySearchActivity.this, thread.url);
                    }
                    break;
                }
                case 0: {
                    long tid = thread.tid;
                    String key = String.valueOf(tid);
                    // Read marks are keyed by the tid as a string; an already read thread keeps
                    // its current styling and still opens.
                    if (!spfUtil.hasReadPost(key)) {
                        spfUtil.markPostRead(key);
                        ((TextView) view.findViewById(R.id.tv_title)).setTextColor(ContextCompat.getColor(CommunitySearchActivity.this, R.color.post_detail_report));
                        ((TextView) view.findViewById(R.id.tv_editor)).setTextColor(ContextCompat.getColor(CommunitySearchActivity.this, R.color.post_detail_report));
                        view.findViewById(R.id.tv_browse_status).setVisibility(View.VISIBLE);
                    }
                    CommonActivity.openPostDetail(CommunitySearchActivity.this, (int) tid);
                    doBzBury(tid);
                    break;
                }
                default:
                    break;
            }
        }
    }
}
