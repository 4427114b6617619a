/*
 * Lists reward balance records in one of two modes chosen at construction: income rows or spend
 * rows. getView dispatches on that mode to a separate builder, and each builder has its own layout
 * and holder type. Both builders show a short separator on every row but the last. They also catch
 * money-formatting exceptions, so the rest of the row still binds. Tapping a spend row opens a
 * thread through the jump helper, while tapping an income row starts the per-post reward detail
 * screen with the thread id.
 */
package com.evnotra.crazy.adapter;

import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.activity.BalanceDetailForPostActivity;
import com.evnotra.crazy.entity.RewardUserEntity.RewardItem;
import util.DateUtils;
import com.evnotra.crazy.utils.AdJumpUtils;
import app.util.StringUtils;

import java.util.List;

public class BalanceDetailAdapter extends AbsListAdapter<RewardItem> {

    private Context mContext = null;
    /**
     * Mode constants passed to the constructor; for any other value, getView returns convertView
     * unchanged.
     */
    public static final int TYPE_TOTAL_INCOME = 1;
    public static final int TYPE_TOTAL_SPEND = 2;
    /**
     * Fixed for the adapter's lifetime because setDetailType is private, so recycled rows always
     * carry the one holder type that this mode casts to.
     */
    private int mDetailType = TYPE_TOTAL_INCOME;

    public BalanceDetailAdapter(Context context, List<RewardItem> list, int type) {
        super(context, list);
        mContext = context;
        setDetailType(type);
    }

    private void setDetailType(int type) {
        mDetailType = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        switch (mDetailType) {
            case TYPE_TOTAL_INCOME:
                convertView = getIncomeView(position, convertView, parent);
                break;
            case TYPE_TOTAL_SPEND:
                convertView = getSpendView(position, convertView, parent);
                break;

            default:
                break;
        }
        return convertView;
    }

    private View getSpendView(int position, View convertView, ViewGroup parent) {

        final RewardItem item = listData.get(position);
        SpendViewHolder holder;
        if (convertView == null) {
            holder = new SpendViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.r_balance_spend_item, parent, false);
            holder.usernameView = (TextView) convertView.findViewById(R.id.tv_spend_username);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_spend_amount);
            holder.postTitleView = (TextView) convertView.findViewById(R.id.tv_post_title);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_spend_date);
            holder.shortLine = convertView.findViewById(R.id.v_short_line);
            holder.longLine = convertView.findViewById(R.id.v_long_line);
            convertView.setTag(holder);
        } else {
            holder = (SpendViewHolder) convertView.getTag();
        }

        holder.usernameView.setText(item.username);
        // If formatting throws, the exception is only printed and the text is left as it was, so a
        // recycled row can keep the previous item's amount.
        try {
            holder.amountView.setText(StringUtils.formatMoney((long) item.amount) + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.postTitleView.setText(item.subject);
        holder.dateView.setText(DateUtils.formatTime(item.time));

        // The final row, for example position 9 of 10, alone shows the long line.
        boolean isLast = position == getCount() - 1;
        holder.shortLine.setVisibility(isLast ? View.GONE : View.VISIBLE);
        holder.longLine.setVisibility(isLast ? View.VISIBLE : View.GONE);

        // A new listener replaces the old one on each bind, so a recycled row opens the thread of
        // its current item.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AdJumpUtils.jump(mContext, item.tid);
            }
        });

        return convertView;
    }

    private View getIncomeView(int position, View convertView, ViewGroup parent) {

        final RewardItem item = listData.get(position);
        IncomeViewHolder holder;
        if (convertView == null) {
            holder = new IncomeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.r_balance_income_item, parent, false);
            holder.subjectView = (TextView) convertView.findViewById(R.id.tv_income_subject);
            holder.atAmountView = (TextView) convertView.findViewById(R.id.tv_income_atamount);
            holder.shortLine = convertView.findViewById(R.id.v_short_line);
            holder.longLine = convertView.findViewById(R.id.v_long_line);
            convertView.setTag(holder);
        } else {
            holder = (IncomeViewHolder) convertView.getTag();
        }

        holder.subjectView.setText(item.subject);
        // Income rows show at_amount, while spend rows show amount.
        try {
            holder.atAmountView.setText(StringUtils.formatMoney((long) item.at_amount) + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean isLast = position == getCount() - 1;
        holder.shortLine.setVisibility(isLast ? View.GONE : View.VISIBLE);
        holder.longLine.setVisibility(isLast ? View.VISIBLE : View.GONE);

        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The thread id is passed under the "tid" extra key, and the detail screen reads
                // it by that name.
                Intent intent = new Intent();
                intent.setClass(mContext, BalanceDetailForPostActivity.class);
                intent.putExtra("tid", item.tid);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    public static class SpendViewHolder {
        TextView usernameView;
        TextView amountView;
        TextView postTitleView;
        TextView dateView;
        View shortLine;
        View longLine;
    }

    public static class IncomeViewHolder {
        TextView subjectView;
        TextView atAmountView;
        View shortLine;
        View longLine;
    }
}
