/*
 * Lets the user change which circle tags are attached to the item with the given tid, keeping
 * between one and MAX_SELECTED tags checked. The caller starts it for a result with its current
 * selection. The circles for the user's stage are then loaded, and any child whose tag_name
 * matches a passed-in item starts checked. Each tap is checked against the bounds at once and
 * reverted if it breaks them. On confirm, the selection is sent with joinCircleTags and handed
 * back to the caller as a RESULT_OK parcelable list.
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
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.SelectCirclesActivityBinding;
import com.evnotra.crazy.entity.BBSCircleListBean;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonElement;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCirclesActivity extends BaseViewBindingActivity<SelectCirclesActivityBinding> {

    public static final String TID_KEY = "tid";
    public static final String SELECTED_ITEMS_KEY = "selected_items";
    /**
     * The bound is enforced on every tap in initUI and again in submitSelection.
     */
    public static final int MAX_SELECTED = 3;

    public SelectCirclesAdapter adapter;
    public int tid;

    /**
     * Copies the selection into a new ArrayList, as putParcelableArrayListExtra needs an
     * ArrayList. The result comes back through onActivityResult with requestId.
     */
    public static void start(Activity activity, int tid, @NonNull List<BBSCircleListBean.BBSCircleBean> selectedItems, int requestId) {
        Intent intent = new Intent(activity, SelectCirclesActivity.class);
        intent.putExtra(TID_KEY, tid);
        intent.putParcelableArrayListExtra(SELECTED_ITEMS_KEY, new ArrayList<>(selectedItems));
        activity.startActivityForResult(intent, requestId);
    }

    /**
     * The header is inflated against the list's parent without attaching it, so it gets that
     * parent's layout params and LRecyclerViewAdapter can add it as a header row.
     */
    @Override public void initUI() {
        binding.rlCircleList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectCirclesAdapter(this);
        LRecyclerViewAdapter lAdapter = new LRecyclerViewAdapter(adapter);
        View headerView = LayoutInflater.from(this).inflate(R.layout.select_circles_header_layout, (ViewGroup) binding.rlCircleList.getParent(), false);
        lAdapter.addHeaderView(headerView);

        // The listener must be set before setAdapter, because each row picks up itemClickListener
        // only when its view is created.
        adapter.setItemClickListener(v -> {
            ArrayList<BBSCircleListBean.BBSCircleBean> select = adapter.getFollowedChildren();
            // A CheckBox has already flipped, and its change listener has already updated the
            // bean, when the click listener runs, so the count includes this tap. toggle() flips
            // it back, which fires the change listener again and restores the bean's flag.
            if (select.size() > MAX_SELECTED) {
                ToastUtils.postShowShort("最多只能3个标签哦~");
                ((CheckBox) v).toggle();
            } else if (select.size() < 1) {
                ToastUtils.postShowShort("至少选择1个标签");
                ((CheckBox) v).toggle();
            } else {
                updateTitle(select.size());
            }
        });

        binding.rlCircleList.setAdapter(lAdapter);
        binding.rlCircleList.addItemDecoration(new DividerDecoration.Builder(this)
                .setHeight(DensityUtil.dip2px(12f) * 1.0f)
                .setColor(Color.parseColor("#F2F2F2"))
                .build());
        binding.rlCircleList.setLoadMoreEnabled(false);
        binding.rlCircleList.setPullRefreshEnabled(false);
    }

    /**
     * Checks the bounds again before sending, then submits the tags for tid. The same list is
     * returned to the caller on success.
     */
    public final void submitSelection() {
        ArrayList<BBSCircleListBean.BBSCircleBean> select = adapter.getFollowedChildren();
        if (select.size() > MAX_SELECTED) {
            ToastUtils.postShowShort("最多只能3个标签哦~");
            return;
        } else if (select.size() < 1) {
            ToastUtils.postShowShort("至少选择1个标签");
            return;
        }

        TServerImpl.joinCircleTags(this, tid, select)
                .compose(new LoadingTransformer<>(this, ""))
                .subscribe(new DialogErrorObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement jsonElement) {
                        // The result is set before finish() so the caller receives RESULT_OK with
                        // the submitted tags. A failed request sets no result.
                        Intent data = new Intent();
                        data.putParcelableArrayListExtra(SELECTED_ITEMS_KEY, select);
                        setResult(RESULT_OK, data);
                        finish();
                        super.onNext(jsonElement);
                    }
                });
    }

    /**
     * Children are matched to the earlier selection by tag_name, not tag_id, and every child's
     * flag is set either way. The check runs once for each pair of child and selected item.
     */
    public final void loadCircles(@NonNull List<BBSCircleListBean.BBSCircleBean> originSelectedList) {
        TServerImpl.getBbsCircleByStage(this, PeriodStateManager.getInstance().getState().getProStage())
                .compose(new LoadingTransformer<>(this, "加载中…"))
                .subscribe(new DialogErrorObserver<BBSCircleListBean>() {
                    @Override
                    public void onNext(@NonNull BBSCircleListBean bean) {
                        for (BBSCircleListBean.BBSCircleBean circle : bean.getList()) {
                            List<BBSCircleListBean.BBSCircleBean> child = circle.getChild();
                            for (BBSCircleListBean.BBSCircleBean child0 : child) {
                                boolean isSelected = false;
                                for (BBSCircleListBean.BBSCircleBean selected : originSelectedList) {
                                    if (selected.tag_name.equals(child0.tag_name)) {
                                        isSelected = true;
                                        break;
                                    }
                                }
                                child0.setHasFollowed(isSelected);
                            }
                        }
                        adapter.addAll(bean.getList(), true);
                        super.onNext(bean);
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    public final void updateTitle(int selectedCount) {
        binding.lToolBar.tvTitle.setText("选择圈子(" + selectedCount + "/3)");
    }

    /**
     * The title shows the count passed in before any data loads. A missing selection extra is
     * treated as empty, and a missing tid as 0.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<BBSCircleListBean.BBSCircleBean> originSelectedList = getIntent().getParcelableArrayListExtra(SELECTED_ITEMS_KEY);
        if (originSelectedList == null) {
            originSelectedList = new ArrayList<>();
        }
        updateTitle(originSelectedList.size());
        tid = getIntent().getIntExtra(TID_KEY, 0);
        initUI();
        loadCircles(originSelectedList);
        binding.lToolBar.btnBack.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
    }

    @Override public void onClick(View v) {
    }

    /**
     * Routes both toolbar back and confirm clicks by view id. Back finishes without setting a
     * result.
     */
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.btn_back) {
            finish();
        } else if (i == R.id.tv_confirm) {
            submitSelection();
        }
    }

    /**
     * Same nested row layout as the guide screen's adapter, but it passes a click listener down to
     * every child check box so the activity can enforce the selection bounds.
     */
    public static class SelectCirclesAdapter extends SimpleRecyclerviewAdapter<BBSCircleListBean.BBSCircleBean> {
        public View.OnClickListener itemClickListener;

        public SelectCirclesAdapter(Context context) {
            super(context, null);
        }

        @Override public int getItemResource(int viewType) {
            return 0;
        }

        @Override public View getItemView(@NonNull ViewGroup parent, int viewType) {
            SelectCirclesItemView view = new SelectCirclesItemView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The listener is read only here, at view creation, so changing it later does not
            // affect rows that already exist.
            view.setOnItemClickListener(itemClickListener);
            return view;
        }

        @Override public void onBindHolder(@NonNull CustomViewHolder holder, int position) {
            BBSCircleListBean.BBSCircleBean item = getItem(position);
            if (item != null) {
                ((SelectCirclesItemView) holder.itemView).setBBSCircle(item);
            }
        }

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

        public void setItemClickListener(View.OnClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

    }
}
