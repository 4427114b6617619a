/*
 * Shows the user's posts as rows with a two-colour title, view and reply counts, a time and a
 * status marker, and reuses row views through a holder stored in the tag.
 */
package com.evnotra.crazy.adapter;

import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.MyPost;
import app.util.StringUtils;

import java.util.List;

public class MyPostAdapter extends AbsListAdapter<MyPost> {
	static class MyPostViewHolder{
		TextView titleView;
		TextView viewsView;
		TextView repliesView;
		TextView timeView;
        TextView statusView;
	} 
	public MyPostAdapter(Context context, List<MyPost> listData) {
		super(context, listData);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyPostViewHolder holder = null;
		if( convertView == null ){
			holder = new MyPostViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.l_mypost, parent,false);
			holder.statusView = (TextView) convertView.findViewById(R.id.tvStatus);
			holder.titleView = (TextView) convertView.findViewById(R.id.tvTitle);
			holder.viewsView = (TextView) convertView.findViewById(R.id.tvViews);
			holder.timeView = (TextView) convertView.findViewById(R.id.tvTime);
			holder.repliesView = (TextView) convertView.findViewById(R.id.tvReplys);
			convertView.setTag(holder);
		}else{
			holder = (MyPostViewHolder) convertView.getTag();
		}
		MyPost data = listData.get(position);
		// The forum name in brackets is drawn in pink in front of the grey subject. data.fname
		// must be non-null here.
		SpannableStringBuilder builder = StringUtils.twoColorText(Color.parseColor("#f47a96"),"["+data.fname.name+"]",Color.parseColor("#666666") , data.subject);
		holder.titleView.setText(builder);
		// Concatenating an empty string turns each count into text before it is set on the view.
		holder.viewsView.setText(data.views + "");
		holder.repliesView.setText(data.replies + "");
		// dateline is shown exactly as given, with no formatting applied.
		holder.timeView.setText(data.dateline);
		// The status label appears only while isInCheckingStatus() is true, and is hidden again
		// when the row is reused otherwise.
		holder.statusView.setVisibility(data.isInCheckingStatus() ?  View.VISIBLE : View.GONE);
		return convertView;
	}

}
