/*
 * Shows each system message as a list row with its time and title, plus an optional action label.
 * A nonzero tid makes the label and a tap on the row open that post. Otherwise a nonzero uid opens
 * that user's profile. Rows are recycled, and each keeps its child views in a holder stored as the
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
import com.evnotra.crazy.db.DetailMessage;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.utils.AppNavigator;
import com.evnotra.crazy.utils.AnalyticsEvents;

import java.util.List;

public class SystemMsgAdapter extends AbsListAdapter<DetailMessage> {

	public SystemMsgAdapter(Context context, List<DetailMessage> listData) {
		super(context, listData);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RewardItemHolder holder;
		View view;
		// A new row inflates the layout once and caches its four child views in the holder, so a
		// recycled row can skip the view lookups.
		if (convertView == null) {
			holder = new RewardItemHolder();
			view = LayoutInflater.from(context).inflate(R.layout.reward_assistant_item, parent, false);
			holder.dateLine = (TextView) view.findViewById(R.id.tv_date_line);
			holder.content = (TextView) view.findViewById(R.id.tv_reward_assistant_content);
			holder.divider = view.findViewById(R.id.v_divider);
			holder.viewPost = (TextView) view.findViewById(R.id.tv_view_post);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (RewardItemHolder) view.getTag();
		}

		DetailMessage message = listData.get(position);
		// A null message or an empty title clears both texts. Otherwise a recycled row would still
		// show the previous message's date and title.
		if (message != null && !TextUtils.isEmpty(message.title)) {
			holder.dateLine.setText(message.getReadableDateTime());
			holder.content.setText(message.title);
		} else {
			holder.dateLine.setText("");
			holder.content.setText("");
		}

		// A zero id counts as absent, and tid is checked before uid. So a message with tid 5 and
		// uid 9 gets the post label, and a tap opens post 5.
		boolean hasTid = message != null && message.getTid() != 0;
		boolean hasUid = message != null && message.getUid() != 0;
		if (hasTid) {
			holder.viewPost.setText("查看帖子");
		} else if (hasUid) {
			holder.viewPost.setText("查看");
		}
		// The listener is set again on every bind so that it captures this row's message and
		// flags, not those of the message the recycled row showed before.
		view.setOnClickListener(v -> {
			if (hasTid) {
				AnalyticsEvents.reportEvent("indexTab", "消息", "系统消息查看原帖");
				AppNavigator.openPostDetail(context, message.getTid());
			} else if (hasUid) {
				UserInfoActivity.launch(context, message.getUid());
			}
		});
		// The label and divider are visible only when there is a target. This also hides whatever
		// text the label kept from an earlier bind.
		holder.viewPost.setVisibility(hasTid || hasUid ? View.VISIBLE : View.GONE);

		holder.divider.setVisibility(hasTid || hasUid ? View.VISIBLE : View.GONE);
		return view;
	}

	/**
	 * Holds the row's child views. The fields are package-visible and are set only when a row is
	 * first inflated.
	 */
	public static class RewardItemHolder {
		TextView dateLine;
		TextView content;
		TextView viewPost;
		View divider;
	}

}
