/*
 * Binds reward-notification items into rows that show the formatted time, a templated description
 * and a tap target. `onBindHolder` fills the date from a seconds timestamp, builds the text from a
 * string resource and opens the post by `tid` on tap. Every row uses the same layout from
 * `getItemResource`.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.RewardMsg;
import com.evnotra.crazy.utils.AppNavigator;
import util.DateUtils;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;
import com.evnotra.lib.utilandview.utils.NumberUtil;

/**
 * desc   : 悬赏通知适配器
 */
public class RewardAssistantAdapter extends SimpleBaseAdapter<RewardMsg.RewardMsgItem> {
    public RewardAssistantAdapter(Context context) {
        // Starts with no data list.
        super(context, null);
    }

    @Override
    protected void onBindHolder(@NonNull ViewHolder holder, int position) {
        final RewardMsg.RewardMsgItem result = getItem(position);
        // `time` is in seconds and is turned into display text by `formatTimeFromSeconds`.
        holder.getAsTextView(R.id.tv_date_line).setText(DateUtils.formatTimeFromSeconds(result.time));
        try {
            // Fills the template with the username, subject and amount. The amount is cast to long
            // before `formatNumber`, and if anything here throws, the error is printed and the old
            // text is left in place.
            holder.getAsTextView(R.id.tv_reward_assistant_content).setText(holder.itemView.getResources().getString(R.string.reward_assistant_record, result.username, result.subject, NumberUtil.formatNumber((long) result.amount)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(view -> AppNavigator.openPostDetail(view.getContext(), result.tid));
    }

    @Override
    public int getItemResource(int position) {
        return R.layout.reward_assistant_item;
    }
}
