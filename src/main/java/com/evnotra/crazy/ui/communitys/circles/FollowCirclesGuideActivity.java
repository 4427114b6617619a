/*
 * Shows a one-time guide screen where the user picks community circles to follow, grouped under
 * parent circles. On create it reads the user's period stage, builds a list of tag ids to
 * pre-check from that stage (plus ids derived from the stored personal record for most stages),
 * then loads the circle groups for that stage and marks each child circle followed when its tag_id
 * is in that list. The nested adapter holds the groups, and the check boxes in each row write the
 * followed flag straight into the child beans. On confirm, the followed children are sent to the
 * server as one comma-separated id string. After success, the ids of groups with no followed child
 * are saved locally and the screen closes.
 */
package com.evnotra.crazy.ui.communitys.circles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnotra.crazy.databinding.FollowCirclesGuideActivityBinding;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.BBSCircleListBean;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.evnotra.lib.utilandview.extension.ExtensionsKt;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonElement;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FollowCirclesGuideActivity extends BaseViewBindingActivity<FollowCirclesGuideActivityBinding> {

    public FollowCirclesAdapter adapter;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, since Android refuses to
     * start an activity from such a context without it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FollowCirclesGuideActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * initUI must run before loadFollowedCircles because the response handler writes into the
     * adapter that initUI creates.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
        loadFollowedCircles();
    }

    /**
     * With the back button also hidden in initUI, the only way off this screen is a successful
     * confirm in doOnConfirmClick.
     */
    @Override public void onBackPressed() {
        //禁止返回
    }

    /**
     * The pre-checked id list is worked out from the stage before the request is sent, so the
     * response handler only needs a contains() check per child.
     */
    private void loadFollowedCircles() {
        ProStage proStage = PeriodStateManager.getInstance().getState().getProStage();
        List<Integer> followedIds = getCircleIdsByStage(proStage);
        TServerImpl.getBbsCircleByStage(this, proStage)
                .compose(new LoadingTransformer<>(this, "加载中…"))
                .subscribe(new DialogErrorObserver<BBSCircleListBean>() {
                    @Override
                    public void onNext(@NonNull BBSCircleListBean bean) {
                        // Sets every child's followed flag, true or false, from the pre-check
                        // list, so the beans start in a known state before any check box binds to
                        // them.
                        for (BBSCircleListBean.BBSCircleBean circle : bean.getList()) {
                            List<BBSCircleListBean.BBSCircleBean> child = circle.getChild();
                            for (BBSCircleListBean.BBSCircleBean child0 : child) {
                                child0.setHasFollowed(followedIds.contains(child0.tag_id));
                            }
                        }
                        adapter.addAll(bean.getList(), true);
                        super.onNext(bean);
                    }
                });
    }

    @Override public void onClick(View v) {
    }

    /**
     * Requires at least one followed child. The flags it reads are the ones the check boxes update
     * as the user taps them.
     */
    public void doOnConfirmClick(View v) {
        ArrayList<BBSCircleListBean.BBSCircleBean> select = adapter.getFollowedChildren();
        if (select.size() < 1) {
            ToastUtils.postShowShort("至少选择一个");
            return;
        }
        // Joins the tag ids with commas and no trailing separator, e.g. followed children with ids
        // 6 and 10 give "6,10".
        StringBuilder followedIds = new StringBuilder();
        for (int i = 0, size = select.size(); i < size; i++) {
            BBSCircleListBean.BBSCircleBean bean = select.get(i);
            if (i > 0) {
                followedIds.append(",");
            }
            followedIds.append(bean.tag_id);
        }
        TServerImpl.addTagMe(this, followedIds.toString())
                .subscribe(new DialogErrorObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement jsonElement) {
                        super.onNext(jsonElement);
                        //本地缓存没有选中任何子圈子的分组id
                        ArrayList<Integer> ids = adapter.getUnfollowedGroupIds();
                        // Runs only in onNext, so a failed follow request neither saves the group
                        // ids nor closes the screen.
                        SPUtil.getInstance().saveCommunityTagTabs(ids);
                        FollowCirclesGuideActivity.this.finish();
                    }
                });
    }

    /**
     * Hides the toolbar back button to match the disabled back press, then wraps the circle
     * adapter in an LRecyclerViewAdapter so a footer can be added.
     */
    @Override public void initUI() {
        setTopBarTitle("选择你关注的圈子");
        binding.lToolBar.btnBack.setVisibility(View.GONE);

        binding.rlCircleList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FollowCirclesAdapter(this);
        LRecyclerViewAdapter lAdapter = new LRecyclerViewAdapter(adapter);
        binding.rlCircleList.setAdapter(lAdapter);
        binding.rlCircleList.addItemDecoration(new DividerDecoration.Builder(this)
                .setHeight(DensityUtil.dip2px(10f) * 1.0f)
                .setColor(0xffffffff)
                .build());
        // The whole list comes from one response, so paging and pull-to-refresh are switched off.
        binding.rlCircleList.setLoadMoreEnabled(false);
        binding.rlCircleList.setPullRefreshEnabled(false);

        // Appends the 113dp white spacer from createPlaceholderView after the last group.
        lAdapter.addFooterView(createPlaceholderView());

        binding.tvConfirm.setOnClickListener(this::doOnConfirmClick);
    }

    /**
     * Turns the comma-separated by_problems field of the stored personal record into a set of tag
     * ids. Returns an empty set when there is no record.
     */
    @NonNull public final Set<Integer> getProblemCircleIds() {

        InitPersonal initPersonal = DbNormalUtils.getInstance(this).getInitPersonal();


        String[] byProblems = initPersonal != null ? initPersonal.getBy_problems().split(",") : new String[0];
        Set<Integer> tagIds = new HashSet<>();
        for (String by : byProblems) {
            by = by.trim();
            // Blank or non-numeric entries are skipped instead of letting Integer.parseInt throw.
            if (by.isEmpty() || !ExtensionsKt.isNumeric(by)) {
                continue;
            }

            int i = Integer.parseInt(by);
            // Codes not listed here (for example 6 or 7) add nothing. Tracing "1, 3,x,9": 1 adds
            // 10, 3 adds 6 and 7, "x" is skipped and 9 adds 18, giving {10, 6, 7, 18}.
            switch (i) {
                case 1:
                    tagIds.add(10);
                    break;
                case 2:
                    tagIds.add(9);
                    break;
                case 3:
                    tagIds.addAll(Arrays.asList(6, 7));
                    break;
                case 4:
                    tagIds.add(8);
                    break;
                case 5:
                    tagIds.add(12);
                    break;
                case 8:
                    tagIds.add(19);
                    break;
                case 9:
                    tagIds.add(18);
                    break;
            }
        }

        return tagIds;
    }

    @NonNull
    public final View createPlaceholderView() {
        FrameLayout view = new FrameLayout(this);
        int height = DensityUtil.dip2px(113f);

        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    /**
     * A null stage gives an empty list, so no circle starts checked. RECOVERY and HuaiYun get a
     * fixed list of six ids only. Every other stage gets four fixed ids plus the ids from
     * getProblemCircleIds.
     */
    public final List<Integer> getCircleIdsByStage(@Nullable ProStage stage) {
        if (stage == null) {
            return Collections.emptyList();
        }
        // The default branch is written first but still applies only to stages not named in the
        // case labels below.
        switch (stage) {
            default:
                List<Integer> ids = new ArrayList<>();
                ids.addAll( Arrays.asList(
                        15,
                        20,
                        23,
                        43
                ));
                ids.addAll(getProblemCircleIds());
                return ids;
            case RECOVERY:
            case HuaiYun:
                List<Integer> ids2 = new ArrayList<>();
                ids2.addAll(Arrays.asList(
                        36,
                        37,
                        39,
                        40,
                        43,
                        20
                ));
                return ids2;
        }
    }

    /**
     * Lists one SelectCirclesItemView per parent group. Its two query methods read the followed
     * flags that the rows' check boxes write into the child beans.
     */
    public static class FollowCirclesAdapter extends SimpleRecyclerviewAdapter<BBSCircleListBean.BBSCircleBean> {
        public FollowCirclesAdapter(Context context) {
            super(context, null);
        }

        /**
         * Returns 0 because getItemView below builds each row in code.
         */
        @Override public int getItemResource(int viewType) {
            return 0;
        }

        /**
         * The style and hot-icon flag are set right after the view is built, so they are in place
         * before its grid creates any cell.
         */
        @Override public View getItemView(@NonNull ViewGroup parent, int viewType) {
            SelectCirclesItemView view = new SelectCirclesItemView(parent.getContext());
            view.setItemStyle(SelectCirclesItemView.STYLE_COMPACT);
            view.setShowHotIcon(true);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }

        @Override public void onBindHolder(@NonNull CustomViewHolder holder, int position) {
            BBSCircleListBean.BBSCircleBean item = getItem(position);
            if (item != null) {
                ((SelectCirclesItemView) holder.itemView).setBBSCircle(item);
            }
        }

        /**
         * Flattens the followed children of all groups into one list, in group order and then
         * child order.
         */
        @NonNull public ArrayList<BBSCircleListBean.BBSCircleBean> getFollowedChildren() {
            ArrayList<BBSCircleListBean.BBSCircleBean> list = new ArrayList<>();
            for (BBSCircleListBean.BBSCircleBean group : this.data) {
                for (BBSCircleListBean.BBSCircleBean child : group.getChild()) {
                    if (child.hasFollowed()) {
                        list.add(child);
                    }
                }
            }
            return list;
        }

        /**
         * A group goes into the list when none of its children is followed, which includes a group
         * with no children. For example, groups 1 (children 6 followed, 7 not) and 2 (child 9 not
         * followed) give [2].
         */
        @NonNull public ArrayList<Integer> getUnfollowedGroupIds() {
            ArrayList<Integer> list = new ArrayList<>();
            for (BBSCircleListBean.BBSCircleBean group : this.data) {
                boolean hasChecked = false;
                for (BBSCircleListBean.BBSCircleBean child : group.getChild()) {
                    if (child.hasFollowed()) {
                        hasChecked = true;
                        break;
                    }
                }
                if (!hasChecked) {
                    list.add(group.tag_id);
                }
            }
            return list;
        }
    }
}
