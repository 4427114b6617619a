/*
 * Binds activity-center entries to list rows, each showing a formatted timestamp, title, subtitle
 * and an optional banner image. Rows are recycled through a view holder kept in the row's tag, so
 * every bind rewrites each field. Tapping a row's content area opens a destination chosen by the
 * item's type. When a listener has been registered, the tap also reports the item id to it.
 */
package com.evnotra.crazy.adapter;

import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ActCenterItems;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.AdJumpUtils;
import util.DateUtils;

import java.util.List;

public class ActCenterAdapter extends AbsListAdapter<ActCenterItems.ActCenterItem> {

    /**
     * Optional and read at click time, so a listener set after rows were bound still receives
     * later taps.
     */
    private StatisticClickListener statisticClickListener = null;

    public ActCenterAdapter(Context context, List<ActCenterItems.ActCenterItem> listData){
        super(context, listData);
    }

    public void setOnStatisticClickListener(StatisticClickListener statisticClickListener){
        this.statisticClickListener = statisticClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ActCenterItems.ActCenterItem item = listData.get(position);
        // Captured once per bind for the click handler: a types value of 1 jumps by thread id, and
        // any other value jumps by URL.
        final boolean isTypeOne = (item.types == 1);
        ActCenterViewHolder holder;
        if(convertView == null){
            holder = new ActCenterViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.a_activity_center_item, null);
            holder.contentLayout = (LinearLayout)convertView.findViewById(R.id.ll_act_content);
            holder.dateLine = (TextView)convertView.findViewById(R.id.tv_date_line);
            holder.titleView = (TextView)convertView.findViewById(R.id.tv_act_title);
            holder.subTitleView = (TextView)convertView.findViewById(R.id.tv_act_sub_title);
            holder.imageView = (ImageView)convertView.findViewById(R.id.tv_act_img);
            convertView.setTag(holder);
        }else{
            holder = (ActCenterViewHolder)convertView.getTag();
        }

        // The value is scaled by 1000 before formatting, so 1 becomes 1000. The long literal makes
        // the product a long, so a large value cannot overflow int.
        holder.dateLine.setText(DateUtils.formatDate(item.dateline*1000L, "yyyy年MM月dd日 HH:mm"));
        holder.titleView.setText(item.title);
        holder.subTitleView.setText(item.sub_title);

        // Visibility is set in both branches because a recycled row may still carry the previous
        // item's image state.
        if(!TextUtils.isEmpty(item.img)){
            holder.imageView.setVisibility(View.VISIBLE);
            setImageViewHeight(holder.imageView);
            ImageLoader.getInstance().load(item.img).into(holder.imageView);
        }else{
            holder.imageView.setVisibility(View.GONE);
        }

        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isTypeOne) {
                    AdJumpUtils.jump(context, item.tid);
                }else{
                    AdJumpUtils.jump(context, item.url);
                }

                if(null != statisticClickListener){
                    statisticClickListener.statisticClick(item.id);
                }
            }
        });

        return convertView;
    }

    /**
     * Defers the resize to the view's message queue, so getWidth is read after this bind returns.
     * The height follows a 700:300 ratio: a width of 1050 gives 450, and a width of 1080 gives 462
     * after truncation.
     */
    private void setImageViewHeight(final ImageView iv){
        iv.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
                int height = (int)(iv.getWidth()*300/700.0);
                layoutParams.height = height;
                iv.setLayoutParams(layoutParams);
            }
        });
    }

    public static class ActCenterViewHolder{
        LinearLayout contentLayout;
        TextView dateLine;
        TextView titleView;
        TextView subTitleView;
        ImageView imageView;
    }

    public interface StatisticClickListener{
        public void statisticClick(String id);
    }
}
