/*
 * Shows a poll as a vertical list of options, switching between a selectable state and a results
 * state. setVoteData marks each option with whether the user voted for it, sets the joined and
 * expired flags on VoteOptionAdapter and loads the options. The adapter then binds either plain
 * choices or checked states, percentage bars and labels. Taps are reported through the
 * DraftDeleteListener as the option ID.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PoVote;
import com.evnotra.crazy.ui.other.adapter.DraftDeleteListener;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;
import com.evnotra.crazy.views.AdapterLinearLayout;

import java.util.HashSet;
import java.util.List;

/**
 * Description:投票View
 */

public class VoteView extends LinearLayout {
    /**
     * Created by init in every constructor, so refreshAdapter and setOnVoteItemClickListener can
     * rely on it being set.
     */
    public VoteOptionAdapter adapter;

    public VoteView(Context context) {
        super(context);
        init(context, null);
    }

    public final void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Inflates the layout into this view itself, then binds the adapter to the options
        // container from that layout.
        inflate(context, R.layout.l_vote_view, this);
        setOrientation(LinearLayout.VERTICAL);
        AdapterLinearLayout allVoteItem = findViewById(R.id.all_vote_items);
        adapter = new VoteOptionAdapter(context);
        allVoteItem.setAdapter(adapter);
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    public void setOnVoteItemClickListener(@Nullable DraftDeleteListener<Integer> listener) {
        adapter.setClickListener(listener);
    }

    /**
     * 设置投票数据
     *
     * @param voteInfo 会回写一个特殊字段 isCheck 表示该选项是否在已投选项中
     */
    public void setVoteData(@NonNull PoVote voteInfo) {
        final HashSet<Integer> votedIds = voteInfo.getVotedOptionIds();
        final List<PoVote.Polloptions> options = voteInfo.getPolloptions();
        // isCheck is written back on the caller's option objects, so the entries passed to the
        // adapter carry the voted state; e.g. voted IDs {3} mark only the option with ID 3.
        for (PoVote.Polloptions option : options) {
            option.isCheck = votedIds.contains(option.polloptionid);
        }
        // Each setter calls notifyDataSetChanged and addAll follows, so both flags are in place
        // before the new options bind.
        adapter.setJoined(voteInfo.hasJoined());
        adapter.setExpired(voteInfo.hasExpired());
        adapter.addAll(voteInfo.getPolloptions(), true);
    }

    @SuppressWarnings("unused")
    public VoteView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @SuppressWarnings("unused")
    public VoteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public VoteView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public static class VoteOptionAdapter extends SimpleBaseAdapter<PoVote.Polloptions> {
        /**
         * Either flag switches rows to results mode and disables them.
         */
        public boolean joined = false;
        public boolean expired = false;
        @Nullable public DraftDeleteListener<Integer> clickListener;

        public VoteOptionAdapter(Context context) {
            super(context, null);
        }

        public void setExpired(boolean expired) {
            this.expired = expired;
            notifyDataSetChanged();
        }

        public void setJoined(boolean joined) {
            this.joined = joined;
            notifyDataSetChanged();
        }

        /**
         * 当用户未选择时，会回调被点击的监听
         */
        public void setClickListener(@Nullable DraftDeleteListener<Integer> listener) {
            this.clickListener = listener;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindHolder(@NonNull ViewHolder holder, int position) {
            final PoVote.Polloptions item = getItem(position);

            CheckedTextView ctvOption = (CheckedTextView) holder.getView2(R.id.ctv_item_txt);
            ctvOption.setText(item.polloption);

            final ImageView ivPercent = holder.getAsImageView(R.id.iv_progress);
            final TextView tvInfo = holder.getAsTextView(R.id.tv_item_percent);

            // Results mode: the check and bar style follow isCheck, and the bar level and label
            // come from the option's percent string.
            if (expired || joined) {
                ctvOption.setChecked(item.isCheck);
                ivPercent.setImageResource(item.isCheck ?
                        R.drawable.shape_vote_view_item_progress_checked :
                        R.drawable.shape_vote_view_item_progress_normal);
                // The percent string is on the 0..100 scale shown in the text, scaled to the
                // 0..10000 drawable level range, e.g. "35" gives level 3500. A non-numeric value
                // throws NumberFormatException.
                ivPercent.setImageLevel((int) (100f * Float.parseFloat(item.percent)));
                tvInfo.setText(item.percent + "%");
            } else {
                // Open poll: clears any check, bar and label left on a recycled row.
                ctvOption.setChecked(false);
                ivPercent.setImageResource(0);
                tvInfo.setText("");
            }

            holder.itemView.setEnabled(!expired && !joined);
            holder.itemView.setOnClickListener(v -> onItemClick(ctvOption, item, v));
        }

        public final void onItemClick(CheckedTextView ctvOption, PoVote.Polloptions item, View v) {
            // The tapped row is checked at once, before any listener reply; other rows keep their
            // state until the next bind.
            ctvOption.setChecked(true);
            if (clickListener != null) {
                // The listener receives the option's polloptionid, not the row position.
                clickListener.onCallback(item.polloptionid);
            }
        }

        @Override
        public int getItemResource(int viewType) {
            return R.layout.l_vote_view_item;
        }
    }
}
