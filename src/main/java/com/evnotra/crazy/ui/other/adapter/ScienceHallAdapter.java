/*
 * Lists article items in two layouts: a large card with the column avatar, name, optional big
 * picture and HTML summary, or a compact row with a small thumbnail. `getItemViewType` picks the
 * compact layout only when `thumb_big` is empty and `thumb_small` is not. `getView` then routes
 * the row to the matching builder, each of which reuses its own holder through the view tag. Row
 * taps record tracking events and open `jump_url` in a web view. On large cards, taps on the
 * avatar or name open the column page instead.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.bury.BuryTracker;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ScienceHallEntity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.ScienceColumnActivity;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.ViewUtils;

import java.util.List;

public class ScienceHallAdapter extends AbsListAdapter<ScienceHallEntity.Item> {

    /**
     * Row type codes. They must stay 0 and 1 to fit within the two types declared by
     * `getViewTypeCount`.
     */
    private final int TYPE_BIG_PIC = 0;
    private final int TYPE_SMAll_PIC = 1;

    private Context mContext;

    public ScienceHallAdapter(Context context, List<ScienceHallEntity.Item> listData) {
        super(context, listData);
        this.mContext = context;
    }

    @Override
    public int getViewTypeCount () {
        return 2;
    }

    @Override
    public int getItemViewType (int position) {
        ScienceHallEntity.Item item = listData.get(position);
        int type;
        // For example: big empty and small set gives the compact row; both set gives the large
        // card; both empty also gives the large card, with the picture hidden.
        if (TextUtils.isEmpty(item.thumb_big) && !TextUtils.isEmpty(item.thumb_small)) {
            type = TYPE_SMAll_PIC;
        } else {
            type = TYPE_BIG_PIC;
        }
        return type;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        final ScienceHallEntity.Item item = listData.get(position);
        View v = null;
        if (type == TYPE_BIG_PIC) {
            v = getBigPicView(item, convertView, parent);
        } else {
            v = getSmallPicView(item, convertView, parent);
        }
        return v;
    }

    private View getBigPicView (final ScienceHallEntity.Item item, View convertView, ViewGroup parent) {
        BigPicHolder holder = null;
        View v = null;
        if (convertView == null) {
            holder = new BigPicHolder();
            v = LayoutInflater.from(context).inflate(R.layout.science_hall_item, parent, false);
            holder.ivHead = ViewUtils.findView(v, R.id.ivHead);
            holder.tvUserName = ViewUtils.findView(v, R.id.tv_user_name);
            holder.tvViewCount = ViewUtils.findView(v, R.id.tv_view_count);
            holder.tvShareCount = ViewUtils.findView(v, R.id.tv_share_count);
            holder.ivPic = ViewUtils.findView(v, R.id.riv_science_item);
            holder.tvTitle = ViewUtils.findView(v, R.id.tv_title);
            holder.tvContent = ViewUtils.findView(v, R.id.tv_content);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (BigPicHolder) v.getTag();
        }

        ImageLoader.getInstance().loadImagePlaceholder(context, item.column_pic, holder.ivHead, R.drawable.icon_default_paper_user);
        holder.tvUserName.setText(item.column_title);
        // Appending "" turns the count into text. Passing an int to `setText` would instead be
        // read as a string resource id.
        holder.tvViewCount.setText(item.view_count + "");
        holder.tvShareCount.setText(item.share_count + "");
        // Reaching the large card does not guarantee a big picture, since both thumbnails may be
        // empty, so the image is hidden in that case.
        if (!TextUtils.isEmpty(item.thumb_big)) {
            holder.ivPic.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(context, item.thumb_big, holder.ivPic);
        } else {
            holder.ivPic.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(item.title);
        // The content is HTML and is rendered as styled text rather than shown raw.
        holder.tvContent.setText(Html.fromHtml(item.content));

        // 点击头像或者姓名进入医院专栏
        View.OnClickListener intentToScienceColumn = new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                intentToScienceColumnActivity(item);
            }
        };
        // The avatar and the name share one listener. Their own click handlers take those taps, so
        // they open the column page and not the web view.
        holder.ivHead.setOnClickListener(intentToScienceColumn);
        holder.tvUserName.setOnClickListener(intentToScienceColumn);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                AnalyticsEvents.onEventBBSV4("医生有话说详情点击");
                BuryTracker.trackEvent(context, "医生有话说内容");
                CommonActivity.launchWebView(mContext, item.jump_url);
            }
        });
        return v;
    }

    private View getSmallPicView (final ScienceHallEntity.Item item, View convertView, ViewGroup parent) {
        SmallPicHolder holder = null;
        View v = null;
        if (convertView == null) {
            holder = new SmallPicHolder();
            v = LayoutInflater.from(context).inflate(R.layout.column_article_item, parent, false);
            holder.ivPic = ViewUtils.findView(v, R.id.iv_pic);
            holder.tvTitle = ViewUtils.findView(v, R.id.tv_title);
            holder.tvViewCount = ViewUtils.findView(v, R.id.tv_view_count);
            holder.tvShareCount = ViewUtils.findView(v, R.id.tv_share_count);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (SmallPicHolder) v.getTag();
        }

        // The small thumbnail is never empty here, because `getItemViewType` requires it for this
        // layout.
        ImageLoader.getInstance().loadImagePlaceholder(context, item.thumb_small, holder.ivPic, R.drawable.icon_default_paper_user);

        holder.tvTitle.setText(item.title);
        holder.tvViewCount.setText(item.view_count + "");
        holder.tvShareCount.setText(item.share_count + "");

        v.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick (View arg0) {
                BuryTracker.trackEvent(context, "医生有话说内容");
                AnalyticsEvents.onEventBBSV4("医生有话说详情点击");
                CommonActivity.launchWebView(mContext, item.jump_url);
            }
        });
        return v;
    }

    private static class BigPicHolder {
        ImageView ivHead;
        TextView tvUserName;
        TextView tvViewCount;
        TextView tvShareCount;
        ImageView ivPic;
        TextView tvTitle;
        TextView tvContent;
    }

    private static class SmallPicHolder {
        ImageView ivPic;
        TextView tvTitle;
        TextView tvViewCount;
        TextView tvShareCount;
    }

    private void intentToScienceColumnActivity (ScienceHallEntity.Item item) {
        // Records the column-entry event before opening the column page for `column_id`.
        AnalyticsEvents.reportEvent("首页V3", "科学大讲堂入口", "医院专栏");
        ScienceColumnActivity.start(mContext, item.column_id);
    }

}
