/*
 * The home screen's row of tools (RecoverView's rcv_ivf_tools): one entry per ToolsEntity with its
 * title, in the normal or the small item layout.
 */
package com.evnotra.crazy.fragments;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ToolsEntity;
import com.evnotra.crazy.ui.base.SimpleRecyclerviewAdapter;

import java.util.List;

public class IVFToolsAdapter extends SimpleRecyclerviewAdapter<ToolsEntity> {
    private final boolean small;
    private FragmentManager fragmentManager;

    public IVFToolsAdapter(Context context, List<ToolsEntity> tools, boolean small) {
        super(context, tools);
        this.small = small;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getItemResource(int viewType) {
        return small ? R.layout.l_ivf_tools_entry_small_item : R.layout.l_ivf_tools_entry_normal_item;
    }

    @Override
    protected void onBindHolder(CustomViewHolder holder, int position) {
        TextView title = holder.getView(R.id.tv_title);
        title.setText(data.get(position).getTitle());
    }
}
