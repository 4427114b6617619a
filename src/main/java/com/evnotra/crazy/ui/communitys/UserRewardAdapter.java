/*
 * Shows the reward ranking as a row of round avatars. Each item view is built in code as a 40 dp
 * FrameLayout whose only child is a circular image view. Binding loads the entry's avatar into
 * that child, with a default head image as placeholder.
 */
package com.evnotra.crazy.ui.communitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.RewardThreadEntity;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import de.hdodenhof.circleimageview.CircleImageView;

import com.evnotra.crazy.utils.ImageLoader;

/**
 * 功能：悬赏贴 - 悬赏榜
 */

public class UserRewardAdapter extends SimpleBaseAdapter<RewardThreadEntity.RewardItem> {

    private static final int AVATAR_SIZE = 40;
    /**
     * Pixel size shared by the frame and the avatar, so the image fills its frame exactly.
     */
    private final int sizeInPx;

    public UserRewardAdapter(Context context) {
        super(context, null);
        // Converted once here and reused for every item; e.g. at a density of 3, 40 dp gives 120
        // px.
        sizeInPx = DensityUtil.dip2px(AVATAR_SIZE);
    }

    @Override
    public int getItemResource(int position) {
        // No layout resource is given; rows come from getItemView instead.
        return 0;
    }

    @Override
    public View getItemView(@NonNull ViewGroup parent, int position) {
        ImageView iv = new CircleImageView(parent.getContext());
        iv.setLayoutParams(new ViewGroup.LayoutParams(sizeInPx, sizeInPx));

        FrameLayout frameLayout = new FrameLayout(parent.getContext());
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(sizeInPx, sizeInPx));
        frameLayout.addView(iv);

        return frameLayout;
    }

    @Override
    public void onBindHolder(@NonNull SimpleBaseAdapter.ViewHolder holder, int position) {
        RewardThreadEntity.RewardItem item = getItem(position);
        ViewGroup frameLayout = (ViewGroup)holder.itemView;
        // Relies on getItemView having added the image view as the frame's first and only child.
        ImageView iv = (ImageView)frameLayout.getChildAt(0);
        ImageLoader.getInstance().displayImage(context, item.avatar, iv, R.drawable.head_default_woman);
    }

}
