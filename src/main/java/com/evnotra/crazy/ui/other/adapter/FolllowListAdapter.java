/*
 * Renders a list of users as rows with avatar, name, level badge, relationship icon, and either
 * follower and praise counts or a last-online label. getView reuses rows through a tagged holder,
 * then hands off to helpers for the badge, relationship icon and avatar. Three settings shape the
 * rows. uid hides the relationship icon on the matching user's row, sort_by 3 switches to the
 * last-online view, and an optional listener receives taps on the relationship icon.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Follows;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import util.DateUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.widget.CircleImageView;

import java.util.List;

public class FolllowListAdapter extends AbsListAdapter<Follows.Follow> {

    /**
     * Callback for taps on a row's relationship icon, given that row's Follow.
     */
    public interface OnFollowButtonClickListener {
        void OnFollowButtonClick(Follows.Follow follow);
    }

    /**
     * Compared with each row's follow.uid, and a match hides the relationship icon. It stays 0
     * until setUid is called.
     */
    private int uid;

    /**
     * Indexed by follow.relation, so relation must be 0 to 3.
     */
    private int[] resourceIds = {R.drawable.btn_no_relationship_selector,
            R.drawable.btn_fans_selector, R.drawable.btn_followed_selector,
            R.drawable.btn_mutual_followed_selector};

    private OnFollowButtonClickListener mOnFollowButtonClickListener = null;

    /**
     * Only the value 3 changes rendering; any other value shows the counts.
     */
    private int sort_by = 0;

    public FolllowListAdapter(Context context, List<Follows.Follow> listData) {
        super(context, listData);
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setOnFollowButtonClickListener(
            OnFollowButtonClickListener listener) {
        this.mOnFollowButtonClickListener = listener;
    }

    /**
     * getView reads this on every call, so visible rows only change once they are drawn again.
     */
    public void setSortBy(int sort_by) {
        this.sort_by = sort_by;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FollowListViewHolder listViewHolder;
        final Follows.Follow follow = listData.get(position);
        if (convertView == null) {
            // Inflated with a null parent, so the root's layout attributes are not resolved
            // against a parent.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.follow_list_item, null);

            listViewHolder = new FollowListViewHolder();
            listViewHolder.headImg = (CircleImageView) convertView
                    .findViewById(R.id.follow_list_head_img);
            listViewHolder.relationIcon = (ImageView) convertView
                    .findViewById(R.id.iv_follow_relation);
            listViewHolder.nameText = (TextView) convertView
                    .findViewById(R.id.tv_follow_list_name);
            listViewHolder.levelText = (TextView) convertView
                    .findViewById(R.id.tv_follow_list_level);
            listViewHolder.followersText = (TextView) convertView
                    .findViewById(R.id.tv_follow_list_followers);
            listViewHolder.praiseText = (TextView) convertView
                    .findViewById(R.id.tv_follow_list_praise);
            listViewHolder.countLayout = (LinearLayout) convertView.findViewById(R.id.ll_count);
            listViewHolder.onlineDateText = (TextView) convertView.findViewById(R.id.tv_online_date);
            convertView.setTag(listViewHolder);

        } else {
            listViewHolder = (FollowListViewHolder) convertView.getTag();
        }

        // 设置相关信息
        listViewHolder.nameText.setText(follow.username);
        setAdminRender(listViewHolder, follow);
        // 按最近访问排序时显示在线时间
        if (sort_by == 3) {
            listViewHolder.countLayout.setVisibility(View.GONE);
            listViewHolder.onlineDateText.setVisibility(View.VISIBLE);
            listViewHolder.onlineDateText.setText(getOnlineDateStr(follow.lastvisit));
        } else {
            listViewHolder.countLayout.setVisibility(View.VISIBLE);
            listViewHolder.onlineDateText.setVisibility(View.GONE);
            listViewHolder.followersText.setText("粉丝：" + follow.fans_count);
            listViewHolder.praiseText.setText("获赞：" + follow.praise_count);
        }

        // Tapping the avatar opens that user's profile by follow.uid.
        listViewHolder.headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.launch(context, follow.uid);
            }
        });

        // 设置关系图标
        setRelationShipImg(listViewHolder, follow);
        // 设置头像
        setHeadImg(follow, listViewHolder.headImg);
        return convertView;
    }

    /**
     * Turns lastvisit, a time in seconds, into a coarse label based on how far it is from now. A
     * value of 0 gives an empty string, and a future time falls back to the date.
     */
    private String getOnlineDateStr(long lastvisit) {
        if (lastvisit == 0L) return "";
        long now = DateUtils.nowSeconds();
        // min holds the gap in seconds. For example, a gap of 7200 fails the 3600 test and passes
        // the 10800 test, giving 3小时内.
        long min = now - lastvisit;
        if (min < 0) {
            return DateUtils.formatTimestamp("yyyy-MM-dd", lastvisit);
        } else if (min <= 60 * 60) {
            return "1小时内";
        } else if (min <= 3 * 60 * 60) {
            return "3小时内";
        } else if (min <= 24 * 60 * 60) {
            return "1天内";
        } else {
            // Gaps above 86400 seconds show the calendar date.
            return DateUtils.formatTimestamp("yyyy-MM-dd", lastvisit);
        }
    }


    // 设置用户等级
    private void setAdminRender(FollowListViewHolder holder, Follows.Follow follow) {
        // Admins get a distinct badge background and the fixed label 管理员 instead of their grade.
        boolean isAdmin = follow.isAdmin();
        holder.levelText.setBackgroundResource(isAdmin ? R.drawable.bg_user_levelforadmin
                : R.drawable.bg_user_level);
        String text = isAdmin ? "管理员" : follow.grade;
        holder.levelText.setText(text);
    }

    // 设置关系指示图标
    private void setRelationShipImg(FollowListViewHolder listViewHodler,
                                    final Follows.Follow follow) {
        // Reset to visible because this view may come from a row that hid it.
        listViewHodler.relationIcon.setVisibility(View.VISIBLE);
        if (uid == follow.uid) {
            listViewHodler.relationIcon.setVisibility(View.GONE);
            return;
        }
        // A relation outside 0 to 3 throws ArrayIndexOutOfBoundsException here.
        listViewHodler.relationIcon.setBackgroundResource(resourceIds[follow.relation]);
        listViewHodler.relationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so one set after rows are bound still receives
                // the click.
                if (mOnFollowButtonClickListener != null) {
                    mOnFollowButtonClickListener.OnFollowButtonClick(follow);
                }
            }
        });
    }

    // 设置头像
    private void setHeadImg(final Follows.Follow fc, ImageView imgView) {
        // The default avatar drawable is used as placeholder.
        ImageLoader.getInstance().loadImagePlaceholder(context, fc.avatar, imgView,
                R.drawable.head_default_woman);
    }

    /**
     * Keeps one row's looked-up views so reused rows skip findViewById.
     */
    private static class FollowListViewHolder {
        CircleImageView headImg;
        ImageView relationIcon;
        TextView nameText;
        TextView followersText;
        TextView levelText;
        TextView praiseText;
        LinearLayout countLayout;
        TextView onlineDateText;
    }
}
