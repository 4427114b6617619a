/*
 * Feeds the pregnancy diet detail list, drawing each DietNode either as an auto-scrolling
 * advertisement view or as an inflated text row. It starts with an empty list, and callers add
 * nodes later. getItemViewType picks the row kind from isAdNode, getItemView builds the matching
 * view, and onBindHolder checks the same type again to fill it. These three must stay in
 * agreement, or a cast or lookup will hit the wrong kind of view.
 */
package com.evnotra.crazy.ui.diet;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.DietDetailItem;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;

import java.util.Collections;

/**
 * description:孕期吃饭详情页适配器
 */

public class DietDetailAdapter extends SimpleBaseAdapter<DietDetailItem.DietNode> {

    /**
     * The two row kinds; their values must stay below getViewTypeCount, which returns 2.
     */
    private static final int TYPE_MSG = 0;
    private static final int TYPE_AD = 1;

    DietDetailAdapter(Context context) {
        super(context, Collections.<DietDetailItem.DietNode>emptyList());
    }

    @Override
    protected View getItemView(@NonNull ViewGroup parent, int viewType) {
        // Ad rows are built in code rather than inflated, which is why onBindHolder can cast
        // holder.itemView to AutoScrollADDisplayer directly.
        if (viewType == TYPE_AD) {
            return new AutoScrollADDisplayer(parent.getContext());
        }
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diet_node, parent, false);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).isAdNode() ? TYPE_AD : TYPE_MSG;
    }

    @Override
    protected void onBindHolder(@NonNull ViewHolder holder, int index) {
        DietDetailItem.DietNode item = getItem(index);
        if (getItemViewType(index) == TYPE_AD) {
            ((AutoScrollADDisplayer) holder.itemView).setAdvertise(DietDetailItem.DietNode.formAdNode(item));
        } else {
            setupView(holder, item);
        }
    }

    private void setupView(ViewHolder holder, DietDetailItem.DietNode item) {
        if (item != null) {
            holder.getAsTextView(R.id.tv_title).setText(item.title);
            setupSubTitle(holder.getAsTextView(R.id.tv_subtitle), item.sub_title);
            holder.getAsTextView(R.id.tv_content).setText(item.content);
        }
    }

    private void setupSubTitle(TextView v, String subTitle) {
        // Both branches set visibility explicitly because a recycled row may still carry the state
        // of an earlier row.
        if (TextUtils.isEmpty(subTitle)) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
            // The codes "1", "2" and "3" are replaced by fixed labels with the allow, forbid and
            // attention icons on the left. For example, "3" shows 慎吃 with the attention icon. Any
            // other text is shown as it is, with the icons cleared.
            if (subTitle.equals(String.valueOf(1))) {
                v.setText("能吃");
                v.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.common_icon16_allow), null, null, null);
            } else if (subTitle.equals(String.valueOf(2))) {
                v.setText("不能吃");
                v.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.common_icon16_forbid), null, null, null);
            } else if (subTitle.equals(String.valueOf(3))) {
                v.setText("慎吃");
                v.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.common_icon16_attention), null, null, null);
            } else {
                v.setText(subTitle);
                v.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return, or the list may
        // recycle an ad view into a text row.
        return 2;
    }

    @Override
    public int getItemResource(int index) {
        return 0;
    }
}
