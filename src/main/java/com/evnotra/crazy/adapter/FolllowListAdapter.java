/*
 * Binds Follows.Follow users into rows showing an avatar, a name, a level badge, a relationship
 * button, and either fan and praise counts or a last-visit label. getView inflates or reuses a row
 * and caches its views in a holder, then hands off to helpers for the badge, the relationship
 * button and the avatar. Callers set shared state before the list draws: setUid names the user
 * whose own row hides the relationship button, setSortBy switches the count area, and the listener
 * from setmOnFollowButtonClickListener receives relationship-button taps. Tapping an avatar opens
 * UserInfoActivity for that row's user.
 */
package com.evnotra.crazy.adapter;

import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.entity.Follows;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.ImagePicUtils;
import util.DateUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FolllowListAdapter extends AbsListAdapter<Follows.Follow>{
	private Context mContext;
	/**
	 * Drawables indexed by Follow.relation, so relation is expected to be 0 to 3 whenever the
	 * button is shown.
	 */
	private int [] resourceIds = {R.drawable.btn_no_relationship_selector,R.drawable.btn_fans_selector,R.drawable.btn_followed_selector,R.drawable.btn_mutual_followed_selector};
    private OnFollowButtonClickListener mOnFollowButtonClickListener = null;
	/**
	 * When this is 3, rows show the last-visit label instead of the counts. Any other value,
	 * including the default 0, shows the counts.
	 */
	private int sort_by = 0;
	/**
	 * Compared with each row's uid, and a match hides the relationship button. It stays 0 until
	 * setUid is called.
	 */
	private int uid;
	public interface OnFollowButtonClickListener{
		void OnFollowButtonClick(Follows.Follow userData);
	}
	public FolllowListAdapter(Context context, List<Follows.Follow> listData){
		super(context, listData);
		mContext = context;
	}
	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public void setmOnFollowButtonClickListener(
			OnFollowButtonClickListener mOnFollowButtonClickListener) {
		this.mOnFollowButtonClickListener = mOnFollowButtonClickListener;
	}
	public void setSortBy(int sort_by){
		this.sort_by = sort_by;
	}
	public OnFollowButtonClickListener getmOnFollowButtonClickListener() {
		return mOnFollowButtonClickListener;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Follows.Follow follow = listData.get(position);
		FollowListViewHolder holder = null;
		// Rows are recycled. A new row looks up its views once and stores them in the tag, and a
		// reused row reads them back.
		if(null == convertView){
			convertView = LayoutInflater.from(context).inflate(R.layout.follow_list_item, null);
			holder = new FollowListViewHolder();
			holder.headImg = (CircleImageView) convertView.findViewById(R.id.follow_list_head_img);
			holder.relationImg = (ImageView) convertView.findViewById(R.id.iv_follow_relation);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_follow_list_name);
			holder.levelView = (TextView) convertView.findViewById(R.id.tv_follow_list_level);
			holder.fansView = (TextView) convertView.findViewById(R.id.tv_follow_list_followers);
			holder.praiseView = (TextView) convertView.findViewById(R.id.tv_follow_list_praise);
			holder.countLayout = (LinearLayout) convertView.findViewById(R.id.ll_count);
			holder.onlineDateView = (TextView) convertView.findViewById(R.id.tv_online_date);
			convertView.setTag(holder);
		}else{
			holder = (FollowListViewHolder) convertView.getTag();
		}
		holder.nameView.setText(follow.username);
		setAdminRender(holder, follow);

		// Both branches set both visibilities, because a recycled row may still carry the other
		// mode's state.
		if (sort_by == 3) {
			holder.countLayout.setVisibility(View.GONE);
			holder.onlineDateView.setVisibility(View.VISIBLE);
			holder.onlineDateView.setText(getOnlineDateStr(follow.lastvisit));
		} else {
			holder.countLayout.setVisibility(View.VISIBLE);
			holder.onlineDateView.setVisibility(View.GONE);
			holder.fansView.setText("粉丝：" + follow.fans_count);
			holder.praiseView.setText("获赞：" + follow.praise_count);
		}
		// A new listener is attached on each bind so that it captures this position's follow
		// rather than the user the row showed before.
		holder.headImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, UserInfoActivity.class);
				intent.putExtra("uid", follow.uid);
				mContext.startActivity(intent);
			}
		});
		setRelationShipImg(holder, follow);
		setHeadImg(follow, holder.headImg);
		return convertView;

	}
	/**
	 * Turns a last-visit time in seconds into a coarse label: empty for 0, then buckets of one
	 * hour, three hours and one day, otherwise a yyyy-MM-dd date. Example: 5000 seconds ago is
	 * above 3600 but not above 10800, so the three-hour label is returned. A time in the future
	 * also falls back to the date.
	 */
	private String getOnlineDateStr(long timestamp){
		if(timestamp == 0){
			return "";
		}
		long currentTimeStamp = DateUtils.getCurrentSeconds();
		long intervalSeconds = currentTimeStamp - timestamp;
		String onlineDate = "";
		if (intervalSeconds < 0){
			onlineDate = DateUtils.formatSeconds("yyyy-MM-dd",timestamp);
		} else if (intervalSeconds <= 3600){
			onlineDate = "1小时内";
		} else if (intervalSeconds <= 3 * 3600){
			onlineDate = "3小时内";
		} else if (intervalSeconds <= 24 * 3600){
			onlineDate = "1天内";
		} else {
			onlineDate = DateUtils.formatSeconds("yyyy-MM-dd",timestamp);
		}
		return onlineDate;
	}

	private void setAdminRender(FollowListViewHolder holder, Follows.Follow follow){
		boolean isAdmin = follow.is_admin == 1;
		holder.levelView.setBackgroundResource(isAdmin ? R.drawable.bg_user_levelforadmin : R.drawable.bg_user_level);
		holder.levelView.setText(isAdmin ? "管理员" : follow.grade);
	}
	private void setRelationShipImg(FollowListViewHolder holder, final Follows.Follow follow){
		// Reset to visible first, because a recycled row may have been hidden for the current
		// user.
		holder.relationImg.setVisibility(View.VISIBLE);
		if(uid == follow.uid){
			holder.relationImg.setVisibility(View.GONE);
		}else{
			holder.relationImg.setBackgroundResource(resourceIds[follow.relation]);
			holder.relationImg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Taps are ignored when no listener has been set.
					if(null != mOnFollowButtonClickListener){
						mOnFollowButtonClickListener.OnFollowButtonClick(follow);
					}

				}
			});
		}
	}
	private void setHeadImg(Follows.Follow follow, ImageView imgView){
		// The same default avatar covers loading, a null url and a failed load.
		String imgUrl = ImagePicUtils.getAvatarUrl(follow.uid);
		ImageLoader.getInstance().load(imgUrl)
				.fallback(R.drawable.head_default_woman)
				.error(R.drawable.head_default_woman)
				.placeholder(R.drawable.head_default_woman)
				.into(imgView);
	}
	private static class FollowListViewHolder{
		CircleImageView headImg;
        ImageView relationImg;
        TextView nameView;
        TextView levelView;
        TextView fansView;
        TextView praiseView;
		LinearLayout countLayout;
		TextView onlineDateView;
	}
}
