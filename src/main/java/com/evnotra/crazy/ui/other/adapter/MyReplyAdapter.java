/*
 * Shows the user's replies: a title made from the replied-to author and the thread subject, the
 * reply text, a readable time and an optional quote. Rows are reused through a holder kept in the
 * view tag.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.MyReply;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ViewUtils;

import java.util.List;

public class MyReplyAdapter extends AbsListAdapter<MyReply> {
    public MyReplyAdapter(Context context, List<MyReply> listData) {
        super(context, listData);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ReplyViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.l_myreply, parent, false);
            holder = new ReplyViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.tvTitle);
            holder.contentView = (TextView) view.findViewById(R.id.tvContent);
            holder.timeView = (TextView) view.findViewById(R.id.tvTime);
            holder.quoteView= (TextView) ViewUtils.findView(view,R.id.tv_quote);
            view.setTag(holder);
        } else {
            holder = (ReplyViewHolder) view.getTag();
        }
        MyReply myReply = listData.get(position);
        if (myReply != null) {
            // For example, author "A" and subject "B" produce "回复:A: B".
            String title = "回复:" + myReply.author + ": " + myReply.subject;
            holder.titleView.setText(title);
            holder.contentView.setText(myReply.message);

            // The time text comes ready-made from the entry's getReadableDateTime; nothing is
            // formatted here.
            holder.timeView.setText(myReply.getReadableDateTime());

            // The quote passes through NumberUtil.parseQuote before display. TextUtils.isEmpty
            // treats null and empty alike, so rows without a quote hide the view and take no
            // space.
            holder.quoteView.setText(NumberUtil.parseQuote(myReply.quote));
            holder.quoteView.setVisibility(TextUtils.isEmpty(myReply.quote)?View.GONE:View.VISIBLE);
        }

        return view;
    }

    private static class ReplyViewHolder {
        TextView titleView;
        TextView contentView;
        TextView timeView;
        TextView quoteView;

    }
}
