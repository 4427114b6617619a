/*
 * Binds the sister feed rows to two layouts: followed-author posts and recommended posts with a
 * follow button. The item view type comes from each entry's type field, and getItemResource and
 * getItemView both switch on it, so they stay in step. Each bind creates a fresh holder over the
 * row view and resets every widget and click listener for the current entry, because recycled rows
 * still carry the previous entry's state. Follow taps go to the owning SisterFragment, which sends
 * the request and restyles the button. Random gradient backgrounds and follow state are written
 * back into the entity so a rebind looks the same.
 */
package com.evnotra.crazy.communitys.sister;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;
import com.evnotra.crazy.entity.Sister;
import com.evnotra.crazy.https.ImageLoadHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evnotra.crazy.utils.BitmapSpan;
import app.util.BitmapUtil;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.ImageOptions;
import com.evnotra.crazy.utils.AdJumpUtils;
import app.util.StringUtils;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import java.util.List;
import java.util.Random;

public class SisterAdapter extends SimpleBaseAdapter<Sister.DataEntity.FeedflowEntity> {

    /**
     * Owning fragment; follow clicks are delegated to its onClickFollow so the network call and
     * the follower count update live in one place.
     */
    private SisterFragment sisterFragment;

    public SisterAdapter(Context context, List<Sister.DataEntity.FeedflowEntity> list, SisterFragment sisterFragment) {
        super(context, list);
        this.sisterFragment = sisterFragment;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the server type onto view types: type 1 gives 0 and type 2 gives 1, which must fall
        // inside getViewTypeCount.
        return data.get(position).getType() -1;    //0：已关注，1：未关注
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemResource(int position) {
        // Any view type other than 0 falls back to the recommended-post layout.
        switch (getItemViewType(position)){
            case 0:
                return R.layout.layout_feed_flow_item;
            case 1:
                return R.layout.adapter_sister_unrecommend;
        }
        return R.layout.adapter_sister_unrecommend;
    }

    @Override
    public View getItemView(int position, View convertView, SimpleBaseAdapter<Sister.DataEntity.FeedflowEntity>.ItemViewHolder holder, ViewGroup parent) {
        // The returned row is the convertView passed in, filled by the branch for its view type.
        final Sister.DataEntity.FeedflowEntity entity = data.get(position);
        switch (getItemViewType(position)){
            case 0:
                followedView(convertView, entity);
                break;
            case 1:
                unfollowedView(convertView, entity);
                break;
        }
        return convertView;
    }

    private void followedView(View convertView, final Sister.DataEntity.FeedflowEntity entity) {
        // The holder is not cached on the view, so ButterKnife binding runs again on every bind of
        // a followed row.
        ViewHolder viewHolder = new ViewHolder(convertView);

        // One listener is shared by the avatar and the user name, and both open the author's
        // profile by uid.
        View.OnClickListener imageOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.onEventBBSV4("姐妹/已关注动态/个人空间");
                Intent intent = new Intent(context, UserInfoActivity.class);
                intent.putExtra("uid", entity.getUid());
                context.startActivity(intent);
            }
        };

        // The divider is always hidden in this adapter, even though the shared feed-flow layout
        // contains it.
        viewHolder.vDiver.setVisibility(View.GONE);
        setHeadImage(viewHolder.ivAuthorAvatar, entity, imageOnClickListener);
        viewHolder.tvUserName.setText(entity.getUsername());
        viewHolder.tvUserName.setOnClickListener(imageOnClickListener);
        setTitle(viewHolder.tvPostTitle, entity);
        setImageView(viewHolder.rivPic, entity);
        // A trailing space is appended to the subtitle; the view is then hidden when the raw
        // subtitle is empty, so an empty value never leaves a blank line.
        viewHolder.tvPostSubTitle.setText(entity.getSub_title()+" ");
        viewHolder.tvPostSubTitle.setVisibility(TextUtils.isEmpty(entity.getSub_title())?View.GONE:View.VISIBLE);

        viewHolder.tvFid.setText(entity.getFname());
        // The bottom info bar, which holds the forum label and view count, is shown only when the
        // entry has a forum name.
        viewHolder.rlBottomInfo.setVisibility(!TextUtils.isEmpty(entity.getFname()) ? View.VISIBLE : View.GONE);
        viewHolder.tvFid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEvents.onEventBBSV4("姐妹/已关注动态/版块标签");
                AdJumpUtils.openForum(context, entity.getFid());
            }
        });
        viewHolder.tvViewCount.setText(StringUtils.formatCount(entity.getView_count()));

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEvents.onEventBBSV4("姐妹/已关注动态/详情");
                AdJumpUtils.openThread(context, entity.getTid());
            }
        });
    }

    private void unfollowedView(View convertView, final Sister.DataEntity.FeedflowEntity entity) {
        // Final so the follow click handler can pass this exact tvFollow to the fragment, which
        // restyles it when the request succeeds.
        final UnRecommendViewHolder viewHolder = new UnRecommendViewHolder(convertView);

        viewHolder.tvTitle.setText(entity.getTitle());
        viewHolder.tvSubTitle.setText(entity.getSub_title());
        viewHolder.tvName.setText(entity.getUsername());
        // Tags get a " · " separator only when present, e.g. tags "baby" shows " · baby" after the
        // name.
        viewHolder.tvTags.setText(TextUtils.isEmpty(entity.getTags())?"":" · "+entity.getTags());

        // The button is restyled in both branches because recycled rows may carry the other state
        // from a previous entry.
        if(!entity.isFollow()){
            viewHolder.tvFollow.setEnabled(true);
            viewHolder.tvFollow.setText("关注她");
            viewHolder.tvFollow.setTextColor(0xffff668c);
            viewHolder.tvFollow.setBackgroundResource(R.drawable.shape_rectangel_border_ffb3c4);
            viewHolder.tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsEvents.onEventBBSV4("姐妹/内容推荐/关注她");
                    sisterFragment.onClickFollow(entity.getUid()+"",viewHolder.tvFollow);
                    // The entity is marked as followed as soon as the tap is handled, before the
                    // request answers, so a later rebind shows the disabled "已关注" state.
                    entity.setFollow(true);
                }
            });
        }else{
            viewHolder.tvFollow.setText("已关注");
            viewHolder.tvFollow.setEnabled(false);
            viewHolder.tvFollow.setTextColor(0xff333333);
            viewHolder.tvFollow.setBackgroundResource(R.drawable.shape_rectangel_border_dcdcdc);
        }

        final String imgUrl = entity.getThumb_pic();
        // With no thumbnail a gradient drawable is used and the dark overlay is hidden, since that
        // overlay only sits over real pictures.
        if(TextUtils.isEmpty(imgUrl)) {
            int rdm = entity.getRandomImg();
            // A randomImg of 0 means none has been chosen yet; the picked resource id is stored so
            // the row keeps the same gradient when scrolled back into view.
            if(rdm==0){
                rdm = getRandomImageResource();
                entity.setRandomImg(rdm);
            }
            viewHolder.ivBg.setImageResource(rdm);
            viewHolder.ivBlack.setVisibility(View.GONE);
        }else{
            ImageLoader.getInstance().displayImage(imgUrl, viewHolder.ivBg, ImageOptions.thumbOptions);
            viewHolder.ivBlack.setVisibility(View.VISIBLE);
        }

        ImageLoader.getInstance().displayImage(entity.getAvatar(), viewHolder.ivPic, ImageOptions.avatarOptions);

        viewHolder.llPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEvents.onEventBBSV4("姐妹/内容推荐/个人空间");

                Intent intent = new Intent(context, UserInfoActivity.class);
                intent.putExtra("uid", entity.getUid());
                context.startActivity(intent);
            }
        });

        viewHolder.rlPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEvents.onEventBBSV4("姐妹/内容推荐/详情");
                AdJumpUtils.openThread(context, entity.getTid());
            }
        });
    }

    public int getRandomImageResource(){
        // nextInt(3) yields 0, 1 or 2, each mapped to a gradient drawable in the switch.
        int rdm = new Random().nextInt(3);
        switch (rdm){
            case 0:
                return R.drawable.shape_gradient_pink;
            case 1:
                return R.drawable.shape_gradient_blue;
            case 2:
                return R.drawable.shape_gradient_oringe;
            case 3:
                return R.drawable.shape_gradient_purple;
        }
        return R.drawable.shape_gradient_pink;
    }

    private void setTitle(TextView textView, Sister.DataEntity.FeedflowEntity entity) {
        if (TextUtils.isEmpty(entity.getTitle())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            // The text is cleared first because the title is built with append, and a recycled
            // view would otherwise keep the old title.
            textView.setText("");

            int imageResId = 0;
            // Entries with a positive digest value get the essence icon in front of the title.
            if (entity.getDigest() > 0) {
                imageResId = R.drawable.home_icon_feed_essence;
            }
            if (imageResId != 0) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imageResId);
                BitmapSpan imageSpan = new BitmapSpan(context, bitmap);
                // The span covers characters 0 to 4, so the word "icon" is drawn as the bitmap and
                // the following space separates it from the title, e.g. "icon Hi " shows as [icon]
                // Hi.
                SpannableString spannableString = new SpannableString("icon ");
                spannableString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }
            textView.append(entity.getTitle()+" ");
        }
    }

    private void setImageView(final ImageView imageView, final Sister.DataEntity.FeedflowEntity entity) {
        if (TextUtils.isEmpty(entity.getThumb_pic())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageLoadHelper.getInstance().load(entity.getThumb_pic())
                    .placeholder(R.drawable.home_img_entrancedefault)
                    .error(R.drawable.home_img_entrancedefault)
                    .processor(new BitmapProcessor() {
                        @Override
                        public Bitmap process(Bitmap bitmap) {
                            // Scales the loaded bitmap to the view's current size, only when the
                            // bitmap is non-null and the view has already been laid out with
                            // positive width and height; otherwise the processor returns null.
                            return bitmap!=null && imageView.getWidth()>0 && imageView.getHeight()>0?BitmapUtil.scaleBitmap(bitmap, imageView.getWidth(), imageView.getHeight(), true):null;
                        }
                    })
                    .into(imageView);
        }
    }

    private void setHeadImage(ImageView imageView, Sister.DataEntity.FeedflowEntity entity, View.OnClickListener imageOnClickListener) {
        ImageLoadHelper.getInstance().display(entity.getAvatar(), 0, imageView);
        imageView.setOnClickListener(imageOnClickListener);
    }

    /**
     * Holder for the recommended-post layout; bound fresh on each call to unfollowedView.
     */
    public static class UnRecommendViewHolder{
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tags)
        TextView tvTags;
        @BindView(R.id.tv_follow)
        TextView tvFollow;
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.iv_black)
        ImageView ivBlack;
        @BindView(R.id.ll_personal)
        LinearLayout llPersonal;
        @BindView(R.id.rl_post)
        RelativeLayout rlPost;

        UnRecommendViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the followed-post layout; creating it also sizes the picture view.
     */
    public static class ViewHolder {
        @BindView(R.id.author_avatar)
        ImageView ivAuthorAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.v_diver)
        View vDiver;
        @BindView(R.id.riv_pic)
        RoundedImageView rivPic;
        @BindView(R.id.post_title)
        TextView tvPostTitle;
        @BindView(R.id.post_sub_title)
        TextView tvPostSubTitle;
        @BindView(R.id.rl_bottom_info)
        RelativeLayout rlBottomInfo;
        @BindView(R.id.tv_fid)
        TextView tvFid;
        @BindView(R.id.tv_view_count)
        TextView tvViewCount;


        /**
         * Static, so the picture size is computed once and shared by every holder; 0 means not yet
         * measured.
         */
        private static int itemWidth = 0;
        private static int itemHeight = 0;

        private void applyImageSize(Context context) {
            if (itemWidth == 0) {
                // Width is the screen width minus 24dp and height keeps a 720:300 ratio, e.g. a
                // 1080px screen at density 3 gives 1080 - 72 = 1008 wide and 1008 * 300 / 720 =
                // 420 high.
                itemWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 24.0F);
                itemHeight = itemWidth * 300 / 720;
            }
            ViewGroup.LayoutParams params = rivPic.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            rivPic.setLayoutParams(params);
        }

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            applyImageSize(view.getContext());
        }
    }
}
