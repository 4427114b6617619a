/*
 * Shows the user's own posts with title, time, view and reply counts, and a row of tags that can
 * be tapped. Each bind empties the tag FlowLayout and inflates one TextView per tag, or a reused
 * row would keep the previous post's tags. setIsHiddeList hides the counts for the whole list.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.MyPost;
import com.evnotra.crazy.ui.communitys.CircleContentListActivity;
import com.evnotra.crazy.views.FlowLayout;

import java.util.List;

public class MyPostAdapter extends AbsListAdapter<MyPost> {
    //是否隐藏查看数和回复数
    private boolean isHiddeList = false;

    /**
     * This setter does not redraw, so the flag only reaches rows bound afterwards. Set it before
     * showing data or call notifyDataSetChanged.
     */
    public void setIsHiddeList(boolean isHiddeList) {
        this.isHiddeList = isHiddeList;
    }

    public MyPostAdapter(Context context, List<MyPost> listData) {
        super(context, listData);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        PostViewHolder holder;
        if (view == null) {
            holder = new PostViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.l_mypost, parent, false);
            holder.titleView = (TextView) view.findViewById(R.id.tvTitle);
            holder.viewsView = (TextView) view.findViewById(R.id.tvViews);
            holder.timeView = (TextView) view.findViewById(R.id.tvTime);
            holder.repliesView = (TextView) view.findViewById(R.id.tvReplys);
            holder.tagsLayout = (FlowLayout) view.findViewById(R.id.fl_tags);
            view.setTag(holder);
        } else {
            holder = (PostViewHolder) view.getTag();
        }

        MyPost myPost = listData.get(position);
        holder.titleView.setText(myPost.subject);

        List<MyPost.Tag> tagList = myPost.tag_list;
        holder.tagsLayout.removeAllViews();

        // A null or empty tag list hides the layout completely rather than leaving an empty strip.
        if (tagList != null && tagList.size() > 0) {
            holder.tagsLayout.setVisibility(View.VISIBLE);
            for (final MyPost.Tag tag : tagList) {
                // Passing the FlowLayout as parent without attaching gives the tag that parent's
                // layout params, and addView then attaches it; tapping a tag opens its circle list
                // by tag_id.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.post_tag_layout, holder.tagsLayout, false);
                tv.setText(tag.tag_name);
                holder.tagsLayout.addView(tv);
                //添加监听，跳转到该标签页
                tv.setOnClickListener(v->CircleContentListActivity.start(context,tag.tag_id));
            }
        }else {
            holder.tagsLayout.setVisibility(View.GONE);
        }

        if (isHiddeList) {
            //隐藏浏览数和回复数
            holder.viewsView.setVisibility(View.GONE);
            holder.repliesView.setVisibility(View.GONE);
        } else {
            // Both views are made visible again because a reused row may have had them hidden;
            // their text is set only in this branch.
            holder.viewsView.setVisibility(View.VISIBLE);
            holder.repliesView.setVisibility(View.VISIBLE);
            holder.viewsView.setText(String.valueOf(myPost.views));
            holder.repliesView.setText(String.valueOf(myPost.replies));
        }
        holder.timeView.setText(myPost.dateline);
        return view;
    }

    static class PostViewHolder {
        TextView titleView;
        TextView viewsView;
        TextView repliesView;
        TextView timeView;
        FlowLayout tagsLayout;
    }
}
