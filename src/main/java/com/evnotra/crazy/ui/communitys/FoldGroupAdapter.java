/*
 * Adapts a list of GroupEntry items to rows of l_fold_group_item, showing each entry's fname.
 */
package com.evnotra.crazy.ui.communitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import app.util.ViewUtils;

import java.util.List;

@SuppressWarnings("all")
public class FoldGroupAdapter extends AbsListAdapter<GroupEntry> {

    public FoldGroupAdapter(Context ctx, List<GroupEntry> data) {
        super(ctx, data);
    }

    @Override
    public View getView(final int pos, View convertView, final ViewGroup parent) {
        // A recycled row is reused, and a new one is inflated only when none is passed in.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.l_fold_group_item, parent, false);
        }
        GroupEntry entity = listData.get(pos);
        // The TextView is looked up again on every call, since no holder is cached on the row.
        TextView mTvGroupName = (TextView) ViewUtils.findView(convertView, R.id.tv_group_name);
        mTvGroupName.setText(entity.getFname());
        return convertView;
    }


}
