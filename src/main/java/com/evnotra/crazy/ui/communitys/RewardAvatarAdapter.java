/*
 * Shows one circular avatar per reward entry. Item views are built in code rather than inflated:
 * each is a fixed 40dp square FrameLayout holding a CircleImageView. Binding loads the entry's
 * avatar URL into that child, with the default head image as placeholder.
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
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import de.hdodenhof.circleimageview.CircleImageView;

public class RewardAvatarAdapter extends SimpleBaseAdapter<RewardThreadEntity.RewardItem> {
  public final static int AVATAR_DP = 40;
  /**
   * AVATAR_DP converted to pixels once at construction and used for both the frame and the image.
   */
  public final int avatarSizePx;

  public RewardAvatarAdapter(Context context) {
    super(context, null);
    avatarSizePx = DensityUtil.dip2px(AVATAR_DP);
  }

  @Override
  public int getItemResource(int position) {
    // Returns 0 because getItemView builds each view itself.
    return 0;
  }

  @NonNull
  @Override
  public View getItemView(@NonNull ViewGroup parent, int position) {
    CircleImageView iv = new CircleImageView(parent.getContext());
    iv.setLayoutParams(new ViewGroup.LayoutParams(avatarSizePx, avatarSizePx));
    FrameLayout layout = new FrameLayout(parent.getContext());
    layout.setLayoutParams(new ViewGroup.LayoutParams(avatarSizePx, avatarSizePx));
    layout.addView(iv);
    return layout;
  }

  @Override
  public void onBindHolder(@NonNull ViewHolder holder, int position) {
    final RewardThreadEntity.RewardItem item = getItem(position);
    // Relies on getItemView having put the image as the frame's only child, at index 0.
    ImageView iv = (ImageView) ((ViewGroup) holder.itemView).getChildAt(0);
    ImageLoader.getInstance().loadImagePlaceholder(context, item.avatar,
        iv, R.drawable.head_default_woman);
  }
}
