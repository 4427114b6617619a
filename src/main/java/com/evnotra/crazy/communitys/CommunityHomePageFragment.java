/*
 * Builds the community home screen as sections of groups. A refresh fires two requests at once,
 * one for all groups and one for the user's favourite group ids. traversalAllList renders only
 * after the group list has succeeded and the favourites request has finished, whichever way it
 * ended, so the replies can come back in any order. All the work shares a few fields: the flat
 * group list, the favourite ids, the two load statuses, and a per-section map of fold choices that
 * survives rebuilds. onRefresh is throttled through a handler, and joining or leaving a group
 * redraws from memory without refetching.
 */
package com.evnotra.crazy.communitys;

import com.evnotra.crazy.ui.communitys.CommunityPostListActivity;
import com.evnotra.crazy.ui.communitys.search.CommunitySearchActivity;
import com.evnotra.crazy.ui.communitys.CommunityStructure;
import com.evnotra.crazy.ui.communitys.FoldGroupAdapter;
import com.evnotra.crazy.utils.OnScrollDirectionChangeListener;
import com.evnotra.crazy.ui.communitys.RecentViewsActivity;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.activity.MainActivity;
import com.evnotra.crazy.entity.BaseFiledList;
import com.evnotra.crazy.ui.main.MainFragment;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.AnimationEndListener;
import util.DateUtils;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtil;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.LoginUtil;
import app.util.NetworkUtil;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.StringUtils;
import app.util.ViewUtils;
import com.evnotra.crazy.views.ViewPagerScrollView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.widget.ThreeImageAdvertiseDisplayer;
import com.google.gson.reflect.TypeToken;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 社区首页
 */

public class CommunityHomePageFragment extends MainFragment implements View.OnClickListener {

    /**
     * Scroll container; its direction changes drive the post button animation, and scrollToTop
     * scrolls it back to the origin.
     */
    private ViewPagerScrollView vpsContent;
    /**
     * Cleared and refilled by showAllGruopView, with the "my groups" section first and then one
     * section per sorted big group.
     */
    private LinearLayout llAllGroup;
    private View rootView;
    /**
     * Shown during init when a network is available. Dismissed once the list renders or the group
     * list request fails, and also handed to the join/leave request task.
     */
    public DefineProgressDialog pd;
    private ImageButton ibSendPost;
    /**
     * Keyed by a big group's fid, it holds the last fold state the user picked so rebuilds keep
     * it. It is recreated in onCreateView, so the defaults in isNeedFold apply again for each new
     * view.
     */
    private SparseBooleanArray foldStatusArray;
    private TodayRecommendView trvRecommend;
    /**
     * Request code for opening a group's post list; onActivityResult refreshes only for this code.
     */
    public static final int REQUEST_CODE_ADD_TO_FAV_GROUP = 10204;
    /**
     * Favourite ids from the server, compared against CommunityStructure.fid; cleared and refilled
     * on each reply.
     */
    private List<Integer> myFavGroups = new ArrayList<Integer>();
    /**
     * One flat list holding both big groups and child groups, where a child points to its parent
     * through gid. The send-post screen also receives this same list through the application
     * object.
     */
    private ArrayList<CommunityStructure> allGroups = new ArrayList<CommunityStructure>();
    private static final String TAG = "CommunityHomePageFragment";
    private Button btnTitleRight = null;
    /**
     * Inflated lazily from a ViewStub on first use by setNoNetWorkVisibility.
     */
    private View  rlNoNetwork = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.community_homepage, container, false);
        pd = DialogUtils.createProgressDialog(getActivity(), null);
        // A fresh array here means fold choices from an earlier view of this fragment are not
        // carried over.
        foldStatusArray = new SparseBooleanArray();
        initUI(rootView);

        // Posting defers the guide until the queued runnable runs on the attached view instead of
        // during inflation. The cast requires the host to be MainActivity.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                ((MainActivity) getActivity()).showBBSGuideIfNeeded();
            }
        });

        return rootView;
    }

    /**
     * Must run before setPostButtonAnimation and any rendering, because those use the views looked
     * up here.
     */
    public void initUI(View view) {
        ((BaseFragmentActivity) getActivity()).setTopBar(view, false);
        setLeftButton((ImageButton) view.findViewById(R.id.btn_back));
        ((TextView) view.findViewById(R.id.tv_title)).setText("播种社区");
        btnTitleRight = ((Button) view.findViewById(R.id.btn_title_right));
        btnTitleRight.setText("");
        btnTitleRight.setBackgroundResource(R.drawable.community_btn_history_sl);
        btnTitleRight.setVisibility(View.VISIBLE);
        btnTitleRight.setOnClickListener(this);

        // Looks the button up in rootView rather than the argument; onCreateView assigns rootView
        // before calling here, so both are the same view.
        ibSendPost = (ImageButton) ViewUtils.findViewOnClick(rootView, R.id.community_post, this);
        vpsContent = (ViewPagerScrollView) ViewUtils.findView(view, R.id.vps_content);
        // Must come after vpsContent is assigned, since the listener is installed on it.
        setPostButtonAnimation();

        llAllGroup = (LinearLayout) ViewUtils.findView(view, R.id.community_group_main_item_all);

        trvRecommend = (TodayRecommendView) ViewUtils.findView(view, R.id.trv_recommend);

        ThreeImageAdvertiseDisplayer adDisplayer = (ThreeImageAdvertiseDisplayer) ViewUtils.findView(view, R.id.tiad_displayer);
        adDisplayer.showAdvertise("forumHome");

        // Only the online case opens the dialog; the offline case is left to onRefresh, which
        // dismisses it and shows the no-network view. Any exception here is printed and ignored so
        // view creation carries on.
        try {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                if (!pd.isShowing()) {
                    pd.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the back button slot into a search button; its click reaches onClick under btn_back,
     * which opens the search screen.
     */
    private void setLeftButton(ImageButton imageButton) {
        imageButton.setBackgroundResource(R.drawable.sl_bbs_btn_search);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageButton.getLayoutParams();
        // Left margin of 8dp, converted to pixels for the current screen density.
        params.setMargins(
                DensityUtil.dip2px(getActivity(), 8f),
                0, 0, 0);
        imageButton.setLayoutParams(params);
        imageButton.setOnClickListener(this);
    }

    private void setPostButtonAnimation() {
        vpsContent.setOnScrollDirectionChangeListener(new ViewPagerScrollView.OnScrollDirectionChangeListener() {
            @Override
            public void onScrollDirectionChange(final int scrollDirection) {
                // Direction 2 picks the down animation and 1 picks the up animation.
                int animId = 0;
                if (scrollDirection == 2) { //down
                    animId = R.anim.flping_down;
                } else if (scrollDirection == 1) { //up
                    animId = R.anim.flping_up;
                }
                Animation animation = AnimationUtils.loadAnimation(getActivity(), animId);
                // Visibility changes only when the animation ends, so the button stays drawn while
                // it slides. Scrolling down leaves it GONE and scrolling up leaves it VISIBLE.
                animation.setAnimationListener(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (scrollDirection == 2) {
                            ibSendPost.setVisibility(View.GONE);
                        } else if (scrollDirection == 1) {
                            ibSendPost.setVisibility(View.VISIBLE);
                        }
                        super.onAnimationEnd(animation);
                    }
                });
                ibSendPost.startAnimation(animation);
            }
        });
    }

    private void getMyFavGroups() {
        // Resetting to idle stops traversalAllList from treating the previous round's result as
        // current. A response with no data array counts as failed, the same as an error.
        myGroupLoadStatus = STATUS_IDLE;
        // No dialog is passed here; the page-level dialog is dismissed later by traversalAllList
        // or the group list error path.
        new HttpRequestTask(null).execute(getActivity(), new HttpCallback2() {

            @Override
            public String requestHttp() {
                return HttpClientUtils.getInstance(getActivity()).doGet(ApiUrls.MY_FAV_GROUPS);
            }

            @Override
            public void onSuccess(String content) {
                // Cleared before parsing, so a reply without a data array leaves no favourites.
                // Rendering still goes ahead with every group unmarked, because traversalAllList
                // only waits for this status to leave idle.
                myFavGroups.clear();

                JSONArray array = JsonUtil.getDataArray(content);
                if (array != null) {
                    int len = array.length();
                    for (int i = 0; i < len; i++) {
                        // optInt yields 0 for an entry that is not a number, so such an entry is
                        // stored as id 0.
                        myFavGroups.add(Integer.valueOf(array.optInt(i)));
                    }
                    // Persisted through the inherited preferences helper, which is cleared first
                    // so ids removed on the server do not linger locally.
                    saveMyFavGroups(myFavGroups);
                    myGroupLoadStatus = STATUS_SUCCESS;
                    traversalAllList();
                } else {
                    myGroupLoadStatus = STATUS_FAILED;
                    traversalAllList();
                }
            }

            @Override
            public boolean onError(int errorCode, String msg) {
                myGroupLoadStatus = STATUS_FAILED;
                traversalAllList();
                return super.onError(errorCode, msg);
            }

        });
    }

    private void saveMyFavGroups(List<Integer> myFavGroups) {
        spfUtil.clearMyFavGroups();
        spfUtil.saveMyFavGroups(myFavGroups);
    }

    private void getAllGroups() {
        // Back to idle so traversalAllList does not render until this round's list has arrived.
        allGroupLoadStatus = STATUS_IDLE;
        new HttpRequestTask(null).execute(getActivity(), new HttpCallback2() {

            @Override
            public String requestHttp() {
                return HttpClientUtils.getInstance(getActivity()).doGet(ApiUrls.ALL_GROUPS);
            }

            @Override
            public void onSuccess(String content) {
                // Only a non-empty body that parses to a list marks success and triggers
                // rendering; any other reply leaves the status at idle.
                if (!TextUtils.isEmpty(content)) {
                    BaseFiledList<CommunityStructure> baseList = (BaseFiledList<CommunityStructure>) JsonUtil.fromJson(content, new TypeToken<BaseFiledList<CommunityStructure>>() {
                    }.getType());
                    if (baseList != null) {
                        // Replaced as a whole; traversalAllList then resets and recomputes every
                        // isMyFavGroup flag.
                        allGroups.clear();
                        allGroups.addAll(baseList.data);
                        allGroupLoadStatus = STATUS_SUCCESS;
                        traversalAllList();
                    }
                }
            }

            @Override
            public boolean onError(int errorCode, String msg) {
                // Unlike a favourites failure, which still renders, a failed group list ends
                // loading and shows the no-network view, whose click retries.
                allGroupLoadStatus = STATUS_FAILED;
                DialogUtils.dismissDialog(pd);
                setNoNetWorkVisibility(View.VISIBLE);
                return super.onError(errorCode, msg);
            }

        });
    }

    private static final int STATUS_IDLE = 0;
    private static final int STATUS_SUCCESS = 1;
    private static final int STATUS_FAILED = 2;
    /**
     * Handler message codes; their values only need to differ from each other.
     */
    private static final int REFRESH_ALL = 0x32;
    private static final int REFRESH_RESET_AUTHORITY = 0x3C;
    private int myGroupLoadStatus = STATUS_IDLE;
    private int allGroupLoadStatus = STATUS_IDLE;
    /**
     * Gate for onRefresh: it is cleared when a full reload is sent and set again by
     * REFRESH_RESET_AUTHORITY five seconds later.
     */
    public boolean authorityToRefresh = true;
    /**
     * Created without a Looper argument, so it is bound to the thread that builds the fragment and
     * its messages run on that thread.
     */
    public Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            DebugLog.logDebugWithTag(TAG, "handleMessage-->" + msg.what + "   " + myFavGroups.size());
            switch (msg.what) {
                case REFRESH_ALL:
                    // REFRESH_ALL runs later than it was sent, so the activity may be gone by
                    // then; the requests need a live activity.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    // Both requests start back to back. Their replies may arrive in either order
                    // because traversalAllList checks both statuses before drawing.
                    getAllGroups();
                    getMyFavGroups();
                    // The recommendation view reloads on its own and does not take part in the
                    // status checks.
                    trvRecommend.getRecommends();
                    break;
                case REFRESH_RESET_AUTHORITY:
                    authorityToRefresh = true;
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        };
    };

    private void traversalAllList() {
        // Example: if favourites succeed first while the group list is still idle, nothing
        // happens. When the group list then succeeds, both conditions hold and the page renders. A
        // favourites status of FAILED also counts as finished.
        if (myGroupLoadStatus != STATUS_IDLE && allGroupLoadStatus == STATUS_SUCCESS && allGroups.size() != 0) {
            int len = allGroups.size();
            for (int i = 0; i < len; i++) {
                // Reset before matching so a group removed from favourites since the last round
                // loses its mark.
                allGroups.get(i).isMyFavGroup = false;
                for (Integer fav : myFavGroups) {
                    if (allGroups.get(i).fid == fav.intValue()) {
                        allGroups.get(i).isMyFavGroup = true;
                    }
                }
            }
            showAllGruopView();
            DialogUtils.dismissDialog(pd);
            setNoNetWorkVisibility(View.GONE);
        }
    }

    public void showAllGruopView() {
        // Returns quietly with no data or no live activity, because inflating needs the activity.
        if (allGroups == null || allGroups.size() == 0 || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ArrayList<CommunityStructure> bigGroups = new ArrayList<CommunityStructure>();
        ArrayList<CommunityStructure> myBigGroups = new ArrayList<CommunityStructure>();
        // A big group goes only into its own section, never into "my groups", even if it is a
        // favourite.
        for (CommunityStructure group : allGroups) {
            if (group.isBigGroup()) {
                bigGroups.add(group);
            } else if (group.isMyFavGroup) {
                myBigGroups.add(group);
            }
        }

        // Pregnancy state adds a generated same-due-date group to "my groups" and also changes
        // both the sort order and the default fold choices.
        final boolean needPregnancyFunction = PeriodStateManager.getInstance().getState().isPregnantState();
        if (needPregnancyFunction) {
            myBigGroups.add(CommunityStructure.getSamePrengDateGroup());
        }

        // Removing first keeps repeated calls, such as those after a join or leave, from stacking
        // duplicate sections.
        llAllGroup.removeAllViews();

        // The "my groups" section uses key 0. It hides the join/leave buttons, leaves the fold box
        // invisible and starts unfolded.
        ViewGroup myBigGroupView = getBigGroupView(0, "我的群组", false, myBigGroups, false);
        if (myBigGroupView != null) {
            llAllGroup.addView(myBigGroupView);
        }

        Collections.sort(bigGroups, new CommunityStructure.GroupSortComparator(needPregnancyFunction));
        for (final CommunityStructure bigGroup : bigGroups) {
            // Children are the groups whose gid equals this big group's fid. A big group with no
            // children gets a null view and is skipped.
            List<CommunityStructure> allChildGroups = getChildGroups(bigGroup.fid, allGroups);
            // This fid gets a fixed title in place of its server name, and the change is written
            // into the shared list object.
            if (bigGroup.fid == 2147) {
                bigGroup.fname = "孕期社区";
            }

            ViewGroup groupView = getBigGroupView(bigGroup.fid, bigGroup.fname, true, allChildGroups, isNeedFold(bigGroup.fid, needPregnancyFunction));
            if (groupView != null) {
                llAllGroup.addView(groupView);
            }
        }
    }

    /**
     * A choice the user has made wins over the defaults. Otherwise the ids folded by default
     * depend on pregnancy state. Example: a non-pregnant user's first render of fid 1925 has no
     * entry, so it is folded. If the user unfolds it, the array stores false and later rebuilds
     * keep it unfolded.
     */
    public boolean isNeedFold(int fid, boolean needPregnancyFunction) {
        boolean result = false;
        if (foldStatusArray.indexOfKey(fid) >= 0) {
            //fold 默认：对某一栏目上次操作过的状态
            result = foldStatusArray.get(fid);
        } else {
            if (needPregnancyFunction) {
                if (fid == 1924 || fid == 2322) {
                    result = true;
                }
            } else {
                if (fid == 2147 || fid == 1925) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Linear scan of the flat list; the order follows allGroups.
     */
    private List<CommunityStructure> getChildGroups(int bigGroupFid, List<CommunityStructure> allGroups) {
        ArrayList<CommunityStructure> childGroups = new ArrayList<CommunityStructure>();
        for (CommunityStructure group : allGroups) {
            if (group.gid == bigGroupFid) {
                childGroups.add(group);
            }
        }
        return childGroups;
    }

    /**
     * Returns null when there are no children, and both callers check for that.
     */
    private ViewGroup getBigGroupView(final int bigGroupFid, String bigGroupTitle, boolean showGroupOperater, List<CommunityStructure> childGroups, boolean isFold) {
        LinearLayout allLayout = null;
        if (!childGroups.isEmpty()) {
            allLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.community_group_item_all, llAllGroup, false);
            TextView allTitle = (TextView) allLayout.findViewById(R.id.item_all_title);
            allTitle.setText(bigGroupTitle);
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            llParams.setMargins(DensityUtil.toPixels(application, 15), 0, 0, 0);
            allTitle.setLayoutParams(llParams);

            // List form of the children, shown when the section is unfolded.
            final LinearLayout childContainer = (LinearLayout) allLayout.findViewById(R.id.item_all_l_toadd);
            for (CommunityStructure group : childGroups) {
                childContainer.addView(getChildGroupView(group, allLayout, showGroupOperater));
            }

            // Grid form of the same children, shown when the section is folded.
            final GridView foldGridView = (GridView) allLayout.findViewById(R.id.item_all_toadd_fold);
            ViewGroup.LayoutParams foldGridLayoutParams = foldGridView.getLayoutParams();
            // Sizes the grid for 4 items per row at 48dp per row. Example: 9 children gives ceil(9
            // / 4.0) = ceil(2.25) = 3 rows, so 144dp. Dividing by 4.0 avoids integer division,
            // which would give 2.
            foldGridLayoutParams.height = (int) Math.ceil(childGroups.size() / 4.0) * DensityUtil.dip2px(getActivity(), 48f);
            foldGridView.setLayoutParams(foldGridLayoutParams);
            foldGridView.setAdapter(new FoldGroupAdapter(getActivity(), childGroups));
            foldGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CommunityStructure group = (CommunityStructure) parent.getItemAtPosition(position);
                    clickGroup(group);
                }
            });

            // A checked box means folded: the grid is shown and the list is hidden.
            CheckBox foldGroup = (CheckBox) allLayout.findViewById(R.id.cb_fold);
            foldGroup.setVisibility(showGroupOperater ? View.VISIBLE : View.INVISIBLE);
            foldGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    childContainer.setVisibility(b ? View.GONE : View.VISIBLE);
                    foldGridView.setVisibility(b ? View.VISIBLE : View.GONE);
                    foldStatusArray.put(bigGroupFid, b);
                }
            });
            // Called after the listener is attached, so a folded start runs the listener, swaps
            // the views and records the state. If isFold is false and the box is already
            // unchecked, no callback fires and the views keep their layout visibility.
            foldGroup.setChecked(isFold);
        }
        return allLayout;
    }

    /**
     * @param showGroupOperater 是否显示加入/退出群组按钮
     */
    private View getChildGroupView(final CommunityStructure group, ViewGroup layout, boolean showGroupOperater) {
        View groupView;
        // The generated same-due-date group is recognised by its name, and only while the user is
        // pregnant.
        if ("同预产期".equals(group.fname) && PeriodStateManager.getInstance().getState().isPregnantState()) {
            // The id is the timestamp of the current pregnancy stage's end date; it serves both as
            // the request parameter and as the extra for the opened screen.
            final int SAMEPERIOD_ID = DateUtils.toTimestamp(PeriodStateManager.getInstance().getCurrentPeriod().pregnancyStage.endDate);
            groupView = getSamePrengGroupView(SAMEPERIOD_ID, "同预产期", "", layout);
            // The subtitle starts empty and is filled in when the request replies.
            updateSamePregDateGroup(SAMEPERIOD_ID, groupView);
        } else {
            groupView = LayoutInflater.from(CrazyApplication.getInstance()).inflate(R.layout.community_group_item_choose, layout, false);
            ImageView operater = (ImageView) groupView.findViewById(R.id.iv_operate);
            // The icon shows the current favourite state; after a join or leave, the whole page is
            // rebuilt so this is recomputed.
            operater.setImageResource(group.isMyFavGroup ? R.drawable.community_btn_groupquit : R.drawable.community_btn_groupjoin);
            operater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The event label is picked from the state before toggling.
                    AnalyticsEvents.onEvent("社区V3plus", "其他", group.isMyFavGroup ? "我的群组'-'" : "我的群组'+'");
                    doAddOrDeleteMyGroup(group);
                }
            });
            operater.setVisibility(showGroupOperater ? View.VISIBLE : View.GONE);
            CircleImageView image = (CircleImageView) ViewUtils.findView(groupView, R.id.community_item_choose_img);
            // The same drawable covers loading, a failed load and a null url.
            ImageLoader.with(getActivity()).load(group.url)
                    .placeholder(R.drawable.icon_neifenmi)
                    .error(R.drawable.icon_neifenmi)
                    .fallback(R.drawable.icon_neifenmi)
                    .into(image);
            ImageView hotNew = ((ImageView) groupView.findViewById(R.id.community_item_line_2_img));
            // Hot takes precedence over new; a group that is neither hides the badge.
            if (group.is_hot) {
                hotNew.setImageResource(R.drawable.community_icon_hot);
            } else if (group.is_new) {
                hotNew.setImageResource(R.drawable.community_icon_new);
            } else {
                hotNew.setVisibility(View.GONE);
            }
            ((TextView) groupView.findViewById(R.id.community_item_choose_title)).setText(group.fname);
            ((TextView) groupView.findViewById(R.id.community_item_choose_member_topic)).setText("姐妹 " + StringUtils.formatWan(group.member_count) + " | 话题 " + StringUtils.formatWan(group.thread_count));
            ((TextView) groupView.findViewById(R.id.community_item_line_2_text)).setText(group.subject);
            groupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickGroup(group);
                }
            });
        }
        return groupView;
    }

    /**
     * Opened for result so that a returned favourite change can trigger onRefresh.
     */
    private void clickGroup(CommunityStructure group) {
        //for statistics
        AnalyticsEvents.onEvent("社区V3plus", "社区群组", StringUtils.nullToEmpty(group.fname));
        AnalyticsEvents.onEvent("社区", "社区首页", StringUtils.nullToEmpty(group.fname));

        Intent intent = new Intent(getActivity(), CommunityPostListActivity.class);
        intent.putExtra("fid", group.fid);
        intent.putExtra("isMyFavGroup", group.isMyFavGroup);
        intent.putExtra("title", group.fname);
        startActivityForResult(intent, REQUEST_CODE_ADD_TO_FAV_GROUP);
    }

    /**
     * @param SAMEPERIOD_ID 预产期
     * @param text          标题
     * @param subtitle      副标题
     * @param layout        父控件
     */
    private View getSamePrengGroupView(final int SAMEPERIOD_ID, String text, String subtitle, ViewGroup layout) {
        View groupView = LayoutInflater.from(CrazyApplication.getInstance()).
                inflate(R.layout.l_same_preng_group, layout, false);
        // Turns the timestamp back into a date whose month appears both in the icon and in the
        // year-month line.
        DateTime dt = DateUtils.fromTimestamp(SAMEPERIOD_ID);
        ((TextView) ViewUtils.findView(groupView, R.id.tv_icon)).setText(dt.getMonth() + "月");
        ((TextView) ViewUtils.findView(groupView, R.id.tv_date)).setText(dt.getYear() + "年" + dt.getMonth() + "月");
        ((TextView) ViewUtils.findView(groupView, R.id.community_item_choose_title)).setText(text);
        ((TextView) ViewUtils.findView(groupView, R.id.community_item_line_2_text)).setText(subtitle);
        groupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dedicated list screen with the due-date timestamp as its only extra.
                Intent intent = new Intent(getActivity(), SamePrengPostListActivity.class);
                intent.putExtra("extra_data", SAMEPERIOD_ID);
                startActivity(intent);
            }
        });
        return groupView;
    }

    /**
     * 更新预产期时间群组信息
     * @param SAMEPERIOD_ID 预产期
     */
    public void updateSamePregDateGroup(final int SAMEPERIOD_ID, final View groupView) {
        // Fetches the group's details by due date and writes only the subject into the row's
        // second line.
        new HttpRequestTask(null).execute(getActivity(), new HttpCallback2() {

            @Override
            public String requestHttp() {
                Map<String, String> params = new HashMap<>();
                params.put("duedate", String.valueOf(SAMEPERIOD_ID));
                return HttpClientUtils.getInstance(getActivity().getApplicationContext()).doGet(ApiUrls.SAME_DUE_DATE_GROUP, params);
            }

            @Override
            public void onSuccess(String content) {
                // The reply can arrive after the activity has gone, so the view is left alone in
                // that case.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                JSONObject jo = JsonUtil.getDataObject(content);
                if (jo != null) {
                    String name = jo.optString("name", "");
                    String subject = jo.optString("subject", "");
                    ((TextView) ViewUtils.findView(groupView, R.id.community_item_line_2_text)).setText(subject);
                }
            }
        });
    }

    /**
     * Adding is sent as PUT. Removing is sent as POST with a DELETE method override. The direction
     * is fixed from the state at the moment of the click.
     */
    private void doAddOrDeleteMyGroup(final CommunityStructure oper) {
        final boolean isAdd = !oper.isMyFavGroup;
        // Passing the dialog ties it to this request.
        new HttpRequestTask(pd).execute(getActivity(), new HttpCallback2() {

            @Override
            public String requestHttp() {
                String result = null;
                ArrayList<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("fid", "" + oper.fid));
                if (isAdd) {
                    result = HttpClientUtils.getInstance(getActivity()).doPut(ApiUrls.MY_FAV_GROUPS, params);
                } else {
                    params.add(new BasicNameValuePair("__method", "DELETE"));
                    result = HttpClientUtils.getInstance(getActivity()).doPost(ApiUrls.MY_FAV_GROUPS, params);
                }
                return result;
            }

            @Override
            public void onSuccess(String content) {
                // On success, the stored flag and the in-memory flag are both updated and the page
                // is redrawn from memory without refetching. There is no onError override here, so
                // failures are handled by HttpCallback2 and the flag stays as it was.
                spfUtil.setMyFavGroup("" + oper.fid, isAdd);
                oper.isMyFavGroup = isAdd;
                showAllGruopView();
                showToast(isAdd ? "成功加入群组" : "成功退出群组");
            }

        });
    }

    @Override
    public void onRefresh() {
        // Online: the history button is shown again, and a full reload runs only if the gate is
        // open.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            btnTitleRight.setVisibility(View.VISIBLE);
            // Example: two calls two seconds apart. The first closes the gate and sends
            // REFRESH_ALL; the second only redraws cached data. A call six seconds later reloads
            // again.
            if (authorityToRefresh) {
                authorityToRefresh = false;
                DebugLog.logDebugWithTag(TAG, "CommunityHomePageFragment--->onRefresh");
                handler.sendEmptyMessage(REFRESH_ALL);
                // Reopens the gate after 5 seconds; the retry click cancels this message and opens
                // the gate at once.
                handler.sendEmptyMessageDelayed(REFRESH_RESET_AUTHORITY, 5000L);
            }else{
                DebugLog.logDebugWithTag(TAG, "CommunityHomePageFragment--->Network Refresh skip");
                showAllGruopView();
            }
        } else {
            // Offline: loading ends, the history button is hidden and the no-network view is
            // shown.
            DialogUtils.dismissDialog(pd);
            btnTitleRight.setVisibility(View.GONE);
            setNoNetWorkVisibility(View.VISIBLE);
        }
        //update top bar
        if (rootView != null) {
            ((BaseFragmentActivity) getActivity()).setTopBar(rootView, false);
        }
    }

    /**
     * A ViewStub can be inflated only once and is then replaced, so the inflated view is cached
     * for later calls.
     */
    private void setNoNetWorkVisibility(int visibility) {
        if (rlNoNetwork == null) {
            ViewStub no_network = (ViewStub) ViewUtils.findView(rootView, R.id.vsb_no_network);
            if (no_network != null) {
                rlNoNetwork = no_network.inflate();
                // Clicks on the inflated view are handled by this fragment's onClick.
                rlNoNetwork.setOnClickListener(this);
            }
        }
        rlNoNetwork.setVisibility(visibility);
    }

    @Override
    public void onActivityFocusChanged(boolean isResumed) {
    }

    /**
     * Each resume logs a display event, queues the guide check again and refreshes only if the
     * fragment is not hidden.
     */
    @Override
    public void onResume() {
        super.onResume();

        //for statistics
        AnalyticsEvents.onEvent("社区V3plus", "社区首页", "展示次数");

        rootView.post(new Runnable() {
            @Override
            public void run() {
                ((MainActivity) getActivity()).showBBSGuideIfNeeded();
            }
        });

        if (!isHidden()) {
            onRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result that reports isMyFavGroup as true triggers a refresh; any other result
        // changes nothing here.
        if (requestCode == REQUEST_CODE_ADD_TO_FAV_GROUP && resultCode == Activity.RESULT_OK &&
                data != null && data.getBooleanExtra("isMyFavGroup", false)) {
            DebugLog.logDebugWithTag(TAG, "onActivityResult-->onRefresh");
            onRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                AnalyticsEvents.onEvent("社区V3plus", "其他", "搜索");
                Intent intent = new Intent(getActivity(), CommunitySearchActivity.class);
                intent.putExtra("txt", "q8q9");
                startActivity(intent);
                break;
            case R.id.community_post:
                AnalyticsEvents.onEvent("社区V2plus", "其他", "发帖");
                // Posting requires a login. Otherwise the current group list is handed to the
                // application object for the send-post screen.
                if (spfUtil.isNotLogin()) {
                    LoginUtil.showLogin(getActivity(), true);
                } else {
                    CrazyApplication.getInstance().groupAll = allGroups;
                    Intent sendIntent = new Intent(getActivity(), CommunitySendPostNewActivity.class);
                    sendIntent.putExtra("extra_boolean", true);
                    startActivity(sendIntent);
                }
                break;
            case R.id.btn_title_right:
                startActivity(new Intent(getActivity(), RecentViewsActivity.class));
                AnalyticsEvents.onEvent("社区V3plus", "其他", "最近浏览");
                break;
            case R.id.ll_no_network:
                // Retry from the no-network view reopens the dialog and forces a full reload.
                handler.removeMessages(REFRESH_RESET_AUTHORITY);
                authorityToRefresh = true;
                if (!pd.isShowing()) {
                    pd.show();
                }
                onRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Also scrolls this page's own container back to the top, if the view exists.
     */
    @Override
    public void scrollToTop() {
        super.scrollToTop();
        if (vpsContent != null) {
            vpsContent.smoothScrollTo(0, 0);
        }
    }
}
