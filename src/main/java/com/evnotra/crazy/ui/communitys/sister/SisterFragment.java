/*
 * Shows a paged feed of followed and recommended posts in a pull-to-refresh list. The list header
 * holds a follow count and a horizontal strip of up to five recommended users. getUrl and getParam
 * supply the request for each page, and processData turns the JSON reply into SisterAdapter rows;
 * on page 1 it also refreshes the header from the master list. Pulling the strip loads a new batch
 * through loadRecommendUsers. followUser serves both the adapter's rows and the strip's cards, and
 * onResume reloads the list when it is flagged or when the stored username has changed.
 */
package com.evnotra.crazy.ui.communitys.sister;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.HeaderSisterBinding;
import com.evnotra.crazy.databinding.ItemSisterHeadBinding;
import com.evnotra.crazy.entity.FollowList;
import com.evnotra.crazy.entity.Sister;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.ui.base.SimpleBasePullToRefreshFragment;
import com.evnotra.crazy.ui.communitys.FollowListActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.PhoneBindHelper;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import app.util.StringUtils;

import java.util.HashMap;
import java.util.List;

import androidx.annotation.NonNull;

public class SisterFragment extends SimpleBasePullToRefreshFragment<Sister.FeedflowEntity> implements View.OnClickListener {

    /**
     * Bound in addHeaderFooter; the strip, the guide text, the follow count and the follow row are
     * all reached through it, so it must be set before initListeners runs.
     */
    public HeaderSisterBinding headerBinding;
    /**
     * The same instance that newAdapter returns to the base fragment.
     */
    public SisterAdapter adapter;
    public SPUtil spUtil;

    /**
     * Holds the value of spUtil.getUsername() at the last load, and isUidChanged compares against
     * it.
     */
    public String savedUid;
    /**
     * When set, the next onResume reloads the list and clears the flag.
     */
    public boolean needRefresh = false;
    /** The strip's running 换一批 request, disposed with the view. */
    private ErrorHandlerObserver<FollowList> recommendObserver;

    public static SisterFragment newInstance() {
        return new SisterFragment();
    }


    /**
     * 初始化SPUtil并记录当前用户
     */
    private void initSpUtil() {
        // Must run before onResume, whose isUidChanged reads both spUtil and savedUid;
        // onViewCreated calls it before the first load.
        spUtil = SPUtil.getInstance();
        savedUid = spUtil.getUsername();
    }

    /**
     * header的分割线
     */
    private void setupDivider() {
        getListView().setDivider(null);
        // With the divider drawable removed, the 8 dp divider height leaves a plain 8 dp gap
        // between rows.
        getListView().setDividerHeight(DensityUtil.dip2px(8));
    }

    /**
     * 初始化listView
     */
    private void initListView() {
        setupDivider(); // 分割线
        initListeners(); // 初始化点击事件
    }


    /**
     * 构造请求参数
     */
    @NonNull
    @Override
    public HashMap<String, String> getParam(int page) {
        // status is 2 when PeriodStateManager reports pregnancy and 1 otherwise. Example: page 3
        // while pregnant gives status=2 and page=3.
        int userType = 1;
        if (PeriodStateManager.getInstance().getState().isPregnant())
            userType = 2;
        HashMap<String, String> params = new HashMap<>();
        params.put("status", userType + "");
        params.put("page", page + "");
        return params;
    }

    @Override
    public String getUrl() {
        return ApiUrls.MASTER_LIST_URL;
    }

    @Override
    public SimpleBaseAdapter<Sister.FeedflowEntity> newAdapter() {
        // Starts with a null list and passes this fragment, so that rows can call followUser.
        adapter = new SisterAdapter(requireContext(), null, this);
        return adapter;
    }

    /**
     * 解析json
     */
    @Override
    public List<Sister.FeedflowEntity> processData(String json) {
        // handleMasterList runs before the rows are returned, so the header is filled in the same
        // pass; it only acts on page 1.
        Sister sister = new Gson().fromJson(json, Sister.class);
        handleMasterList(sister);
        return sister.getFeedflow();
    }

    /**
     * 旁边显示sister的关注数字+1
     */
    @SuppressLint("SetTextI18n")
    public final void incrementFollowCount() {
        // Reads the header count through StringUtils.toIntOrDefault with default 0 and writes it
        // back one higher, so "12" becomes "13".
        int count = StringUtils.toIntOrDefault(headerBinding.tvNum.getText().toString(), 0);
        headerBinding.tvNum.setText("" + (count + 1));
    }

    /**
     * 加载推荐用户
     */
    public final void loadRecommendUsers() {
        // Keeps the subscribed observer in recommendObserver so onDestroyView can dispose it;
        // onNext and onError both end the strip's refresh, so its indicator stops on success and
        // on failure.
        TServerImpl.getFollowList(getContext())
                .subscribe(recommendObserver = new ErrorHandlerObserver<FollowList>() {
                    @Override
                    public void onNext(@NonNull FollowList data) {
                        super.onNext(data);
                        // Replaces the strip's cards with the new batch; unlike handleMasterList,
                        // this path leaves the header count untouched.
                        showRecommendUsers(data.getUser_list());

                        // 内部列表停止刷新
                        headerBinding.ptrHsv.onRefreshComplete();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // 内部列表停止刷新
                        headerBinding.ptrHsv.onRefreshComplete();
                    }
                });
    }


    public final int getFooterLayout() {
        return R.layout.footer_sister;
    }

    public final int getHeaderLayout() {
        return R.layout.header_sister;
    }

    public final int getHeadItemLayout() {
        return R.layout.item_sister_head;
    }

    // region 初始化

    public final void initListeners() {
        // 推荐达人滑动条刷新时换一批
        headerBinding.ptrHsv.setOnRefreshListener(this::onRefreshRecommend);
        // 引导提示
        headerBinding.tvGuide.setVisibility(SPUtil.getInstance().getTabSister(false) ? View.GONE : View.VISIBLE);
        // 点击我关注的，进入达人界面
        headerBinding.llFollow.setOnClickListener(this);
    }


    public final boolean isUidChanged() {
        // True when spUtil.getUsername() differs from the value saved at init or at the last
        // reload in onResume.
        return !spUtil.getUsername().equals(savedUid);
    }
    // endregion


    // region 各种点击事件

    public final void onRefreshRecommend() {
        AnalyticsEvents.onEventBBSV4("姐妹/达人推荐滑动条/换一批");
        loadRecommendUsers();
    }

    public final void onFollowRecommendClick(Sister.MasterListEntity.UserListEntity user, ItemSisterHeadBinding binding, View v) {
        AnalyticsEvents.onEventBBSV4("姐妹/达人推荐滑动条/关注她");
        // Follows the card's user, and followUser restyles this card's tvFollow on success.
        followUser(String.valueOf(user.getUid()), binding.tvFollow);
    }

    // 点击达人进入达人空间
    public final void onRecommendProfileClick(Sister.MasterListEntity.UserListEntity user, View v) {
        AnalyticsEvents.onEventBBSV4("姐妹/达人推荐滑动条/个人空间");
        UserInfoActivity.launch(getActivity(), user.getUid());
    }

    public void followUser(String uid, TextView textView) {
        // Without an activity there is no fragment manager or loading host, so the call is
        // dropped.
        if (getActivity() == null) return;
        // When the helper returns true, the follow request is not sent.
        if (PhoneBindHelper.checkAndShowBindDialog(getActivity().getSupportFragmentManager())) {
            return;
        }
        // LoadingTransformer shows 正在关注 while the request runs, and errors go to
        // DialogErrorObserver.
        TServerImpl.postFollowUser(getContext(), uid)
                .compose(new LoadingTransformer<>(getActivity(), "正在关注... ..."))
                .subscribe(new DialogErrorObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement jsonElement) {
                        // Gives the button the same followed look the adapter draws for followed
                        // entities, disables it so it cannot be sent twice, and raises the header
                        // count before the base onNext runs.
                        textView.setText("已关注");
                        textView.setBackgroundResource(R.drawable.shape_rectangel_border_dcdcdc);
                        textView.setTextColor(0xff333333);
                        textView.setEnabled(false);
                        // 关注数加一
                        incrementFollowCount();
                        super.onNext(jsonElement);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // 点击我关注的，进入达人界面
        if (v.getId() == R.id.ll_follow) {
            // Opens the follow list for the current uid; the analytics event name embeds the count
            // currently shown, such as 我关注的12姐妹.
            FollowListActivity.launch(getActivity(), SPUtil.getInstance().getUid(), true);
            AnalyticsEvents.onEventBBSV4("姐妹/我关注的" + headerBinding.tvNum.getText() + "姐妹");
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_sister;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base inflates getLayoutResource() and binds the list (pdv) that onViewCreated uses.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An answer after this would fill a strip that is gone, on a fragment that may be detached.
        if (recommendObserver != null) {
            recommendObserver.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh is cleared and savedUid updated before the reload, so later resumes reload
        // again only when one of them changes.
        if (needRefresh || isUidChanged()) {
            needRefresh = false;
            savedUid = spUtil.getUsername();
            pullDownView.autoRefresh();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // spUtil and savedUid are set before the first load, and initListView then wires up the
        // header built in addHeaderFooter.
        initSpUtil();
        initListView();
        pullDownView.autoRefresh();
    }

    @Override
    public void addHeaderFooter(ListView listView) {
        // The header is inflated without a parent and added as a list header, and headerBinding
        // keeps its views for the rest of the fragment.
        View headView = View.inflate(requireContext(), getHeaderLayout(), null);
        headerBinding = HeaderSisterBinding.bind(headView);
        getListView().addHeaderView(headView);
        getListView().addFooterView(View.inflate(requireContext(), getFooterLayout(), null));
    }

    /**
     * 展示推荐用户
     *
     * @param recommendList 后台推荐用户列表
     */
    public final void showRecommendUsers(List<Sister.MasterListEntity.UserListEntity> recommendList) {
        // Clears earlier cards first, then hides the strip when the list is null or empty.
        headerBinding.ptrHsv.removeAllViews();
        if (recommendList == null || recommendList.size() == 0) {
            headerBinding.ptrHsv.setVisibility(View.GONE);
        } else {
            headerBinding.ptrHsv.setVisibility(View.VISIBLE);
            // Caps the strip at five cards, so a list of 8 users shows the first 5.
            int size = Math.min(recommendList.size(), 5); // 达人推荐最多5个
            for (int i = 0; i < size; i++) {
                // 推荐达人列表 Item
                Sister.MasterListEntity.UserListEntity data = recommendList.get(i);
                View itemHead = View.inflate(requireContext(), getHeadItemLayout(), null);
                ItemSisterHeadBinding binding = ItemSisterHeadBinding.bind(itemHead);
                binding.tvName.setText(data.getUsername());
                binding.tvDes.setText(data.getDesc());
                binding.tvTag.setText(data.getTags());
                ImageLoader.getInstance().loadHeadImage(requireContext(), data.getAvatar(), binding.iv);
                // 关注该达人
                binding.tvFollow.setOnClickListener(v -> onFollowRecommendClick(data, binding, v));
                // 点击达人进入达人空间
                binding.llFollowItem.setOnClickListener(v -> onRecommendProfileClick(data, v));
                // Each card is 240 × 164 dp. The outer edges get the full 8 dp margin and the
                // inner edges half of it, so neighbouring cards sit 4 + 4 = 8 dp apart; with a
                // single card, the i == 0 branch gives 8 dp on the left and 4 dp on the right.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(240),
                        DensityUtil.dip2px(164));
                int margin = DensityUtil.dip2px(8);
                if (i == 0) {
                    params.setMargins(margin, 0, margin / 2, 0);
                } else if (i == size - 1) {
                    params.setMargins(margin / 2, 0, margin, 0);
                } else {
                    params.setMargins(margin / 2, 0, margin / 2, 0);
                }
                // 在推荐达人列表中添加一个Item
                headerBinding.ptrHsv.getLlContent().addView(itemHead, params);
            }
        }
    }

    /**
     * 依靠MasterList渲染推荐达人，仅在第一页时处理
     *
     * @param sisterMainData 接口返回的数据
     */
    public final void handleMasterList(Sister sisterMainData) {
        // page is the base fragment's current page; only the first page's master list updates the
        // follow count and the strip, so loading later pages leaves the header as it was.
        if (page == 1) {
            Sister.MasterListEntity mastreList = sisterMainData.getMaster_list();
            if (mastreList != null) {
                headerBinding.tvNum.setText(String.valueOf(mastreList.getFollow_count()));
                showRecommendUsers(mastreList.getUser_list());
            }
        }
    }

    /**
     * Left empty, because the adapter sets click listeners on each row's own views.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}
}
