/*
 * A video player view built on StandardGSYVideoPlayer that picks a normal or fullscreen layout and
 * adds a cover image, a pause button, a "more" button and an optional selections label, all
 * reporting to one listener. Outside fullscreen it keeps the top bar visible. Fullscreen works by
 * the library creating a second instance: startWindowFullscreen copies the cover URL and listener
 * onto it, and resolveNormalVideoShow restores state when coming back. init must run before
 * loadCoverImage or clickStartIcon, since they use the views it looks up. Vertical detection
 * depends on setWidthAndHeight having been called first.
 */
package com.evnotra.crazy.ui.communitys.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * 横屏模式更多功能与选集 & 竖屏模式更多功能
 */
public class NormalVideoPlayer extends StandardGSYVideoPlayer {
	private ImageView mIvCover;
	private ImageView mIvPause;
	/**
	 * Looked up only in fullscreen mode, so it stays null in the normal player;
	 * setIsExistSelections checks for that.
	 */
	private TextView mTvSelections;

	private OnVideoPlayerItemClickListener onVideoPlayerItemClickListener;
	private String coverPic;

	/**
	 * Stay zero until setWidthAndHeight is called, and isVerticalVideo treats zero as unknown.
	 */
	private int videoWidth;
	private int videoHeight;

	public NormalVideoPlayer(Context context) {
		super(context);
	}

	public NormalVideoPlayer(Context context, Boolean fullFlag) {
		super(context, fullFlag);
	}

	public NormalVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int getLayoutId() {
		// Both layouts must contain the ids that init looks up unconditionally, such as the more
		// button and the cover image.
		return mIfCurrentIsFullscreen ? R.layout.layout_normal_video_player_fullscreen : R.layout.layout_normal_video_player;
	}

	@Override
	public void hideAllWidget() {
		super.hideAllWidget();

		// Fullscreen keeps the library's behaviour of hiding everything.
		if (mIfCurrentIsFullscreen) return;

		// 非全屏时保持顶部显示
		setViewShowState(mTopContainer, VISIBLE);
	}


	/**
	 * Unlike hideAllWidget, this also hides the top bar and leaves other widgets untouched.
	 */
	public void hideAllWidgets() {
		setViewShowState(mTopContainer, INVISIBLE);
		setViewShowState(mBottomContainer, INVISIBLE);
	}

	@Override
	public void addTextureView() {
		CustomRenderView customRenderView = new CustomRenderView();
		mTextureView = customRenderView;
		// The 211dp height is converted to pixels and fixed, so the render area does not grow when
		// entering fullscreen.
		customRenderView.setExactHeight(DensityUtil.dip2px(211)); // 全屏时TextureView高度不变

		mTextureView.addView(getContext(), mTextureViewContainer, mRotate, this,
				this, mEffectFilter, mMatrixGL, mRenderer, mMode);
	}

	@Override
	public void onAutoCompletion() {
		super.onAutoCompletion();
		if (!mIfCurrentIsFullscreen) {
			// Once playback ends, the small pause button goes back to the start icon so a tap
			// replays.
			mIvPause.setImageResource(R.drawable.btn_video_start_selector);
		}
	}

	public void loadCoverImage(String url, boolean isVertical) {
		coverPic = url;
		// A null or empty URL clears the tag, so a load still running for an earlier URL is
		// discarded; the default image is shown instead.
		if (TextUtils.isEmpty(coverPic)) {
			mIvCover.setTag(R.id.thumb_image, null);
			mIvCover.setImageResource(R.drawable.home_img_entrancedefault);
		} else {
			// The tag records the URL that is currently wanted and is checked again when the image
			// arrives.
			mIvCover.setTag(R.id.thumb_image, url);
			ImageLoader.with(mContext).load(url).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Drawable>() {
				@Override
				public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
					//检测imageTag
					Object tag = mIvCover.getTag(R.id.thumb_image);
					// If loadCoverImage was called again with another URL before this load
					// finished, the tag no longer matches and the stale image is dropped. Vertical
					// videos use FIT_CENTER to show the whole frame; landscape ones use
					// CENTER_CROP to fill it.
					if (tag != null && tag.equals(url)) {
						if (isVertical) {
							mIvCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
						} else {
							mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
						}
						mIvCover.setImageDrawable(resource);
					}
				}
			});
		}
	}

	public ImageView getCoverImage() {
		return mIvCover;
	}

	@Override
	public void init(Context context) {
		super.init(context);
		mIvPause = findViewById(R.id.iv_normal_video_player_pause);
		mIvCover = findViewById(R.id.thumb_image);
		// Tapping the cover toggles the controls as a tap on the video would, with no motion
		// event.
		mIvCover.setOnClickListener((v) -> onClickUiToggle(null));
		// The title shows only in fullscreen, and the enlarge button only in the normal view.
		getTitleTextView().setVisibility(mIfCurrentIsFullscreen ? VISIBLE : GONE);
		getFullscreenButton().setVisibility(!mIfCurrentIsFullscreen ? VISIBLE : GONE);
		if (mIfCurrentIsFullscreen) {
			mTvSelections = findViewById(R.id.tv_normal_video_horizontal_fullscreen_selections);
			mTvSelections.setOnClickListener((v) -> {
				if (onVideoPlayerItemClickListener != null) {
					onVideoPlayerItemClickListener.onSelectionsClick();
				}
			});
		}
		if (!mIfCurrentIsFullscreen) {
			mIvPause.setOnClickListener((v) -> {
				clickStartIcon();
			});
		}
		// The same button id maps to a different callback depending on the mode.
		findViewById(R.id.iv_normal_video_player_more).setOnClickListener((v) -> {
			if (onVideoPlayerItemClickListener != null) {
				if (mIfCurrentIsFullscreen) {
					onVideoPlayerItemClickListener.onFullscreenMoreClick();
				} else {
					onVideoPlayerItemClickListener.onMoreClick();
				}
			}
		});
	}

	@Override
	public void clickStartIcon() {
		if (onVideoPlayerItemClickListener != null) {
			// Checked before super.clickStartIcon changes the state, so only a replay after
			// completion reports onRecordPlayCount(true).
			if (CURRENT_STATE_AUTO_COMPLETE == mCurrentState) {
				onVideoPlayerItemClickListener.onRecordPlayCount(true);
			}
		}
		super.clickStartIcon();

		// Reads the state after super has acted: paused shows the start icon, any other state
		// shows stop.
		if (mCurrentState == CURRENT_STATE_PAUSE) {
			if (!mIfCurrentIsFullscreen) {
				mIvPause.setImageResource(R.drawable.btn_video_start_selector);
			}
		} else {
			if (!mIfCurrentIsFullscreen) {
				mIvPause.setImageResource(R.drawable.btn_video_stop_selector);
			}
		}
	}

	@Override
	public void updateStartImage() {
		if (mStartButton instanceof ImageView) {
			ImageView imageView = (ImageView) mStartButton;
			if (mCurrentState == CURRENT_STATE_PLAYING) {
				imageView.setImageResource(R.drawable.selector_video_btn60_pause);
			} else if (mCurrentState == CURRENT_STATE_ERROR) {
				imageView.setImageResource(R.drawable.selector_video_btn60_pause);
			} else {
				imageView.setImageResource(R.drawable.selector_video_btn60_play);
			}
		}
		// The stop icon appears only in the normal view while actually playing; every other case
		// shows the start icon.
		if (!mIfCurrentIsFullscreen && isInPlayingState() && mCurrentState != CURRENT_STATE_PAUSE) {
			mIvPause.setImageResource(R.drawable.btn_video_stop_selector);
		} else {
			mIvPause.setImageResource(R.drawable.btn_video_start_selector);
		}
	}

	@Override
	public void changeUiToNormal() {
		super.changeUiToNormal();
		setViewShowState(mBottomContainer, VISIBLE);
	}

	@Override
	public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
		// Returning from fullscreen: the state and parameters are taken from the fullscreen
		// player, and the saved listener is swapped back before the UI and texture view are
		// rebuilt.
		mCurrentState = getGSYVideoManager().getLastState();
		if (gsyVideoPlayer != null) {
			cloneParams(gsyVideoPlayer, this);
		}
		getGSYVideoManager().setListener(getGSYVideoManager().lastListener());
		getGSYVideoManager().setLastListener(null);

		setStateAndUi(mCurrentState);

		addTextureView();
		mSaveChangeViewTIme = System.currentTimeMillis();

		if (mVideoAllCallBack != null) {
			Debuger.printfError("onQuitFullscreen");
			mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
		}
		mIfCurrentIsFullscreen = false;
		if (mHideKey) {
			CommonUtil.showNavKey(mContext, mSystemUiVisibility);
		}
		CommonUtil.showSupportActionBar(mContext, mActionBar, mStatusBar);

		getFullscreenButton().setImageResource(getEnlargeImageRes());

		// Removes the fullscreen container that held the old player from the window's view group.
		if (oldF != null && oldF.getParent() != null) {
			ViewGroup viewGroup = (ViewGroup) oldF.getParent();
			vp.removeView(viewGroup);
		}
	}

	@Override
	public boolean isVerticalVideo() {
		// An unknown size counts as horizontal. With a 90 or 270 rotation the axes swap, so
		// 1920x1080 rotated 90 is vertical. Unrotated, a square 1080x1080 counts as vertical, but
		// rotated it does not.
		if (videoHeight <= 0 || videoWidth <= 0) return false;
		if (mRotate == 90 || mRotate == 270) {
			return videoWidth > videoHeight;
		} else {
			return videoHeight >= videoWidth;
		}
	}

	public boolean isVerticalVideoNormal() {
		return isVerticalVideo();
	}

	public void setIsExistSelections(boolean isExist) {
		if (mTvSelections != null) {
			mTvSelections.setVisibility(isExist ? VISIBLE : GONE);
		}
	}

	@Override
	public int getEnlargeImageRes() {
		return R.drawable.video_btn32_fullscreen_normal;
	}


	@Override
	public int getShrinkImageRes() {
		return R.drawable.selector_video_player_exit_fullscreen;
	}

	@Override
	public GSYBaseVideoPlayer startWindowFullscreen(Context context, final boolean actionBar, final boolean statusBar) {
		GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
		if (gsyBaseVideoPlayer != null) {
			NormalVideoPlayer gsyVideoPlayer = (NormalVideoPlayer) gsyBaseVideoPlayer;
			// The fullscreen player is a new instance, so the cover and listener are copied onto
			// it. The cast relies on super creating this same class.
			gsyVideoPlayer.loadCoverImage(coverPic, isVerticalVideo());
			gsyVideoPlayer.setOnVideoPlayerItemClickListener(onVideoPlayerItemClickListener);
		}

		return gsyBaseVideoPlayer;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// 已播放过且处于完成或初始状态时，从拖动位置重新开始播放
		if (getCurrentState() == CURRENT_STATE_AUTO_COMPLETE || getCurrentState() == CURRENT_STATE_NORMAL) {
			if (mHadPlay && getGSYVideoManager().getPlayer() != null) {
				try {
					int time = Math.round(seekBar.getProgress() * getDuration() / 100f);
					setSeekOnStart(time);
					startPlayLogic();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				super.onStopTrackingTouch(seekBar);
			}
		} else {
			super.onStopTrackingTouch(seekBar);
		}
	}

	@Override
	public void onClickUiToggle(MotionEvent e) {
		super.onClickUiToggle(e);

		// 初始状态下切换底部栏的显示与隐藏
		if (mCurrentState == CURRENT_STATE_NORMAL) {
			if (mBottomContainer != null) {
				if (mBottomContainer.getVisibility() == VISIBLE) {
					changeUiToCompleteClear();
				} else {
					changeUiToCompleteShow();
				}
			}
		}

		if (mIfCurrentIsFullscreen) {
			return;
		}


		setViewShowState(mTopContainer, VISIBLE);
	}

	public void setOnVideoPlayerItemClickListener(OnVideoPlayerItemClickListener listener) {
		this.onVideoPlayerItemClickListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!isIfCurrentIsFullscreen()) {
			// In the normal view, this stops ancestor views from taking over touches, so drags
			// stay with the player.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return super.onInterceptTouchEvent(ev);
	}

	public void switchVideo(String url, String title) {
		mSaveChangeViewTIme = 0;
		//设置url；
		setUp(url, mCache, null, title, false);
		if (!TextUtils.isEmpty(title)) {
			mTitleTextView.setText(title);
		}
		startPlayLogic();
	}

	public void setWidthAndHeight(int width, int height) {
		videoWidth = width;
		videoHeight = height;
	}

	@Override
	public void setTextAndProgress(int secProgress) {
		long currentPosition = getCurrentPositionWhenPlaying();
		if (mLoadingProgressBar.getVisibility() != View.VISIBLE) {
			long totalDuration = getDuration();
			// Progress is a percentage, and a zero duration is replaced by 1 to avoid dividing by
			// zero. For example, 30000 of 120000 ms gives 25. The bar is not updated while the
			// loading indicator is visible.
			int progress = Math.round(currentPosition * 100f / (totalDuration == 0 ? 1 : totalDuration));

			setProgressAndTime(progress, secProgress, currentPosition, totalDuration, true);
		}
		if (mIfCurrentIsFullscreen) {
			return;
		}

		setViewShowState(mTopContainer, VISIBLE);
	}

	/**
	 * Every call site checks for a null listener first, so setting one is optional.
	 */
	public interface OnVideoPlayerItemClickListener {
		void onMoreClick();

		void onFullscreenMoreClick();

		void onSelectionsClick();

		void onRecordPlayCount(boolean isFirst);
	}
}
