/*
 * Shows the circles chosen for a post as a three-column grid of checkable tags, followed by one
 * trailing "more" entry. The adapter list keeps that entry as its last element: init seeds it
 * alone, and setCircles appends it after the given circles. getData copies the list and drops its
 * last element, so it returns only real circles. Clicks on every item, including "more", go to the
 * single listener set through setOnItemClickListener.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.PostDetailCirclesViewBinding;
import com.evnotra.crazy.entity.BBSCircleListBean;
import com.evnotra.crazy.utils.GridItemDecoration;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PostDetailCirclesView extends ConstraintLayout {
    public final static int SPAN_COUNT = 3;
    public PostDetailCirclesViewBinding binding;
    public CirclesAdapter adapter;

    public PostDetailCirclesView(Context context) {
        super(context);
        init(context, null);
    }

    public PostDetailCirclesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PostDetailCirclesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        binding = PostDetailCirclesViewBinding.inflate(LayoutInflater.from(context), this);
        setBackgroundResource(R.drawable.bg_top_bottom_line);
        // With no layout params yet, width match_parent (-1) and height wrap_content (-2) are
        // applied.
        if (getLayoutParams() == null) {
            setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        }
        binding.rvCircles.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        binding.rvCircles.addItemDecoration(new GridItemDecoration(
                SPAN_COUNT,
                DensityUtil.dip2px(context, 15f),
                DensityUtil.dip2px(context, 12f)));
        // With nested scrolling off, the grid does not run its own nested scroll inside an
        // enclosing scrolling parent.
        binding.rvCircles.setNestedScrollingEnabled(false);

        // Before any data arrives the grid holds only the "more" entry, so getData returns an
        // empty list.
        adapter = new CirclesAdapter(context, Collections.singletonList(BBSCircleListBean.BBSCircleBean.getMore()));
        binding.rvCircles.setAdapter(adapter);
    }

    public List<BBSCircleListBean.BBSCircleBean> getData() {
        List<BBSCircleListBean.BBSCircleBean> result = new ArrayList<>(adapter.getData());
        // Removes by index to drop the trailing "more" entry. The adapter list must be non-empty
        // with "more" last, which init and setCircles ensure.
        result.remove(adapter.getData().size() - 1);
        return result;
    }

    @SuppressLint("SetTextI18n")
    public void setCircles(@NonNull List<BBSCircleListBean.BBSCircleBean> bbsCircleBeans) {
        // The label shows the chosen count over a fixed limit of 3, e.g. two circles give "(2/3)";
        // this literal is separate from SPAN_COUNT.
        binding.tvCircleCount.setText("(" + bbsCircleBeans.size() + "/" + 3 + ")");
        List<BBSCircleListBean.BBSCircleBean> beans = new ArrayList<>(bbsCircleBeans);
        beans.add(BBSCircleListBean.BBSCircleBean.getMore());
        adapter.addAll(beans, true);
    }

    public void setOnItemClickListener(@Nullable OnClickListener itemClickListener) {
        adapter.setClickListener(itemClickListener);
    }

    public static class CirclesAdapter extends SimpleRecyclerviewAdapter<BBSCircleListBean.BBSCircleBean> {
        public OnClickListener clickListener;

        public CirclesAdapter(Context context, List<BBSCircleListBean.BBSCircleBean> bean) {
            super(context, bean);
        }

        @Override
        public int getItemResource(int viewType) {
            return R.layout.post_detail_circles_item;
        }

        @Override
        public void onBindHolder(@NonNull CustomViewHolder holder, int position) {
            BBSCircleListBean.BBSCircleBean bean = getItem(position);
            if (bean != null) {
                TextView circleTv = (TextView) holder.itemView;
                circleTv.setText(bean.tag_name);
                // isMore separates the entries: real circles are shown checked and the "more"
                // entry unchecked.
                boolean checked = !bean.isMore();
                ((CheckedTextView) holder.itemView).setChecked(checked);
                // The same listener goes on every item, so the handler must tell items apart from
                // the clicked view.
                holder.itemView.setOnClickListener(clickListener);
            }
        }

        /**
         * Only rows bound after this call get the new listener; rows already bound keep the old
         * one until they are rebound.
         */
        public void setClickListener(OnClickListener clickListener) {
            this.clickListener = clickListener;
        }
    }
}
