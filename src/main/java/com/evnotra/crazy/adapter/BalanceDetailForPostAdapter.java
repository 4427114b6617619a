/*
 * Binds the reward records of a single post into rows showing the rewarding user's avatar, name,
 * time and amount. Rows are recycled through a holder stored in the tag. The last row swaps the
 * short separator for a long one. Avatars are resolved from the user id rather than from a URL
 * carried in the item.
 */
package com.evnotra.crazy.adapter;

import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.RewardThreadEntity.RewardItem;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.ImagePicUtils;
import util.DateUtils;
import app.util.StringUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 单帖悬赏记录Adapter
 *
 */
public class BalanceDetailForPostAdapter extends AbsListAdapter<RewardItem> {

    private Context mContext = null;

    public BalanceDetailForPostAdapter(Context context, List<RewardItem> list) {
        super(context, list);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final RewardItem item = listData.get(position);
        PostViewHolder holder;

        if (convertView == null) {
            holder = new PostViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.balance_detail_forpost_item, parent, false);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.ivHead);
            holder.userNameView = (TextView) convertView.findViewById(R.id.tv_user_name);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_atamount);
            holder.shortLine = convertView.findViewById(R.id.v_short_line);
            holder.longLine = convertView.findViewById(R.id.v_long_line);
            convertView.setTag(holder);
        } else {
            holder = (PostViewHolder) convertView.getTag();
        }

        setHeadImg(item,holder.avatarView);

        holder.userNameView.setText(item.username);
        holder.dateView.setText(DateUtils.formatTime(item.time));
        // Unlike BalanceDetailAdapter, this amount has no currency suffix. A formatting exception
        // is only printed, which leaves the row's previous text in place.
        try {
            holder.amountView.setText(StringUtils.formatMoney((long) item.at_amount));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With 3 records, position 2 gets the long line, and positions 0 and 1 get the short one.
        boolean isLast = position == getCount() - 1;
        holder.shortLine.setVisibility(isLast ? View.GONE : View.VISIBLE);
        holder.longLine.setVisibility(isLast ? View.VISIBLE : View.GONE);

        return convertView;
    }

    private void setHeadImg(RewardItem item, final CircleImageView view) {
        // The URL is built from item.uid. An empty result shows the default user icon directly,
        // without starting a load.
        String avatarUrl = ImagePicUtils.getAvatarUrl(item.uid);

        if (TextUtils.isEmpty(avatarUrl)) {
            view.setImageResource(R.drawable.icon_default_paper_user);
        } else {
            // Only a placeholder and a fallback are set here; no error image is given.
            ImageLoader.getInstance().load(avatarUrl)
                    .placeholder(R.drawable.icon_default_paper_user)
                    .fallback(R.drawable.icon_default_paper_user).into(view);
        }
    }

    public static class PostViewHolder {
        CircleImageView avatarView;
        TextView userNameView;
        TextView dateView;
        TextView amountView;
        View shortLine;
        View longLine;
    }
}
