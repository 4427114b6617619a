/*
 * Binds a list of HomeEnterBean entries to toolbar row views. Each row shows an icon, a title, an
 * optional finish marker, an optional alert time and a red point. A click reports the row's
 * position to a HorizontalCenterAdapter listener. The icon comes either from a picture URL loaded
 * through ImageLoader with a HomeToolbarIconCallback, or from a local resource id, with a cached
 * drawable preferred when present. The icon view's tag, stored under its own id, records which URL
 * or resource id was last requested for that view.
 */
package com.evnotra.crazy.fragments;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.HomeEnterEntity;
import com.evnotra.crazy.ui.main.HorizontalCenterAdapter;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

import core.shared.app.callback.HomeToolbarIconCallback;
import com.evnotra.crazy.utils.ImageLoader;

import java.util.List;

public class HomeToolbarAdapter extends SimpleRecyclerviewAdapter<HomeEnterEntity.HomeEnterBean> {

    /**
     * May be null. Clicks are ignored until it is set.
     */
    public HorizontalCenterAdapter.OnHorizontalCenterScrollItemClickListener onHorizontalCenterScrollItemClickListener;

    public HomeToolbarAdapter(Context context, List<HomeEnterEntity.HomeEnterBean> homeEnterBeanList) {
        super(context, homeEnterBeanList);
    }

    @Override
    public int getItemResource(int viewType) {
        return R.layout.item_home_toolbar;
    }

    @Override
    public int getItemCount() {
        // Returns exactly the list size, so when data is empty no row is bound and the modulo in
        // onBindHolder never divides by zero.
        return data.size();
    }

    @Override
    public void onBindHolder(CustomViewHolder holder, final int position) {
        // position is always below data.size(), so the modulo returns position unchanged. For
        // example, with 5 items, position 3 gives index 3.
        HomeEnterEntity.HomeEnterBean homeEnterBean = data.get(position % data.size());
        ImageView ivIcon = holder.getView(R.id.iv_home_toolbar_icon);
        TextView tvName = holder.getView(R.id.tv_home_toolbar_name);
        if (!TextUtils.isEmpty(homeEnterBean.getPic())) {
            ivIcon.setTag(R.id.iv_home_toolbar_icon, homeEnterBean.getPic());
            // The image loads asynchronously. The callback receives this adapter, the view and the
            // bean, so the icon is set later rather than here.
            ImageLoader.getInstance().loadImage(context, homeEnterBean.getPic(), new HomeToolbarIconCallback(this, ivIcon, homeEnterBean));
        } else {
            // The tag is written and then read straight back. When the id is stored as an Integer,
            // the equality check holds and the icon is set at once. The bean's bitmap drawable
            // takes priority over the resource id.
            ivIcon.setTag(R.id.iv_home_toolbar_icon, homeEnterBean.getResId());
            if (ivIcon.getTag(R.id.iv_home_toolbar_icon) instanceof Integer) {
                Integer current = (Integer) ivIcon.getTag(R.id.iv_home_toolbar_icon);
                if (current != null && current == homeEnterBean.getResId()) {
                    if (homeEnterBean.getBitmapDrawable() != null) {
                        ivIcon.setImageDrawable(homeEnterBean.getBitmapDrawable());
                    } else {
                        ivIcon.setImageResource(homeEnterBean.getResId());
                    }
                }
            }
        }
        tvName.setText(homeEnterBean.getTitle());

        View view = holder.getView(R.id.iv_home_toolbar_finish);
        view.setVisibility(homeEnterBean.isShowFinishTip() ? View.VISIBLE : View.GONE);

        TextView tvTime = holder.getView(R.id.tv_home_toolbar_time);
        if (homeEnterBean.isShowTime()) {
            tvTime.setVisibility(View.VISIBLE);
            // An empty alert time clears the text, so a recycled row shows no earlier value.
            if (!TextUtils.isEmpty(homeEnterBean.getAlertTime())) {
                tvTime.setText(homeEnterBean.getAlertTime());
            } else {
                tvTime.setText("");
            }
        } else {
            tvTime.setVisibility(View.GONE);
        }

        // The red point is set on every bind, so a recycled row never keeps the previous item's
        // visibility.
        holder.getView(R.id.iv_home_toolbar_todo_point).setVisibility(homeEnterBean.isShowRedPoint() ? View.VISIBLE : View.GONE);

        // The lambda captures the position from bind time, so a click reports that value even if
        // the list has changed since.
        holder.itemView.setOnClickListener(v -> {
            if (null != onHorizontalCenterScrollItemClickListener) {
                onHorizontalCenterScrollItemClickListener.onItemClick(position);
            }
        });

    }

    public void setOnHorizontalCenterScrollItemClickListener(HorizontalCenterAdapter.OnHorizontalCenterScrollItemClickListener onHorizontalCenterScrollItemClickListener) {
        this.onHorizontalCenterScrollItemClickListener = onHorizontalCenterScrollItemClickListener;
    }
}
