/*
 * Shows a paged list of posts for one city area, or a panel for applying to create an area when
 * the area flag is false. launch packs the extras; onCreate reads them in initCurrData, which
 * resolves areaId by matching each group item's circle_name against currentCity, and then calls
 * initUI. initUI reads areaCreated and currentCity, so initCurrData must run first. The pull-down
 * callbacks onRefresh and onMore both go through loadData, which tracks pageIndex and isAllLoaded,
 * appends and sorts listData, and on refresh replaces the ad header. Picking another area from the
 * title dialog lands in onValueChange, which resolves a new areaId and reloads from page one.
 */
package com.evnotra.crazy.ui.communitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Advertise;
import com.evnotra.crazy.entity.GroupAreaEntity;
import com.evnotra.crazy.entity.ThreadAreaEntity;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.HttpObserver;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.ThreadAreaSelectFragment;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.DirectionOnScrollListener;
import com.evnotra.crazy.utils.PhoneBindHelper;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.ScrollAnimUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.crazy.views.OvulationPullDownView;
import app.util.ToastUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 同城圈帖子列表
 */

public class ThreadAreaPostListActivity extends BaseFragmentActivity implements
        AdapterView.OnItemClickListener, ThreadAreaSelectFragment.OnValueChangeListener, OvulationPullDownView.OnPullDownListener {
    /**
     * Sent as the page size of each request; the end of the list is not detected by comparing
     * against it but by an empty page.
     */
    private static final int PAGE_SIZE = 20;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.btn_title_right)
    ImageButton btnTitleRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_list_data)
    RelativeLayout rlListData;
    @BindView(R.id.ll_create_thread_area)
    LinearLayout llCreateThreadArea;
    @BindView(R.id.community_list)
    OvulationPullDownView mPullDownView;
    @BindView(R.id.community_post)
    ImageButton ibSendPost;
    private SameAreaPostAdapter adapter;
    private ArrayList<CommunityThreadListParcelable> listData;
    private AutoScrollADDisplayer mAdDisplayer;
    /**
     * 1-based number of the next page to request; reset to 1 by a refresh and incremented after
     * each successful response.
     */
    private int pageIndex = 1;
    /**
     * Set once a page comes back empty; loadData then makes no request until a refresh clears it.
     */
    private boolean isAllLoaded = false;

    // 是否已创建同城圈
    private boolean areaCreated;
    // 当前城市
    private String currentCity;
    private GroupAreaEntity groupAreaEntity;
    /**
     * Stays at its default of 0 if no group item matches currentCity, and that value is then sent
     * with the post request.
     */
    private int areaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thread_area_post_list);
        ButterKnife.bind(this);

        initCurrData();
        initUI();
    }

    private void initCurrData() {
        // Defaults to true when the extra is absent, so the list panel is shown.
        areaCreated = getIntent().getBooleanExtra("areaCreated", true);
        currentCity = getIntent().getStringExtra("currentCity");
        // The loop below needs this extra and its list to be non-null.
        groupAreaEntity = (GroupAreaEntity) getIntent().getSerializableExtra("groupArea");
        // 获取当前城市的areaId
        for (GroupAreaEntity.Item item : groupAreaEntity.list) {
            if (item.circle_name.equals(currentCity)) {
                areaId = item.area_id;
            }
        }
    }

    /**
     * cityName is stored separately from currentCity and is read only by createGroupArea as the
     * name to apply for; currentCity drives the title and the areaId lookup.
     */
    public static void launch(Context context, boolean areaCreated, GroupAreaEntity groupAreaEntity, String currentCity, String cityName) {
        Intent intent = new Intent(context, ThreadAreaPostListActivity.class);
        intent.putExtra("areaCreated", areaCreated);
        intent.putExtra("groupArea", groupAreaEntity);
        intent.putExtra("currentCity", currentCity);
        intent.putExtra("cityName", cityName);
        // Starting an activity from a non-Activity context requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initUI() {
        // Exactly one of the two panels is visible, chosen by areaCreated.
        rlListData.setVisibility(areaCreated ? View.VISIBLE : View.GONE);
        llCreateThreadArea.setVisibility(areaCreated ? View.GONE : View.VISIBLE);

        tvTitle.setText(currentCity);

        mPullDownView.setOnPullDownListener(this);
        ListView list = mPullDownView.getListView();

        listData = new ArrayList<CommunityThreadListParcelable>();
        adapter = new SameAreaPostAdapter(this, listData);

        list.setAdapter(adapter);
        list.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.lin_dividers_gray)));
        list.setDividerHeight(1);
        list.setCacheColorHint(0);
        list.setSelector(R.drawable.trans);
        list.setOnItemClickListener(this);
        // Each change in scroll direction animates the floating post button.
        list.setOnScrollListener(new DirectionOnScrollListener() {
            @Override
            public void onScrollDirectionChange(int direction) {
                ScrollAnimUtil.animateByDirection(ibSendPost, direction);
            }
        });

        mPullDownView.setAutoLoadAtButtom(true);

        // The first load happens only for an existing area; otherwise nothing is fetched until an
        // area is picked in onValueChange.
        if (areaCreated) {
            mPullDownView.refreshView();
        }
    }

    /**
     * Any previous ad header is removed first, so repeated refreshes never stack headers; a null
     * advertise or null urls leaves the list with no header.
     */
    private void showAdvertise(Advertise advertise) {
        if (mAdDisplayer != null) {
            mPullDownView.getListView().removeHeaderView(mAdDisplayer);
            mAdDisplayer = null;
        }
        if (advertise != null && advertise.urls != null) {
            mAdDisplayer = new AutoScrollADDisplayer(this);
            mAdDisplayer.setIsFromThreadArea(true);//标识为同城圈页面
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mAdDisplayer.setVisibility(View.VISIBLE);
            mAdDisplayer.setLayoutParams(lp);
            mAdDisplayer.setAdvertise(advertise);
            mPullDownView.getListView().addHeaderView(mAdDisplayer);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Auto-scroll of the ad header stops while paused and restarts in onResume.
        if (mAdDisplayer != null) {
            mAdDisplayer.stopScroll();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdDisplayer != null) {
            mAdDisplayer.startScroll();
        }
    }

    @Override
    @OnClick({R.id.iv_create_group_area, R.id.tv_title, R.id.community_post, R.id.btn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.community_post:
                sendPost();
                break;
            case R.id.tv_title:
                showAreaDialog();
                break;
            case R.id.iv_create_group_area:
                createGroupArea();
                break;
        }
    }

    /**
     * 发布主题
     */
    protected void sendPost() {
        AnalyticsEvents.reportEvent("社区V2plus", "其他", "发帖");

        // Posting stops here whenever the bind helper returns true.
        if (PhoneBindHelper.checkAndShowBindDialog(getSupportFragmentManager())) {
            return;
        }

        CommunitySendPostNewActivity.launch(this, null, false, null, null, null);
    }

    /**
     * 显示同城圈列表
     */
    private void showAreaDialog() {
        // Names are listed in the same order as the group list; the dialog hands back a name,
        // which onValueChange matches again.
        List<GroupAreaEntity.Item> data = groupAreaEntity.list;
        String[] citys = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            citys[i] = data.get(i).circle_name;
        }
        ThreadAreaSelectFragment.showDialog(getSupportFragmentManager(), citys, currentCity)
                .setOnValueChangeListener(this);
    }

    /**
     * 创建同城圈
     */
    private void createGroupArea() {
        String cityName = getIntent().getStringExtra("cityName");
        // On success this only shows a toast; areaCreated and the visible panel stay unchanged.
        HttpApi.applyGroupArea(getContext(), cityName).subscribe(new HttpObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement element) {
                ToastUtils.showShort("申请成功");
            }
        });
    }

    /**
     * 获取列表数据
     */
    private void loadData(final boolean refresh) {
        // Paging is reset before the isAllLoaded check, so a refresh always makes a request.
        if (refresh) {
            pageIndex = 1;
            isAllLoaded = false;
        }

        if (isAllLoaded) {
            // The pull-down view is still told that the load-more attempt finished, even though
            // nothing was fetched.
            mPullDownView.notifyDidMore();
            return;
        }

        HttpApi.getThreadAreaPosts((Context) this, areaId, pageIndex, PAGE_SIZE)
                .subscribe(new HttpObserver<ThreadAreaEntity>() {

                    @Override
                    public void onNext(ThreadAreaEntity entity) {
                        // The increment happens before the checks below, so pageIndex == 2 means
                        // this response was page 1. For example, a refresh requests page 1 and
                        // leaves pageIndex at 2; the next onMore requests page 2 and leaves it at
                        // 3.
                        pageIndex++;
                        // Only an empty page ends the list. With 45 posts, pages of 20, 20 and 5
                        // arrive, then page 4 returns 0 and sets the end.
                        if (entity.list.size() == 0) {
                            isAllLoaded = true;
                            mPullDownView.setEnding(true);
                        }
                        // The clear happens inside onNext rather than before the request, so the
                        // old rows stay visible until new data arrives.
                        if (refresh) {
                            listData.clear();
                            showAdvertise(entity.ad_list);
                        }

                        // Counts the posts on this page with displayorder > 0; the count is used
                        // only for the divider decision below.
                        int tidNumM = 0; //置顶帖子数目
                        for (CommunityThreadListParcelable item : entity.list) {
                            if (item.getDisplayorder() > 0) {
                                tidNumM += 1;
                            }
                        }

                        listData.addAll(entity.list);
                        // The whole list is re-sorted by the item's natural ordering after every
                        // append, so rows from a later page can move among earlier ones.
                        Collections.sort(listData);
                        // This branch runs only for the first page. The adapter gets this page and
                        // the activity list, and the divider shows if there are activities and
                        // posts, or any post with displayorder > 0.
                        if (pageIndex == 2) {
                            adapter.initData(entity.list);
                            adapter.setActivityList(entity.activity);
                            if ((entity.activity != null && !Tools.isEmptyList(entity.list)) || tidNumM != 0) {
                                viewLine.setVisibility(View.VISIBLE);
                            } else {
                                viewLine.setVisibility(View.GONE);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {
                        // A refresh and a load-more report their completion to different pull-down
                        // callbacks.
                        if (refresh) {
                            mPullDownView.refreshComplete();
                        } else {
                            mPullDownView.notifyDidMore();
                        }
                    }
                });
    }

    @Override
    public void onValueChange(String areaName) {
        tvTitle.setText(areaName);
        currentCity = areaName;
        for (GroupAreaEntity.Item item : groupAreaEntity.list) {
            if (item.circle_name.equals(currentCity)) {
                areaId = item.area_id;
            }
        }

        areaCreated = true;
        rlListData.setVisibility(areaCreated ? View.VISIBLE : View.GONE);
        llCreateThreadArea.setVisibility(areaCreated ? View.GONE : View.VISIBLE);
        loadData(true);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onMore() {
        loadData(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AnalyticsEvents.reportEvent("社区", "帖子列表页", "同城圈帖子标题");
        // getItemAtPosition accounts for the ad header row, so the position maps to the right
        // post.
        CommunityThreadListParcelable item = (CommunityThreadListParcelable) parent.getItemAtPosition(position);

        // The post is marked read and its title recoloured in place, without reloading the
        // adapter.
        spfUtil.markPostRead(String.valueOf(item.tid));
        ((TextView) view.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.post_list_subject_readed));
        AdJumpUtils.launchThread(this, item.tid);
    }
}
