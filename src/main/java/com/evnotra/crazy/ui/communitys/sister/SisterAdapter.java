/*
 * Binds each feed entry to one of two row layouts: type 1 entries draw as posts from followed
 * users, and type 2 entries draw as recommended posts with a follow button. The view type from
 * getItemViewType decides both the layout that getItemResource returns and the bind method that
 * onBindHolder calls. Each click handler logs an analytics event, then opens the post, the
 * poster's space or a tag's post list. Following is handed to the owning SisterFragment, which
 * sends the request and restyles the button, while the adapter marks the entity followed so later
 * rebinds show it.
 */
package com.evnotra.crazy.ui.communitys.sister;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.MyPost;
import com.evnotra.crazy.entity.Sister;
import com.evnotra.crazy.entity.Sister.FeedflowEntity;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.ui.communitys.CircleContentListActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.views.FlowLayout;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;

import app.util.CenteredImageSpan;
import app.util.StringUtils;

import java.util.List;
import java.util.Random;

public class SisterAdapter extends SimpleBaseAdapter<Sister.FeedflowEntity> {
    /**
     * The owning fragment; followUser passes the follow request to it, and the fragment also holds
     * the header count that a successful follow raises.
     */
    public final SisterFragment fragment;

    public SisterAdapter(Context context, List<Sister.FeedflowEntity> empty, SisterFragment fragment) {
        super(context, empty);
        this.fragment = fragment;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType can produce and the two layouts in
        // getItemResource.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the server type to a zero-based view type: type 1 gives 0 (the followed-feed
        // layout) and type 2 gives 1 (the recommended layout); any other type would fall outside
        // the 0..1 range that getViewTypeCount declares.
        return data.get(position).getType() - 1;
    }

    /**
     * 随机样式
     */

    public final int randomGradientDrawable() {
        // Picks a gradient drawable id using a fresh Random on each call; the result is a nonzero
        // resource id, which bindUnfollowedItem relies on to tell a cached choice from no choice.
        Random random = new Random();
        int colorRandom = random.nextInt(3);
        switch (colorRandom) {
            case 1:
                return R.drawable.shape_gradient_blue;
            case 2:
                return R.drawable.shape_gradient_oringe;
            case 3:
                return R.drawable.shape_gradient_purple;
            default:
                return R.drawable.shape_gradient_pink;
        }
    }

    @Override
    public void onBindHolder(@NonNull ViewHolder holder, int position) {
        Sister.FeedflowEntity item = data.get(position);
        // Dispatches on the same view type that getItemResource maps to a layout, so each bind
        // method only looks up ids from its own layout.
        switch (getItemViewType(position)) {
            case 0:
                bindFeedItem(holder, item);
                break;
            case 1:
                bindUnfollowedItem(holder, item);
                break;
        }
    }

    /**
     * 未关注的推荐内容
     * 初始化view
     */
    public final void bindUnfollowedItem(@NonNull ViewHolder holder, FeedflowEntity item) {
        // Fills a recommended-post row with the title, subtitle, user name, tags (prefixed with "
        // · " when present), a follow button styled by the entity's follow flag, a background that
        // is either the thumbnail or a cached random gradient, and click targets for the poster
        // and the post. Every view is set on each call because rows are recycled between entries.
        DebugLog.logVerbose("test55: init unfollowedView");
        // 标题
        holder.getAsTextView(R.id.tv_title_1).setText(item.getTitle());
        // 子标题
        holder.getAsTextView(R.id.tv_sub_title).setText(item.getSub_title());
        // 用户名
        holder.getAsTextView(R.id.tv_name).setText(item.getUsername());
        // tag
        holder.getAsTextView(R.id.tv_tags).setText(TextUtils.isEmpty(item.getTags()) ? "" : " · " + item.getTags());
        // 关注按钮


        TextView tvFollow = holder.getAsTextView(R.id.tv_follow);
        // 尚未关注该达人
        if (!item.isFollow()) {
            // Both branches set the enabled state, text, colour and background, so a recycled
            // button never keeps the other entry's look; only the unfollowed state gets a click
            // listener that starts followUser.
            tvFollow.setEnabled(true);
            tvFollow.setText("关注她");
            tvFollow.setTextColor(0xffff668c);
            tvFollow.setBackgroundResource(R.drawable.shape_rectangel_border_ffb3c4);
            tvFollow.setOnClickListener(v -> followUser(item, tvFollow, v));
        } else {
            tvFollow.setText("已关注");
            tvFollow.setEnabled(false);
            tvFollow.setTextColor(0xff333333);
            tvFollow.setBackgroundResource(R.drawable.shape_rectangel_border_dcdcdc);
        }

        String url = item.getThumb_pic();
        if (TextUtils.isEmpty(url)) {// 显示渐变样式控件
            // 0 means no gradient has been chosen yet; once a nonzero resource id is stored on the
            // entity, rebinding it reuses the same gradient instead of drawing a new random one on
            // every scroll.
            int randomImg = item.getRandomImg();
            if (randomImg == 0) {
                randomImg = randomGradientDrawable();
                item.setRandomImg(randomImg);
            }
            // 设置背景图
            ImageView ivBg = holder.getAsImageView(R.id.iv_bg);
            ivBg.setImageResource(randomImg);
            // The iv_black layer is hidden over a gradient and shown over a loaded thumbnail.
            holder.getView2(R.id.iv_black).setVisibility(View.GONE);
        } else {
            // 显示背景图片
            ImageLoader.getInstance().loadStyledImage(context, url, holder.getAsImageView(R.id.iv_bg), 8, false);
            holder.getView2(R.id.iv_black).setVisibility(View.VISIBLE);
        }
        // 头像
        ImageView avatar = holder.getAsImageView(R.id.iv_pic);
        ImageLoader.getInstance().loadHeadImage(context, item.getAvatar(), avatar);
        // 点击头像进入发帖人空间
        holder.getView2(R.id.ll_personal).setOnClickListener(v -> openRecommendUserSpace(item, v));
        // 点击帖子标题进入详情
        holder.getView2(R.id.rl_post).setOnClickListener(v -> openRecommendDetail(item, v));
    }

    /**
     * 初始化已关注动态的列表视图
     */
    @SuppressLint("SetTextI18n")
    public final void bindFeedItem(@NonNull ViewHolder holder, FeedflowEntity feedflowEntity) {
        // Fills a followed-feed row. One listener instance is shared by the avatar and the user
        // name, so both open the poster's space with the same analytics event.
        final View.OnClickListener avatarOnClickListener = v -> openFollowedUserSpace(feedflowEntity, v);
        View view = holder.getView2(R.id.v_diver);
        view.setVisibility(View.GONE);
        // 绑定发帖人头像
        bindAvatar(holder.getAsImageView(R.id.author_avatar), feedflowEntity, avatarOnClickListener);
        // 绑定发帖人用户名
        holder.getAsTextView(R.id.tv_user_name).setText(feedflowEntity.getUsername());
        holder.getView2(R.id.tv_user_name).setOnClickListener(avatarOnClickListener);
        // 绑定帖子标题，如果是精品贴，就有图标
        bindTitle(holder.getAsTextView(R.id.post_title), feedflowEntity);
        // 绑定帖子缩略图
        bindThumbnail(holder.getAsImageView(R.id.riv_pic), feedflowEntity);
        //绑定帖子子标题
        holder.getAsTextView(R.id.post_sub_title).setText(feedflowEntity.getSub_title() + " ");
        // The subtitle gets a trailing space and is hidden when it is empty or null, since
        // TextUtils.isEmpty treats both alike.
        holder.getView2(R.id.post_sub_title).setVisibility(TextUtils.isEmpty(feedflowEntity.getSub_title()) ? View.GONE : View.VISIBLE);
        // 绑定帖子tag 列表
        List<MyPost.Tag> tagList = feedflowEntity.tag_list;
        FlowLayout flTag = (FlowLayout) holder.getView2(R.id.fl_tags);
        // Clears tag views left by the entry previously bound to this recycled row before adding
        // this entry's tags; without this, tags would pile up.
        flTag.removeAllViews();
        if (tagList != null && tagList.size() > 0) {
            flTag.setVisibility(View.VISIBLE);
            for (final MyPost.Tag tag : tagList) {
                // Inflating with the FlowLayout as parent but attachToRoot false gives the tag
                // view the layout's params, and addView then attaches it.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.post_tag_layout, flTag, false);
                tv.setText(tag.tag_name);
                flTag.addView(tv);
                tv.setOnClickListener(v -> onTagClick(tag, v));
            }
        } else {
            flTag.setVisibility(View.GONE);
        }

        // 有版块名时显示底部信息
        View rlBottomInfo = holder.getView2(R.id.rl_bottom_info);
        // The bottom info bar shows only when the entity has a non-empty fname.
        rlBottomInfo.setVisibility(TextUtils.isEmpty(feedflowEntity.getFname()) ? View.GONE : View.VISIBLE);
        // 观看人数
        holder.getAsTextView(R.id.tv_view_count).setText(StringUtils.formatThousands(feedflowEntity.getView_count()));

        // 列表视图点击进入帖子详情
        holder.itemView.setOnClickListener(v -> openPostDetail(feedflowEntity, v));
    }

    // 点击帖子
    public final void openPostDetail(FeedflowEntity feedflowEntity, View v) {
        // Logs the 已关注动态 event, then opens the post by tid; openRecommendDetail does the same with
        // the 内容推荐 event, so analytics can tell the two row types apart.
        AnalyticsEvents.onEventBBSV4("姐妹/已关注动态/详情");
        CommonActivity.openPostDetail(context, feedflowEntity.getTid());
    }

    // 点击用户/绑定发帖人头像的
    public final void openFollowedUserSpace(FeedflowEntity feedflowEntity, View v) {
        // Differs from openRecommendUserSpace only in the analytics event name.
        AnalyticsEvents.onEventBBSV4("姐妹/已关注动态/个人空间");
        UserInfoActivity.launch(context, feedflowEntity.getUid());
    }


    // 显示缩略图
    public final void bindThumbnail(ImageView imageView, FeedflowEntity feedflowEntity) {
        // Hides the image when there is no thumbnail URL; otherwise it loads the URL with a
        // default placeholder, at the view's current width and height.
        if (TextUtils.isEmpty(feedflowEntity.getThumb_pic())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImageResized(context, feedflowEntity.getThumb_pic(),
                    imageView, R.drawable.home_img_entrancedefault, imageView.getWidth(),
                    imageView.getHeight());
        }
    }

    // 显示标题
    public final void bindTitle(TextView textView, FeedflowEntity feedflowEntity) {
        // Builds the title text, starting it with an essence icon when digest > 0. Example: digest
        // 1 and title "Tip" give "icon Tip ", where span 0..4 draws the bitmap over "icon"; digest
        // 0 gives "Tip ".
        if (TextUtils.isEmpty(feedflowEntity.getTitle())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            // Resets the recycled text first, because the title is appended rather than set.
            textView.setText("");
            int resid = 0;
            if (feedflowEntity.getDigest() > 0) {
                resid = R.drawable.home_icon_feed_essence;
            }
            if (resid != 0) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resid);
                CenteredImageSpan span = new CenteredImageSpan(context, bitmap);
                SpannableString ss = new SpannableString("icon ");
                // Exclusive bounds keep the icon span from spreading over the text appended after
                // it.
                ss.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ss);
            }
            textView.append(feedflowEntity.getTitle() + " ");
        }
    }

    // 显示发帖人头像
    public final void bindAvatar(ImageView avatar, FeedflowEntity feedflowEntity, View.OnClickListener onAvatarClickListener) {
        // The avatar gets the listener passed in, which is the same one bindFeedItem puts on the
        // user name.
        ImageLoader.getInstance().loadAvatar(context, feedflowEntity.getAvatar(), avatar);
        avatar.setOnClickListener(onAvatarClickListener);
    }

    // 点击推荐内容的头像进入个人空间
    public final void openRecommendUserSpace(FeedflowEntity feedflowEntity, View v) {
        AnalyticsEvents.onEventBBSV4("姐妹/内容推荐/个人空间");
        UserInfoActivity.launch(context, feedflowEntity.getUid());
    }

    // 点击推荐内容进入帖子详情
    public final void openRecommendDetail(FeedflowEntity feedflowEntity, View v) {
        AnalyticsEvents.onEventBBSV4("姐妹/内容推荐/详情");
        CommonActivity.openPostDetail(context, feedflowEntity.getTid());
    }


    // 点击帖子tag，进入帖子列表
    public final void onTagClick(MyPost.Tag tag, View v) {
        // Opens the post list for the tag's tag_id; unlike the other click handlers, this one logs
        // no analytics event.
        CircleContentListActivity.start(context, tag.tag_id);
    }

    // 关注用户
    public final void followUser(FeedflowEntity feedflowEntity, TextView tvFollow, View v) {
        // The fragment sends the request and restyles tvFollow on success, while setFollow(true)
        // runs as soon as fragment.followUser returns, so a later rebind draws the 已关注 state from
        // the entity.
        AnalyticsEvents.onEventBBSV4("姐妹/内容推荐/关注她");
        fragment.followUser(String.valueOf(feedflowEntity.getUid()), tvFollow);
        feedflowEntity.setFollow(true);
    }

    @Override
    public int getItemResource(int position) {
        // SimpleBaseAdapter passes the row's view type here: type 0 uses the feed item layout and
        // every other type uses the recommended layout.
        switch (position) {
            case 0:
                return R.layout.layout_feed_flow_item;
            default:
                return R.layout.adapter_sister_unrecommend;

        }
    }
}
