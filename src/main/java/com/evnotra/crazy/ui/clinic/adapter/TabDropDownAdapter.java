/*
 * List adapter that shows CountryBean names as checkable text views, with at most the row at
 * checkedId drawn checked. It keeps its own copy of the list it is given, so later changes to the
 * caller's list are not seen. Row clicks go to an optional AdapterView.OnItemClickListener. The
 * checked row moves only when setChecked is called.
 */
package com.evnotra.crazy.ui.clinic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.CountryBean;

import java.util.ArrayList;
import java.util.List;

public class TabDropDownAdapter extends BaseAdapter {

    public AdapterView.OnItemClickListener onItemClickListener;
    public ArrayList<CountryBean> listData;
    /**
     * A position, not a data id. It starts at 0, so the first row begins checked.
     */
    public int checkedId;

    public TabDropDownAdapter(List<CountryBean> listData) {
        checkedId = 0;
        this.listData = new ArrayList<>();
        // A null list gives an empty adapter instead of failing.
        if(listData != null){
            this.listData.addAll(listData);
        }
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public CountryBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        String country_name = listData.get(position).getCountry_name();
        CheckedTextView ctv;
        // Reused views are cast straight back, so the root of l_tab_switch must be a
        // CheckedTextView.
        if (convertView == null) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.l_tab_switch, parent, false);
            ctv = (CheckedTextView) view;
        } else {
            ctv = (CheckedTextView) convertView;
        }
        ctv.setBackgroundResource(R.drawable.bg_small_btn_style07);
        ctv.setText(country_name);
        ctv.setChecked(checkedId == position);
        // A click does not change checkedId itself; the listener must call setChecked. The
        // AdapterView argument passed on is null.
        ctv.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(null, convertView, position, getItemId(position));
            }
        });
        return ctv;
    }

    /**
     * Accepts any int. An out-of-range position leaves no row checked. Every row is redrawn.
     */
    public void setChecked(int position) {
        checkedId = position;
        notifyDataSetChanged();

    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
