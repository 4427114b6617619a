/*
 * Shows the user's replies as rows with a title built from the replied-to author and subject, the
 * reply text, a time, a status marker and an optional quote. getView reuses row views through a
 * holder in the tag and fills them only when the list item is non-null.
 */
package com.evnotra.crazy.adapter;

import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.MyReply;
import app.util.StringUtils;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ViewUtils;

import java.util.List;

/**
 * @ClassName: MyReplyAdapter
 * @Description: 我的回帖
 */
public class MyReplyAdapter extends AbsListAdapter<MyReply> {
    public MyReplyAdapter(Context context, List<MyReply> listData) {
        super(context, listData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyReplyViewHolder holder = null;
        if(null == convertView) {
            // Inflating against the parent without attaching keeps the row's layout parameters
            // while leaving attachment to the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.l_myreply, parent, false);
            holder = new MyReplyViewHolder();
            holder.titleView = (TextView)convertView.findViewById(R.id.tvTitle);
            holder.contentView = (TextView)convertView.findViewById(R.id.tvContent);
            holder.timeView = (TextView)convertView.findViewById(R.id.tvTime);
            holder.statusView = (TextView)convertView.findViewById(R.id.tvStatus);
            holder.quoteView = (TextView) ViewUtils.findView(convertView, R.id.tv_quote);
            convertView.setTag(holder);
        }else {
            holder = (MyReplyViewHolder)convertView.getTag();
        }
        MyReply data = listData.get(position);
        // A null item leaves the row's views as they were last bound.
        if(null != data) {
            // Example: author A and subject S give the title 回复:A: S.
            String titleStr = new StringBuilder().append("回复:").append(data.author).append(": ").append(data.subject).toString();
            holder.titleView.setText(titleStr);
            holder.contentView.setText(data.message);
            // getReadableDateTime supplies the display time rather than a raw field.
            holder.timeView.setText(data.getReadableDateTime());
            holder.statusView.setVisibility(data.isInCheckingStatus() ? View.VISIBLE : View.GONE);
            // The quote text goes through NumberUtil.parseQuote before display.
            holder.quoteView.setText(NumberUtil.parseQuote(data.quote));
            // TextUtils.isEmpty treats null and empty alike, so either one hides the quote view.
            holder.quoteView.setVisibility(!TextUtils.isEmpty(data.quote) ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }

    private static class MyReplyViewHolder {
        TextView titleView;
        TextView contentView;
        TextView timeView;
        TextView statusView;
        TextView quoteView;
    }
}
