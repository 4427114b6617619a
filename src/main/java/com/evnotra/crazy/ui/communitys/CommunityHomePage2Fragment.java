/*
 * Runs the community home screen. It holds a TabLayout bound to a ViewPager, and the pages come
 * from a tab list built from the app config or from a default list. It also has a search box, a
 * fold-down grid for picking tabs and a personal menu. onCreate builds the tab list and registers
 * for EventBus events, onCreateView binds the views and the adapter, and onResume rebuilds the
 * tabs and rewires the pager listeners each time it runs. currentTabId holds a tab's column_id,
 * not a page index, and is shared by the page listeners, the grid, the analytics calls and
 * setCurrentTab.
 */
package com.evnotra.crazy.ui.communitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnotra.bury.BuryUtils;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.event.MessageEvent;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.OwnEntity;
import com.evnotra.crazy.https.HttpObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.communitys.search.CommunitySearchActivity;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.ui.main.MainFragment;
import com.evnotra.crazy.ui.other.activity.MyDraftBoxActivity;
import com.evnotra.crazy.ui.other.activity.MyFavoriteActivity;
import com.evnotra.crazy.ui.other.activity.MyPostOrReplyActivity;
import com.evnotra.crazy.ui.other.activity.SongZiLingMiaoIndexActivity;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.utils.SimpleAnimationListener;
import com.evnotra.crazy.utils.DrawableUtil;
import util.DateUtils;
import com.evnotra.crazy.utils.UserManager;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.view.DrawableCenterTextView;
import com.google.gson.JsonElement;
import com.shuyu.gsyvideoplayer.c_2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityHomePage2Fragment extends MainFragment {

    /**
     * Bundle key. The stored value is read back into currentTabId and treated as a column_id, and
     * -1 asks initTabsByConfig to pick the default tab.
     */
    private static final String WHICH_TAB = "TabPosition";

    @BindView(R.id.tl)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.ib_open)
    View ibOpen;
    @BindView(R.id.gv_tabs)
    GridView gvTabs;
    @BindView(R.id.tv_search)
    DrawableCenterTextView mTvSearch;
    // 文件夹
    @BindView(R.id.rl_floder)
    RelativeLayout rlFloder;

    /**
     * Custom view placed on the tab whose column_id is 2, and its background carries the badge. It
     * stays null when no such tab exists, which the badge methods check.
     */
    private TextView sisterTabView;  //姐妹tab

    /**
     * Rebuilt by initTabsByConfig in onCreate and on every onResume. The same list is handed to
     * the pager adapter and to the grid adapter.
     */
    private ArrayList<ConfigEntry.BBSTab2> currentTabs;  //显示的Tab列表

    private TabAdapter adapter;

    /**
     * Without fragment arguments this keeps its default of 0, not -1, so no default-tab lookup
     * happens.
     */
    private int currentTabId;  //当前选中tab的id

    /**
     * Set by loadUserInfo and null until the first successful response. It is passed as it is to
     * the personal menu.
     */
    private OwnEntity mUserInfo;

    /**
     * The pregnancy state seen at the last check, which onResume compares with the current state.
     */
    private boolean cachedIsInPregncy = false;

    /**
     * The randomly chosen search hint, also passed to the search screen. It stays null when the
     * config has no keywords.
     */
    private ConfigEntry.SearchAdKeyword currentSearchAdKeyword;

    /**
     * The argument ends up in currentTabId, so callers pass a column_id, or -1 for the config's
     * default tab.
     */
    public static CommunityHomePage2Fragment newInstance(int tabPosition) {
        CommunityHomePage2Fragment fragment = new CommunityHomePage2Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt(WHICH_TAB, tabPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            currentTabId = getArguments().getInt(WHICH_TAB);
        }
        cachedIsInPregncy = UserManager.getInstance().getUserState().isInPregnancy();
        // Must run after currentTabId is read, because it replaces -1 with the default tab's id.
        initTabsByConfig();
        EventBus.getDefault().register(this);
    }

    /**
     * Takes the state-specific tabs from the config when its bbs_tab list is non-empty, and
     * otherwise the built-in defaults. When currentTabId is -1, the loop does not stop at the
     * first match, so the last tab marked default wins. If no tab is marked default, -1 stays.
     */
    private void initTabsByConfig() {
        currentTabs = new ArrayList<>();
        ConfigEntry configEntry = CrazyApplication.getInstance().getCrazyConfig();
        if (configEntry != null && DialogUtils.isNotEmpty(configEntry.bbs_tab)) {
            boolean isInPregncy = UserManager.getInstance().getUserState().isInPregnancy();
            currentTabs.addAll(configEntry.getBBSTabByState(isInPregncy));
        } else {
            currentTabs.addAll(ConfigEntry.BBSTab2.getDefaultTabList());
        }

        if (currentTabId == -1) {
            for (ConfigEntry.BBSTab2 tab : currentTabs) {
                if (tab.isDefaultTab()) {
                    currentTabId = tab.column_id;
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_home_page2, container, false);
        ButterKnife.bind(this, view);
        if (getActivity() != null) {
            ((BaseFragmentActivity) getActivity()).setTopBar(view);
        }
        // The adapter shares currentTabs, and onResume later pushes the rebuilt list through
        // setTabs.
        adapter = new TabAdapter(getChildFragmentManager(), currentTabs);
        vpContent.setAdapter(adapter);
        tabLayout.setupWithViewPager(vpContent);
        // Posted so the request starts after the view is returned. onResume and event code 34 also
        // request the user info.
        view.post(this::loadUserInfo);
        loadSearchAdKeyword();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            c_2.c();
        }
    }

    /**
     * Order matters here. The grid check is posted so the tab strip has been laid out and
     * measured. The sister tab needs the tabs created by setupWithViewPager. setCurrentTab runs
     * before the listeners below are added, so the initial selection triggers neither the visited
     * flag nor the page analytics.
     */
    private void setUpTabAndViewPager() {
        vpContent.clearOnPageChangeListeners();
        tabLayout.setupWithViewPager(vpContent);
        adapter.setTabs(currentTabs);
        tabLayout.post(() -> {
            boolean isNeed = isNeedShowGridView();
            ibOpen.setVisibility(isNeed ? View.VISIBLE : View.GONE);
            if (isNeed) {
                setUpGridView();
            }
        });
        setUpSisterTab();
        setCurrentTab(currentTabId, false);
        // onResume calls setUpTabAndViewPager every time, so the listeners from earlier calls are
        // cleared above and the tab layout is attached to the pager again before these are added.
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps currentTabId in step with swipes and taps, so onResume and onRefresh
                // restore and report the page last seen.
                currentTabId = adapter.getTab(position).column_id;
                // Opening the tab with id 2 records the visit, whose time loadSisterPoint later
                // sends, and clears the badge at once.
                if (currentTabId == 2) {
                    SPUtil.getInstance().setSisterTabVisited(true);
                    removePointonSisterTab();
                }
            }
        });
        addPageStatic();
    }

    /**
     * Picks one keyword uniformly at random. With 3 entries, nextInt(3) yields index 0, 1 or 2. A
     * null entry leaves the previous hint in place. onRefresh reruns this.
     */
    private void loadSearchAdKeyword() {
        ConfigEntry entry = CrazyApplication.getInstance().getCrazyConfig();
        if (entry != null) {
            List<ConfigEntry.SearchAdKeyword> keywordList = entry.search_ad_keyword;
            if (keywordList != null && keywordList.size() > 0) {
                Random random = new Random();
                ConfigEntry.SearchAdKeyword keyword = keywordList.get(random.nextInt(keywordList.size()));
                if (null != keyword) {
                    currentSearchAdKeyword = keyword;
                    mTvSearch.setText(keyword.getContent());
                }
            }
        }
    }

    /**
     * Compares the right edge, in pixels, of the tab layout's last direct child with the screen
     * width. A right edge of 1200 on a 1080-pixel screen means the tabs overflow and the grid
     * button is shown. A child not yet laid out reports 0 and gives false.
     */
    private boolean isNeedShowGridView() {
        View lastTabView = tabLayout.getChildAt(tabLayout.getChildCount() - 1);
        return lastTabView != null && lastTabView.getRight() > DensityUtil.getScreenWidth();
    }

    /**
     * Builds a fresh grid adapter on each call. Tapping an item folds the panel up and selects
     * that tab by column_id with a smooth scroll. The extra page listener keeps the grid's checked
     * item in step with the pager, and the next clearOnPageChangeListeners call removes it.
     */
    private void setUpGridView() {
        final TabSwitchAdapter tabsGridViewAdapter = new TabSwitchAdapter(getActivity(), currentTabs);
        tabsGridViewAdapter.setChecked(currentTabId);
        gvTabs.setAdapter(tabsGridViewAdapter);
        gvTabs.setOnItemClickListener((adapterView, view, i, l) -> {
            floderPlane();
            ConfigEntry.BBSTab2 bbsTab = (ConfigEntry.BBSTab2) tabsGridViewAdapter.getItem(i);
            setCurrentTab(bbsTab.column_id, true);
        });
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabsGridViewAdapter.setChecked(adapter.getTab(position).column_id);
            }
        });
    }

    private void setUpSisterTab() {
        // getPositionByTabID gives -1 when no tab has id 2, and then nothing is added. The badge
        // request starts only once the custom view sits on a tab.
        int sisterPosition = adapter.getPositionByTabID(2);
        if (sisterPosition != -1) {
            sisterTabView = new TextView(getActivity());
            sisterTabView.setText(adapter.getTab(sisterPosition).column_name);
            int dp8 = DensityUtil.dip2px(8.0F);
            sisterTabView.setPadding(dp8, 0, dp8, 0);
            sisterTabView.setTextColor(getResources().getColorStateList(R.color.color_pink_gray));
            TabLayout.Tab tab = tabLayout.getTabAt(sisterPosition);
            if (tab != null) {
                tab.setCustomView(sisterTabView);
                loadSisterPoint();
            }
        }
    }

    private void loadSisterPoint() {
        // Sends the sister tab's last visit time and shows the badge only when the response's
        // point field equals 1. Errors and unparsable bodies are dropped, and the activity check
        // avoids touching the views of a finishing screen.
        HttpApi.getSisterPoint(getActivity(), SPUtil.getInstance().getSisterTabVisitTime())
                .subscribe(new HttpObserver<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(JsonElement data) {
                        String jsonStr = data.toString();
                        if (TextUtils.isEmpty(jsonStr)) {
                            return;
                        }
                        try {
                            boolean hasPointOnSisterTab = new JSONObject(jsonStr).optInt("point") == 1;
                            if (getActivity() != null && !getActivity().isFinishing() && hasPointOnSisterTab) {
                                addPointOnSisterTab();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void addPageStatic() {
        // Reports each page change twice: by id through bzBuryPage and by page title through
        // AnalyticsEvents.
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                int tabId = adapter.getTab(position).column_id;
                String tabName = (String) adapter.getPageTitle(position);
                bzBuryPage(tabId);
                AnalyticsEvents.onEventBBSV4(tabName);
            }
        });
    }

    private void bzBuryPage(int tabId) {
        // Maps column ids 0 to 6 to fixed labels, and any other id sends nothing.
        switch (tabId) {
            case 0:
                BuryUtils.c(getActivity(), "tab接好孕");
                break;
            case 1:
                BuryUtils.c(getActivity(), "tab群组");
                break;
            case 2:
                BuryUtils.c(getActivity(), "tab姐妹");
                break;
            case 3:
                BuryUtils.c(getActivity(), "tab深夜开撩");
                break;
            case 4:
                BuryUtils.c(getActivity(), "tab造人现场");
                break;
            case 5:
                BuryUtils.c(getActivity(), "tab医生有话说");
                break;
            case 6:
                BuryUtils.c(getActivity(), "tab精彩活动" + " ");
                break;
        }
    }

    public void setCurrentTab(int tabId, boolean smooth) {
        // Stored before the null check, so a call made before the views exist is kept and applied
        // when onResume runs setUpTabAndViewPager.
        this.currentTabId = tabId;
        if (vpContent == null || adapter == null) {
            return;
        }
        // An id with no matching tab gives -1 here, and ViewPager clamps a negative position to
        // the first page.
        int position = adapter.getPositionByTabID(tabId);
        vpContent.setCurrentItem(position, smooth);
    }

    private void addPointOnSisterTab() {
        if (sisterTabView != null) {
            sisterTabView.setBackgroundResource(R.drawable.bg_bbs_tab_point);
        }
    }

    private void removePointonSisterTab() {
        if (sisterTabView != null) {
            sisterTabView.setBackgroundResource(0);
        }
    }

    /**
     * A failed request or a null body leaves the previous mUserInfo in place.
     */
    private void loadUserInfo() {
        HttpApi.getOwnInfo(getActivity()).subscribe(new HttpObserver<OwnEntity>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(OwnEntity data) {
                if (data != null) {
                    mUserInfo = data;
                }
            }
        });
    }

    // 在anchorView下方弹出提示气泡，3秒后自动消失
    private void showLastPrePop(View anchorView) {
        // Nothing is shown without text. The bubble width grows with the text length using integer
        // division: 10 characters give 10/2*14+4 = 74, and 9 characters give 4*14+4 = 60.
        String lastPregPeoples = application.lastPregPeoples;
        if (TextUtils.isEmpty(lastPregPeoples)) {
            return;
        }
        TextView tvText = new TextView(getActivity());
        int width = lastPregPeoples.length() / 2 * 14 + 4;
        tvText.setBackgroundDrawable(DrawableUtil.getPopBackground(mContext, true, width));
        tvText.setText(lastPregPeoples);
        tvText.setTextColor(Color.WHITE);
        int dp10 = DensityUtil.dip2px(10.0F);
        int dp5 = dp10 / 2;
        // Top padding is dp10+dp5, that is 15dp, against 10dp at the bottom, and each side gets
        // 5dp.
        tvText.setPadding(dp5, dp10 + dp5, dp5, dp10);

        PopupWindow mPopupWindow = new PopupWindow(tvText, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set alongside setOutsideTouchable so that taps outside the
        // bubble dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        if (anchorView != null) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                mPopupWindow.showAsDropDown(anchorView, DensityUtil.dip2px(4), DensityUtil.dip2px(-4.0F));
            }
            // The date is saved whenever an anchor exists, even if the activity is finishing and
            // nothing was shown. A null anchor, as getTabView can return, saves nothing.
            spfUtil.setLastPregPopDate(DateUtils.formatToday());
            // The dismissal runs on the anchor's handler and is skipped if the activity is
            // finishing by then.
            anchorView.postDelayed(() -> {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    mPopupWindow.dismiss();
                }
            }, 3000);
        }
    }

    @OnClick(R.id.tv_song_zi_lang_miao)
    public void doGoToSZLM() {
        AnalyticsEvents.reportEvent("社区V4", "入口", "送子灵庙入口");
        startActivity(new Intent(getActivity(), SongZiLingMiaoIndexActivity.class));
    }

    @OnClick(R.id.tv_search)
    public void doGoToSearch() {
        AnalyticsEvents.reportEvent("社区V4", "其他", "搜索");
        CommunitySearchActivity.launch(getActivity(), null, currentSearchAdKeyword);
    }

    /**
     * 展开主题列表
     */
    @OnClick(R.id.ib_open)
    public void openTabPlane() {
        // Raises the panel above its siblings so it draws over the pager while sliding.
        rlFloder.bringToFront();
        // Slides from one full own-height above its place (-1) down to its place (0) over 300ms.
        // The panel is marked VISIBLE only when the animation ends.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1f
                , Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                rlFloder.setVisibility(View.VISIBLE);
            }
        });
        rlFloder.startAnimation(animation);
    }

    /**
     * 收起主题列表
     */
    @OnClick(R.id.rl_floder)
    public void floderPlane() {
        // Reverses openTabPlane by sliding from 0 up to -1 times its height, then sets GONE so the
        // panel no longer takes touches.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, -1f);
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                rlFloder.setVisibility(View.GONE);
            }
        });
        rlFloder.startAnimation(animation);
    }


    @OnClick(R.id.tv_me)
    public void popupMinePlane(View v) {
        AnalyticsEvents.reportEvent("社区V4", "入口", "我的");
        // The menu reports the chosen label as a string. A label matching no case falls into the
        // shared default branch and opens the user's profile.
        MinePlaneUtil.showMinePlane(getActivity(), v, mUserInfo, item -> {
            switch (item) {
                case "个人资料":
                default:
                    UserInfoActivity.lanuch(getActivity(), spfUtil.getUid());
                    AnalyticsEvents.reportEvent("社区V4", "入口", "我的资料");
                    break;
                case "主题":
                    MyPostOrReplyActivity.launch(getActivity(), true);
                    AnalyticsEvents.reportEvent("社区V4", "入口", "我的主题");
                    break;
                case "回复":
                    MyPostOrReplyActivity.launch(getActivity(), false);
                    AnalyticsEvents.reportEvent("社区V4", "入口", "我的回复");
                    break;
                case "草稿":
                    startActivity(new Intent(getActivity(), MyDraftBoxActivity.class));
                    AnalyticsEvents.reportEvent("社区V4", "入口", "我的草稿");
                    break;
                case "收藏":
                    startActivity(new Intent(getActivity(), MyFavoriteActivity.class));
                    AnalyticsEvents.reportEvent("社区V4", "入口", "我的收藏");
                    break;
                case "浏览记录":
                    startActivity(new Intent(getActivity(), RecentViewsActivity.class));
                    AnalyticsEvents.reportEvent("社区V4", "其他", "最近浏览");
                    break;
                case "关注":
                    FollowListActivity.launch(getActivity(), spfUtil.getUid(), true);
                    AnalyticsEvents.reportEvent("社区V4", "入口", "我的关注");
                    break;
                case "粉丝":
                    FollowListActivity.launch(getActivity(), spfUtil.getUid(), false);
                    AnalyticsEvents.reportEvent("社区V4", "入口", "我的粉丝");
                    break;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getChildFragmentManager needs an attached fragment, so results that arrive while it is
        // not added are dropped.
        if (!isAdded()) return;
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            // Each child page receives every result, so each child must ignore request codes it
            // did not start.
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 每次显示这个fragment统计一下页面
         */
        if (!isHidden()) {
            // Reports the page only while this fragment is shown, not when onResume runs for a
            // hidden one.
            bzBuryPage(currentTabId);
        }
        loadUserInfo();
        // 检查是否备孕期与怀孕期有做切换
        boolean isChangeState = cachedIsInPregncy != UserManager.getInstance().getUserState().isInPregnancy();
        if (isChangeState) {
            cachedIsInPregncy = UserManager.getInstance().getUserState().isInPregnancy();
        }
        // Runs on every resume whatever the state check found, so the tabs follow the current
        // config and state. The check above only refreshes cachedIsInPregncy.
        initTabsByConfig();
        setUpTabAndViewPager();
    }

    @Subscribe
    public void handleEvent(MessageEvent event) {
        int code = event.getCode();
        // Only code 34 is handled, and any other code is ignored.
        if (34 == code) {
            loadUserInfo();
        }
    }

    @Override
    public void onRefresh() {
        if (getActivity() == null || isDetached()) return;
        // The tip popup and the keyword refresh are posted to the decor view and run only when
        // hosted in MainActivity.
        getActivity().getWindow().getDecorView().post(() -> {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).hideTipPopupWindow();
                loadSearchAdKeyword();
            }
        });
        AnalyticsEvents.onEventBBSV4("展示次数");
        bzBuryPage(currentTabId);
        // Runs at most once per calendar day, because the stored date is written only inside the
        // delayed block below, after a matching tab has been found.
        if (!DateUtils.formatToday().equals(spfUtil.getLastCommunityRefreshDate())) {
            int tabId = -1;
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab == null) {
                    continue;
                }
                // Tabs are matched by title, not id, and if several titles match, the last index
                // wins. That index is a page position and is turned back into a column_id below.
                String name = tab.getText().toString();
                if ("接好孕".equals(name)) {
                    tabId = i;
                }
            }
            // The tab found above is selected, and its index also drives the scroll and the
            // bubble position.
            if (tabId != -1) {
                setCurrentTab(adapter.getTab(tabId).column_id, false);
                final int index = tabId;
                // Waits 500ms so the tab strip has widths to measure before scrolling and
                // anchoring the bubble.
                tabLayout.postDelayed(() -> {
                    int width = getTabWidth(tabLayout);
                    int middleWidth = DensityUtil.getScreenWidth();
                    // Centres the tab on the assumption that all tabs are equally wide, then adds
                    // 100 pixels. With width 200, index 3 and a 1080-pixel screen: 600+100-540+100
                    // = 260.
                    int centerScrollX = width * index + (width / 2) - middleWidth / 2 + 100;
                    tabLayout.smoothScrollTo(centerScrollX, 0);
                    showLastPrePop(getTabView(index));
                    spfUtil.setLastCommunityRefreshDate(DateUtils.formatToday());
                }, 500);
            }
        }
    }

    @Override
    public void onActivityFocusChanged(boolean hasFocused) {
    }

    /**
     * Returns the average width, the strip's width divided by its tab count, so tabs of unequal
     * width make the result approximate.
     */
    public int getTabWidth(TabLayout tabLayout) {
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        return linearLayout.getWidth() / linearLayout.getChildCount();
    }

    /**
     * Reads TabLayout.Tab's private mView field by reflection to get the tab's view. It returns
     * null when the field is missing or unreadable, and showLastPrePop then shows nothing.
     */
    public View getTabView(int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        Field field = null;
        try {
            field = TabLayout.Tab.class.getDeclaredField("mView");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (field == null) {
            return null;
        }
        field.setAccessible(true);
        try {
            return (View) field.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onTabChanged() {

    }

    /**
     * Only a video list page can consume the back press, and false tells the caller it was not
     * handled.
     */
    public boolean onBackPressed() {
        Fragment fragment = adapter.getCurrentFragment();

        if (fragment instanceof VideoListCommunityFragment) {
            return ((VideoListCommunityFragment) fragment).onBackPressed();
        } else {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
