/*
 * Binds each custom plan item to a recycler row: its name, a participant count, coloured tag chips
 * built during binding, a status control and two alarm icons. The item's type string decides which
 * controls are visible and where an alarm tap leads: three types open reminder screens, and the
 * "custom_plan" type opens the to-do editor for the item's stored to-do. Status taps are reported
 * by position to a listener the host registers through the setter.
 */
package com.evnotra.crazy.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Todo;
import com.evnotra.crazy.entity.CustomPlanDetailEntity;
import com.evnotra.crazy.ui.other.activity.RemindActivity;
import com.evnotra.crazy.ui.other.activity.RemindBscanActivity;
import com.evnotra.crazy.ui.todo.CustomAddToDoNew;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.List;

public class CustomPlanDetailAdapter extends SimpleRecyclerviewAdapter<CustomPlanDetailEntity.DataBean> {
    /**
     * Optional; status taps are dropped while it is null.
     */
    public OnCustomPlanDetailClickListener onCustomPlanDetailClickListener;

    public CustomPlanDetailAdapter(Context c, List<CustomPlanDetailEntity.DataBean> list) {
        super(c, list);
    }

    @Override
    public int getItemResource(int position) {
        return R.layout.home_custom_plan_detail_item;
    }

    @Override
    public void onBindHolder(CustomViewHolder holder, int position) {
        //查看引用
        TextView planName = (TextView) holder.getView(R.id.tv_custom_plan_name);
        TextView planUserNumber = (TextView) holder.getView(R.id.tv_custom_plan_user_number);
        LinearLayout tagView = (LinearLayout) holder.getView(R.id.ll_custom_plan_tags);
        TextView planStatus = (TextView) holder.getView(R.id.tv_custom_plan_status);
        ImageView planAlarm = (ImageView) holder.getView(R.id.iv_custom_plan_alarm);
        ImageView planTodoAlarm = (ImageView) holder.getView(R.id.iv_custom_plan_todo_alarm);
        //获取数据
        CustomPlanDetailEntity.DataBean dataBean = data.get(position);
        //计划名称
        planName.setText(dataBean.getTitle());
        //计划参与人数
        planUserNumber.setText(String.format("%s人已添加到计划", dataBean.getParts()));
        //计划标签
        tagView.removeAllViews();
        // Chips are rebuilt on every bind after the container is cleared, because a recycled row
        // would otherwise still hold the previous item's chips; a null or empty list hides the
        // container.
        List<CustomPlanDetailEntity.DataBean.TabEntity> tagEntityList = dataBean.getTagEntityList();
        tagView.setVisibility(tagEntityList != null && tagEntityList.size() > 0 ? View.VISIBLE : View.GONE);
        if (tagEntityList != null) {
            for (CustomPlanDetailEntity.DataBean.TabEntity tabEntity : tagEntityList) {
                // Each chip is a 10sp white label with 4dp horizontal and 1dp vertical padding,
                // drawn on a rounded rectangle filled with the tag's own colour.
                TextView textView = new TextView(context);
                textView.setTextSize(10);
                textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                textView.setPadding(DensityUtil.dip2px(4), DensityUtil.dip2px(1), DensityUtil.dip2px(4), DensityUtil.dip2px(1));
                textView.setText(tabEntity.getTitle());
                textView.setBackground(getDrawable(tabEntity.getColor(), DensityUtil.dip2px(4)));
                tagView.addView(textView);
                // The params are read only after addView, because the LinearLayout assigns its own
                // LayoutParams to a child when adding it; a new TextView has none before that, so
                // reading earlier would give null.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.rightMargin = DensityUtil.dip2px(5);
                textView.setLayoutParams(layoutParams);
            }
        } else {
            tagView.setVisibility(View.GONE);
        }
        //计划状态
        int status = dataBean.getStatus();
        // Status 1 marks the control selected with grey text; any other status clears the
        // selection and uses pink text, so the selected state carries the visual difference.
        if (1 == status) {
            planStatus.setSelected(true);
            planStatus.setText("");
            planStatus.setTextColor(ContextCompat.getColor(context, R.color.text_gary));
        } else {
            planStatus.setText("");
            planStatus.setSelected(false);
            planStatus.setTextColor(ContextCompat.getColor(context, R.color.main_text_pink));
        }
        String type = dataBean.getType();
        // Type "chiyesuan" hides the status control, while "custom_plan" hides the participant
        // count and shows the to-do alarm instead.
        planStatus.setVisibility("chiyesuan".equals(type) ? View.GONE : View.VISIBLE);
        planUserNumber.setVisibility("custom_plan".equals(type) ? View.GONE : View.VISIBLE);
        //点击添加计划
        planStatus.setOnClickListener((v) -> {
            if (onCustomPlanDetailClickListener != null) {
                // Reports the adapter position captured when this row was bound; what a status
                // change means is left to the host.
                onCustomPlanDetailClickListener.changePlanStatus(position);
            }
        });
        //提醒处理
        planAlarm.setVisibility("jichutiwenjiance".equals(type)
                || "bchaocepailuan".equals(type)
                || "pailuanshizhijiance".equals(type) ? View.VISIBLE : View.GONE);
        planTodoAlarm.setVisibility("custom_plan".equals(type) ? View.VISIBLE : View.GONE);
        //点击提醒
        planAlarm.setOnClickListener((v) -> {
            // Only the three types in this switch make the icon visible, so other types never
            // reach it by tap; the first and third cases share RemindActivity and are told apart
            // by the boolean flag, true for "jichutiwenjiance" and false for
            // "pailuanshizhijiance".
            switch (type) {
                case "jichutiwenjiance":
                    RemindActivity.start(v.getContext(), true);
                    break;
                case "bchaocepailuan":
                    RemindBscanActivity.start(v.getContext());
                    break;
                case "pailuanshizhijiance":
                    RemindActivity.start(v.getContext(), false);
                    break;
            }
        });
        planTodoAlarm.setOnClickListener((v) -> {
            // An item without a stored to-do ignores the tap.
            Todo todo = dataBean.getToDo();
            if (todo != null) {
                CustomAddToDoNew.launch(v.getContext(), todo);
            }
        });
    }

    /**
     * Builds a filled rounded-rectangle background; color is an ARGB int and corner is a radius in
     * pixels, e.g. 4dp after DensityUtil conversion for the tag chips.
     */
    private GradientDrawable getDrawable(int color, float corner) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        gd.setCornerRadius(corner);
        gd.setShape(GradientDrawable.RECTANGLE);
        return gd;
    }

    public void setOnCustomPlanDetailClickListener(OnCustomPlanDetailClickListener onCustomPlanDetailClickListener) {
        this.onCustomPlanDetailClickListener = onCustomPlanDetailClickListener;
    }

    /**
     * Implemented by the host to act on the plan at the given adapter position.
     */
    public interface OnCustomPlanDetailClickListener {
        void changePlanStatus(int position);
    }
}
