/*
 * Binds each row of a community video feed. Each row gets a GsyCoverVideoPlayer configured through
 * one shared GSYVideoOptionBuilder, a blurred and a sharp cover for portrait videos, the view
 * count, duration, author, reply count and a follow button. Playback progress is stored on the
 * data item and handed back to the player through setVideoCurrentPosition when the row is rebound.
 * A play count is posted to the server only when the video id differs from the last one recorded.
 * The adapter observes the fragment's lifecycle so that the OrientationUtils created on a
 * fullscreen tap has its listener released on destroy; fullscreen exit and auto-completion use the
 * same instance. Follow taps go to an external listener that chooses follow or unfollow from the
 * row's relation value.
 */
package com.evnotra.crazy.ui.communitys.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.evnotra.crazy.R;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.ui.communitys.VideoDetailCommunityActivity;
import com.evnotra.crazy.ui.communitys.VideoListCommunityFragment;
import com.evnotra.crazy.ui.communitys.entity.VideoListDataEntity;
import com.evnotra.crazy.ui.communitys.post.detail.PostDetailUtilKt;
import com.evnotra.crazy.ui.communitys.view.GsyCoverVideoPlayer;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.BlurTransformation;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonElement;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import com.bumptech.glide.request.target.ImageViewTarget;

import events.StableMarkerOne;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class VideoListCommunityAdapter extends SimpleRecyclerviewAdapter<VideoListDataEntity.DataBean> implements DefaultLifecycleObserver {

    public static final String TAG = "VideoListCommunityAdapter";

    public OnFollowClickListener followListener;
    /**
     * One builder is reused for every row: each bind sets all the options it uses and then build
     * applies them to that row's player.
     */
    public final GSYVideoOptionBuilder videoBuilder = new GSYVideoOptionBuilder();
    public final Lifecycle lifecycle;
    /**
     * Created anew on each fullscreen tap, replacing the previous one, and null until the first
     * tap. That is why every use checks for null.
     */
    public OrientationUtils orientationUtils;

    public VideoListCommunityAdapter(Context context, VideoListCommunityFragment videoListCommunityFragment, List<VideoListDataEntity.DataBean> t) {
        super(context, t);
        // Only the fragment's Lifecycle is kept; both the players and this adapter register on it
        // while binding.
        this.lifecycle = videoListCommunityFragment.getLifecycle();
    }

    @Override
    public int getItemResource(int position) {
        return R.layout.item_video_list_community;
    }

    @Override
    public void onBindHolder(CustomViewHolder holder, int position) {
        GsyCoverVideoPlayer gcvpListVideoPlayer = holder.getView(R.id.gcvp_list_video_player);
        // Registering the player and the adapter lets both react to the fragment's lifecycle; the
        // adapter's onDestroy releases the orientation listener.
        lifecycle.addObserver(gcvpListVideoPlayer);
        lifecycle.addObserver(this);
        VideoListDataEntity.DataBean item = data.get(position);
        {
            // 视频播放
            {
                // 设置视频播放的时间
                gcvpListVideoPlayer.setVideoCurrentPosition(item.getCurrentPosition());
                // Width and height are the video's pixel size as the list sends it.
                float videoWidth = item.getWidth();
                float videoHeight = item.getHeight();
                // 设置视频的长宽
                gcvpListVideoPlayer.setWidthAndHeight(item.getWidth(), item.getHeight());
                // 隐藏原来的控件
                gcvpListVideoPlayer.hideWidgets();
                // 设置视频的显示图片
                gcvpListVideoPlayer.loadCoverImage(item.getCoverPic());
                // 封面布局
                RelativeLayout rlVideoListCover = holder.getView(R.id.rl_video_list_cover);
                // 模糊封面
                ImageView ivVideoListCover = holder.getView(R.id.iv_video_list_cover);
                // 真实封面
                ImageView ivVideoListRealCover = holder.getView(R.id.iv_video_list_real_cover);
                // 视频的描述信息
                RelativeLayout rlItemVideoListVideoInfo = holder.getView(R.id.rl_item_video_list_video_info);
                // 播放器自带的封面
                ImageView coverImage = gcvpListVideoPlayer.getCoverImage();
                // 是否为竖屏
                if (videoWidth <= videoHeight) {
                    // 显示模糊背景图
                    ivVideoListCover.setVisibility(View.VISIBLE);
                    // Portrait or square videos (width not greater than height, e.g. 720x1280 or
                    // 1080x1080) get the blurred backdrop plus the tappable cover overlay. Both
                    // are made visible again because a recycled view may have hidden them.
                    rlVideoListCover.setVisibility(View.VISIBLE);
                    // 显示视频信息
                    rlItemVideoListVideoInfo.setVisibility(View.VISIBLE);
                    // 点击时隐藏封面
                    rlVideoListCover.setOnClickListener(view -> hideCoverAndPlay(rlVideoListCover, rlItemVideoListVideoInfo, gcvpListVideoPlayer, view));
                    // 判断封面是否为空
                    if (TextUtils.isEmpty(item.getCoverPic())) {
                        // 封面为空，则设置为默认图片
                        ivVideoListCover.setTag(R.id.iv_video_list_cover, null);
                        // Clearing both tags makes any pending load for the view's previous item
                        // drop its image in setResource.
                        ivVideoListRealCover.setTag(R.id.iv_video_list_real_cover, null);
                        ivVideoListCover.setImageResource(R.drawable.home_img_entrancedefault);
                    } else {
                        // 封面不为空
                        // 设置标签，用于进行区分
                        ivVideoListCover.setTag(R.id.iv_video_list_cover, item.getCoverPic());
                        // The cover URL is stored as a tag under each view's own id. The Glide
                        // targets below compare it before setting an image, so a load that
                        // finishes after the view was rebound to another item is discarded.
                        ivVideoListRealCover.setTag(R.id.iv_video_list_real_cover, item.getCoverPic());
                        // 模糊封面背景
                        ImageView finalIvVideoListCover = ivVideoListCover;
                        ImageView finalIvVideoListRealCover = ivVideoListRealCover;
                        // 加载模糊封面图
                        ImageLoader.with(context).load(item.getCoverPic()).transform(new BlurTransformation(context, 0.4F, 10.0F)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(new ImageViewTarget<Drawable>(finalIvVideoListCover) {
                            @Override
                            public void setResource(@Nullable Drawable resource) {
                                Object tag = finalIvVideoListCover.getTag(R.id.iv_video_list_cover);
                                // Checked when the image arrives, not when the load starts: a null
                                // tag (empty cover) or a different URL means the view now shows
                                // another item.
                                if (tag != null && tag.equals(item.getCoverPic())) {
                                    finalIvVideoListCover.setImageDrawable(resource);
                                }
                            }
                        });
                        // 同样地
                        ImageLoader.with(context).load(item.getCoverPic()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(new ImageViewTarget<Drawable>(finalIvVideoListRealCover) {
                            @Override
                            public void setResource(@Nullable Drawable resource) {
                                Object tag = finalIvVideoListRealCover.getTag(R.id.iv_video_list_real_cover);
                                if (tag != null && tag.equals(item.getCoverPic())) {
                                    finalIvVideoListRealCover.setImageDrawable(resource);
                                }
                            }
                        });
                    }
                } else {
                    // 设置为是横屏
                    ivVideoListCover.setVisibility(View.GONE);
                    // Landscape videos (e.g. 1920x1080) hide both cover layers and keep only the
                    // info bar visible until playback starts.
                    rlVideoListCover.setVisibility(View.GONE);
                    // 显示信息
                    rlItemVideoListVideoInfo.setVisibility(View.VISIBLE);
                }
                // 设置视频播放器状态监听器
                gcvpListVideoPlayer.setOnVideoPlayerStatusListener(new GsyCoverVideoPlayer.OnVideoPlayerStatusListener() {
                    @Override
                    public void onStartPlay() {
                        // 开始播放时隐藏封面
                        rlVideoListCover.setVisibility(View.GONE);
                        // 隐藏视频信息
                        rlItemVideoListVideoInfo.setVisibility(View.GONE);
                    }

                    // A natural end resets the stored progress to 0, while onCompletion saves the
                    // position it receives. setVideoCurrentPosition at the start of the bind hands
                    // that value back to the player when the row is rebound.
                    @Override
                    public void onAutoCompletion() {
                        // 完成时清空 currentPosition
                        item.setCurrentPosition(0);
                    }

                    @Override
                    public void onCompletion(long currentPosition) {
                        // 完成时传递 currentPosition
                        item.setCurrentPosition(currentPosition);
                    }

                    @Override
                    public void onRecordPlayCount() {
                        // 记录播放次数
                        SPUtil instance = SPUtil.getInstance();
                        // Counts a play only when the id differs from the last recorded one. The
                        // sequence 42, 42 posts once, while 42, 7, 42 posts three times.
                        int lastVideoId = instance.getLastVideoId();
                        int id = item.getId();
                        if (lastVideoId != id) {
                            // The id is saved as soon as the request is started, regardless of how
                            // the request turns out.
                            TServerImpl.postVideoInfo(context, id, "plays")
                                    .subscribe(new DialogErrorObserver<JsonElement>() {
                                        @Override
                                        public void onNext(@NonNull JsonElement jsonElement) {
                                            super.onNext(jsonElement);
                                        }

                                    });
                            // 记录此次的video_id
                            SPUtil.getInstance().setLastVideoId(id);
                        }
                    }

                    @Override
                    public void onBackPressed() {
                        backFromFullscreen();
                    }
                });
            }
            // 设置播放类型
            {
                // Touch gestures are off in both list and fullscreen mode, and auto-rotation and
                // fullscreen locking are disabled. setAutoFullWithSize lets the library pick the
                // fullscreen orientation from the video size. The play tag and the position
                // identify which row owns the playing video.
                videoBuilder.setIsTouchWiget(false)
                        .setIsTouchWigetFull(false)
                        .setVideoTitle(item.getTitle())
                        .setThumbImageView(gcvpListVideoPlayer.getCoverImage())
                        .setUrl(data.get(position).getUrl())
                        .setCacheWithPlay(true)
                        .setRotateViewAuto(false)
                        .setLockLand(false)
                        .setPlayTag(TAG)
                        .setShowFullAnimation(false)
                        .setAutoFullWithSize(true)
                        .setNeedLockFull(false)
                        .setPlayPosition(position)
                        .setThumbPlay(true)
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                                // The title goes onto the current player once it is prepared,
                                // which covers the case where playback runs in a fullscreen
                                // instance.
                                gcvpListVideoPlayer.getCurrentPlayer().getTitleTextView().setText(item.getTitle());
                                // Posts a StableMarkerOne event to EventBus when playback is
                                // ready; the same event is posted again after auto-completion.
                                EventBus.getDefault().post(new StableMarkerOne());
                            }

                            @Override
                            public void onClickStartError(String url, Object... objects) {
                                super.onClickStartError(url, objects);
                            }

                            @Override
                            public void onAutoComplete(String url, Object... objects) {
                                super.onAutoComplete(url, objects);
                                EventBus.getDefault().post(new StableMarkerOne());
                                // On a natural end, a fullscreen opened by startFullscreen is
                                // returned to portrait. If fullscreen was never opened,
                                // orientationUtils is null and this step is skipped.
                                if (orientationUtils != null) {
                                    orientationUtils.backToProtVideo();
                                }
                            }
                        })
                        .build(gcvpListVideoPlayer);
            }
            {
                // Rebound on every bind so the button always targets this row's player.
                gcvpListVideoPlayer.getFullscreenButton().setOnClickListener(view -> {
                    startFullscreen(gcvpListVideoPlayer, view);
                });
            }
            {
                holder.getView(R.id.rl_video_list_desc).setOnClickListener(view -> {
                    openVideoDetail(item, view);
                });
            }
        }
        {
            // 用户信息
            {
                // 标题
                TextView tvVideoListTitle = holder.getView(R.id.tv_video_list_title);
                // 浏览人数
                TextView tvVideoListBrowseNumber = holder.getView(R.id.tv_video_list_browse_number);
                // 视频时长
                TextView tvVideoListDuration = holder.getView(R.id.tv_video_list_duration);
                // 用户头像
                ImageView ivVideoListAvatar = holder.getView(R.id.iv_video_list_avatar);
                // 用户名字
                TextView tvVideoListName = holder.getView(R.id.tv_video_list_name);
                // 关注按钮
                TextView tvVideoListFollow = holder.getView(R.id.tv_video_list_follow);
                // 评论数目
                TextView tvVideoListReplyNumber = holder.getView(R.id.tv_video_list_reply_number);
                {
                    // 更新视图
                    {
                        // 数据项视图更新
                        {
                            // 视频标题
                            tvVideoListTitle.setText(item.getTitle());
                            // 浏览信息
                            long views = item.getViews();
                            // Zero views hides the counter; otherwise it is shown again, since the
                            // view may have been hidden for a previous item.
                            if (0 == views) {
                                tvVideoListBrowseNumber.setVisibility(View.GONE);
                            } else {
                                tvVideoListBrowseNumber.setVisibility(View.VISIBLE);
                                tvVideoListBrowseNumber.setText(PostDetailUtilKt.formatCount(views));
                            }
                            // 视频浏览次数
                            gcvpListVideoPlayer.setBrowseNumber(item.getViews());

                        }
                        // 用户视图更新
                        {
                            // 用户头像加载
                            ImageLoader.getInstance().loadAvatar(context, item.getAvatar(), ivVideoListAvatar);
                            // 用户名更新
                            tvVideoListName.setText(item.getUsername());
                            //设置回复数目
                            if (item.getPosts() > 0) {
                                // A reply count of 0 or less clears the text instead of showing 0.
                                tvVideoListReplyNumber.setText(String.valueOf(item.getPosts()));
                            } else {
                                tvVideoListReplyNumber.setText("");
                            }
                            // 设置关注与否
                            int relation = item.getRelation();
                            // Relation 2 or 3 counts as already followed and shows 已关注 in grey.
                            // Any other value shows 关注 in the accent colour. onFollowClick uses
                            // the same two values to choose unfollow.
                            if (2 != relation && 3 != relation) {
                                tvVideoListFollow.setText("关注");
                                tvVideoListFollow.setTextColor(Color.parseColor("#FF668C"));
                            } else {
                                tvVideoListFollow.setText("已关注");
                                tvVideoListFollow.setTextColor(Color.parseColor("#BBBBBB"));
                            }
                            // The length is a numeric string of seconds, and its fraction is
                            // truncated; a non-numeric or null value makes parseDouble throw. For
                            // example, "3725.6" gives 3725, which is 1 h, 2 min and 5 s, shown as
                            // "01:02:05". "95" gives 0 h, so the hours are dropped and it shows
                            // "01:35".
                            int times=(int) Double.parseDouble(item.getLength());
                            int hours=times/3600;
                            int minutes=(times%3600)/60;
                            int seconds=times%60;
                            String timesDesc = hours>0?String.format(Locale.getDefault(),"%02d:%02d:%02d",hours,minutes,seconds):String.format(Locale.getDefault(),"%02d:%02d",minutes,seconds);
                            tvVideoListDuration.setText(timesDesc);
                            // mutate gives this view its own drawable state, so setting alpha to
                            // 127 of 255 (about half opacity) does not affect other views that
                            // share the same background drawable.
                            tvVideoListDuration.getBackground().mutate().setAlpha(127);
                        }
                    }
                    // 数据项点击更新
                    {
                        // 添加关注
                        tvVideoListFollow.setOnClickListener(view -> {
                            // 进行关注，取消关注
                            onFollowClick(position, item, view);
                        });
                        // 点击头像进入用户个人空间
                        ivVideoListAvatar.setOnClickListener(view -> {
                            onAvatarClick(item, view);
                        });
                        // 点击用户名称进入用户个人空间
                        tvVideoListName.setOnClickListener(view -> {
                            onNameClick(item, view);
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Releases the listener of the last fullscreen session's OrientationUtils when the
        // fragment is destroyed; if fullscreen was never opened, nothing happens.
        if(orientationUtils!=null)orientationUtils.releaseListener();
    }
    // 全屏播放
    public final void startFullscreen(GsyCoverVideoPlayer gcvpListVideoPlayer, View v) {
        // 使用 OrientationUtils 工具类管理设备屏幕的方向
        orientationUtils = new OrientationUtils((Activity) context, gcvpListVideoPlayer);
        // 禁用 OrientationUtils 的自动旋转
        orientationUtils.setEnable(false);
        // 点击切换全屏/竖屏
        orientationUtils.resolveByClick();
        // 视频播放带入横竖屏配置
        gcvpListVideoPlayer.startWindowFullscreen(context, true, true);
    }

    /**
     * 隐藏封面，开始播放
     */
    public static void hideCoverAndPlay(RelativeLayout rlVideoListCover, RelativeLayout rlItemVideoListVideoInfo, GsyCoverVideoPlayer gcvpListVideoPlayer, View v) {
        // Both layers are hidden before playback is toggled, so the player is uncovered without
        // waiting for onStartPlay.
        rlVideoListCover.setVisibility(View.GONE);
        rlItemVideoListVideoInfo.setVisibility(View.GONE);
        gcvpListVideoPlayer.clickToPlayOrStop();
    }

    /**
     * 视频描述点击事件
     * 进入视频描述界面
     */
    public static void openVideoDetail(VideoListDataEntity.DataBean item, View v) {
        // Uses the tapped view's context, since this static method has no access to the adapter's
        // context.
        VideoDetailCommunityActivity.start(v.getContext(), item.getFid(), item.getTid(), item.getId());
    }

    /**
     * 头像点击事件
     * 跳转用户空间
     */
    public final void onAvatarClick(VideoListDataEntity.DataBean item, View v) {
        UserInfoActivity.start(context, item.getUid());
    }

    /**
     * 头像名字
     * 跳转用户空间
     */
    public final void onNameClick(VideoListDataEntity.DataBean item, View v) {
        // Same destination as onAvatarClick: the avatar and the name are separate tap targets that
        // both open the author's profile by uid.
        UserInfoActivity.start(context, item.getUid());
    }

    /**
     * 关注与取消关注
     * @param position 视频位置
     * @param item 视频
     * @param v 被点击的视图
     */
    public final void onFollowClick(int position, VideoListDataEntity.DataBean item, View v) {
        if (followListener != null) {
            // Relation 2 or 3 calls onUnfollow, and any other value calls onFollow, both with the
            // author's uid. The adapter never changes relation itself, so the button label only
            // updates after the caller changes the item and the row is rebound.
            int relation = data.get(position).getRelation();
            if (2 == relation || 3 == relation) {
                followListener.onUnfollow(position, item.getUid());
            } else {
                followListener.onFollow(position, item.getUid());
            }
        }
    }

    public void backFromFullscreen() {
        // Restores portrait only if a fullscreen tap has created orientationUtils; the player's
        // back press also calls this.
        if (orientationUtils != null) orientationUtils.backToProtVideo();
    }
    public void setFollowListener(OnFollowClickListener listener) {
        this.followListener = listener;
    }

    public interface OnFollowClickListener {
        void onFollow(int position, long userId);

        void onUnfollow(int position, long userId);
    }
}
