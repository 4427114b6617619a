/*
 * Adapts an array of strings to rows of l_report_post_item, showing each string in a
 * CheckedTextView.
 */
package com.evnotra.crazy.ui.communitys;

import android.app.Activity;
import android.widget.CheckedTextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.adapter.BaseViewHolderAdapter;

import java.util.Arrays;

@SuppressWarnings("unused")
class ReportAdapter extends BaseViewHolderAdapter<String> {

    ReportAdapter(Activity context, String[] postMarks) {
        super(context);
        // Arrays.asList wraps the given array as a fixed-size list backed by it.
        setData(Arrays.asList(postMarks), true);
    }

    @Override
    protected void handleItem(int pos, int viewType, String poseMark, ViewHolder holder, boolean isSelected) {
        // Only the text is set here, and the row's checked state is left unchanged by this method.
        CheckedTextView ctv_reason = holder.findView(R.id.ctv_reason, CheckedTextView.class);
        ctv_reason.setText(poseMark);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.l_report_post_item;
    }
}
