/*
 * Lists the users who rewarded one post, each with an avatar, name, time and amount. The adapter
 * starts with an empty list, so rows appear only after data is added through the base class. Rows
 * reuse a holder kept in the view's tag, and the avatar falls back to a bundled default image.
 * Rows have no click action.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.RewardThreadEntity;
import util.DateUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import com.evnotra.crazy.widget.CircleImageView;

public class BalanceDetailForPostAdapter extends AbsListAdapter<RewardThreadEntity.RewardItem> {

    /**
     * Starts with a new empty list; fill it with addData.
     */
    public BalanceDetailForPostAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        // Indexes the list directly, so the position must be in range.
        final RewardThreadEntity.RewardItem item = listData.get(position);
        PostViewHolder holder;
        if (view == null) {
            holder = new PostViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.balance_detail_forpost_item, parent, false);
            holder.avatarView = (CircleImageView) view.findViewById(R.id.ivHead);
            holder.userNameView = (TextView) view.findViewById(R.id.tv_user_name);
            holder.dateView = (TextView) view.findViewById(R.id.tv_date);
            holder.amountView = (TextView) view.findViewById(R.id.tv_atamount);
            holder.shortLineView = view.findViewById(R.id.v_short_line);
            holder.longLineView = view.findViewById(R.id.v_long_line);
            view.setTag(holder);
        } else {
            holder = (PostViewHolder) view.getTag();
        }
        setHeadImg(item, holder.avatarView);
        holder.userNameView.setText(item.username);
        // Formats a time given in seconds.
        holder.dateView.setText(DateUtils.formatTimeFromSeconds(item.time));
        try {
            // Shows the amount as a whole number with no currency suffix. A formatting failure
            // leaves a recycled row's old text in place.
            holder.amountView.setText(NumberUtil.formatNumber((long) item.at_amount));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the final row shows the long divider. With 3 rows, position 2 has the long line and
        // positions 0 and 1 the short one.
        boolean isLast = (position == getCount() - 1);
        holder.shortLineView.setVisibility(isLast ? View.GONE : View.VISIBLE);
        holder.longLineView.setVisibility(isLast ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * An empty or null avatar sets the default drawable at once. Otherwise the same drawable is
     * the placeholder while the URL loads.
     */
    private void setHeadImg(RewardThreadEntity.RewardItem item, CircleImageView head) {
        String avatar = item.avatar;
        if (TextUtils.isEmpty(avatar)) {
            head.setImageResource(R.drawable.icon_default_paper_user);
        } else {
            ImageLoader.getInstance().loadImagePlaceholder(context, avatar, head, R.drawable.icon_default_paper_user);
        }
    }

    public static class PostViewHolder {
        CircleImageView avatarView;
        TextView userNameView;
        TextView dateView;
        TextView amountView;
        View shortLineView;
        View longLineView;

    }
}
