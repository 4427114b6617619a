package com.evnotra.crazy.ui.communitys.post.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A row of round member avatars, each overlapping the one before it by a third of its size, for a group
 * chat's members.
 */
public class FlowAvatarLayout extends LinearLayout {

    private final int avatarSize;

    public FlowAvatarLayout(Context context) {
        this(context, null);
    }

    public FlowAvatarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        avatarSize = (int) (24 * getResources().getDisplayMetrics().density);
    }

    /** Shows one avatar per url, in order. */
    public void setUrls(List<String> urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        for (int i = 0; i < urls.size(); i++) {
            ImageView avatar = new ImageView(getContext());
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(avatarSize, avatarSize);
            if (i > 0) {
                lp.leftMargin = -avatarSize / 3;
            }
            addView(avatar, lp);
            Glide.with(avatar).load(urls.get(i)).circleCrop().into(avatar);
        }
    }
}
