/*
 * Shows a white footer strip whose tappable row opens a web page for a video URL that the caller
 * supplies later. Every constructor goes through init, which inflates the layout into this view,
 * sends the row's clicks to onClick and schedules a one-off pulse on the play icon. setVideoUrl
 * only stores the URL, and onClick reads it at tap time.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.activity.CommonActivity;

public class PlayVideoHelpFooter extends RelativeLayout implements View.OnClickListener {

    /**
     * Construction context, kept so that a tap can launch the web page screen.
     */
    private Context context;

    private String videoUrl;


    public PlayVideoHelpFooter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    public PlayVideoHelpFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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


    private void init(Context context) {
        this.context = context;
        setBackgroundColor(Color.WHITE);
        // Inflating with attach set to true puts the layout's children directly under this
        // RelativeLayout, so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.l_help_video_footer, this, true);
        LinearLayout ll_play_video = (LinearLayout) findViewById(R.id.ll_play_video);
        ll_play_video.setOnClickListener(this);
        final ImageView playVideo = (ImageView) findViewById(R.id.iv_play_video);

        // The pulse starts 100 ms later instead of here. It scales the icon from 80% to 150%
        // around its centre over 600 ms, once, and the icon returns to its laid-out size because
        // no fill-after is set.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ScaleAnimation Anim = new ScaleAnimation(0.8f, 1.5f, 0.8f, 1.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                        0.5f);
                Anim.setDuration(600);
                playVideo.startAnimation(Anim);
            }
        }, 100);

    }


    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }


    @Override
    public void onClick(View v) {
        // Taps do nothing until setVideoUrl has given a non-empty URL.
        if (!TextUtils.isEmpty(videoUrl)) {
            CommonActivity.launchWebView(context, videoUrl);
        }
    }


}
