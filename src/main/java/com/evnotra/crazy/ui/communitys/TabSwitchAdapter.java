/*
 * Lists the community tabs as checkable text buttons, checking the one whose column_id equals
 * checkedId. setChecked changes that id and redraws the list.
 */
package com.evnotra.crazy.ui.communitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;

import java.util.List;

public class TabSwitchAdapter extends AbsListAdapter<ConfigEntry.BBSTab2> {
    /**
     * Starts at 1, so the tab with column_id 1 shows as checked until setChecked is called.
     */
    private int checkedId = 1;

    public TabSwitchAdapter(Context context, List<ConfigEntry.BBSTab2> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConfigEntry.BBSTab2 tab = listData.get(position);
        String text = tab.column_name;

        CheckedTextView view;
        if (convertView == null) {
            view = (CheckedTextView) layoutInflater.inflate(R.layout.l_tab_switch, parent, false);
        } else {
            view = (CheckedTextView) convertView;
        }
        // Background and checked state are set on every call, because a recycled row still carries
        // the previous tab's state.
        view.setBackgroundResource(R.drawable.bg_small_btn_style04);
        view.setText(text);
        view.setChecked(checkedId == tab.column_id);
        return view;
    }

    public void setChecked(int column_id) {
        checkedId = column_id;
        notifyDataSetChanged();
    }
}
