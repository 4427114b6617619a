/*
 * Fills a list or grid with round avatars of the users in RewardThreadEntity reward items. getView
 * builds a CircleImageView in code when no view is recycled. It then loads the avatar URL derived
 * from each item's uid into that view.
 */
package com.evnotra.crazy.communitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import com.evnotra.crazy.entity.RewardThreadEntity;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserRewardAdapter extends AbsListAdapter<RewardThreadEntity.RewardItem> {
    private static final int AVATAR_SIZE = 40;
    /**
     * Side length of each avatar in pixels, converted once from AVATAR_SIZE dp in the constructor.
     */
    private int sizeInPx = 0;

    public UserRewardAdapter(Context context, List<RewardThreadEntity.RewardItem> list) {
        super(context, list);
        sizeInPx = DensityUtil.dip2px(context, AVATAR_SIZE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RewardThreadEntity.RewardItem rewardItem = listData.get(position);
        // A recycled view is reused as it is, since every view this adapter makes is a
        // CircleImageView of the same size.
        if (convertView == null) {
            convertView = new CircleImageView(context);
            // AbsListView.LayoutParams is used because the view is placed directly in the adapter
            // view.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(sizeInPx,
                    sizeInPx);
            convertView.setLayoutParams(params);
        }
        int uid = rewardItem.uid;
        String avatarUrl = ImagePicUtils.getAvatarUrl(uid);

        // The same head drawable shows while the image loads, on error, and for a null URL.
        ImageLoader.getInstance()
                .load(avatarUrl)
                .placeholder(R.drawable.post_item_head)
                .error(R.drawable.post_item_head)
                .fallback(R.drawable.post_item_head)
                .into((ImageView) convertView);
        return convertView;
    }
}
