/*
 * Binds each plan entry to a recycler row showing a name (optionally with a time), a description,
 * and on the right either an add icon or the entry's stored value. The entry's numeric type
 * changes the icon, whether the description shows and the name's bottom margin. Row taps go to an
 * optional listener that the host registers through the setter.
 */
package com.evnotra.crazy.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PlanDataEntity;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.List;

public class CategoryPlanAdapter extends SimpleRecyclerviewAdapter<PlanDataEntity> {
    /**
     * Optional; while it is null, row taps do nothing.
     */
    public OnPlanClickListener onPlanClickListener;

    public CategoryPlanAdapter(Context c, List<PlanDataEntity> list) {
        super(c, list);
    }

    @Override
    public int getItemResource(int position) {
        return R.layout.home_prepare_pregnancy_plan_item;
    }

    @Override
    public void onBindHolder(CustomViewHolder holder, int position) {
        //查看引用
        TextView todoName = (TextView) holder.getView(R.id.tv_plan_todo_name);
        TextView todoDesc = (TextView) holder.getView(R.id.tv_plan_todo_desc);
        TextView todoValue = (TextView) holder.getView(R.id.tv_plan_todo_value);
        ImageView todoAdd = (ImageView) holder.getView(R.id.iv_plan_todo_add);
        //获取数据
        final PlanDataEntity entity = data.get(position);
        //待办名称
        String time = entity.getTime();
        // The name gets three spaces and the time appended only for today's entries whose time is
        // non-empty, e.g. title "A" and time "08:00" give "A   08:00"; otherwise the title alone
        // is shown.
        String todo = entity.getTitle();
        String desc = entity.getDesc();
        String value = entity.getValue();
        //类型
        int type = entity.getType();
        //待办名称
        todoName.setText(entity.isTodayData() && !TextUtils.isEmpty(time) ? todo + "   " + time : todo);
        //特殊处理，类型待定
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) todoName.getLayoutParams();
        //136常规检查 119B超
        if (136 == type) {
            // Type 136 drops the description and gives the name a 15dp bottom margin instead;
            // every branch sets the margin, icon and description visibility explicitly because a
            // recycled holder still carries the previous row's state.
            todoAdd.setImageResource(R.drawable.common_icon_gx_hs);
            todoDesc.setVisibility(View.GONE);
            params.bottomMargin = DensityUtil.dip2px(15);
        } else {
            params.bottomMargin = 0;
            todoDesc.setVisibility(View.VISIBLE);
            if (119 == type) {
                todoAdd.setImageResource(R.drawable.common_icon_gx_hs);
            } else {
                todoAdd.setImageResource(R.drawable.common_icon_tjjl);
            }
        }
        // Reassigning the params object makes the changed margin take effect on the next layout.
        todoName.setLayoutParams(params);
        //最右边显示添加还是显示已有文字
        todoAdd.setVisibility(TextUtils.isEmpty(value) ? View.VISIBLE : View.GONE);
        // Exactly one of the two is visible: a null or empty value shows the add icon, and any
        // other value shows the value text.
        todoValue.setVisibility(!TextUtils.isEmpty(value) ? View.VISIBLE : View.GONE);
        //显示已有文字
        todoValue.setText(value);
        //描述
        todoDesc.setText(desc);
        //点击事件
        holder.itemView.setOnClickListener((v) -> {
            // The listener field is read at tap time, so a listener set after binding still gets
            // taps; the entity is the one captured when the row was bound.
            if (onPlanClickListener != null) {
                onPlanClickListener.onPlanClick(entity);
            }
        });
    }

    public void setOnPlanClickListener(OnPlanClickListener onPlanClickListener) {
        this.onPlanClickListener = onPlanClickListener;
    }

    /**
     * Implemented by the host; receives the plan entry whose row was tapped.
     */
    public interface OnPlanClickListener {
        void onPlanClick(PlanDataEntity data);
    }
}
