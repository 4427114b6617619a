/*
 * Lists daily push entries, where an item's types value picks how its row looks and what a tap
 * does. Items with types 3 show a push label and a view-detail text in place of author and counts,
 * plus a fixed icon. Other items show the author, read and reply counts, and the avatar. Read
 * state lives in app preferences: a tap marks the item read, and binding colors the title from
 * that stored state. Each row's divider is rebuilt so the last row spans the full width.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.DailyPushMessage;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.AppNavigator;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;

import java.util.List;

public class DailyPushAdapter extends AbsListAdapter<DailyPushMessage.Item> {

    /**
     * Shared by every bind and recomputed from the current item at the start of each getView, so
     * it is valid only within that call.
     */
    private boolean mIsDailyPush = false;

    /**
     * The preferences singleton is captured when the adapter is created.
     */
    private SPUtil spfUtil = SPUtil.getInstance();

    public DailyPushAdapter(Context context , List<DailyPushMessage.Item> list) {
        super(context,list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final DailyPushMessage.Item item = listData.get(position);
        mIsDailyPush = (item.types == 3);
        PushViewHolder holder;
        if (view == null) {
            holder = new PushViewHolder();
            // Inflated without a parent; the holder is then stored in the tag for reuse.
            view = LayoutInflater.from(context).inflate(R.layout.msg_daily_push_item, null);
            holder.headImageView = (ImageView) view.findViewById(R.id.civ_headimg);
            holder.titleView = (TextView) view.findViewById(R.id.tv_title);
            holder.authorView = (TextView) view.findViewById(R.id.tv_author);
            holder.readCountView = (TextView) view.findViewById(R.id.tv_readcount);
            holder.replyCountView = (TextView) view.findViewById(R.id.tv_replycount);
            holder.pushLabelView = (ImageView) view.findViewById(R.id.iv_push_label);
            holder.viewDetailView = (TextView) view.findViewById(R.id.tv_push_view_detail);
            holder.lineView = view.findViewById(R.id.view_line);
            view.setTag(holder);
        } else {
            holder = (PushViewHolder) view.getTag();
        }

        // Rebound on every bind so the click uses this row's item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.types == 1) {
                    // Type 1 opens a post. tid must be a decimal integer once trimmed, or
                    // Integer.valueOf throws; any other type opens item.url in the web view.
                    AppNavigator.openPostDetail(context, Integer.valueOf(item.tid.trim()));
                } else {
                    CommonActivity.launchWebView(context, item.url);
                }
                // The item is marked read under its id as a string after navigation starts. Its
                // title color changes the next time the row is bound.
                spfUtil.markDailyPushRead(item.id + "");
            }
        });

        holder.titleView.setText(item.title);

        if (!mIsDailyPush) {

            // Non-push items look up read state by the id's string form.
            if(spfUtil.hasReadDailyPush(item.id + "")){
                holder.titleView.setTextColor(context.getResources().getColor(R.color.post_list_subject_readed));
            }else {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.post_list_subject_not_read));

            }

            holder.authorView.setText(item.author);
            holder.readCountView.setText(NumberUtil.formatNumber(item.views));
            holder.replyCountView.setText(NumberUtil.formatNumber(item.replies));

        } else {

            // Push items pass item.id itself to the read check.
            if(spfUtil.hasReadDailyPush(item.id)){
                holder.titleView.setTextColor(context.getResources().getColor(R.color.post_list_subject_readed));
            }else {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.post_list_subject_not_read));
            }

        }
        // Visibility is set both ways on every bind so a recycled row never keeps the previous
        // item's layout.
        holder.authorView.setVisibility(mIsDailyPush ? View.GONE : View.VISIBLE);
        holder.readCountView.setVisibility(mIsDailyPush ? View.GONE : View.VISIBLE);
        holder.replyCountView.setVisibility(mIsDailyPush ? View.GONE : View.VISIBLE);
        holder.pushLabelView.setVisibility(mIsDailyPush ? View.VISIBLE : View.GONE);
        holder.viewDetailView.setVisibility(mIsDailyPush ? View.VISIBLE : View.GONE);
        setHeadImg(item, holder.headImageView);
        // The 1dp divider gets fresh params each time: a 10dp top margin, plus a 65dp left inset
        // on every row except the last.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(1.0F));
        if (position == getCount()-1)
            lp.setMargins(0, DensityUtil.dip2px(10.0F),0,0);
        else
            lp.setMargins(DensityUtil.dip2px(65.0F),DensityUtil.dip2px(10.0F),0,0);
        holder.lineView.setLayoutParams(lp);
        return view;
    }


    private void setHeadImg(DailyPushMessage.Item item, ImageView head) {
        String tx = item.avatar;
        // Types 3 always uses the bundled push icon, whatever the avatar holds.
        if (item.types == 3) {
            ImageLoader.getInstance().loadResourceImage(context, R.drawable.msg_daily_push, head);
        } else if (TextUtils.isEmpty(tx)) {
            head.setImageResource(R.drawable.icon_default_paper_user);
        } else {
            ImageLoader.getInstance().loadImagePlaceholder(context, tx, head, R.drawable.icon_default_paper_user);
        }
    }

    /**
     * Asks the list for two recycling pools. getItemViewType is not overridden, so BaseAdapter's
     * default of type 0 applies to every row.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Holds the row's child views, including the push-only label and view-detail text.
     */
    public static class PushViewHolder {
        ImageView headImageView;
        TextView  titleView;
        TextView  authorView;
        TextView  readCountView;
        TextView  replyCountView;
        ImageView pushLabelView;
        TextView  viewDetailView;
        View      lineView;
    }
}
