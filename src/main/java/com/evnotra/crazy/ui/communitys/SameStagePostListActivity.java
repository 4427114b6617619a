/*
 * Shows the paged post list for one "same stage" circle. The circle's mode comes from fid: same
 * due date, same baby birthday, or otherwise same ovulation day. The timestamp picks the date.
 * Both onRefresh and onMore go through loadData, which calls the HttpApi method for the current
 * mode and puts each returned page into listData, the list the adapter shares. Picking a new date
 * from the title changes timestamp and reloads from page one. The time between onResume and
 * onPause is saved as a view log for fid.
 */
package com.evnotra.crazy.ui.communitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ForumViewsLog;
import com.evnotra.crazy.entity.SameStagePostEntity;
import com.evnotra.crazy.https.HttpObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.service.UpdateService;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.calendar.CalendarNewActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.crazy.utils.DirectionOnScrollListener;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.FragmentUtil;
import util.DateUtils;
import com.evnotra.crazy.utils.UserManager;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.ScrollAnimUtil;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import hirondelle.date4j.DateTime;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class SameStagePostListActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener,
        OvulationPullDownView.OnPullDownListener {
    @BindView(R.id.btn_back) ImageButton btnBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.btn_title_right) ImageButton btnTips;
    @BindView(R.id.community_list) OvulationPullDownView mPullDownView;
    @BindView(R.id.community_post) ImageButton ibSendPost;

    /**
     * Page length sent to the server and also the end test: a page shorter than this stops further
     * paging.
     */
    private static final int PAGE_SIZE = 20;

    private SamePrengPostAdapter adapter;
    private ArrayList<CommunityThreadListParcelable> listData;
    /**
     * Next page to request, starting at 1. A refresh resets it, and each response advances it.
     */
    private int pageIndex = 1;
    /**
     * Date of the circle as an int timestamp from the launch extra; DateUtils converts it to and
     * from DateTime.
     */
    private int timestamp = 0;
    /**
     * Set once a short page arrives, so later load-more calls return at once without a request
     * until the next refresh.
     */
    private boolean isAllLoaded = false;
    private int fid = 0;
    /**
     * Wall-clock time of the last onResume, used by saveForumViewsLog to measure the stay.
     */
    private long comeInTimeMillis = 0;

    /**
     * Passes the circle date and fid under the same extra keys that onCreate reads. A non-Activity
     * context needs FLAG_ACTIVITY_NEW_TASK, or Android refuses to start the activity.
     */
    public static void launch(Context context, int timestamp, int fid) {
        Intent intent = new Intent(context, SameStagePostListActivity.class);
        intent.putExtra("extra_data", timestamp);
        intent.putExtra("extra_data_2", fid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_same_stage_post_list);
        // Binding must come before initUI, which uses the bound views.
        ButterKnife.bind(this);
        // Missing extras leave both timestamp and fid at 0.
        timestamp = getIntent().getIntExtra("extra_data", 0);
        fid = getIntent().getIntExtra("extra_data_2", 0);
        initUI();
    }

    @Override
    public void initUI() {
        setTitle();
        // The title opens the date picker only in due-date and baby modes. In ovulation mode the
        // tips button shows instead; INVISIBLE keeps its space in the bar in the other modes.
        tvTitle.setEnabled(isPrengDate() || isBaby());
        btnTips.setVisibility(isPrengDate() || isBaby() ? View.INVISIBLE : View.VISIBLE);

        mPullDownView.setOnPullDownListener(this);
        ListView lv_list = mPullDownView.getListView();
        listData = new ArrayList<>();
        adapter = new SamePrengPostAdapter(this, listData);
        lv_list.setAdapter(adapter);
        lv_list.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.lin_dividers_gray)));
        lv_list.setDividerHeight(1);
        lv_list.setCacheColorHint(0);
        lv_list.setSelector(R.drawable.trans);
        lv_list.setOnItemClickListener(this);
        // Hides or shows the post button whenever the scroll direction changes.
        lv_list.setOnScrollListener(new DirectionOnScrollListener() {
            @Override
            public void onScrollDirectionChange(int direction) {
                ScrollAnimUtil.animateByDirection(ibSendPost, direction);
            }
        });
        mPullDownView.setAutoLoadAtButtom(true);
        mPullDownView.refreshView();

        if (isPrengDate()) {
            showPrengDialog();
        }
    }

    /**
     * 同预产期界面下,按条件弹出提示.
     */
    private void showPrengDialog() {
        // Both prompts appear only while DialogUtils reports no prompt shown yet and the user's
        // pregnancy info says pregnant.
        if (!DialogUtils.hasShownPrompt()) {
            if (UserManager.getInstance().getPregnancyInfo().isPregnant()) {
                DialogUtils.showPrompt(this, 2, 1);
                DialogUtils.showPrompt(this, 3);
            }
        }
    }


    private void startDownLoad(String url) {
        Intent intent = new Intent(this, UpdateService.class);
        intent.putExtra("URL", url);
        startService(intent);
    }

    @Override
    public void onClick(View v) {

    }

    private boolean isBaby() {
        return MyGroup.isSameBabyGroup(fid);
    }

    private boolean isPrengDate() {
        return MyGroup.isSamePrengDateGroup(fid);
    }

    /**
     * Due-date and baby modes show year and month, with an edit icon and 12dp left padding to mark
     * the title as tappable. Ovulation mode shows month and day.
     */
    private void setTitle() {
        DateTime dateTime = DateUtils.timestampToDateTime(timestamp);
        if (isPrengDate() || isBaby()) {//预产期,宝宝圈
            tvTitle.setText(dateTime.getYear() + "年" + dateTime.getMonth() + "月");

            tvTitle.setPadding(DensityUtil.dip2px(12.0f), 0, 0, 0);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sl_common_btn_edit, 0);
        } else {//排卵日
            tvTitle.setText(dateTime.getMonth() + "月" + dateTime.getDay() + "日排卵");
        }
    }

    @OnClick(R.id.btn_back)
    protected void doClickBack() {
        finish();
    }

    /**
     * Reachable only in due-date and baby modes, because initUI disables the title otherwise. The
     * picker starts at the current timestamp. A chosen date replaces timestamp, rewrites the title
     * in the same year-month form as setTitle, and reloads from page one.
     */
    @OnClick(R.id.tv_title)
    protected void doClickTitle() {
        DialogDatePickerFragment dialog = new DialogDatePickerFragment(isPrengDate() ? "选择预产期" : "选择出生日期");
        dialog.setOnDateSetListener(new DialogDatePickerFragment.onDateSetListener() {
            @Override
            public void onDateSet(DialogFragment dialog, int year, int month, int day) {
                DateTime dateTime = DateTime.forDateOnly(year, month, day);
                timestamp = DateUtils.dateTimeToTimestamp(dateTime);
                tvTitle.setText(dateTime.getYear() + "年" + dateTime.getMonth() + "月");
                loadData(true);
            }
        });
        dialog.setInitDate(DateUtils.timestampToDateTime(timestamp));
        dialog.show(getSupportFragmentManager(), "DialogDatePickerFragment");
    }

    /**
     * Tips dialog for ovulation mode. Only the right button acts here, opening the calendar
     * screen; the left button adds no action.
     */
    @OnClick(R.id.btn_title_right)
    protected void doClickTips() {
        CommonDialogStyle2Fragment dialog = new CommonDialogStyle2Fragment();
        dialog.setMessage("排卵日不准确怎么办?\n前往【日历】手动修改吧.")
                .setLeftButtonTextColor(Color.parseColor("#666666"))
                .setRightButtonText("前往")
                .setOnDialogButtonClickListener(new CommonDialogStyle2Fragment.onDialogButtonClickListener() {
                    @Override
                    public void onButtonClick(CommonDialogStyle2Fragment dialog, boolean isLeftButton) {
                        if (!isLeftButton) {
                            startActivity(new Intent(getContext(), CalendarNewActivity.class));
                        }
                    }
                });
        DialogUtils.showDialogFragment(this, dialog, "CommonDialogStyle2Fragment");
    }

/**
 * Records the analytics event first, then opens the post composer only when
 * FragmentUtil.isIntercepted is false for this activity's fragment manager.
 */
@OnClick(R.id.community_post)
protected void sendPost() {
    AnalyticsEvents.reportEvent("社区V2plus", "其他", "发帖");
    if (!FragmentUtil.isIntercepted(getSupportFragmentManager())) {
        CommunitySendPostNewActivity.launch(this, null, false, true, null, 1, null, null);
    }
}

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onMore() {
        loadData(false);
    }

    private String getUrl() {
        return isPrengDate() ? ApiUrls.SAME_DUEDATE_POSTS : isBaby() ? ApiUrls.SAME_BIRTHDAY_POSTS : ApiUrls.SAME_OVULATE_POSTS;
    }

    private String getKeyWord() {
        return isPrengDate() ? "duedate" : isBaby() ? "birthday" : "ovulate";
    }

    /**
     * A refresh resets to page 1 and clears isAllLoaded before the check, so it always sends a
     * request. A load-more after the end only stops the spinner. For 45 posts, pages 1 and 2 bring
     * 20 each and page 3 brings 5, which is below PAGE_SIZE, so isAllLoaded is set and pageIndex
     * ends at 4. With exactly 40 posts, the end is only seen when page 3 comes back empty.
     */
    private void loadData(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            isAllLoaded = false;
        }
        if (isAllLoaded) {
            mPullDownView.notifyDidMore();
            return;
        }
        Observable<SameStagePostEntity> o;
        if (isPrengDate()) {
            o = HttpApi.getSameDueDatePosts(this, timestamp, pageIndex, PAGE_SIZE, 0);
        } else if (isBaby()) {
            o = HttpApi.getSameBirthdayPosts(this, timestamp, pageIndex, PAGE_SIZE);
        } else {
            o = HttpApi.getSameOvulatePosts(this, timestamp, pageIndex, PAGE_SIZE);
        }
        if (o != null) {
            o.subscribe(new HttpObserver<SameStagePostEntity>() {
                @Override
                public void onNext(SameStagePostEntity sameStagePostEntity) {
                    // Advances on every onNext, even when the entity is null.
                    pageIndex++;
                    if (sameStagePostEntity != null) {
                        List<CommunityThreadListParcelable> list = sameStagePostEntity.getList();
                        if (list.size() < PAGE_SIZE) {//全部加载完
                            isAllLoaded = true;
                            mPullDownView.setEnding(true);
                        }
                        // Old rows are cleared only when the first page arrives. The list keeps
                        // its items while waiting, and keeps them if the refresh fails.
                        if (isRefresh) {
                            listData.clear();
                        }
                        listData.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    refreshCompleteOrDidMore(isRefresh);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshCompleteOrDidMore(isRefresh);
                }
            });
        }
    }

    /**
     * Ends whichever indicator the load started: refreshComplete for a refresh, notifyDidMore for
     * a load-more.
     */
    private void refreshCompleteOrDidMore(boolean isRefresh) {
        if (isRefresh) {
            mPullDownView.refreshComplete();
        } else {
            mPullDownView.notifyDidMore();
        }
    }

    /**
     * Takes the item from the list view itself rather than listData, so header rows in the
     * ListView do not shift the index. It marks the thread read by tid and greys the title at
     * once, then opens the thread.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AnalyticsEvents.reportEvent("社区", "帖子列表页", getUmengValue());

        CommunityThreadListParcelable item = (CommunityThreadListParcelable) parent.getItemAtPosition(position);
        spfUtil.markPostRead("" + item.tid);
        TextView titleTextView = (TextView) view.findViewById(R.id.tv_title);
        titleTextView.setTextColor(getResources().getColor(R.color.post_list_subject_readed));
        AdJumpUtils.openThread(this, item.tid);
    }

    private String getUmengValue() {
        return isPrengDate() ? "同预产期帖子标题" : isBaby() ? "同龄宝宝圈帖子标题" : "同排卵日帖子标题";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so each visit is timed on its own.
        comeInTimeMillis = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveForumViewsLog();
    }

    /**
     * Appends one log entry per pause with today's date, fid and whole seconds. Integer division
     * drops the remainder, so a 2999 ms stay counts as 2 seconds and a stay under one second as 0.
     */
    private void saveForumViewsLog() {
        long seconds = (System.currentTimeMillis() - comeInTimeMillis) / 1000;
        ForumViewsLog log = new ForumViewsLog(DateUtils.getTodayDate(), fid, 0, 1, seconds);
        spfUtil.addForumViewsLog(log.toJsonStr());
    }
}
