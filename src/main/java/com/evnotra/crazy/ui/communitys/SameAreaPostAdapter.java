/*
 * Supplies the rows of a list of posts from the same area, in three row kinds chosen by position.
 * The first stickPostNum positions show pinned posts. The next position is a single activity row
 * filled from the ActivityList set through setActivityList. Every later position shows a normal
 * post, shifted back by one in listData to skip that extra row. getCount, getItemViewType and
 * getItem all depend on stickPostNum, so setStickPostNum (or initData) must be rerun whenever the
 * list changes. Each row kind reuses its own holder, stored as the row view's tag.
 */
package com.evnotra.crazy.ui.communitys;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ThreadAreaEntity;
import com.evnotra.crazy.ui.base.SimpleRecyclerviewAdapter;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 同圈子列表
 */
class SameAreaPostAdapter extends AbsListAdapter<CommunityThreadListParcelable> {
    /**
     * Activity data for the activity row. It may be null, in which case the row's data block is
     * hidden.
     */
    private ThreadAreaEntity.ActivityList activity;
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_TOP = 1;
    /**
     * The three type values 0, 1 and 2 must stay below getViewTypeCount, which returns 3.
     */
    private static final int TYPE_ACTIVITY = TYPE_TOP + 1;
    /**
     * Number of pinned posts. It is the index of the activity row and the boundary between pinned
     * and normal rows.
     */
    private int stickPostNum = 0;
    /**
     * Cleared when the screen is 480 px wide or narrower. It only selects the title prefix in
     * getTopPostView.
     */
    boolean isXhdpi = true;
    private final SPUtil spUtil;

    /**
     * Requires an Activity as context, because initData casts it to read the screen size.
     */
    SameAreaPostAdapter(Context context, List<CommunityThreadListParcelable> listData) {
        super(context, listData);
        initData(listData);
        spUtil = SPUtil.getInstance();
    }

    /**
     * Recounts pinned posts for the given list and rechecks the screen width. It can only turn
     * isXhdpi off, never back on.
     */
    public void initData(List<CommunityThreadListParcelable> listData) {
        setStickPostNum(listData);
        if (DensityUtil.getScreenSize((Activity) context).x <= 480) {
            isXhdpi = false;
        }
    }

    public void setActivityList(ThreadAreaEntity.ActivityList activity) {
        this.activity = activity;
    }

    /**
     * Counts every entry with a positive display order, wherever it sits. The position mapping
     * nevertheless treats the first stickPostNum entries of listData as the pinned ones.
     */
    public void setStickPostNum(List<CommunityThreadListParcelable> listData) {
        stickPostNum = 0;
        for (CommunityThreadListParcelable list : listData
        ) {
            if (list.getDisplayorder() > 0) {
                stickPostNum++;
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Dispatches on the position's row kind. Each branch inflates a different layout and
        // expects its own holder type in the view's tag.
        int type = getItemViewType(position);
        if (type == TYPE_TOP) {
            return getTopPostView(position, convertView, parent);
        } else if (type == TYPE_ACTIVITY) {
            return getActivityPostView(convertView, parent);
        } else {
            return getNormalPostView(position, convertView, parent);
        }

    }

    /**
     * Fills a normal post row with the avatar, author, subject and counts. A recycled view is
     * reused through the ViewHolder stored in its tag.
     */
    private View getNormalPostView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.l_essence_post_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommunityThreadListParcelable item = getItem(position);
        ImageLoader.getInstance().displayImage(context, item.avatar, holder.ivHead, R.drawable.post_item_head);
        holder.tvAuthor.setText(item.author);
        holder.tvTitle.setText(item.subject);
        // The thread id is turned into a string to ask whether the post was already read. Read
        // titles get one colour and unread titles another. Both branches set a colour, so a
        // recycled row never keeps the previous post's colour.
        if (spUtil.hasReadPost("" + item.getTid())) {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.post_list_subject_readed));
        } else {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.post_list_subject_not_read));
        }
        holder.tvReplies.setText(String.valueOf(item.replies));
        holder.tvViews.setText(String.valueOf(item.views));
        return convertView;
    }

    /**
     * Fills a pinned post row with its title and icons. Tapping the row opens the post detail for
     * its tid and fid.
     */
    private View getTopPostView(final int position, View convertView, ViewGroup parent) {
        TopPostViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.community_list_stick, parent, false);
            holder = new TopPostViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TopPostViewHolder) convertView.getTag();
        }
        // The list divider is always hidden in pinned rows.
        holder.listDriver.setVisibility(View.GONE);
        String localText = isXhdpi ? "" : "";

        final CommunityThreadListParcelable item = getItem(position);
        // Posts with a digest value of 0 or less get a two-space prefix before the subject. Posts
        // with a positive digest get localText as their prefix and show the essence icon instead.
        String curLocalText = item.getDigest() <= 0 ? "  " : localText;
        final String title = curLocalText + item.getSubject();

        // 精华帖子用图标显示
        if (item.getDigest() > 0) {
            holder.ivEssence.setVisibility(View.VISIBLE);
        } else {
            holder.ivEssence.setVisibility(View.GONE);
        }

        // An attachment value of 3 or 2 each selects an icon drawable. Any other value hides the
        // icon.
        if (3 == item.getAttachment()) {
            holder.ivHavePic.setVisibility(View.VISIBLE);
            holder.ivHavePic.setImageResource(R.drawable.community_icon_have_video);
        } else if (2 == item.getAttachment()) {
            holder.ivHavePic.setVisibility(View.VISIBLE);
            holder.ivHavePic.setImageResource(R.drawable.community_icon_havepic);
        } else {
            holder.ivHavePic.setVisibility(View.GONE);
        }

        holder.tvPostTitle.setText(title);
        holder.tvPostTitle.setTextColor(context.getResources().getColor(R.color.community_c3));
        // A new listener is attached on every bind, so a recycled view always opens the post it
        // currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.launchPostDetail(context, item.tid, 0, false, item.fid);
            }
        });
        return convertView;
    }

    /**
     * Fills the single activity row. It shows nothing when activity is null, the data block with
     * dividers when the list is empty, one detailed card for a single entry, or a horizontal
     * scrolling list for several entries.
     */
    private View getActivityPostView(View convertView, ViewGroup parent) {

        final ActivityViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.community_area_activity, parent, false);
            holder = new ActivityViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ActivityViewHolder) convertView.getTag();
        }
        // A click listener makes the row clickable, so taps on the row are consumed here and not
        // passed on as list item clicks.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        if (activity != null) {
            // With an empty activity list, the data block and top divider are hidden. The bottom
            // divider appears only when pinned posts sit above the row.
            if (DialogUtils.isEmpty(activity.list)) {
                holder.llAllData.setVisibility(View.GONE);
                holder.vDiverTop.setVisibility(View.GONE);
                holder.vDiver.setVisibility(stickPostNum == 0 ? View.GONE : View.VISIBLE);
            } else {
                holder.llAllData.setVisibility(View.VISIBLE);
                holder.vDiver.setVisibility(View.VISIBLE);
                // With activities present, the bottom divider always shows, and the top divider
                // only when there are pinned posts above.
                holder.vDiverTop.setVisibility(stickPostNum == 0 ? View.GONE : View.VISIBLE);
                holder.tvAllCamPaign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonActivity.openUrl(context, activity.link);
                    }
                });
                // Exactly one activity is shown as a card inside this row instead of in the
                // horizontal list.
                if (activity.list.size() == 1) {
                    holder.rlCampaign.setVisibility(View.GONE);
                    holder.rlOneActivity.setVisibility(View.VISIBLE);
                    final ThreadAreaEntity.ActivityList.Content content = activity.list.get(0);
                    ImageLoader.getInstance().displayImage(context, content.thumb_pic, holder.ivOneIcon);
                    holder.rlOneActivity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (content.tid != 0) {
                                CommonActivity.openPostDetailFromSource(context, content.tid, 0, false, false);
                            } else {
                                CommonActivity.openUrl(context, content.link);
                            }
                        }
                    });
                    holder.tvOneContent.setText(content.title);
                    holder.tvOneNumber.setText(getTenThousandCount(content.follow_count));
                    holder.tvOneAddress.setText(content.addr);
                    // start_time is parsed as a long and passed on unscaled, while end_time is
                    // multiplied by 1000 below. A non-numeric value throws NumberFormatException.
                    holder.tvOneTime.setText(DateUtils.formatDate(DateUtils.toDateTime(Long.parseLong(content.start_time))));
                    // A non-positive result from elapsedSince for the end time selects the
                    // reporting style, with a white label. Any positive result selects the
                    // finished style.
                    if (DateUtils.elapsedSince(Long.parseLong(content.end_time) * 1000) <= 0) {
                        holder.tvOneReport.setBackgroundResource(R.drawable.campaign_reporting_bg);
                        holder.tvOneReport.setTextColor(0xffffffff);
                        holder.tvOneReport.setText(context.getString(R.string.reporting));
                    } else {
                        holder.tvOneReport.setBackgroundResource(R.drawable.campaign_finish_bg);
                        holder.tvOneReport.setTextColor(Color.parseColor("#333333"));
                        holder.tvOneReport.setText(context.getString(R.string.report_finish));
                    }
                } else {
                    holder.rlCampaign.setVisibility(View.VISIBLE);
                    holder.rlOneActivity.setVisibility(View.GONE);
                    // A new layout manager and CampaignAdapter are created on every bind of this
                    // row.
                    holder.rlCampaign.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    CampaignAdapter campaignAdapter = new CampaignAdapter(context, activity.list);
                    holder.rlCampaign.setAdapter(campaignAdapter);
                }
            }
        } else {
            holder.llAllData.setVisibility(View.GONE);

        }
        return convertView;
    }

    /**
     * Undoes the one-row shift added by the activity row. Example: with stickPostNum 2 and five
     * posts, positions 0 and 1 return posts 0 and 1, and positions 3 to 5 return posts 2 to 4.
     * Position 2 is the activity row, which reads no item.
     */
    @Override
    public CommunityThreadListParcelable getItem(int position) {
        if (position <= stickPostNum) {
            return DialogUtils.getSafely(listData, position);
        }
        return DialogUtils.getSafely(listData, position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // With stickPostNum 0, position 0 is the activity row and every other position is normal.
        if (position < stickPostNum) {
            return TYPE_TOP;
        } else if (position == stickPostNum) {
            return TYPE_ACTIVITY;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getCount() {
        return super.getCount() + 1;
    }

    static class ViewHolder {
        @BindView(R.id.civ_headimg)
        ImageView ivHead;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_readcount)
        TextView tvViews;
        @BindView(R.id.tv_replycount)
        TextView tvReplies;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of a pinned post row. It is an inner class, so each instance keeps a
     * reference to the adapter.
     */
    public final class TopPostViewHolder {
        @BindView(R.id.community_list_stick_text)
        TextView tvPostTitle;
        @BindView(R.id.community_list_driver)
        View listDriver;
        @BindView(R.id.v_splite)
        View vSplite;
        @BindView(R.id.iv_essence)
        ImageView ivEssence;
        @BindView(R.id.iv_havepic)
        ImageView ivHavePic;

        TopPostViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holds the views of the activity row: the container, the link to all activities, the
     * horizontal list, the single-activity card and the two dividers.
     */
    public final class ActivityViewHolder {
        @BindView(R.id.ll_all_data)
        LinearLayout llAllData;
        @BindView(R.id.tv_all_campaign)
        TextView tvAllCamPaign;
        @BindView(R.id.rl_campaign)
        RecyclerView rlCampaign;
        @BindView(R.id.rl_one_activity)
        RelativeLayout rlOneActivity;
        @BindView(R.id.iv_one_icon)
        ImageView ivOneIcon;
        @BindView(R.id.tv_one_report)
        TextView tvOneReport;
        @BindView(R.id.tv_one_content)
        TextView tvOneContent;
        @BindView(R.id.tv_one_address)
        TextView tvOneAddress;
        @BindView(R.id.tv_one_time)
        TextView tvOneTime;
        @BindView(R.id.tv_one_number)
        TextView tvOneNumber;
        @BindView(R.id.v_diver_top)
        View vDiverTop;
        @BindView(R.id.v_diver)
        View vDiver;

        ActivityViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Formats a count in units of ten thousand, adding the 万 suffix, once it reaches 10000.
     * Smaller and negative counts are printed as they are. Examples: 20000 gives "2.0万", 12345
     * gives 1.2345, formatted to "1.2" and then "1.2万", and 9999 gives "9999".
     */
    private String getTenThousandCount(int count) {
        String result;
        int temp = count / 10000;
        if (temp > 0) {
            // Exact multiples are built by hand so they always show one decimal place, as in
            // "3.0万".
            if ((count % 10000) == 0) {
                result = temp + ".0" + "万";
            } else {
                // US symbols guarantee a '.' decimal separator, so the formatted text can be
                // parsed back by Double.valueOf without a NumberFormatException.
                DecimalFormat df = new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US));
                result = Double.valueOf(df.format((double) count / (double) 10000)) + "万";
            }
        } else {
            result = String.valueOf(count);
        }
        return result;
    }

    /**
     * Adapter for the horizontal list shown when there are two or more activities. Each item
     * repeats the single-card layout logic.
     */
    private class CampaignAdapter extends SimpleRecyclerviewAdapter<ThreadAreaEntity.ActivityList.Content> {
        public CampaignAdapter(Context context, List<ThreadAreaEntity.ActivityList.Content> data) {
            super(context, data);
        }

        @Override
        protected void onBindHolder(CustomViewHolder holder, int position) {
            RelativeLayout rlContent = (RelativeLayout) holder.getView(R.id.rl_content);
            ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
            TextView tvContent = (TextView) holder.getView(R.id.tv_content);
            TextView tvNumber = (TextView) holder.getView(R.id.tv_number);
            TextView tvNumberRight = (TextView) holder.getView(R.id.tv_number_right);
            TextView btnReport = (TextView) holder.getView(R.id.btn_report);
            TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
            TextView tvTime = (TextView) holder.getView(R.id.tv_time);
            // Tapping an item opens the post detail when tid is non-zero, and the activity link
            // otherwise.
            final ThreadAreaEntity.ActivityList.Content content = data.get(position);
            ImageLoader.getInstance().displayImage(context, content.thumb_pic, ivIcon);
            rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (content.tid != 0) {
                        CommonActivity.openPostDetailFromSource(context, content.tid, 0, false, false);
                    } else {
                        CommonActivity.openUrl(context, content.link);
                    }
                }
            });
            tvContent.setText(content.title);
            tvNumber.setText(getTenThousandCount(content.follow_count));
            tvAddress.setText(content.addr);
            tvTime.setText(DateUtils.formatDate(DateUtils.toDateTime(Long.parseLong(content.start_time))));
            // Uses the same end-time test as the single card: end_time is taken as seconds and
            // scaled to milliseconds before the check.
            if (DateUtils.elapsedSince(Long.parseLong(content.end_time) * 1000) <= 0) {
                btnReport.setBackgroundResource(R.drawable.campaign_reporting_bg);
                btnReport.setTextColor(0xffffffff);
                btnReport.setText(context.getString(R.string.reporting));
            } else {
                btnReport.setBackgroundResource(R.drawable.campaign_finish_bg);
                btnReport.setTextColor(Color.parseColor("#333333"));
                btnReport.setText(context.getString(R.string.report_finish));
            }

        }

        @Override
        public int getItemResource(int position) {
            return R.layout.item_activity;
        }
    }
}
