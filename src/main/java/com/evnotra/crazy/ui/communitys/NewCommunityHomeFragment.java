/*
 * Builds the community home screen. It has a horizontal row of top entries chosen for the user's
 * current stage, an ad banner, and a tabbed ViewPager of circles. onViewCreated must read the app
 * config before building the entries, the ads and the pager. The tab data loads later, each time
 * refeshUI runs from onResume or onRefresh: fetched circles get extra "same-X" tabs appended,
 * hidden tab ids from preferences are applied, and the result goes to the pager adapter and into
 * bbsCircleBeans. The bottom tab dialog edits that same list, and on confirm it saves the new
 * hidden ids and post order back to preferences.
 */
package com.evnotra.crazy.ui.communitys;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.BBSCircle;
import com.evnotra.crazy.entity.BBSCircleListBean;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.PersonalInformation;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.communitys.adapter.CommunityTabPagerAdapter;
import com.evnotra.crazy.ui.communitys.adapter.CommunityTopEntryAdapter;
import com.evnotra.crazy.ui.communitys.circles.DiscoverCirclesActivity;
import com.evnotra.crazy.ui.communitys.circles.FollowCirclesGuideActivity;
import com.evnotra.crazy.ui.communitys.search.CommunitySearchActivity;
import com.evnotra.crazy.ui.communitys.sister.SisterFragment;
import com.evnotra.crazy.ui.communitys.view.EasyDeliveryFragment;
import com.evnotra.crazy.ui.dialog.BottomCustomTabDialogFragment;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.ui.main.MainFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.ContainerWithBackActivity;
import com.evnotra.crazy.ui.other.activity.SongZiLingMiaoIndexActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.BindPhoneHelper;
import com.evnotra.crazy.utils.PhoneBindHelper;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NewCommunityHomeFragment extends MainFragment {

    /**
     * Read once in onViewCreated; it supplies the top entries, the same-baby-age switch and the
     * search keywords.
     */
    private ConfigEntry crazyConfig;
    @BindView(R.id.ad_display)
    AutoScrollADDisplayer autoScrollADDisplayer;
    @BindView(R.id.rv_top_entry)
    RecyclerView rvTopEntry;
    @BindView(R.id.tl_community)
    XTabLayout tlCommunity;
    @BindView(R.id.vp_community)
    ViewPager vpCommunity;
    @BindView(R.id.cdlayout)
    View cdLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_community_szlm)
    ImageView ivCommunitySzlm;
    @BindView(R.id.tv_community_search)
    TextView tvCommunitySearch;
    @BindView(R.id.fl_tab)
    View flTab;

    private CommunityTabPagerAdapter communityTabPagerAdapter;
    private Unbinder unbinder;
    /**
     * Stays null until the first tab load finishes; showActionDialog checks this to avoid opening
     * on missing data.
     */
    private ArrayList<BBSCircleListBean.BBSCircleBean> bbsCircleBeans;

    public static NewCommunityHomeFragment newInstance() {
        return new NewCommunityHomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.community_home_fragment, container, false);
        // Kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置搜索栏透明度
        tvCommunitySearch.getBackground().mutate().setAlpha(191);
        // This must come before the init calls below, because initTopEntryRecyclerView and later
        // methods read crazyConfig.
        crazyConfig = CrazyApplication.getInstance().getCrazyConfig();

        initTopEntryRecyclerView();

        handleAdvertisement();

        initViewPager();
        showGuideIfNeed(view.getContext());
    }

    /**
     * The entries depend on the current ProStage, so a user in recovery gets the RECOVERY set
     * instead of the raw stage's set.
     */
    private void initTopEntryRecyclerView() {
        rvTopEntry.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        ProStage todayStatus = getCurrentProStage();
        ArrayList<ConfigEntry.BBSTab2> bbsTopEntryByState = crazyConfig.getBBSTopEntryByState(todayStatus);

        CommunityTopEntryAdapter adapter = new CommunityTopEntryAdapter(mContext, bbsTopEntryByState);
        rvTopEntry.setAdapter(adapter);
        adapter.setOnCommunityTabClickListener(position -> {
            ConfigEntry.BBSTab2 item = adapter.getItem(position);
            // Native items open a container screen with a fixed fragment and title chosen by
            // column_id 1 to 5; any other id does nothing. Non-native items open their url in a
            // web view.
            if (item.isHandleByNative()) {
                switch (item.column_id) {
                    case 1:
                        ContainerWithBackActivity.startContainer(mContext, LuckFragment.class, "接好孕");
                        break;
                    case 2:
                        ContainerWithBackActivity.startContainer(mContext, DoctorFragment.class, "医生有话说");
                        break;
                    case 3:
                        ContainerWithBackActivity.startContainer(mContext, VideoListCommunityFragment.class, "造造TV");
                        break;
                    case 4:
                        ContainerWithBackActivity.startContainer(mContext, SisterFragment.class, "姐妹");
                        break;
                    case 5:
                        ContainerWithBackActivity.startContainer(mContext, EasyDeliveryFragment.class, "接顺产");
                        break;
                }
            } else {
                CommonActivity.openUrl(mContext, item.url);
            }
        });
    }

    private void handleAdvertisement() {
        autoScrollADDisplayer.setRoundCorner(true);
        autoScrollADDisplayer.setImageCornerRadius(10);
        autoScrollADDisplayer.setShowIndicator(false);
        showAdvertise(autoScrollADDisplayer, "fourm_home_tiny");
        // Visibility is read right after showAdvertise. When the banner ends up GONE, the tab area
        // gets 10dp of top padding converted to pixels; otherwise the padding is 0, so the tabs
        // sit directly under the banner.
        int padding = autoScrollADDisplayer.getVisibility() == View.GONE ? DensityUtil.dip2px(10.0F) : 0;
        flTab.setPadding(0, padding, 0, 0);
    }

    private void initViewPager() {

        communityTabPagerAdapter = new CommunityTabPagerAdapter(getChildFragmentManager());
        vpCommunity.setAdapter(communityTabPagerAdapter);
        // Up to four pages on each side of the current one stay alive, so switching between nearby
        // circle tabs does not recreate their fragments.
        vpCommunity.setOffscreenPageLimit(4);
        tlCommunity.setupWithViewPager(vpCommunity);
        vpCommunity.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                boolean isVirtualTab = false;
                // getItemData can return null, for example before data has loaded, and that case
                // is treated as a non-virtual tab. Virtual tabs clear the background (resource 0);
                // all others get the circle background.
                BBSCircleListBean.BBSCircleBean itemData = communityTabPagerAdapter.getItemData(position);
                if (itemData != null) {
                    isVirtualTab = itemData.isVirtualTab();
                }
                vpCommunity.setBackgroundResource(isVirtualTab ? 0 : R.drawable.community_circle_bg_over_stretch);
            }
        });
        tlCommunity.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                CharSequence text = tab.getText();
                if (text != null) {
                    // The event value is the tab text with "tab" appended, so a tab titled X is
                    // reported as "Xtab".
                    AnalyticsEvents.reportEvent("quanzi_v8.1.0", "quanzi_shouye", String.format("%stab", text.toString()));
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @NonNull
    private ProStage getCurrentProStage() {
        ProStage todayStatus = PeriodStateManager.getInstance().getState().getProStage();
        if (PeriodStateManager.getInstance().getState().isRecoveryState()) {
            todayStatus = ProStage.RECOVERY;
        }
        return todayStatus;
    }

    /**
     * When the community-guide preference reports not shown, the follow guide is checked directly.
     * Otherwise, and only inside MainActivity, the community guide is shown first and the
     * follow-guide check runs as its completion callback.
     */
    private void showGuideIfNeed(Context context) {
        if (!SPUtil.getInstance().isCommunityGuideStatus()) {
            showFollowGuideIfNeed(context);
        } else if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showCommunityGuide(() -> showFollowGuideIfNeed(context));
        }
    }

    private void showFollowGuideIfNeed(Context context) {
        // The guide launches only when the user follows no circles. The flag is cleared only in
        // that case, so a user who already has circles is checked again next time.
        if (SPUtil.getInstance().isFirstFollowCycleGuide()) {
            HttpApi.fetchMyCircle(context)
                    .subscribe(new ProgressSingleObserver<BBSCircle>() {
                        @Override
                        public void onNext(BBSCircle bbsCircle) {
                            super.onNext(bbsCircle);
                            if (bbsCircle.getList().isEmpty()) {
                                SPUtil.getInstance().setFirstFollowCycleGuide(false);
                                FollowCirclesGuideActivity.start(context);
                            }
                        }
                    });
        }
    }

    /**
     * Runs on every refeshUI, so each resume or refresh makes a new request and fully replaces the
     * tab data.
     */
    private void loadCommunityTabData(Context context) {
        ProStage proStage = getCurrentProStage();

        HttpApi.fetchBBSCircleList(context, proStage)
                .subscribe(new ProgressSingleObserver<BBSCircleListBean>() {
                    @Override
                    public void onNext(BBSCircleListBean listBean) {
                        // The fetched list is copied so the synthetic tabs appended next go into a
                        // separate list and not into the response's list.
                        ArrayList<BBSCircleListBean.BBSCircleBean> list = new ArrayList<>(listBean.getList());

                        addCommunityTabData(proStage, list);

                        List<Integer> hiddenIds = SPUtil.getInstance().getCommunityTagTabs();
                        for (BBSCircleListBean.BBSCircleBean bean : list) {
                            // Hidden ids come from preferences, so tabs the user turned off in the
                            // bottom dialog stay hidden after each reload.
                            bean.setShow(!hiddenIds.contains(bean.tag_id));
                        }

                        //设置显示的tab数据源
                        bbsCircleBeans = list;
                        //更新tab
                        communityTabPagerAdapter.refreshDataIfNeed(list);

                        // super.onNext runs after the adapter is updated, so the base observer's
                        // own handling comes after the new tabs are in place.
                        super.onNext(listBean);
                    }
                });
    }

    /**
     * Appends up to three synthetic tabs in a fixed order. Example: a HuaiYun user with a stored
     * baby, the same-age switch on and a city set gets same expected date, same age, same city. A
     * non-HuaiYun user gets same ovulation date only when ovulation data is available.
     */
    private void addCommunityTabData(ProStage proStage, @NonNull ArrayList<BBSCircleListBean.BBSCircleBean> list) {
        //添加同预产期和同排卵期
        if (proStage == ProStage.HuaiYun) {
            list.add(BBSCircleListBean.BBSCircleBean.getSameExpectDate());
        } else if (!PeriodStateManager.getInstance().hasNoPeriodInfo()) {
            list.add(BBSCircleListBean.BBSCircleBean.getSameOvulationDate());
        }
        //添加同月龄
        Baby baby = DbNormalUtils.getInstance(getActivity()).getFirstBaby();
        boolean isDaohangOpenAge = crazyConfig.showSameBabyAge();
        if (isDaohangOpenAge && baby != null) {
            list.add(BBSCircleListBean.BBSCircleBean.getSameAgeDate());
        }
        //添加同城
        String city = "";
        PersonalInformation personalInformation = SPUtil.getInstance().getPersonalInformation();
        if (personalInformation != null) {
            city = personalInformation.city;
        }

        // A null or empty city adds no same-city tab.
        if (!TextUtils.isEmpty(city)) {
            list.add(BBSCircleListBean.BBSCircleBean.getSameCityDate(city));
        }
    }

    @OnClick({R.id.iv_community_szlm, R.id.tv_community_search, R.id.ib_community_my_cycle, R.id.ib_order, R.id.ib_post})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_community_szlm:
                SongZiLingMiaoIndexActivity.launch(view.getContext());
                break;
            case R.id.ib_community_my_cycle:
                DiscoverCirclesActivity.start(view.getContext(), 0);
                break;
            case R.id.ib_order:
                showActionDialog();
                break;
            case R.id.ib_post:
                sendPost();
                break;
            case R.id.tv_community_search:
                // The tag holds the keyword that randSetSearchAdKeyword picked last, or null if
                // none was ever picked.
                CommunitySearchActivity.launch(mContext,
                        null,
                        (ConfigEntry.SearchAdKeyword) view.getTag());
                break;
        }

    }

    private void showActionDialog() {
        // tab data not loaded yet
        if (bbsCircleBeans == null) {
            return;
        }
        // A new list is passed so the dialog gets its own list container; bbsCircleBeans is
        // replaced only when the user confirms.
        BottomCustomTabDialogFragment bottomCustomTabDialogFragment = BottomCustomTabDialogFragment.newInstance(new ArrayList<>(bbsCircleBeans), SPUtil.getCommunityPostOrder());
        bottomCustomTabDialogFragment.setOnBottomCustomTabClickListener(new BottomCustomTabDialogFragment.OnBottomCustomTabClickListener() {
            @Override
            public void onConfirm(ArrayList<BBSCircleListBean.BBSCircleBean> cacheList, int order) {
                // Rebuilds the hidden ids from every bean whose isShow is false and saves them.
                // This is the same set that loadCommunityTabData applies on the next reload.
                ArrayList<Integer> hiddenIds = new ArrayList<>();
                for (BBSCircleListBean.BBSCircleBean bean : cacheList) {
                    if (!bean.isShow()) {
                        hiddenIds.add(bean.tag_id);
                    }
                }
                SPUtil.getInstance().saveCommunityTagTabs(hiddenIds);

                //设置显示的tab数据源
                bbsCircleBeans = cacheList;
                //更新tab
                communityTabPagerAdapter.refreshDataIfNeed(cacheList);
                // The order is applied to the adapter and also saved, so it is used again next
                // time the dialog opens.
                communityTabPagerAdapter.setOrder(order);
                SPUtil.setCommunityPostOrder(order);
            }

            @Override
            public void onDismiss() {

            }
        });
        Tools.showDialogFragmentSafely(getChildFragmentManager(), bottomCustomTabDialogFragment, BottomCustomTabDialogFragment.class.getSimpleName());
    }

    private void sendPost() {
        // When checkBindPhone returns true, the method returns and no post screen is launched.
        if (PhoneBindHelper.checkAndShowBindDialog(getChildFragmentManager())) return;
        if (getActivity() != null) {
            CommunitySendPostNewActivity.launch(getActivity(), null, false, null, null, null);
            AnalyticsEvents.reportEvent("quanzi_v8.1.0", "quanzi_shouye", "发帖按钮");
        }
    }

    @Override
    public void onActivityFocusChanged(boolean hasFocus) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A visible fragment gets a full refresh. A hidden one only restarts the ad scroll and
        // skips the network load.
        if (!isHidden()) {
            refeshUI();
        } else {
            autoScrollADDisplayer.startScroll();
            DebugLog.debug("test55", "onresume and is hidden skip reflash");
        }
    }

    @Override
    public void onTabChanged() {

    }

    @Override
    public void onRefresh() {
        refeshUI();
    }

    private void refeshUI() {
        DebugLog.debug("test55", "reflash");
        // Each refresh restarts the ad scroll, picks a new search keyword and reloads the tabs
        // from the network.
        autoScrollADDisplayer.startScroll();
        randSetSearchAdKeyword();
        loadCommunityTabData(getContext());
    }

    private void randSetSearchAdKeyword() {
        List<ConfigEntry.SearchAdKeyword> keywordList = crazyConfig.search_ad_keyword;
        // One keyword is picked uniformly at random. A null entry leaves the previous text and tag
        // on the search bar, and an empty or null list changes nothing.
        if (keywordList != null && keywordList.size() > 0) {
            Random r = new Random();
            ConfigEntry.SearchAdKeyword item = keywordList.get(r.nextInt(keywordList.size()));
            if (item == null) {
                return;
            }
            tvCommunitySearch.setText(item.getContent());
            tvCommunitySearch.setTag(item);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base class has torn down the view.
        unbinder.unbind();
    }
}
