/*
 * Shows one live-stream entry. bind fills the author avatar, name, cover picture, participant
 * count and a row of viewer avatars, then starts the live indicator animation. It also makes the
 * whole view open the stream's URL after reporting an analytics event chosen by the source type.
 * init runs from every constructor and must come before bind, which uses the stored context and
 * binding.
 */
package com.evnotra.crazy.views.listcells;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evnotra.crazy.databinding.ViewLivePlayBinding;
import com.evnotra.crazy.entity.FeedFlowEntity1;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.AnalyticsEvents;

public class LivePlayView extends LinearLayout {

    public Context context;
    public ViewLivePlayBinding binding;

    public LivePlayView(Context context) {
        super(context);
        init(context);
    }

    public LivePlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LivePlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        binding = ViewLivePlayBinding.inflate(LayoutInflater.from(context), this, true);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static void openLive(int sourceType, FeedFlowEntity1.Content content, View view) {
        if (17 == sourceType) {
            AnalyticsEvents.reportEvent("首页信息流", "信息流配置内容", "正在直播");
        } else if (34 == sourceType) {
            AnalyticsEvents.reportEvent("quanzi_v8.1.0", "quanzi_shouye", "信息流点击");
        }
        CommonActivity.openUrl(view.getContext(), content.tid_url);
    }

    public void bind(FeedFlowEntity1.Content content, int sourceType) {
        ImageLoader.getInstance().loadAvatar(context, content.avatar, binding.ivAuthorAvatar);
        binding.tvTitle.setText(content.username);
        ImageLoader.getInstance().loadPicture(context, content.thumb_pic, binding.rivPic);
        // The views value is inserted through %s, so whatever type it has is shown as its string
        // form.
        binding.tvViewCount.setText(String.format("%s人已参与", content.views));
        binding.talViewsAvatars.setAvatars(content.avatars);
        binding.talViewsAvatars.start();
        // Index 0 of getCompoundDrawables is the left drawable. The null check covers a label
        // without one, while a drawable of any other type would make the cast throw
        // ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.tvLiving.getCompoundDrawables()[0];
        if (animationDrawable != null) {
            animationDrawable.start();
        }
        // The listener captures this bind's content and source type; a later bind replaces it.
        setOnClickListener(v -> openLive(sourceType, content, v));
    }
}
