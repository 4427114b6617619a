/*
 * Binds the entries of a horizontally scrolling row: each bean becomes either a fixed-width
 * invisible blank cell or a visible item with icon, title and click handling. The host sets
 * currentSelectedPosition and isMoveToTargetPosition, and later binds use them to enlarge the
 * selected item and shrink the rest. Neither setter refreshes the list by itself. Clicks are
 * reported through the nested listener interface with the bound adapter position, and the
 * finish-tip, alert-time and red-point views are set for every item, blank or not.
 */
package com.evnotra.crazy.ui.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.HomeEnterEntity;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import app.shared.core.ui.main.PicLoadCallback;
import com.evnotra.crazy.utils.ImageLoader;

import java.util.List;

public class HorizontalCenterAdapter
        extends SimpleRecyclerviewAdapter<HomeEnterEntity.HomeEnterBean> {

    /**
     * -1 means no selection, and while it holds, onBindHolder leaves each item's scale as it was.
     */
    public int currentSelectedPosition = -1;

    public HorizontalCenterAdapter(Context context, List<HomeEnterEntity.HomeEnterBean> beanList) {
        super(context, beanList);
    }

    /**
     * The selected item gets the enlarged scale only when this is true; otherwise it shrinks like
     * the others.
     */
    public boolean isMoveToTargetPosition;

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemResource(int viewType) {
        return R.layout.item_horizontal_center_scroll;
    }

    @Override
    public void onBindHolder(CustomViewHolder holder, final int position) {
        ImageView mIvIcon = holder.getView(R.id.iv_horizontal_center_scroll_icon);
        RelativeLayout mRlIconContainer = holder.getView(R.id.rl_horizontal_center_scroll_icon);
        LinearLayout ll_root_view = holder.getView(R.id.ll_root_view);
        ViewGroup.LayoutParams parent_params = ll_root_view.getLayoutParams();

        // The modulo maps a position onto the list. Since getItemCount equals data.size(),
        // positions in range map to themselves: for example, position 3 of 5 items gives index 3.
        HomeEnterEntity.HomeEnterBean bean = data.get(position % data.size());
        TextView mTvName = holder.getView(R.id.tv_horizontal_center_scroll_name);
        // A blank cell drops its click listener and hides the icon. Its title is INVISIBLE rather
        // than GONE, so it still takes layout space while the width is fixed at 62dp.
        if (bean.isBlankItem()) {
            holder.itemView.setOnClickListener(null);
            mRlIconContainer.setVisibility(View.GONE);
            mTvName.setText("基础体温");
            // 基础体温 设置透明区域
            mTvName.setVisibility(View.INVISIBLE);
            //针对 不同屏幕进行宽度动态适配
            parent_params.width = DensityUtil.dip2px(62);
        } else {
            //正常的item 设置自适应
            parent_params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            mRlIconContainer.setVisibility(View.VISIBLE);
            mTvName.setVisibility(View.VISIBLE);

            // A non-empty picture URL wins over the local resource. The URL is stored as a tag on
            // the icon before the asynchronous load starts, and the callback is handed the
            // adapter, the view and the bean.
            if (!TextUtils.isEmpty(bean.getPic())) {
                mIvIcon.setTag(R.id.iv_horizontal_center_scroll_icon, bean.getPic());
                ImageLoader.getInstance().loadImage(context,
                        bean.getPic(),
                        new PicLoadCallback(this, mIvIcon, bean));
            } else {
                // For local icons, the bean's prepared drawable is used when present, otherwise
                // its resource id.
                mIvIcon.setTag(R.id.iv_horizontal_center_scroll_icon, bean.getResId());
                if (mIvIcon.getTag(R.id.iv_horizontal_center_scroll_icon) instanceof Integer) {
                    Integer resId = (Integer) mIvIcon.getTag(R.id.iv_horizontal_center_scroll_icon);
                    if (resId != null && resId == bean.getResId()) {
                        if (bean.getBitmapDrawable() != null) {
                            mIvIcon.setImageDrawable(bean.getBitmapDrawable());
                        } else {
                            mIvIcon.setImageResource(bean.getResId());
                        }
                    }
                }
            }

            mTvName.setText(bean.getTitle());

            // The lambda captures the bound position, not the modulo index, so listeners receive
            // the adapter position.
            holder.itemView.setOnClickListener(v -> {
                if (onHorizontalCenterScrollItemClickListener != null) {
                    onHorizontalCenterScrollItemClickListener.onItemClick(position);
                }
            });

            // For example, with currentSelectedPosition 2 and the move flag set, item 2 is drawn
            // at 1.16 times its size and every other normal item at 0.88; blank cells are never
            // scaled.
            if (currentSelectedPosition != -1) {
                if (currentSelectedPosition == position % data.size()
                        && isMoveToTargetPosition) {
                    holder.itemView.setScaleX(1.16f);
                    holder.itemView.setScaleY(1.16f);
                } else {
                    holder.itemView.setScaleY(0.88f);
                    holder.itemView.setScaleX(0.88f);
                }
            }
        }

        // Applied after both branches so that either the blank width or WRAP_CONTENT reaches the
        // recycled root view.
        ll_root_view.setLayoutParams(parent_params);

        holder.getView(R.id.iv_horizontal_center_scroll_finish)
                .setVisibility(bean.isShowFinishTip()
                        ? View.VISIBLE
                        : View.GONE);

        TextView mTvTime = holder.getView(R.id.tv_horizontal_center_scroll_time);
        // When the alert time is empty, the view keeps whatever text it already had, which may
        // come from a recycled item.
        if (bean.isShowTime()) {
            //具体的时间
            mTvTime.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getAlertTime())) {
                mTvTime.setText(bean.getAlertTime());
            }
        } else {
            //隐藏
            mTvTime.setVisibility(View.GONE);
        }

        holder.getView(R.id.iv_horizontal_center_scroll_todo_point)
                .setVisibility(bean.isShowRedPoint()
                        ? View.VISIBLE
                        : View.GONE);
    }

    /**
     * Only stores the index; the scale change appears on the next bind, so the caller has to
     * refresh the affected items.
     */
    public void setCurrentSelectedPosition(int currentSelectedPosition) {
        this.currentSelectedPosition = currentSelectedPosition;
    }

    /**
     * 滚动到目标状态
     *
     * @param isMoveToTargetPosition
     */
    public void setMoveToTargetPosition(boolean isMoveToTargetPosition) {
        this.isMoveToTargetPosition = isMoveToTargetPosition;
    }

    public int getCurrentSelectedPosition() {
        return currentSelectedPosition;
    }

    /**
     * Null until set, and clicks are ignored while it is null.
     */
    public OnHorizontalCenterScrollItemClickListener onHorizontalCenterScrollItemClickListener;

    public void setOnHorizontalCenterScrollItemClickListener(OnHorizontalCenterScrollItemClickListener onHorizontalCenterScrollItemClickListener) {
        this.onHorizontalCenterScrollItemClickListener = onHorizontalCenterScrollItemClickListener;
    }

    public interface OnHorizontalCenterScrollItemClickListener {
        /**
         * 点击Item
         *
         * @param position 位置
         */
        void onItemClick(int position);
    }
}
