/*
 * Shows a plain list of posts, one row per entry of listData, with no pinned posts and no extra
 * rows. Each row reuses a ViewHolder kept in the view's tag and shows the avatar, author, subject,
 * reply count and view count. The title colour depends on whether the post's thread id is recorded
 * as read in SPUtil.
 */
package com.evnotra.crazy.ui.communitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.SPUtil;

import java.util.List;

/**
 * 同园子列表
 */
class SamePrengPostAdapter extends AbsListAdapter<CommunityThreadListParcelable> {
    /**
     * Read-state store, queried once per row bind.
     */
    private SPUtil spUtil;

    SamePrengPostAdapter(Context context, List<CommunityThreadListParcelable> listData) {
        super(context,listData);
        spUtil = SPUtil.getInstance();
    }

    /**
     * Inflates a row only when no recycled view is given. Otherwise it takes the holder from the
     * tag, which must be a ViewHolder.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.l_essence_post_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads listData directly at the position with no offset. Positions line up one to one
        // with the list.
        CommunityThreadListParcelable item = listData.get(position);
        ImageLoader.getInstance().displayImage(context, item.avatar, holder.ivHead, R.drawable.post_item_head);
        holder.tvAuthor.setText(item.author);
        holder.tvTitle.setText(item.subject);
        // Both colour branches are set, so a recycled row never keeps the previous post's read
        // colour.
        if(spUtil.hasReadPost(""+item.getTid())){
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.post_list_subject_readed));
        }else {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.post_list_subject_not_read));
        }
        holder.tvReplies.setText(String.valueOf(item.replies));
        holder.tvViews.setText(String.valueOf(item.views));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.civ_headimg)
        ImageView ivHead;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_readcount)
        TextView tvViews;
        @BindView(R.id.tv_replycount)
        TextView tvReplies;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
