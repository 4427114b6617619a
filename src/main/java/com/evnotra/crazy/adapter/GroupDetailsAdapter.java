/*
 * Binds forum thread summaries to list rows: author, last post time, view and reply counts, a
 * subject with at most one badge, an avatar and a picture marker. Rows are inflated once and
 * reused through ViewHolder, so setUIData must set every view's state, including visibility, on
 * each bind. The backing list is supplied by setList or grown by addPoGroupDetail, and getList
 * returns the same live list.
 */
package com.evnotra.crazy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PoGroupDetail;
import util.DateUtils;
import com.evnotra.crazy.utils.SettingImage;
import com.evnotra.crazy.utils.cache.AsyncBitmapLoader;
import com.evnotra.crazy.utils.cache.EvnoTraAsyncImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class GroupDetailsAdapter extends BaseAdapter {
	private final String TAG = "GroupDetailsAdapter";

	private ArrayList<PoGroupDetail> list = new ArrayList<PoGroupDetail>();
	private EvnoTraAsyncImageLoader asyncImageLoader;
	private AsyncBitmapLoader asyncBitmapLoader;

	private LayoutInflater mInflater;
	private Context mContext;

	public GroupDetailsAdapter(Context mContext) {
		this.mContext = mContext;
		mInflater = LayoutInflater.from(mContext);
		asyncImageLoader = new EvnoTraAsyncImageLoader();
		asyncBitmapLoader = new AsyncBitmapLoader();
	}

	public int getCount() {
		return list.size();
	}

	/**
	 * Returns the position itself, not the entry; callers needing the data read it from getList().
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		PoGroupDetail detail = list.get(position);
		ViewHolder holder = null;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.items_group_details, null);

			holder.iv_head = (RoundedImageView) convertView
					.findViewById(R.id.iv_head);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_views = (TextView) convertView
					.findViewById(R.id.tv_views);
			holder.tv_replies = (TextView) convertView
					.findViewById(R.id.tv_replies);
			holder.tv_author = (TextView) convertView
					.findViewById(R.id.tv_author);
			holder.tv_subject = (TextView) convertView
					.findViewById(R.id.tv_subject);
			holder.iv_right = (ImageView) convertView
					.findViewById(R.id.iv_right);

			holder.iv_is_pic = (ImageView) convertView
					.findViewById(R.id.iv_is_pic);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (detail != null) {
			setUIData(holder, detail);
		}

		return convertView;
	}

	private void setUIData(ViewHolder holder, PoGroupDetail detail) {
		int authorid = detail.getAuthorid();
		String author = detail.getAuthor();
		holder.tv_author.setText("" + author);
		// 时间日期
		long tt = Long.valueOf(detail.getLastpost());
		holder.tv_time.setText(DateUtils.getUnixDate(Long.valueOf(tt)));

		// 查看
		holder.tv_views.setText(" " + detail.getViews());
		// 回复
		holder.tv_replies.setText(" " + detail.getReplies());

		// 标题
		if (detail.getDisplayorder() > 0) {
			// 置顶
			holder.iv_right.setVisibility(View.VISIBLE);
			// Badges are exclusive and checked in order: pinned first, then special type 3, then
			// digest. A pinned reward thread therefore shows only the pinned badge.
			holder.iv_right.setImageResource(R.drawable.gd_item_top_bg);
			holder.tv_subject.setText(detail.getSubject());
		} else if (detail.getSpecial() == 3) {
			holder.iv_right.setVisibility(View.VISIBLE);
			// 悬赏
			holder.iv_right.setImageResource(R.drawable.gd_item_reward_bg);
			int price = detail.getPrice();
			String sp;
			// A positive price is labelled unresolved. Zero or negative is labelled resolved and
			// shown as its absolute value, so -20 displays 20.
			if (price > 0) {
				sp = "悬赏:" + price + "金豆(未解决)";
			} else {
				sp = "悬赏:" + Math.abs(price) + "金豆(已解决)";
			}

			String subjecht = sp + " " + detail.getSubject();
			SpannableStringBuilder spannable = new SpannableStringBuilder(
					subjecht);
			// Red covers exactly the reward prefix, not the subject. EXCLUSIVE_INCLUSIVE lets text
			// inserted at the prefix's end turn red as well.
			spannable.setSpan(new ForegroundColorSpan(Color.RED), 0,
					sp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

			holder.tv_subject.setText(spannable);

		} else if (detail.getDigest() > 0) {
			// 精华
			holder.iv_right.setVisibility(View.VISIBLE);
			holder.iv_right.setImageResource(R.drawable.gd_item_good_bg);
			holder.tv_subject.setText(detail.getSubject());
		} else {
			// Hiding is needed for plain threads because a reused row may still show an earlier
			// badge.
			holder.iv_right.setVisibility(View.GONE);
			holder.tv_subject.setText(detail.getSubject());
		}

		// 显示头像

		String imgUrl = getImageUrl(String.valueOf(authorid));
		holder.iv_head.setTag(imgUrl);
		SettingImage.setListHead(holder.iv_head, imgUrl, asyncBitmapLoader,
				R.drawable.post_item_head);

		// 显示图片标志
		if (detail.getAttachment() == 2) {
			holder.iv_is_pic.setVisibility(View.VISIBLE);
		} else {
			// Any attachment value other than 2 hides the marker, which also clears it on reused
			// rows.
			holder.iv_is_pic.setVisibility(View.GONE);
		}

	}

	public ArrayList<PoGroupDetail> getList() {
		return list;
	}

	/**
	 * Shares the caller's list instead of copying it and does not notify observers; call
	 * notifyDataSetChanged afterwards.
	 */
	public void setList(ArrayList<PoGroupDetail> list) {
		this.list = list;
	}

	/**
	 * Builds the avatar path from the id left-padded with zeros to nine characters and split
	 * 3/2/2/2. For example, uid 12345 becomes 000012345, giving 000/01/23/45_avatar_small.jpg
	 * after the base address.
	 */
	private String getImageUrl(String uid) {
		StringBuffer uidSb = new StringBuffer();
		// Ids longer than nine characters are not padded, and only their first nine characters
		// reach the path.
		if (uid.length() != 9) {
			int k = 9 - uid.length();
			for (int i = 0; i < k; i++) {
				uidSb.append("0");
			}
		}
		uidSb.append(uid);

		StringBuffer sb = new StringBuffer(
				"http://avatars.example/data/avatar/");
		sb.append(uidSb.toString().substring(0, 3));
		sb.append("/" + uidSb.toString().substring(3, 5));
		sb.append("/" + uidSb.toString().substring(5, 7));
		sb.append("/" + uidSb.toString().substring(7, 9));
		sb.append("_avatar_small.jpg");
		return sb.toString();
	}

	class ViewHolder {
		RoundedImageView iv_head;
		TextView tv_time, tv_views, tv_replies, tv_author, tv_subject;
		ImageView iv_right, iv_is_pic;
	}

	public void addPoGroupDetail(PoGroupDetail po) {
		// Appends without notifying observers, like setList.
		list.add(po);
	}
}
