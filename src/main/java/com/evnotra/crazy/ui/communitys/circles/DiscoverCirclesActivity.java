/*
 * Shows community circles as a row of top-level group tabs above a list of the selected group's
 * child circles, with a synthetic group of the user's followed circles placed first. Loading
 * chains two server calls: the followed tags and their pinned flags are fetched first, then the
 * circle tree for the current stage, and followed entries are matched into that tree by tag_id.
 * The pin, join, leave and UnfollowObserver paths all change the shared followedCircles list, and
 * some of them refill the adapter from it. Opening a circle starts a result request, and an OK
 * result reloads the groups with no preselection.
 */
package com.evnotra.crazy.ui.communitys.circles;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.DiscoverCirclesActivityBinding;
import com.evnotra.crazy.entity.BBSCircle;
import com.evnotra.crazy.entity.BBSCircleListBean;
import com.evnotra.crazy.entity.BBSCircleListBean.BBSCircleBean;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;
import com.evnotra.crazy.ui.communitys.CircleContentListActivity;
import com.evnotra.crazy.ui.dialog.BottomListDialogFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.google.gson.JsonElement;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;

import io.reactivex.Observable;

/**
 * 发现-加入社区圈子
 */
public class DiscoverCirclesActivity extends BaseViewBindingActivity<DiscoverCirclesActivityBinding> {
    /**
     * Request code used when opening a circle from a row; onActivityResult matches it to trigger a
     * reload.
     */
    public static final int REQUEST_CIRCLE = 1123;
    /**
     * Intent extra holding the tag_id of the top-level group to select first; 0 means no
     * preselection.
     */
    public static final String EXTRA_BIG_GROUP_ID = "big_group_id";
    /**
     * Followed child circles, pinned ones first; rebuilt on each load and changed in place by the
     * pin, join and leave handlers.
     */
    public final ArrayList<BBSCircleBean> followedCircles = new ArrayList<>();
    public CircleAdapter adapter;

    public static void start(Context context, int preselectedBigGroupId) {
        Intent starter = new Intent(context, DiscoverCirclesActivity.class);
        // Starting an activity from a non-Activity context such as the application context
        // requires FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra(EXTRA_BIG_GROUP_ID, preselectedBigGroupId);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    @Override
    public void initUI() {
        binding.llTitleBar.tvTitle.setText("圈子");

        initRecyclerView();
        // A missing extra reads as 0, which loadBigGroups treats as no preselection, so the first
        // tab is chosen.
        int bigGroupId = getIntent().getIntExtra(EXTRA_BIG_GROUP_ID, 0);
        // true marks the first load; the flag is passed on to LoadingTransformer.
        loadBigGroups(true, bigGroupId);

        binding.llTitleBar.btnBack.setOnClickListener(v -> finish());
    }

    public final void initRecyclerView() {
        binding.rlSubCircle.setHasFixedSize(true);
        binding.rlSubCircle.setLayoutManager(new LinearLayoutManager(this));
        binding.rlSubCircle.addItemDecoration(Tools.createDivider(this,
                ContextCompat.getColor(this, R.color.lin_dividers_gray), 1, 1));

        adapter = new CircleAdapter(this, new CircleActionListener() {
            @Override
            public void onMoreClick(@NonNull View moreView, @NonNull BBSCircleBean item) {
                BottomListDialogFragment.showBottomListDialog(getSupportFragmentManager(), null,
                        Arrays.asList("置顶", "退出圈子"), 0, (df, v, str) -> {
                            df.dismiss();
                            if ("置顶".equals(str)) {
                                pinCircle(item);
                            } else if ("退出圈子".equals(str)) {
                                confirmUnfollow(item);
                            }
                        });
            }

            @Override
            public void onJoinToggle(@NonNull ToggleButton t, @NonNull BBSCircleBean item) {
                // The toggle has already flipped when this runs, so unchecked means the user wants
                // to leave; leaving asks for confirmation, joining does not.
                if (!t.isChecked()) {
                    CommonDialogFragment fragment = new CommonDialogFragment();
                    fragment.setMessage("确定要退出圈子吗?").setRightTextColorRes(R.color.main_common_color).setMessageTextSize(20)
                            .setRightButtonText("退出圈子").setLeftButtonText("再想想").setLeftTextColor(Color.parseColor("#666666"))
                            .setOnButtonClickListener((dialog, cancel) -> {
                                // On cancel the toggle is set back to checked, because the click
                                // had already unchecked it.
                                if (!cancel) {
                                    setCircleFollowed(item, false, t);
                                } else {
                                    // 恢复状态
                                    t.setChecked(true);
                                }
                            });
                    Tools.showDialogFragment(getSupportFragmentManager(), fragment, CommonDialogFragment.class.getSimpleName());
                } else {
                    setCircleFollowed(item, true, t);
                }
            }
        });
        // Shows the empty placeholder whenever a full data change leaves the adapter empty; only
        // onChanged is handled, so range notifications do not update it.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                binding.llEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        binding.rlSubCircle.setAdapter(adapter);
    }

    /**
     * 置顶
     */
    public final void pinCircle(BBSCircleBean item) {
        // On success the circle is marked pinned and moved to the front of followedCircles, then
        // the adapter is refilled from it; for example, pinning C in [A, B, C] gives [C, A, B].
        TServerImpl.putTagFollowTop(this, item.tag_id)
                .compose(new LoadingTransformer<>(this))
                .subscribe(new DialogErrorObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement o) {
                        super.onNext(o);
                        item.setTop(true);
                        followedCircles.remove(item);
                        followedCircles.add(0, item);
                        adapter.addAll(followedCircles, true);
                    }
                });
    }

    /**
     * Asks for confirmation before leaving; the button result is passed to unfollowCircle.
     */
    public final void confirmUnfollow(BBSCircleBean item) {
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setMessage("确定要退出圈子吗?").setRightTextColorRes(R.color.main_common_color).setMessageTextSize(20)
                .setRightButtonText("退出圈子").setLeftButtonText("再想想").setLeftTextColor(Color.parseColor("#666666"))
                .setOnButtonClickListener((dialog, cancel) -> unfollowCircle(item, dialog, cancel));
        Tools.showDialogFragment(getSupportFragmentManager(), fragment, CommonDialogFragment.class.getSimpleName());
    }

    /**
     * 取消关注圈子
     */
    public final void unfollowCircle(BBSCircleBean item, CommonDialogFragment dialog, boolean cancel) {
        // Only the confirming button sends the request; cancel does nothing here.
        if (!cancel) {
            TServerImpl.toggleTagMe(this, false, item.tag_id)
                    .compose(new LoadingTransformer<>(this, ""))
                    .subscribe(new UnfollowObserver(this, item));
        }
    }

    /**
     * tops is filled by fillCircles partway through the chain and read in onNext, so each call
     * uses its own list; preselectedGid 0 selects the first tab.
     */
    public final void loadBigGroups(boolean isInitialization, int preselectedGid) {
        ArrayList<BBSCircle.CircleBean> tops = new ArrayList<>();
        TServerImpl.getBbsCircle(this)
                .onErrorReturnItem(new BBSCircle())
                .flatMap(o -> fillCircles(tops, o))
                .compose(new LoadingTransformer<>(this, "加载中...", isInitialization))
                .subscribe(new DialogErrorObserver<BBSCircleListBean>() {
                    @Override
                    public void onNext(@NonNull BBSCircleListBean o) {
                        // The tabs are rebuilt from scratch on every load, including reloads after
                        // returning from a circle.
                        binding.rgBigGroup.removeAllViews();
                        ArrayList<BBSCircleBean> l = new ArrayList<>(o.getList());
                        // Inserts the followed group at index 0, so it becomes the first tab and
                        // the default checkedIndex points to it.
                        updateFollowedCircles(tops, l);
                        int checkedIndex = 0;
                        for (int i = 0, len = l.size(); i < len; i++) {
                            BBSCircleBean item = l.get(i);
                            // Example: with preselectedGid 12 and the group with tag_id 12 at
                            // index 3, checkedIndex becomes 3; with no match it stays 0, and if
                            // several match the last one wins.
                            if (preselectedGid != 0 && item.tag_id == preselectedGid) {
                                checkedIndex = i;
                            }
                            RadioButton rbTab = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.discover_circles_big_group_item, binding.rgBigGroup, false);
                            rbTab.setOnClickListener(v -> onGroupClick(item, v));
                            rbTab.setText(item.tag_name);
                            rbTab.setOnCheckedChangeListener((buttonView, isChecked) -> onGroupChecked(item, buttonView, isChecked));
                            binding.rgBigGroup.addView(rbTab);
                        }
                        // 触发选中
                        if (binding.rgBigGroup.getChildCount() > 0) {
                            // performClick both checks the RadioButton in its group and runs
                            // onGroupClick, which fills the list; setChecked alone would not load
                            // the child circles.
                            binding.rgBigGroup.getChildAt(checkedIndex).performClick();
                        }
                        super.onNext(o);
                    }

                    public final void onGroupClick(BBSCircleBean item, View v) {
                        // The followed group shows a more button on each row; the other groups
                        // show a join toggle instead.
                        adapter.setActionMode(item.isFollowedCircle());
                        adapter.addAll(item.getChild(), true);
                    }

                    public void onGroupChecked(BBSCircleBean item, CompoundButton buttonView, boolean isChecked) {
                        // 选中字体加粗，未选中恢复
                        buttonView.getPaint().setFakeBoldText(isChecked);
                        // This listener fires on both check and uncheck, so one tab switch reports
                        // two events.
                        AnalyticsEvents.reportEvent("quanzi_v8.1.0", "quanzi_list", item.tag_name);
                    }
                });
    }

    /**
     * For each followed tag it scans every child of every group and copies the tag's pinned flag
     * onto each match; order follows tops, and a circle found in several groups is added once per
     * match.
     */
    public final void updateFollowedCircles(ArrayList<BBSCircle.CircleBean> tops, ArrayList<BBSCircleBean> circleList) {
        followedCircles.clear();
        for (BBSCircle.CircleBean top : tops) {
            for (BBSCircleBean item : circleList) {
                for (BBSCircleBean bbsCircleBean : item.getChild()) {
                    if (bbsCircleBean.tag_id == top.tag_id) {
                        bbsCircleBean.setTop(top.isTop());
                        followedCircles.add(bbsCircleBean);
                    }
                }
            }
        }
        // The synthetic followed group is built from the list just collected and placed first.
        circleList.add(0, BBSCircleBean.getFollowedCircle(followedCircles));
    }

    /**
     * Runs inside flatMap: stores the followed tags into tops as a side effect, then switches to
     * the circle tree for the ProStage held by PeriodStateManager.
     */
    public final Observable<BBSCircleListBean> fillCircles(ArrayList<BBSCircle.CircleBean> tops, BBSCircle o) throws Exception {
        tops.clear();
        tops.addAll(o.getList());
        ProStage proStage = PeriodStateManager.getInstance().getState().getProStage();
        return TServerImpl.getBbsCircleByStage(getContext(), proStage);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * follow is the state the toggle already shows; on success the bean and followedCircles are
     * updated to match, and on error the toggle is flipped back.
     */
    public final void setCircleFollowed(@NonNull BBSCircleBean item, boolean follow, @NonNull ToggleButton t) {
        TServerImpl.toggleTagMe(this, follow, item.tag_id)
                .compose(new LoadingTransformer<>(this, ""))
                .subscribe(new DialogErrorObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement o) {
                        ToastUtils.postShowShort(follow ? "您已成功加入圈子!" : "您已成功退出圈子!");
                        item.setHasFollowed(follow);
                        // 更新「我的圈子」列表内容。
                        if (follow) {
                            // A newly joined circle goes right after the pinned ones, not at the
                            // very front.
                            addTopCircle(item);
                        } else {
                            // 退圈的同时取消置顶。
                            item.setTop(false);
                            followedCircles.remove(item);
                        }
                        AnalyticsEvents.reportEvent("quanzi_v8.1.0", "quanzi_list", follow ? "加入圈子" : "退出圈子");
                        super.onNext(o);
                    }

                    @Override
                    public void onError(int errCode, String error) {
                        // The request failed, so the toggle is flipped back; for example, a failed
                        // join returns it to unchecked.
                        t.toggle(); // 恢复状态
                        super.onError(errCode, error);
                    }
                });
    }

    /**
     * 「我的圈子」列表中，新加入的圈子排在置顶圈子之后。
     */
    public final void addTopCircle(BBSCircleBean item) {
        // Defaults to the end, which covers an empty list and a list where every entry is pinned;
        // with pinned flags [true, true, false] start becomes 2.
        int start = followedCircles.size();
        for (int i = 0, len = followedCircles.size(); i < len; i++) {
            if (!followedCircles.get(i).isTop()) {
                start = i;
                break;
            }
        }
        followedCircles.add(start, item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads with the isInitialization flag false and preselection 0, so the first tab is
        // selected again.
        if (REQUEST_CIRCLE == requestCode && RESULT_OK == resultCode) {
            loadBigGroups(false, 0);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Binds child circle rows; showActionMode decides whether a row shows the more button or the
     * join toggle.
     */
    public static class CircleAdapter extends SimpleRecyclerviewAdapter<BBSCircleBean> {
        @Nullable
        public final CircleActionListener listener;
        public boolean showActionMode = true;

        {
            // Ids come from getItemId, which builds them from row content rather than position.
            setHasStableIds(true);
        }

        public CircleAdapter(Context context, @Nullable CircleActionListener listener) {
            super(context, null);
            this.listener = listener;
        }

        @Override
        public int getItemResource(int viewType) {
            return R.layout.discover_circles_subcircle;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindHolder(@NonNull SimpleRecyclerviewAdapter.CustomViewHolder holder, int position) {
            BBSCircleBean item = getItem(position);
            // A null item leaves the recycled row as it was last bound.
            if (item == null) return;
            TextView textView = (TextView) holder.getView(R.id.tv_title);
            textView.setText(item.tag_name);
            ImageLoader.with(holder.itemView)
                    .load(item.icon)
                    .placeholder(R.drawable.ic_placeholder)
                    .into((ImageView) holder.getView(R.id.iv_icon));
            holder.itemView.setOnClickListener(v -> openCircle(item, v));

            // Exactly one of the join toggle and the more button is visible in each row, depending
            // on showActionMode.
            holder.getView(R.id.tb_join).setVisibility(showActionMode ? View.GONE : View.VISIBLE);
            ((ToggleButton) holder.getView(R.id.tb_join)).setChecked(item.hasFollowed());
            holder.getView(R.id.tb_join).setOnClickListener(v -> onJoinClick(item, v));

            holder.getView(R.id.ib_action).setVisibility(showActionMode ? View.VISIBLE : View.GONE);
            holder.getView(R.id.ib_action).setOnClickListener(v -> onActionClick(item, v));
        }

        public static void openCircle(BBSCircleBean item, View v) {
            // The result returns to DiscoverCirclesActivity.onActivityResult under REQUEST_CIRCLE,
            // which then reloads the groups.
            CircleContentListActivity.startForResult((Activity) v.getContext(), item.tag_id, REQUEST_CIRCLE);
            AnalyticsEvents.reportEvent("quanzi_v8.1.0", "quanzi_list", "进入圈子");
        }

        public final void onActionClick(BBSCircleBean item, View v) {
            if (listener != null) listener.onMoreClick(v, item);
        }

        public final void onJoinClick(BBSCircleBean item, View v) {
            if (listener != null) listener.onJoinToggle((ToggleButton) v, item);
        }

        @Override
        public long getItemId(int position) {
            BBSCircleBean item = getItem(position);
            // Combines tag_id, the followed-group flag and the mode; for example, tag 12 with both
            // flags false and true gives "12falsetrue", so the same circle gets a different id in
            // the other mode.
            String identity = item.tag_id + "" + item.isFollowedCircle() + showActionMode;
            return identity.hashCode();
        }

        /**
         * Only stores the flag; onGroupClick refills the data right after calling this, so the
         * rows rebind with the new mode.
         */
        public void setActionMode(boolean actionMode) {
            this.showActionMode = actionMode;
        }
    }

    /**
     * Row actions the adapter hands back to the activity; both are skipped when no listener is
     * set.
     */
    public interface CircleActionListener {
        void onMoreClick(@NonNull View v, @NonNull BBSCircleBean item);

        void onJoinToggle(@NonNull ToggleButton t, @NonNull BBSCircleBean item);
    }
}
