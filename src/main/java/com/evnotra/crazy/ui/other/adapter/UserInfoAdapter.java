/*
 * Lists a user's posts. Entries flagged as empty get a fixed empty-state layout, and the others
 * get a post row with title, cover image, summary, tags and view count. Post rows reuse a vHolder
 * kept in the view tag. The empty-state view carries no tag, so getPostView checks the tag's type
 * before reusing a view. Tapping a row opens its post, and tapping a tag opens that tag's circle
 * listing.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.MyPost;
import com.evnotra.crazy.ui.communitys.CircleContentListActivity;
import com.evnotra.crazy.utils.AppNavigator;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.SpannableUtils;
import com.evnotra.crazy.views.FlowLayout;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import com.evnotra.lib.utilandview.view.RatioImageView;

import java.util.List;

public class UserInfoAdapter extends AbsListAdapter<MyPost> {

	public UserInfoAdapter(Context context, List<MyPost> listData) {
		super(context, listData);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Empty-state entries ignore convertView and inflate a new view each time, since that
		// layout has no holder to rebind.
		if (listData.get(position).isEmptyPost()) {
			return layoutInflater.inflate(R.layout.userinfo_empty, parent, false);
		} else {
			return getPostView(position, convertView, parent);
		}
	}

	/**
	 * The ButterKnife bind in the constructor fills the annotated fields. resizePic must run after
	 * it because it reads rivPic.
	 */
	protected static class vHolder {

		/**
		 * Static, so the size is computed once and shared by every holder.
		 */
		private static int imageHeight;
		private static int imageWidth;
		@BindView(R.id.post_title)
		TextView postTitle;
		@BindView(R.id.riv_pic)
		RatioImageView rivPic;
		@BindView(R.id.post_sub_title)
		TextView postSubTitle;
		@BindView(R.id.tv_view_count)
		TextView tvViewCount;
		@BindView(R.id.fl_tags)
		FlowLayout flTags;

		vHolder(View view) {
			ButterKnife.bind(this, view);
			resizePic();
		}

		private void resizePic() {
			// Zero means the size is not yet computed. The width is the screen width minus 24dp,
			// and the height keeps a 300:720 ratio. For example, a 1080px screen at density 3
			// gives 1080 - 72 = 1008 wide and 1008 * 300 / 720 = 420 high.
			if (imageWidth == 0) {
				imageWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(24.0F);
				imageHeight = imageWidth * 300 / 720;
			}
			ViewGroup.LayoutParams params = rivPic.getLayoutParams();
			params.width = imageWidth;
			params.height = imageHeight;
			rivPic.setLayoutParams(params);
		}
	}

	private View getPostView(int position, View convertView, ViewGroup parent) {
		final MyPost post = listData.get(position);

		vHolder holder;
		View view;
		// A recycled view may be the empty-state layout, whose tag is not a vHolder. The
		// instanceof check sends that case to a fresh inflate.
		if (convertView == null || !(convertView.getTag() instanceof vHolder)) {
			view = LayoutInflater.from(context)
					.inflate(R.layout.l_usercenter_post_item, parent, false);
			holder = new vHolder(view);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (vHolder) convertView.getTag();
		}
		setTitle(holder.postTitle, post);
		// Hidden posts still show their title and tags but drop the image and summary. The else
		// branch sets visibility explicitly, so a recycled row that a hidden post collapsed gets
		// those views back.
		if (post.isHiddenPost()) {
			holder.rivPic.setVisibility(View.GONE);
			holder.postSubTitle.setVisibility(View.GONE);
		} else {
			setImageView(holder.rivPic, post.img);
			holder.postSubTitle.setText(post.message);
			holder.postSubTitle.setVisibility(TextUtils.isEmpty(post.message) ? View.GONE : View.VISIBLE);
		}

		List<MyPost.Tag> tags = post.tag_list;

		// Old tag views are removed first so a recycled row does not keep the previous post's
		// tags. A null or empty list hides the layout.
		holder.flTags.removeAllViews();
		if (tags == null || tags.size() <= 0) {
			holder.flTags.setVisibility(View.GONE);
		} else {
			holder.flTags.setVisibility(View.VISIBLE);
			for (final MyPost.Tag tag : tags) {
				TextView tagView = (TextView) LayoutInflater.from(context)
						.inflate(R.layout.post_tag_layout, holder.flTags, false);
				tagView.setText(tag.tag_name);
				holder.flTags.addView(tagView);

				// The loop variable is final, so each listener opens the tag_id of its own tag.
				tagView.setOnClickListener(v -> CircleContentListActivity.start(context, tag.tag_id));
			}
		}

		holder.tvViewCount.setText(NumberUtil.formatCount(post.views));

		// Reset on every bind so a tap opens this row's post tid and not the one the recycled view
		// showed earlier.
		view.setOnClickListener(v -> AppNavigator.openPostDetail(context, post.tid));

		return view;
	}

	/**
	 * An empty URL hides the image. Otherwise the view is shown and loaded with the default
	 * drawable as placeholder, using the view's current width and height as the target size.
	 */
	private void setImageView(ImageView imageView, String img) {
		if (TextUtils.isEmpty(img)) {
			imageView.setVisibility(View.GONE);
		} else {
			imageView.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().loadImageResized(context, img, imageView, R.drawable.home_img_entrancedefault,
					imageView.getWidth(), imageView.getHeight());
		}
	}

	/**
	 * An empty subject hides the title. Digest is checked before live, so a post that is both gets
	 * only the digest badge. The badge is drawn as an image span over a single space placed before
	 * the subject.
	 */
	private void setTitle(TextView titleTextView, MyPost post) {
		if (TextUtils.isEmpty(post.subject)) {
			titleTextView.setVisibility(View.GONE);
		} else {
			titleTextView.setVisibility(View.VISIBLE);

			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
			if (post.isDigest()) {
				Drawable drawable = ContextCompat.getDrawable(context, R.drawable.home_icon_feed_essence);
				spannableStringBuilder.append(SpannableUtils.spanWithImageAt(" ", drawable, true));
			} else if (post.isZhiBo()) {
				Drawable drawable = ContextCompat.getDrawable(context, R.drawable.live_telecast);
				spannableStringBuilder.append(SpannableUtils.spanWithImageAt(" ", drawable, true));
			}
			spannableStringBuilder.append(post.subject);

			titleTextView.setText(spannableStringBuilder);
		}
	}

	/** Starts with an empty list of posts. */
	public UserInfoAdapter(Context context) {
		super(context);
	}
}
