/*
 * Shows reward records in one of two layouts, chosen once at construction: total income rows or
 * total spend rows. getView sends every row to the builder for that layout. Each builder reuses
 * the holder stored in a recycled view's tag, fills in the item's fields, draws a short divider on
 * every row but the last, and sets a click target. Income rows open a per-post balance detail
 * screen, while spend rows open the post itself.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.RewardUserEntity;
import com.evnotra.crazy.ui.other.activity.BalanceDetailForPostActivity;
import com.evnotra.crazy.utils.AppNavigator;
import util.DateUtils;
import com.evnotra.lib.utilandview.utils.NumberUtil;

import java.util.List;

public class BalanceDetailAdapter extends AbsListAdapter<RewardUserEntity.RewardItem> {
    public static final int TYPE_TOTAL_INCOME = 1;
    public static final int TYPE_TOTAL_SPEND = 2;
    private Context mContext;
    /**
     * Defaults to income, but the constructor always overwrites it with the given type.
     */
    private int mDetailType = TYPE_TOTAL_INCOME;

    public BalanceDetailAdapter(Context mContext, List<RewardUserEntity.RewardItem> list, int type) {
        super(mContext, list);
        this.mContext = mContext;
        setDetailType(type);
    }

    private void setDetailType(int type) {
        mDetailType = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A type other than the two constants matches no case and returns convertView unchanged.
        switch (mDetailType) {
            case TYPE_TOTAL_INCOME:
                view = getIncomeView(position, view, parent);
                break;
            case TYPE_TOTAL_SPEND:
                view = getSpendView(position, view, parent);
                break;
        }
        return view;
    }


    private View getSpendView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Reads the list directly, so the position must be within range.
        final RewardUserEntity.RewardItem item = listData.get(position);
        SpendViewHolder holder;
        // A recycled view is cast back to SpendViewHolder. This holds because one adapter instance
        // builds only one kind of row.
        if (view == null) {
            holder = new SpendViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.r_balance_spend_item, parent, false);
            holder.usernameView = (TextView) view.findViewById(R.id.tv_spend_username);
            holder.amountView = (TextView) view.findViewById(R.id.tv_spend_amount);
            holder.postTitleView = (TextView) view.findViewById(R.id.tv_post_title);
            holder.dateView = (TextView) view.findViewById(R.id.tv_spend_date);
            holder.shortLineView = view.findViewById(R.id.v_short_line);
            holder.longLineView = view.findViewById(R.id.v_long_line);
            view.setTag(holder);
        } else {
            holder = (SpendViewHolder) view.getTag();
        }
        holder.usernameView.setText(item.username);
        try {
            // The cast to long drops any fractional part of a floating amount, for example 12.9
            // becomes 12. If formatting throws, the text keeps whatever a recycled row last
            // showed.
            holder.amountView.setText(NumberUtil.formatNumber((long) item.amount) + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.postTitleView.setText(item.subject);
        // item.time holds seconds, not milliseconds.
        holder.dateView.setText(DateUtils.formatTimeFromSeconds(item.time));

        // The last row swaps the short divider for the long one. For example, with 5 items only
        // position 4 shows the long line.
        boolean isLast = (position == getCount() - 1);
        holder.shortLineView.setVisibility(isLast ? View.GONE : View.VISIBLE);
        holder.longLineView.setVisibility(isLast ? View.VISIBLE : View.GONE);

        // The listener is set again on every bind so it captures this row's item and not the one a
        // recycled view last held.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppNavigator.openPostDetail(mContext, item.tid);
            }
        });
        return view;
    }


    private View getIncomeView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Uses the same holder pattern as the spend rows, with a tag cast to IncomeViewHolder.
        final RewardUserEntity.RewardItem item = listData.get(position);
        IncomeViewHolder holder;
        if (view == null) {
            holder = new IncomeViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.r_balance_income_item, parent, false);
            holder.subjectView = (TextView) view.findViewById(R.id.tv_income_subject);
            holder.amountView = (TextView) view.findViewById(R.id.tv_income_atamount);
            holder.shortLineView = view.findViewById(R.id.v_short_line);
            holder.longLineView = view.findViewById(R.id.v_long_line);
            view.setTag(holder);
        } else {
            holder = (IncomeViewHolder) view.getTag();
        }
        holder.subjectView.setText(item.subject);

        try {
            // Shows at_amount rather than amount, truncated to a whole number with the same suffix
            // as spend rows.
            holder.amountView.setText(NumberUtil.formatNumber((long) item.at_amount) + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isLast = (position == getCount() - 1);
        holder.shortLineView.setVisibility(isLast ? View.GONE : View.VISIBLE);
        holder.longLineView.setVisibility(isLast ? View.VISIBLE : View.GONE);
        // Uses the clicked view's context and passes this row's tid to the per-post detail screen.
        view.setOnClickListener(clickedView -> BalanceDetailForPostActivity.start(clickedView.getContext(), item.tid));
        return view;
    }

    /**
     * Caches the income row's child views so recycled rows skip findViewById.
     */
    public static class IncomeViewHolder {
        TextView subjectView;
        TextView amountView;
        View shortLineView;
        View longLineView;
    }

    /**
     * Caches the spend row's child views, including the two alternative dividers.
     */
    public static class SpendViewHolder {
        TextView usernameView;
        TextView amountView;
        TextView postTitleView;
        TextView dateView;
        View shortLineView;
        View longLineView;
    }

}
