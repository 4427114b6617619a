/*
 * Lists EssencePost entries, each with an avatar, a title led by an essence icon, the author, and
 * view and reply counts. getView inflates l_essence_post_item for a new row and looks up its
 * children once into an EssencePostViewHolder kept in the row's tag. Each call then fills those
 * views from listData at the position.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.EssencePost;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.SpannableUtils;

import java.util.List;

/**我的好贴列表adapter
 */
public class EssencePostListAdapter extends AbsListAdapter<EssencePost> {
	
	public EssencePostListAdapter(Context applicationContext,
			List<EssencePost> listData) {
		super(applicationContext, listData);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EssencePostViewHolder holder;

		// The findViewById lookups run only when a row is created; a recycled row gets them back
		// from its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.l_essence_post_item, parent, false);
			holder = new EssencePostViewHolder();
			holder.headImg = (ImageView) convertView
					.findViewById(R.id.civ_headimg);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.author = (TextView) convertView.findViewById(R.id.tv_author);
			holder.readCount = (TextView) convertView
					.findViewById(R.id.tv_readcount);
			holder.replyCount = (TextView) convertView
					.findViewById(R.id.tv_replycount);
			convertView.setTag(holder);
		} else {
			holder = (EssencePostViewHolder) convertView.getTag();
		}

		// The post is read from listData directly, so position must be within its bounds.
		EssencePost post = listData.get(position);
		ImageLoader.getInstance().loadImagePlaceholder(context, post.pic,
				holder.headImg, R.drawable.icon_default_paper_user);
		// The icon drawable is fetched again on every bind.
		Drawable drawable = context.getResources().getDrawable(R.drawable.community_icon_essence);
		// A space is put before the subject before the drawable is spanned into the text, e.g.
		// "Hi" becomes " Hi".
		SpannableString spannableString = SpannableUtils.spanWithImageAt( " "+post.subject, drawable, true);
		holder.title.setText(spannableString);
		holder.author.setText(post.author);
		// String.valueOf makes the counts text. setText with an int would take it as a string
		// resource id.
		holder.readCount.setText(String.valueOf(post.views));
		holder.replyCount.setText(String.valueOf(post.replies));

		return convertView;
	}

	/**
	 * Plain holder filled by findViewById in getView; no binding library is involved.
	 */
	public final class EssencePostViewHolder {
		ImageView headImg;
		TextView title;
		TextView author;
		TextView readCount;
		TextView replyCount;
	}

}
