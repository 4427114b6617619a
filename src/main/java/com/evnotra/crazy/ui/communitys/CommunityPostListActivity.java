/*
 * Shows one forum's thread list and fetches it one page at a time through pull-to-refresh and
 * pull-up paging, together with theme tabs, ad banners, a row of entry icons and a block of
 * featured posts. loadThreads is the single fetch path: refresh, load-more, sort changes and theme
 * clicks each set page (and sometimes the theme or order) and then call it. Network callbacks post
 * MSG_* codes to the main-looper handler, which swaps or appends the list, updates the adapter and
 * closes the pull indicator chosen by pullAction. The fields page, pullAction, poTheme, threadList
 * and essencePosts are shared by these callbacks and form the paging state. When the page
 * finishes, a result records whether the user joined the group here.
 */
package com.evnotra.crazy.ui.communitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Advertise;
import com.evnotra.crazy.entity.EssencePost;
import com.evnotra.crazy.entity.ForumViewsLog;
import com.evnotra.crazy.entity.PagerAble;
import com.evnotra.crazy.entity.SortEntry;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.AdvertiseManager;
import com.evnotra.crazy.utils.DirectionOnScrollListener;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.TrackingUrlHelper;
import com.evnotra.crazy.utils.AnimationHelper;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.PhoneBindHelper;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import util.DateUtils;
import app.util.JsonUtil;
import app.util.JsonUtils;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子列表
 */
public class CommunityPostListActivity extends BaseFragmentActivity implements View.OnClickListener,
        OvulationPullDownView.OnPullDownListener {

    public static final String TAG = "CommunityPostListActivity";

    /**
     * Message codes for the handler: the first two carry a parsed thread list in obj, MSG_ERROR
     * carries the text to toast, and the others carry nothing.
     */
    public final static int MSG_FIRST_PAGE = 10, MSG_MORE_PAGE = 20, MSG_JOIN_GROUP = 30, MSG_PULL_COMPLETE = 40,
            MSG_ERROR = 50;

    /**
     * Which pull indicator MSG_PULL_COMPLETE should close; PULL_NONE makes that message do
     * nothing.
     */
    public static final int PULL_NONE = -1;

    public static final int PULL_REFRESH = 1;

    public static final int PULL_MORE = 2;

    /**
     * Values sent as the "order" request parameter; onSortChanged and showSortPopup map them to
     * and from the radio ids of the sort popup.
     */
    public static final int ORDER_NEW_REPLY = 1;

    public final static int ORDER_NEW_POST = 2, ORDER_HOT_POST = 3;


    public ListView listView;

    public OvulationPullDownView pullDownView;

    public Button rightButton;

    public CommunityPostAdapter adapter;

    /**
     * Paging cursor: 0 means a first-page load with no "page" parameter, 1 is set after a theme
     * switch, and values of 2 or more come from onMore.
     */
    public int page = 0;

    public int forumId = 0; // 当前版块id

    public int orderType = ORDER_NEW_REPLY; // 帖子排序规则

    /**
     * Sent as "sortid" only when non-zero; taken from the selected theme.
     */
    public int sortId = 0;

    /**
     * Set once the join call succeeds. finishWithResult reports it, but only when hasJoinedGroup
     * is also true.
     */
    public boolean joinedMyGroup = false;

    public String title = "";

    public List<CommunityThreadListParcelable> threadList = new ArrayList<>();

    /**
     * Set by onRefresh or onMore right after they start loading, and reset to PULL_NONE by
     * MSG_PULL_COMPLETE.
     */
    public int pullAction = PULL_NONE;

    /**
     * The entry-icon row currently in the header, kept so that a reload can remove it before
     * adding a new one.
     */
    public View sortView;

    public boolean hasJoinedGroup = false;// 用于记录用户是否在此页中加入过群组

    public AutoScrollADDisplayer adDisplayer;

    public LinearLayout headerLayout;

    /**
     * Featured posts shown at the top of the list and the server's total for them; each new fetch
     * replaces them, and onThemeClick empties them.
     */
    public final ArrayList<EssencePost> essencePosts = new ArrayList<>();
    public int totalCount = 0;

    public View joinGroupView; // 加入群组按钮

    public RelativeLayout contentLayout, errorLayout; // 正文部分/错误部分

    public TextView errorInfoText; // 错误信息文本

    public RadioGroup themeGroup;

    public HorizontalScrollView themeScrollView;

    /**
     * Selected theme tab; typeid 0 means the all-threads tab, and any non-zero typeid is sent as a
     * filter.
     */
    public CommunityPoTheme poTheme;

    public Animation loadingAnimation;

    /**
     * Bound to the main looper, so the list and views are changed on the UI thread even when the
     * messages are posted from network callbacks.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            DebugLog.logVerboseWithTag(TAG, "handleMessage-->" + msg.what);
            switch (msg.what) {
                case MSG_FIRST_PAGE: // 处理第一页
                    if (msg.obj != null) {
                        // The list is replaced rather than merged, so a refresh drops every page
                        // loaded before it.
                        threadList.clear();
                        threadList = (List<CommunityThreadListParcelable>) msg.obj;
                    }
                    // A new adapter is built around the new list object, because the old adapter
                    // still holds a reference to the replaced list.
                    adapter = new CommunityPostAdapter(CommunityPostListActivity.this, threadList,
                            title, forumId);
                    adapter.setEssencePost(essencePosts, totalCount);
                    listView.setAdapter(adapter);
                    resetPullDownView();
                    this.sendEmptyMessage(MSG_PULL_COMPLETE);
                    break;
                case MSG_MORE_PAGE: // 处理非第一页
                    if (msg.obj != null) {
                        // Appended pages are sorted again with the existing rows, so the sort
                        // order holds across all the loaded pages.
                        threadList.addAll((List<CommunityThreadListParcelable>) msg.obj);
                        Collections.sort(threadList);
                    }
                    // The sticky-post count and featured block are recomputed on the merged list
                    // before the adapter is notified.
                    adapter.setStickPostNum(threadList);
                    adapter.setEssencePost(essencePosts, totalCount);
                    adapter.notifyDataSetChanged();
                    this.sendEmptyMessage(MSG_PULL_COMPLETE);
                    break;
                case MSG_JOIN_GROUP: // 加入群组
                    AnalyticsEvents.reportEvent("社区V4", "其他", "我的群组'+'");
                    joinedMyGroup = true;
                    joinGroupView.setVisibility(View.GONE);
                    break;
                case MSG_PULL_COMPLETE: // 收起上拉下拉
                    // loadThreads posts MSG_PULL_COMPLETE after the list message, and the list
                    // handler posts one more. The first one closes the indicator and resets
                    // pullAction, so later ones fall through the default case.
                    switch (pullAction) {
                        case PULL_REFRESH:
                            pullDownView.notifyRefreshComplete();
                            break;
                        case PULL_MORE:
                            pullDownView.notifyMoreComplete();
                            break;
                        default:
                            break;
                    }
                    pullAction = PULL_NONE;
                    break;

                case MSG_ERROR:
                    if (msg.obj != null)
                        showToast(msg.obj.toString());
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 用于带参数启动页面， ！！！需要指定版块id
     */
    public static void startByFid(Context context, int fid) {
        startByFidAndType(context, fid, 0);
    }

    /**
     * 另一个参数的启动方式
     */
    public static void startByFidAndType(Context context, int fid, int typeid) {
        // The forum id is required; typeid 0 opens the all-threads tab, and a non-zero typeid
        // preselects a theme and filters by it.
        Intent intent = new Intent(context, CommunityPostListActivity.class);
        intent.putExtra("fid", fid);
        intent.putExtra("typeid", typeid);
        // A context that is not an Activity cannot start an activity without
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A result is set only if a join happened on this page. Otherwise finish runs with no result
     * set here, so the caller gets the default result.
     */
    public final void finishWithResult(){
        Intent data = new Intent();
        if (hasJoinedGroup) {
            data.putExtra("isMyFavGroup", joinedMyGroup);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    public void loadEssencePosts() {
        // Checks the fid held by the current theme, while the request below uses forumId.
        if (poTheme.fid == 0)
            return;
        TServerImpl.getEssencePosts(this, forumId, 1, 1)
                .subscribe(new DialogErrorObserver<PagerAble<EssencePost>>() {
                    @Override
                    public void onNext(@NonNull PagerAble<EssencePost> pagerAble) {
                        totalCount = pagerAble.count;
                        // Results replace the previous set, so a reload never duplicates them.
                        essencePosts.clear();
                        essencePosts.addAll(pagerAble.list);
                        super.onNext(pagerAble);
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        // Error text is passed on as a toast through MSG_ERROR; an empty message
                        // shows nothing.
                        if (!TextUtils.isEmpty(errMsg))
                            sendHandlerMessage(MSG_ERROR, errMsg);
                    }
                });
    }

    public final View createSortEntryLayout(ViewGroup contentView, List<SortEntry.SortEntryEntity> eList) {
        LinearLayout linearLayout = new LinearLayout(contentView.getContext());
        linearLayout.setBackgroundColor(Color.WHITE);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The value 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so dividers appear only between the
        // entry items.
        linearLayout.setShowDividers(2);
        Drawable dividerDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.lin_dividers_gray, getTheme());
        linearLayout.setDividerDrawable(dividerDrawable);

        // 1-based position of each entry; onSortEntryClick puts it into its analytics label. For
        // example, the third icon reports position 3.
        int i = 0;
        for (SortEntry.SortEntryEntity s : eList) {
            i++;
            View item = LayoutInflater.from(this).inflate(R.layout.l_bbs_hysg_ad_item, linearLayout, false);
            bindSortEntryView(item, s, i);
            linearLayout.addView(item);
        }

        return linearLayout;
    }

    /**
     * @param list 解析出的帖子追加到此列表
     * @return 排序后的帖子列表
     */
    public List<CommunityThreadListParcelable> parseThreadList(List<CommunityThreadListParcelable> list, String result) {
        try {
            // An empty response returns the given list untouched and unsorted.
            if (!TextUtils.isEmpty(result)) {
                JSONObject json = new JSONObject(result);
                JSONArray dataArray = JsonUtil.getJSONArray(json, "data");
                if (dataArray != null && dataArray.length() > 0) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        final JSONObject theRebuildList = JsonUtil.getJSONObject(dataArray, i);


                        String tmpStr = "";
                        if (theRebuildList != null) {
                            tmpStr = theRebuildList.toString();
                        }

                        final CommunityThreadListParcelable item = JsonUtils.fromJson(tmpStr, CommunityThreadListParcelable.class);

                        if (null != item) {
                            // Items with special value 2 or 5 are dropped, and so are entries that
                            // fail to map to an object.
                            if (item.getSpecial() != 2
                                    && item.getSpecial() != 5
                                    ) {
                                list.add(item);
                            }
                        }
                    }
                }
                // Sorts everything in the list, both earlier contents and the new items, by the
                // item type's natural order.
                Collections.sort(list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 用于接口下载帖子
     */
    public final void loadThreads() {
        // Featured posts are refetched only for first-page loads (page 0 or 1) on the all-threads
        // tab.
        if (page < 2) {
            if (poTheme.typeid == 0)
                loadEssencePosts();
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("fid", forumId + "");
        params.put("order", orderType + "");
        // Page 0 omits the parameter, so the server returns its default first page.
        if (page > 0) {
            params.put("page", page + "");
        }
        if (sortId != 0) {
            params.put("sortid", sortId + "");
        }
        if (poTheme.typeid != 0) {
            params.put("typeid", poTheme.typeid + "");
        }
        // Captures the page this request was made for, so the error path can tell whether a newer
        // request has moved page since.
        final int requestPage = page;
        TServerImpl.getForumThreads(this, params).subscribe(new DialogErrorObserver<JsonElement>() {
            @Override
            public void onError(int i, String s) {
                // For error code 2062 the content and sort button are hidden and the server's
                // message is shown in the error area instead.
                if (i == 2062) {
                    rightButton.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorInfoText.setText(s);
                }
                super.onError(i, s);
                // Rolls back a failed load-more so the next pull asks for the same page again. For
                // example, page 2 fails, page goes back to 1, and the next onMore asks for 2
                // again. Page 0 and 1 are never rolled back.
                if (requestPage >= 2 && page == requestPage) {
                    page = requestPage - 1;
                }
                // Always sent, so the indicator closes even when the request fails.
                sendHandlerMessage(MSG_PULL_COMPLETE, null);
            }

            @Override
            public void onNext(@NonNull JsonElement result) {
                String result1 = result.toString();
                if (!TextUtils.isEmpty(result1)) {
                    try {
                        JSONObject json = new JSONObject(result1);
                        // The server's forum name replaces the title from the intent and is also
                        // set on the current theme.
                        if (json.has("fname")) {
                            title = Tools.formatText(json.optString("fname"));
                            poTheme.setName(title);
                            setTopBarTitle(title);
                        }

                        // getJSONObject throws if "forum" is missing; the catch below swallows
                        // that, and the pull indicator is still closed afterwards.
                        JSONObject forumJson = json.getJSONObject("forum");

                        int isOpen = forumJson.getInt("is_open");
                        // An is_open value other than 1 hides the list, shows the not-open text
                        // and opens the forum's jump_url.
                        if (isOpen == 1) {
                            rightButton.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.VISIBLE);
                            errorLayout.setVisibility(View.GONE);
                            // 回调成功，循环显示列表
                            List<CommunityThreadListParcelable> list = new ArrayList<>();
                            // The decision is made on the current page value: 0 replaces the list,
                            // and any other value appends to it.
                            list = parseThreadList(list, result1);
                            if (page == 0) {
                                sendHandlerMessage(MSG_FIRST_PAGE, list);
                            } else {
                                sendHandlerMessage(MSG_MORE_PAGE, list);
                            }
                            // 加载列表上方布局
                            if (page <= 1) {
                                // The entry-icon row is rebuilt only on first-page loads, so
                                // paging further does not rebuild the header.
                                showSortEntries(result1);
                            }

                        } else {
                            rightButton.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE);
                            errorInfoText.setText("不在开放时间内");

                            final String jumpUrl = forumJson.getString("jump_url");
                            CommonActivity.openUrl(CommunityPostListActivity.this, jumpUrl);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Sent after every response, including ones that failed to parse.
                sendHandlerMessage(MSG_PULL_COMPLETE, null);
                super.onNext(result);
            }
        });
    }

    public final View createAdView(LinearLayout contentView, final Advertise ad) {
        View adView = LayoutInflater.from(this).inflate(R.layout.community_list_stick_ad,
                contentView, false);

        final TextView textView = (TextView) adView
                .findViewById(R.id.community_list_stick_text);
        // Only the ad title is shown; clicks are handled by onAdClick.
        textView.setText(ad.title);
        textView.setTextColor(ContextCompat.getColor(this, R.color.community_c3));
        adView.setOnClickListener(v -> onAdClick(ad, v));
        return adView;
    }

    public final RadioButton createThemeButton(final CommunityPoTheme theTheme) {
        RadioButton radio = (RadioButton) LayoutInflater.from(CommunityPostListActivity.this)
                .inflate(R.layout.i_bbs_theme_raido_btn, themeGroup, false);
        // A dot background marks this theme only when the theme has the flag and the stored
        // preference check passes; onThemeClick removes the dot.
        final boolean isHysg = theTheme.isHysgTpye() && spfUtil.isHysgOverSevenDays();
        radio.setBackgroundResource(isHysg ? R.drawable.bg_bbs_potheme_point : R.drawable.bg_bbs_potheme);
        radio.setText(theTheme.getName());
        radio.setOnClickListener(v -> onThemeClick(theTheme, isHysg, v));
        return radio;
    }

    public final boolean isHysgTheme() {
        return poTheme != null && poTheme.isHysgTpye();
    }

    /**
     * 切换排序通知
     */
    public final void onSortChanged(PopupWindow popupWindow, RadioGroup group, int checkedId) {
        // The default branch maps rb_new_reply and any other id to ORDER_NEW_REPLY.
        if (checkedId == R.id.rb_new_post) {
            orderType = ORDER_NEW_POST;
        } else if (checkedId == R.id.rb_hot_post) {
            orderType = ORDER_HOT_POST;
        } else {
            orderType = ORDER_NEW_REPLY;
        }
        popupWindow.dismiss();

        // Resets to page 0, so the reload goes through MSG_FIRST_PAGE and replaces the list.
        page = 0;
        loadThreads();
    }

    public final void resetPullDownView() {
        pullDownView.resetHeader();
        pullDownView.resetFooter();
    }

    public final void loadThemes() {
        TServerImpl.getPoThemes(this, String.valueOf(forumId))
                .subscribe(new DialogErrorObserver<List<CommunityPoTheme>>() {
                    @Override
                    public void onNext(@NonNull List<CommunityPoTheme> communityPoThemes) {
                        showThemes(communityPoThemes);
                        super.onNext(communityPoThemes);
                    }
                });
    }

    @SuppressLint("RtlHardcoded")
    private void showSortPopup() {
        // Inflated without a parent, because the PopupWindow becomes its container.
        final View inflate = LayoutInflater.from(this).inflate(R.layout.group_top_right_dialog, null);
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        RadioGroup rgDialog = (RadioGroup) inflate.findViewById(R.id.rg_dialog_sort);
        // Checks the current order before the listener is attached, so this preselection does not
        // trigger a reload.
        switch (orderType) {
            case ORDER_NEW_POST:
                rgDialog.check(R.id.rb_new_post);
                break;
            case ORDER_HOT_POST:
                rgDialog.check(R.id.rb_hot_post);
                break;
            default:
                rgDialog.check(R.id.rb_new_reply);
                break;
        }
        rgDialog.setOnCheckedChangeListener((group, checkedId) -> onSortChanged(popupWindow, group, checkedId));
        // A transparent background drawable lets the outside-touch setting dismiss the popup when
        // the user taps elsewhere.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // The same offset is used from the right and the top edges, and the status bar height is
        // added to the top. For example, at a density of 2 the offset is 8px, so y is 8 plus the
        // status bar height.
        int x = DensityUtil.dip2px(4.0f);
        popupWindow.showAtLocation(this.rightButton, Gravity.TOP | Gravity.RIGHT, x, x + DensityUtil.getStatusBarHeight2());
    }

    public final void onThemeClick(CommunityPoTheme theTheme, boolean ishysg, View themeButton) {
        // Tapping the already selected theme, matched by typeid, does nothing.
        if (poTheme.typeid == theTheme.typeid) {
            return;
        }

        if (ishysg) {
            themeButton.setBackgroundResource(R.drawable.bg_bbs_potheme);
        }
        poTheme = theTheme;
        sortId = theTheme.getSortid();
        // Page 1 sends page=1. Because page is not 0, the response goes through MSG_MORE_PAGE and
        // is appended to the list that was just cleared.
        page = 1;

        // The list and featured posts are emptied before the request, so rows from the old theme
        // do not stay on screen while the new ones load.
        if (threadList.size() > 0) {
            threadList.clear();
            adapter.notifyDataSetChanged();
        }
        essencePosts.clear();
        totalCount = 0;
        adapter.setEssencePost(essencePosts, totalCount);
        loadThreads();
        // Records the click date for the flagged theme type; createThemeButton reads that stored
        // state when it decides whether to show the dot.
        if (isHysgTheme()) {
            spfUtil.saveHysgClickDate();
        }
    }

    public final void showThemes(List<CommunityPoTheme> themeList) {
        // The server's list is changed in place: an all-threads tab with typeid 0 and sortid 0 is
        // put at index 0.
        if (themeList == null) return;
        themeGroup.removeAllViews();
        CommunityPoTheme allTheme = new CommunityPoTheme(forumId, "全部");
        allTheme.setSortid(0);
        allTheme.setTypeid(0);
        themeList.add(0, allTheme);
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.translate_left);
        int size = themeList.size();
        int theCheckTheme = 0;
        for (int i = 0; i < size; i++) {
            CommunityPoTheme theme = themeList.get(i);
            RadioButton themeRadioButton = createThemeButton(theme);
            themeGroup.addView(themeRadioButton);
            // The first tab stays checked unless the launch typeid is non-zero; in that case the
            // tab with a matching typeid is checked, and the last match wins.
            if (poTheme.typeid != 0 && theme.typeid == poTheme.typeid)
                /*如果啓動指定typeid*/
                theCheckTheme = i;
        }
        /*默認check的為第FIRST*/
        final RadioButton btn = (RadioButton) themeGroup.getChildAt(theCheckTheme);
        // Deferred with post so the button has been laid out and getLeft gives its position for
        // the scroll.
        btn.setChecked(true);
        btn.post(() -> scrollToThemeButton(btn, animation));
    }

    public final void scrollToThemeButton(RadioButton btn, Animation animation) {
        // Scrolls by the button's left edge from the current position, then plays the same
        // animation on every tab.
        themeScrollView.scrollBy(btn.getLeft(), 0);
        for (int j = 0; j < themeGroup.getChildCount(); j++)
            themeGroup.getChildAt(j).startAnimation(animation);
    }

    @Override
    public void onBackPressed() {
        // Sets the join result before the default back handling finishes the activity.
        finishWithResult();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishWithResult();
                break;
            case R.id.btn_title_right:
                showSortPopup();
                break;
            case R.id.community_post:
                AnalyticsEvents.reportEvent("社区V2plus", "帖子列表", "发帖");
                // The compose screen opens only when the bind check returns false; it receives the
                // current theme.
                if (!PhoneBindHelper.checkAndShowBindDialog(getSupportFragmentManager())) {
                    CommunitySendPostNewActivity.launch(this, poTheme, null, false);
                }
                break;
            case R.id.community_listview_join_group:
                joinGroup(forumId);
                break;
        }
    }

    public final void joinGroup(final int fid) {
        TServerImpl.putGroupMe(this, fid).subscribe(new DialogErrorObserver<JsonElement>() {
            @Override
            public void onError(@NonNull Throwable throwable) {
                DebugLog.logVerboseWithTag(TAG, "joinMyGroupTask-->failed");
                showToast("未能加入群组");
                super.onError(throwable);
            }

            @Override
            public void onNext(@NonNull JsonElement result) {
                // The handler hides the join button and sets joinedMyGroup on the UI thread;
                // hasJoinedGroup makes finishWithResult report that value.
                handler.sendEmptyMessage(MSG_JOIN_GROUP);
                hasJoinedGroup = true;
                spfUtil.setFavGroup(fid + "", true);
                showToast("成功加入群组");
                super.onNext(result);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before the intent is read and before initUI looks up views, so
        // findViewById can find them.
        setContentView(R.layout.community_listview_group_details);
        forumId = getIntent().getIntExtra("fid", 0);
        // The title extra is what shows until a response with "fname" replaces it;
        // startByFidAndType puts no such extra.
        title = getIntent().getStringExtra("title");

        poTheme = new CommunityPoTheme(forumId, title);
        // The launch typeid preselects a theme tab in showThemes and filters the first fetch.
        poTheme.typeid = getIntent().getIntExtra("typeid", 0);

        initUI();

        // Themes load on a separate request from the thread list.
        loadThemes();
        pullDownView.startRefresh();
        super.onCreate(savedInstanceState);
    }

    /**
     * 封装数据，供handler处理的统一接口 避免直接读取handle的参数
     */
    public void sendHandlerMessage(int what, Object object) {
        // Takes a pooled message addressed to the handler; obj may be null, and the handler checks
        // for that.
        Message message = handler.obtainMessage(what);
        message.obj = object;
        message.sendToTarget();
    }

    /**
     * 展示列表上方的入口图标
     */
    public final void showSortEntries(String responseString) {
        /*广告列表是否显示*/
        boolean adExist = adDisplayer.getVisibility() == View.VISIBLE;

        Gson gson = new Gson();
        // The whole thread response is parsed again here to read its sort_entry list.
        SortEntry sortEntry = gson.fromJson(responseString, SortEntry.class);

        List<SortEntry.SortEntryEntity> eList = sortEntry.getSort_entry();

        // If the response has no entries, an existing row is hidden rather than removed.
        if (eList == null || eList.isEmpty()) {
            if (sortView != null)
                sortView.setVisibility(View.GONE);
            return;
        }

        // The old row is removed first, so repeated first-page loads do not stack rows.
        if (sortView != null)
            headerLayout.removeView(sortView);

        sortView = createSortEntryLayout(headerLayout, eList);
        // The banner sits at index 0 of the header, so when it is visible the entry row goes just
        // below it at index 1.
        headerLayout.addView(sortView, adExist ? 1 : 0);
        sortView.setVisibility(View.VISIBLE);
    }

    public final LinearLayout createHeaderLayout() {
        LinearLayout headerLayout = new LinearLayout(this);
        Drawable dividerDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.lin_dividers_gray, getTheme());
        headerLayout.setDividerDrawable(dividerDrawable);
        headerLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END);

        headerLayout.setOrientation(LinearLayout.VERTICAL);

        /*文本广告*/
        List<Advertise> textads = AdvertiseManager.getInstance().getAdvertises("groupList", forumId);
        // Only text ads get a row; ads of other kinds for this place are skipped here.
        for (Advertise ad : textads) {
            if (ad.isTextAD()) {
                headerLayout.addView(createAdView(headerLayout, ad));
            }
        }
        /*条幅广告*/
        adDisplayer = new AutoScrollADDisplayer(this);
        // The groupList place gives the banner a ratio of 2.4: its height is width / 2.4. For
        // example, a 1080px width gives a 450px height.
        adDisplayer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Binds the ads for the "groupList" place and this forum; onResume binds again each time
        // the page returns.
        AdvertiseManager.getInstance().bindDisplayer(adDisplayer, "groupList", forumId);
        // Inserted at index 0 after the text ads, so the banner sits above them.
        headerLayout.addView(adDisplayer, 0);

        return headerLayout;
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle(title);
        errorLayout = (RelativeLayout) findViewById(R.id.rl_error);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
        rightButton = (Button) findViewById(R.id.btn_title_right);
        errorInfoText = (TextView) findViewById(R.id.tv_error_info);
        rightButton.setOnClickListener(this);

        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_animation);

        themeGroup = (RadioGroup) findViewById(R.id.rg_theme);
        themeScrollView = (HorizontalScrollView) findViewById(R.id.scrollview);

        ViewUtils.findViewOnClick(this, R.id.community_listview_join_group, this);
        joinGroupView = ViewUtils.findView(this, R.id.ll_join_group);
        // The join button shows only for a forum that is in the stored all-group list and not yet
        // marked as a favourite.
        if (spfUtil.isInAllGroup(forumId + "")) {
            boolean t = spfUtil.isFavGroup(forumId + "");
            joinGroupView.setVisibility(t ? View.GONE : View.VISIBLE);
        } else {
            joinGroupView.setVisibility(View.GONE);
        }

        pullDownView = (OvulationPullDownView) findViewById(R.id.community_list);
        pullDownView.setOnPullDownListener(this);
        listView = pullDownView.getListView();

        // The header is attached before setAdapter is called.
        headerLayout = createHeaderLayout();
        listView.addHeaderView(headerLayout);

        adapter = new CommunityPostAdapter(this, threadList, title, forumId);
        listView.setAdapter(adapter);

        // A transparent divider with a height of 2 leaves a 2px gap between rows.
        listView.setDivider(new ColorDrawable(0));
        listView.setDividerHeight(2);
        listView.setCacheColorHint(0);
        // Reaching the bottom triggers onMore without a manual pull.
        pullDownView.setAutoLoadAtButtom(true);

        ImageButton postButton = (ImageButton) ViewUtils.findViewOnClick(this, R.id.community_post, this);
        setupScrollListener(postButton);
    }

    public final void setupScrollListener(final ImageButton postButton) {
        listView.setOnScrollListener(new DirectionOnScrollListener() {
            @Override
            public void onScrollDirectionChange(int scrollDirection) {
                // The compose button flips whenever the scroll direction changes.
                AnimationHelper.startFlipAnimation(postButton, scrollDirection);
            }
        });
    }

    public final void bindSortEntryView(View v, final SortEntry.SortEntryEntity sortEntryEntity, final int position) {
        TextView titleView = (TextView) ViewUtils.findView(v, R.id.tv_title);
        titleView.setText(sortEntryEntity.getTitle());

        TextView subTitleView = (TextView) ViewUtils.findView(v, R.id.tv_desc);
        subTitleView.setText(sortEntryEntity.getSubtitle());

        ImageView iconView = (ImageView) ViewUtils.findView(v, R.id.iv_ad);
        // Loads the entry's icon URL into the view through the shared image loader.
        ImageLoader.getInstance().loadImage(this, sortEntryEntity.getIcon(), iconView);

        v.setOnClickListener(view -> onSortEntryClick(position, sortEntryEntity, view));
    }

    public final void onSortEntryClick(int position, SortEntry.SortEntryEntity s, View view) {
        // The analytics label carries the entry's 1-based position from createSortEntryLayout.
        AnalyticsEvents.reportEvent("社区V4", "入口", "试管婴儿/[服务入口位置" + position + "]");
        CommonActivity.openUrl(getContext(), s.getUrl());
    }

    public final void onAdClick(Advertise ad, View view) {
        // Only the first tid and link are read: a tid of 0 opens the link with tracking parameters
        // added, and any other tid opens that post.
        if (ad.tid.get(0).intValue() == 0) {
            CommonActivity.openUrl(this,
                    TrackingUrlHelper.appendTrackingParams(ad.links.get(0)));
        } else {
            CommonActivity.openPostDetailChecking(this, ad.tid.get(0).intValue(), 0, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Logs the viewing time measured from the last onResume before the banner stops.
        reportViewLog();
        if (adDisplayer != null)
            adDisplayer.stopScroll();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebinding on every resume refreshes the banner's ads before scrolling starts again.
        AdvertiseManager.getInstance().bindDisplayer(adDisplayer, "groupList", forumId);
        // Start time for the viewing time that reportViewLog computes in onPause.
        lastResumeTime = System.currentTimeMillis();
        if (adDisplayer != null)
            adDisplayer.startScroll();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onMore() {
        // Page 0 jumps straight to 2, because the first load sent no page parameter. After a theme
        // switch sets page to 1, the next pull also asks for 2.
        if (page == 0) {
            page = 2;
        } else {
            page++;
        }
        loadThreads();
        // Set after loadThreads is called; MSG_PULL_COMPLETE reads this value when it decides
        // which indicator to close.
        pullAction = PULL_MORE;
    }

    public long lastResumeTime = 0;

    public final void reportViewLog() {
        long nowTime = System.currentTimeMillis();
        // Integer division drops any partial second. For example, a resume at 10,000 ms and a
        // pause at 75,500 ms give 65 seconds.
        long seconds = (nowTime - lastResumeTime) / 1000;

        final ForumViewsLog log = new ForumViewsLog(DateUtils.nowSeconds(),
                forumId, 0, 1, seconds);
        // Each visit adds one serialized log entry to the stored group statistics.
        spfUtil.addGroupStatistics(log.toJsonStr());
    }

    /**
     * 下拉刷新/初始化加载
     */
    @Override
    public void onRefresh() {
        // Resets to page 0 so the result replaces the whole list through MSG_FIRST_PAGE.
        page = 0;
        loadThreads();
        // Marks the refresh header as the indicator that MSG_PULL_COMPLETE will close.
        pullAction = PULL_REFRESH;
    }

}
