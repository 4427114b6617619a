/*
 * Builds one row per parent circle group: its title above a three-column, non-scrolling grid of
 * check boxes, one for each child circle. The inner adapter binds each check box to a child bean
 * and writes the checked state back into that bean's followed flag, which the screens' adapters
 * later read. Style, click listener and hot-icon settings are passed through to the inner adapter
 * and affect cells created after they are set, so callers set them right after building the view.
 */
package com.evnotra.crazy.ui.communitys.circles;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.SelectCirclesItemBinding;
import com.evnotra.crazy.entity.BBSCircleListBean;
import com.evnotra.crazy.utils.GridItemDecoration;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.List;

/**
 * 圈子列表
 */
public class SelectCirclesItemView extends LinearLayout {

    public SelectCirclesItemBinding binding;
    public SubItemAdapter adapter;

    /**
     * Only STYLE_COMPACT gives a different look. Every other value, STYLE_LARGE included, uses the
     * normal look.
     */
    public static final int STYLE_NORMAL = 1, STYLE_COMPACT = 2, STYLE_LARGE = 3;

    public SelectCirclesItemView(Context context) {
        super(context);
        init(context, null);
    }

    public SelectCirclesItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SelectCirclesItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SelectCirclesItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Every constructor calls this. The attrs argument is accepted but not read.
     */
    public final void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passing this as the parent adds the inflated layout's children directly to this
        // LinearLayout.
        binding = SelectCirclesItemBinding.inflate(LayoutInflater.from(context), this);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = DensityUtil.dip2px(context, 15f);
        setPadding(padding, padding, padding, padding);
        binding.rlCircles.setLayoutManager(new GridLayoutManager(context, 3));
        // Nested scrolling is off so the grid is laid out at full height and scrolls with the
        // outer list, not on its own.
        binding.rlCircles.setNestedScrollingEnabled(false);
        binding.rlCircles.addItemDecoration(new GridItemDecoration(3, DensityUtil.dip2px(context, 15f), 0));
        adapter = new SubItemAdapter(context);
        binding.rlCircles.setAdapter(adapter);

    }

    /**
     * Returns whatever the inner adapter currently holds, which is the last group's children given
     * to setBBSCircle.
     */
    public List<BBSCircleListBean.BBSCircleBean> getBBSCircles() {
        return adapter.getData();
    }

    /**
     * Called on every bind, so a recycled row takes the new group's title and child list.
     */
    public void setBBSCircle(@NonNull BBSCircleListBean.BBSCircleBean bbsCircle) {
        binding.tvTitle.setText(bbsCircle.tag_name);
        adapter.addAll(bbsCircle.getChild(), true);
    }

    /**
     * Text size and color are applied only when a cell is created, so this must be called before
     * the grid builds its cells.
     */
    public void setItemStyle(int itemStyle) {
        adapter.setItemStyle2(itemStyle);
    }

    public void setOnItemClickListener(@Nullable OnClickListener clickListener) {
        adapter.setOnItemClickListener2(clickListener);
    }

    public void setShowHotIcon(boolean hotIcon) {
        adapter.setShowHotIcon2(hotIcon);
    }

    /**
     * The default field values give the normal style until setItemStyle2 changes them.
     */
    public static class SubItemAdapter extends SimpleRecyclerviewAdapter<BBSCircleListBean.BBSCircleBean> {
        public int checkBackgroundRes = R.drawable.selector_select_circles_sub_item_bg;
        public int textColorRes = R.color.selector_select_circles_sub_item_txt;
        public float textSize = 14;
        @Nullable public OnClickListener itemClickListener;
        public boolean showHotIcon = false;

        public SubItemAdapter(@NonNull Context context) {
            super(context, null);
        }

        @Override public int getItemResource(int viewType) {
            return 0;
        }

        /**
         * Text size and color are set only here, while the background is applied again on each
         * bind.
         */
        @Override public View getItemView(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_circles_sub_item, parent, false);
            CheckBox cb = view.findViewById(R.id.cb_item);
            cb.setBackgroundResource(checkBackgroundRes);
            cb.setTextSize(textSize);
            cb.setTextColor(ContextCompat.getColorStateList(parent.getContext(), textColorRes));
            return view;
        }

        @Override public void onBindHolder(@NonNull CustomViewHolder holder, int position) {
            BBSCircleListBean.BBSCircleBean item = getItem(position);
            if (item != null) {
                CheckBox checkBox = holder.getView(R.id.cb_item);
                checkBox.setBackgroundResource(checkBackgroundRes);
                checkBox.setText(item.tag_name);
                // The old listener is removed first, because a recycled check box would otherwise
                // write this item's checked state into the item it showed before.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(item.hasFollowed());
                // The bean's followed flag is where getFollowedChildren and getUnfollowedGroupIds
                // read the user's choice.
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> item.setHasFollowed(isChecked));
                // For a tap, this click listener runs after the change listener above has already
                // updated the bean.
                checkBox.setOnClickListener(itemClickListener);
                // The hot icon shows only when the flag is on and the item itself is hot.
                holder.getView(R.id.iv_hot).setVisibility(showHotIcon && item.isHot() ? View.VISIBLE : View.GONE);

            }
        }

        public void setItemStyle2(int itemStyle) {
            if (itemStyle == SelectCirclesItemView.STYLE_COMPACT) {
                checkBackgroundRes = R.drawable.selector_dialog_custom_tab_item_bg;
                textColorRes = R.color.selector_dialog_custom_tab_item;
                textSize = 12;
            } else {
                checkBackgroundRes = R.drawable.selector_select_circles_sub_item_bg;
                textColorRes = R.color.selector_select_circles_sub_item_txt;
                textSize = 14;
            }
        }

        public void setOnItemClickListener2(@Nullable OnClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public void setShowHotIcon2(boolean hotIcon) {
            this.showHotIcon = hotIcon;
        }

    }
}
