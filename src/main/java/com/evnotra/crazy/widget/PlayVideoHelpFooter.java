/*
 * Builds a white footer from a layout, pulses the play icon once shortly after construction, and
 * opens the stored video URL as a web page when the play row is tapped. Every constructor routes
 * through init, so the click listener and the animation are set up however the view is created.
 * The URL comes only from setVideoUrl, so a tap before it is called does nothing.
 */
package com.evnotra.crazy.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.AdJumpUtils;

public class PlayVideoHelpFooter extends RelativeLayout implements View.OnClickListener {
	private Context context;
	private String videoUrl;

	public PlayVideoHelpFooter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public PlayVideoHelpFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PlayVideoHelpFooter(Context context) {
		super(context);
		init(context);
	}

	public PlayVideoHelpFooter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		setBackgroundColor(Color.WHITE);
		LayoutInflater.from(context).inflate(R.layout.l_help_video_footer, this, true);
		final LinearLayout ll_go_video = (LinearLayout) findViewById(R.id.ll_play_video);
		ll_go_video.setOnClickListener(this);
		final ImageView playVideoImage = (ImageView) findViewById(R.id.iv_play_video);
		// The pulse is posted with a 100 ms delay instead of starting at once. It scales the icon
		// from 0.8 to 1.5 around its centre over 600 ms. With no fillAfter set, the icon returns
		// to its normal size when the animation ends.
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				ScaleAnimation videoAnimation = new ScaleAnimation(0.8f, 1.5f, 0.8f, 1.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
				videoAnimation.setDuration(600);
				playVideoImage.startAnimation(videoAnimation);
				
			}
		}, 100);
	}
	
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	@Override
	public void onClick(View v) {
		// A null or empty URL makes the tap a no-op. Otherwise the page opens with a fixed title
		// string.
		if (!TextUtils.isEmpty(videoUrl)) {
			 AdJumpUtils.openWebPage(context, "视频帮助", videoUrl);
		}
	}
}
