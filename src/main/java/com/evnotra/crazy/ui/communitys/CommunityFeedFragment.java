/*
 * Shows one paged community feed for the circle bean and sort order passed in at creation, through
 * a CommunityFeedAdapter wrapped in an LRecyclerViewAdapter. onViewCreated reads the arguments and
 * caches the value each special tag filters on: city, due date, ovulation date or first baby's
 * birthday. It then builds the list and starts a refresh, unless the no-circle group is showing.
 * Every refresh or load-more runs loadFeedFlowData, which adds the tag's filter key and, for the
 * same-city tag, first resolves an area id from the area list. onResume and setOrder refresh only
 * when a cached value has changed.
 */
package com.evnotra.crazy.ui.communitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.BBSCircleListBean;
import com.evnotra.crazy.entity.CircleContentListBean;
import com.evnotra.crazy.entity.FeedFlowEntity1;
import com.evnotra.crazy.entity.GroupAreaEntity;
import com.evnotra.crazy.entity.PeriodInfoEx;
import com.evnotra.crazy.entity.PersonalInformation;
import com.evnotra.crazy.fragments.HomeFeedAdapter;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.base.SimpleBaseFragment;
import com.evnotra.crazy.ui.communitys.adapter.CommunityCycleAdapter;
import com.evnotra.crazy.ui.communitys.adapter.CommunityFeedAdapter;
import com.evnotra.crazy.ui.communitys.circles.DiscoverCirclesActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.BlacklistHelper;
import com.evnotra.crazy.utils.CustomLoadingFooter;
import com.evnotra.crazy.utils.CustomRefreshHeader;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.google.gson.JsonElement;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.ToastUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 主页面 --> feed流 fragment，用于复用 feed 流Fragment
 */
public class CommunityFeedFragment extends SimpleBaseFragment implements HomeFeedAdapter.OnHiddenPostClickListener {

    public static final String KEY_TAG = "key_tag";
    private static final String KEY_ORDER = "key_order";
    /**
     * Sent as limit. A short page is still shown normally; load-more is marked finished only when
     * a later page comes back with no data.
     */
    private static final int DEFAULT_LIMIT = 20;

    @BindView(R.id.rv_community_feed)
    LRecyclerView rvCommunityFeed;
    @BindView(R.id.tv_community_create_same_area)
    TextView tvCreateSameArea;
    @BindView(R.id.group_no_cycle)
    Group groupNoCycle;
    @BindView(R.id.btn_go_follow)
    View btnGoFollow;
    @BindView(R.id.tv_no_cycle_tips)
    TextView tvNoCycleTips;

    private CommunityFeedAdapter communityFeedAdapter;

    /**
     * One-based. The refresh listener resets it to 1 and the load-more listener increments it
     * before the request, so onNext uses page == 1 to decide between replacing the list and
     * appending to it.
     */
    private int page = 1;
    private int order = 1;

    /**
     * Stays 0 when no bean was passed. The values -55, -22, -33 and -44 pick the filter key in
     * loadFeedFlowData and the change check in onResume; any other value is sent as tag_id.
     */
    private int tagId;//用于区分是否是同城，怀孕，备孕等流群
    /**
     * 0 means no area has been matched yet. While it is 0, loadFeedFlowData fetches the area list
     * first; onResume sets it back to 0 when the city or province differs from the cached one.
     */
    private int areaId;//所在地
    private BBSCircleListBean.BBSCircleBean bean;
    private PersonalInformation personalInformation;
    /**
     * City and province cached in onViewCreated, for onResume to compare against the current
     * preferences.
     */
    private String lastCity, lastProvince;
    /**
     * Epoch seconds from DateUtils.toEpochSeconds, sent as duedate and ovulate. They stay 0 when
     * the period info, or its pregnancy stage, is missing.
     */
    private int lastExpectDate, lastOvulateTime;
    /**
     * Sent as birthday; stays 0 when there is no baby.
     */
    private long lastBirthday;

    /**
     * Puts the bean and the order into the arguments bundle, where onViewCreated reads them back.
     */
    public static CommunityFeedFragment newInstance(@NonNull BBSCircleListBean.BBSCircleBean bean, int orderBy) {
        CommunityFeedFragment fragment = new CommunityFeedFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_TAG, bean);
        bundle.putInt(KEY_ORDER, orderBy);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // Without arguments, tagId stays 0 and order keeps its default of 1, so the plain tag_id
        // request is used.
        if (arguments != null) {
            bean = arguments.getParcelable(KEY_TAG);
            tagId = bean != null ? bean.tag_id : 0;
            order = arguments.getInt(KEY_ORDER);
        }

        // Each special tag snapshots the value its request filters on, so onResume can later tell
        // whether it changed; other tags cache nothing.
        if (-55 == tagId) {
            //同城
            personalInformation = SPUtil.getInstance().getPersonalInformation();
            if (null != personalInformation) {
                lastCity = personalInformation.city;
                lastProvince = personalInformation.province;
            }
        } else if (-22 == tagId) {
            //预产期
            PeriodInfoEx lastPeriodInfo = PeriodStateManager.getInstance().getLastPeriodInfo();
            if (lastPeriodInfo != null && null != lastPeriodInfo.pregnancyStage)
                lastExpectDate = DateUtils.startOfDayEpochSecondsOf(lastPeriodInfo.pregnancyStage.endDate);
        } else if (-33 == tagId) {
            //排卵日
            PeriodInfoEx lastPeriodInfo = PeriodStateManager.getInstance().getLastPeriodInfo();
            if (lastPeriodInfo != null) {
                lastOvulateTime = DateUtils.startOfDayEpochSecondsOf(lastPeriodInfo.ovalute);
            }
        } else if (-44 == tagId) {
            //宝宝生日
            Baby firstBaby = DbNormalUtils.getInstance(getActivity()).getFirstBaby();
            if (firstBaby != null) {
                lastBirthday = firstBaby.getBirthday();
            }
        }

        // Must run before the check below, because it sets the visibility of groupNoCycle that the
        // check reads.
        initRecyclerView(view.getContext());

        // When no followed circle exists under this tag, the feed stays hidden and no request is
        // sent until the view is created again.
        if (groupNoCycle.getVisibility() == View.VISIBLE) {
            DebugLog.debug("test55", "no cycle skip refresh list");
            rvCommunityFeed.setVisibility(View.GONE);
        } else {
            rvCommunityFeed.setVisibility(View.VISIBLE);
            rvCommunityFeed.refresh();
        }
    }

    @SuppressLint("SetTextI18n")
    private void initRecyclerView(Context context) {

        rvCommunityFeed.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(context);
        refreshHeader.setBackgroundColor(Color.TRANSPARENT);
        rvCommunityFeed.setRefreshHeader(refreshHeader);
        rvCommunityFeed.setLoadMoreFooter(new CustomLoadingFooter(context));

        // Virtual tabs get one adapter style and no header; all other tags get a header row of
        // followed child circles and the no-circle prompt.
        boolean isNeedCreateSameCity = BBSCircleListBean.BBSCircleBean.isVirtualTab(tagId);
        int style = isNeedCreateSameCity ? 0x44 : 0x22;
        communityFeedAdapter = new CommunityFeedAdapter(this.context, null, style, this);

        LRecyclerViewAdapter viewAdapter = new LRecyclerViewAdapter(communityFeedAdapter);
        rvCommunityFeed.setAdapter(viewAdapter);

        rvCommunityFeed.setLoadMoreEnabled(true);
        // Pull-to-refresh always restarts from the first page.
        rvCommunityFeed.setOnRefreshListener(() -> {
            page = 1;
            loadFeedFlowData();
        });
        // The page is incremented before the request, so the response handler sees the page it
        // asked for.
        rvCommunityFeed.setOnLoadMoreListener(() -> {
            page++;
            loadFeedFlowData();
        });

        communityFeedAdapter.setOnHiddenPostClickListener(this);

        // getCycleHeader returns zero items only when no child circle is followed, and that is
        // exactly when the prompt and the follow button are shown. For example, a tag named X with
        // no followed child shows the tip text built with X.
        if (!isNeedCreateSameCity) {
            RecyclerView headerRecyclerView = getCycleHeader();
            viewAdapter.addHeaderView(headerRecyclerView);
            String tagName = bean != null ? bean.tag_name : "";
            tvNoCycleTips.setText("小姐姐还没有关注\n" + tagName + "的圈子哦");
            groupNoCycle.setVisibility(headerRecyclerView.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
            btnGoFollow.setVisibility(headerRecyclerView.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Copies the bean's children so that removing entries leaves the bean's own list untouched,
     * drops every circle not followed, and lays the rest out horizontally with 12dp vertical
     * padding and a 6dp divider.
     */
    private RecyclerView getCycleHeader() {
        RecyclerView followRecyclerView = new RecyclerView(getContext());
        int padding = DensityUtil.dip2px(12.0F);
        followRecyclerView.setPadding(0, padding, 0, padding);
        followRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ArrayList<BBSCircleListBean.BBSCircleBean> childList = new ArrayList<>(bean != null ? bean.getChild() : Collections.emptyList());
        Iterator<BBSCircleListBean.BBSCircleBean> iterator = childList.iterator();
        while (iterator.hasNext()) {
            BBSCircleListBean.BBSCircleBean next = iterator.next();
            if (!next.hasFollowed()) {
                iterator.remove();
            }
        }
        // A blank bean goes in front only when at least one followed circle remains. Example:
        // children A (followed) and B (not followed) give [blank, A], while no followed child
        // gives an empty list with a count of 0.
        if (!childList.isEmpty()) {
            childList.add(0, new BBSCircleListBean.BBSCircleBean());
        }
        followRecyclerView.setAdapter(new CommunityCycleAdapter(getContext(), tagId, childList));
        followRecyclerView.addItemDecoration(Tools.createDivider(getContext(), LinearLayout.HORIZONTAL, DensityUtil.dip2px(6.0F), 0));
        return followRecyclerView;
    }

    /**
     * Builds page, order and limit, then adds exactly one filter key chosen by tagId. Only the
     * same-city case with no matched area replaces the plain feed request with a chained one.
     */
    private void loadFeedFlowData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("order", order);
        map.put("limit", DEFAULT_LIMIT);
        Observable<CircleContentListBean> observable = HttpApi.fetchCommunityFeedFlowData(getContext(), map);
        if (-55 == tagId) {
            // The area list is fetched first, and its result decides whether the feed request is
            // made at all.
            if (areaId == 0) {
                //还没匹配到同城地区，先请求地区列表
                observable = HttpApi.fetchGroupArea(context)
                        .flatMap(entity -> {
                            if (entity != null) {
                                if (entity.list != null && entity.list.size() > 0) {
                                    if (personalInformation != null) {
                                        String city = personalInformation.city;
                                        String province = personalInformation.province;
                                        //循环匹配第一个同城地区
                                        for (GroupAreaEntity.Item item : entity.list) {
                                            if ((city != null && city.contains(item.sub_name)) || (province != null && province.contains(item.sub_name))) {
                                                areaId = item.area_id;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // With no match, the apply-for-area text is shown and the feed is
                            // hidden from inside the mapping function, and areaId stays 0, so the
                            // next load asks for the area list again.
                            if (areaId == 0) {
                                //没有同城地区 提供申请
                                //同城圈子未申请，展示去申请圈子布局
                                tvCreateSameArea.setVisibility(View.VISIBLE);
                                rvCommunityFeed.setVisibility(View.GONE);
                                return null;
                            }
                            // Once areaId is set it is kept, so later pages skip the lookup and
                            // take the else branch below, until onResume resets it.
                            map.put("area_id", areaId);
                            return HttpApi.fetchCommunityFeedFlowData(getContext(), map);
                        })
                ;
            } else {
                map.put("area_id", areaId);
            }
        } else if (-22 == tagId) {
            map.put("duedate", lastExpectDate);
        } else if (-33 == tagId) {
            map.put("ovulate", lastOvulateTime);
        } else if (-44 == tagId) {
            map.put("birthday", lastBirthday);
        } else {
            map.put("tag_id", tagId);
        }
        if (observable != null) {
            observable.subscribe(new ProgressSingleObserver<CircleContentListBean>() {
                        @Override
                        public void onNext(CircleContentListBean entity) {
                            // A non-empty page hides the apply-for-area text and the no-circle
                            // group and shows the list.
                            if (null != entity.data && entity.data.size() > 0) {
                                List<FeedFlowEntity1.Content> contentsList = entity.data;
                                FeedFlowEntity1.HardAdEntity hardAdEntity = entity.hard_ad;
                                if (tvCreateSameArea != null) {
                                    //有同城帖子则展示帖子隐藏申请圈子布局
                                    tvCreateSameArea.setVisibility(View.GONE);
                                }
                                groupNoCycle.setVisibility(View.GONE);
                                if (rvCommunityFeed != null) {
                                    rvCommunityFeed.setVisibility(View.VISIBLE);
                                }

                                //有广告内容则添加到数据列表最前方
                                if (hardAdEntity != null && !TextUtils.isEmpty(hardAdEntity.image_url)) {
                                    if (1 == page || !communityFeedAdapter.isExistHardAdContent()) {
                                        FeedFlowEntity1.Content content = new FeedFlowEntity1.Content();
                                        content.type = 0x0033;
                                        content.title = hardAdEntity.title;
                                        content.content = hardAdEntity.content;
                                        content.image_url = hardAdEntity.image_url;
                                        content.avatar = hardAdEntity.avatar;
                                        content.username = hardAdEntity.username;
                                        content.sub_title = hardAdEntity.sub_title;
                                        content.uid = hardAdEntity.uid;
                                        content.link = hardAdEntity.link;
                                        contentsList.add(0, content);
                                    }
                                }

                                // The first page replaces the adapter's data; any later page is
                                // appended to it.
                                if (1 == page) {//刷新
                                    communityFeedAdapter.refreshData(contentsList, true);
                                } else {//加载更多
                                    communityFeedAdapter.refreshData(contentsList, false);
                                }

                                if (rvCommunityFeed != null) {
                                    // The count passed here includes the inserted ad item, when
                                    // there is one.
                                    rvCommunityFeed.refreshComplete(contentsList.size());
                                }
                                if (communityFeedAdapter.getItemCount() == 0) {
                                    setEmptyStatus();
                                }
                            } else {
                                // An empty or null page ends the loading state. On page 1 it shows
                                // the empty state; on a later page it only stops further
                                // load-more.
                                if (rvCommunityFeed != null) {
                                    rvCommunityFeed.refreshComplete(0);
                                    if (1 != page) {
                                        //没有更多
                                        rvCommunityFeed.setNoMore(true);
                                    } else {
                                        setEmptyStatus();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // After the base handling of the error, the refresh or load-more
                            // indicator is stopped with a count of zero.
                            super.onError(code, msg);
                            if (page > 1) {
                                page--;
                            }
                            if (rvCommunityFeed != null) {
                                rvCommunityFeed.refreshComplete(0);
                            }
                        }
                    }
                    );
        }
    }

    /**
     * Reuses the no-circle group with a no-content text and hides the list. The feed only
     * reappears when a later response brings data.
     */
    private void setEmptyStatus() {
        tvNoCycleTips.setText("暂无相关内容");
        groupNoCycle.setVisibility(View.VISIBLE);
        rvCommunityFeed.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_community_create_same_area)
    public void onViewClick(View view) {
        // Falls back to an empty city name when no personal information or city is stored. Only
        // success is handled here, with a toast.
        String targetCity = personalInformation != null && !TextUtils.isEmpty(personalInformation.city) ? personalInformation.city : "";
        HttpApi.createGroupArea2(view.getContext(), targetCity)
                .subscribe(new ProgressSingleObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement entity) {
                        ToastUtils.showShort("申请成功");
                    }
                });
    }

    @OnClick(R.id.btn_go_follow)
    public void onGoFollowClick(View view) {
        // Opens circle discovery for this tag, from the follow button of the no-circle prompt.
        DiscoverCirclesActivity.start(view.getContext(), tagId);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.community_feed_fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (-55 == tagId) {
            //旧的地区和城市不同
            personalInformation = SPUtil.getInstance().getPersonalInformation();
            if (null != personalInformation) {
                if (!TextUtils.equals(lastCity, personalInformation.city) || !TextUtils.equals(lastProvince, personalInformation.province)) {
                    // Clearing areaId makes the refresh run the area matching again for the new
                    // location.
                    areaId = 0;
                    rvCommunityFeed.refresh();
                }
            }
        } else if (-22 == tagId) {
            //旧的预产期和新的不同
            PeriodInfoEx lastPeriodInfo = PeriodStateManager.getInstance().getLastPeriodInfo();
            if (lastPeriodInfo != null && null != lastPeriodInfo.pregnancyStage) {
                int endDate = DateUtils.startOfDayEpochSecondsOf(lastPeriodInfo.pregnancyStage.endDate);
                if (lastExpectDate != endDate) {
                    lastExpectDate = endDate;
                    rvCommunityFeed.refresh();
                }
            }
        } else if (-33 == tagId) {
            //旧的排卵日与新的不同
            PeriodInfoEx lastPeriodInfo = PeriodStateManager.getInstance().getLastPeriodInfo();
            if (lastPeriodInfo != null) {
                int ovalute = DateUtils.startOfDayEpochSecondsOf(lastPeriodInfo.ovalute);
                if (lastOvulateTime != ovalute) {
                    lastOvulateTime = ovalute;
                    rvCommunityFeed.refresh();
                }
            }
        } else if (-44 == tagId) {
            //宝宝生日发生变化
            Baby firstBaby = DbNormalUtils.getInstance(getActivity()).getFirstBaby();
            if (firstBaby != null) {
                if (firstBaby.getBirthday() != lastBirthday) {
                    lastBirthday = firstBaby.getBirthday();
                    rvCommunityFeed.refresh();
                }
            }
        }
    }

    @Override
    public void onHiddenPostClick(int position) {
        communityFeedAdapter.remove(position);
        communityFeedAdapter.notifyItemRemoved(position);
        AnalyticsEvents.reportEvent("quanzi_v8.1.0", "quanzi_shouye", "屏蔽按钮");
        int count = communityFeedAdapter.getItemCount();
        if (count == 0) {
            setEmptyStatus();
        }
    }

    @Override
    public void onBlacklistClick(int position, String subjectPublishUid) {
        // The dialog needs an Activity, so nothing happens while the fragment is detached.
        if (getActivity() == null) {
            return;
        }
        int uid;
        try {
            uid = Integer.parseInt(subjectPublishUid);
        } catch (NumberFormatException e) {
            return;
        }
        // Once the user is blacklisted, the post is removed from the feed like a hidden one.
        BlacklistHelper.addToBlacklist(getActivity(), "TA", uid, new ProgressSingleObserver<JsonElement>() {
            @Override
            public void onNext(@NonNull JsonElement jsonElement) {
                super.onNext(jsonElement);
                if (position >= 0 && position < communityFeedAdapter.getItemCount()) {
                    onHiddenPostClick(position);
                }
            }
        });
    }

    /**
     * Refreshes only when the order actually changes and the list view is bound; otherwise the
     * value is just stored.
     */
    public void setOrder(int order) {
        if (order != this.order) {
            this.order = order;
            if (rvCommunityFeed != null) {
                rvCommunityFeed.refresh();
            }
        }
    }
}
