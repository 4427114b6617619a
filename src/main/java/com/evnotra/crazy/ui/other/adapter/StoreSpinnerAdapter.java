/*
 * Spinner adapter over a list of strings. The closed spinner reuses its row view, while each
 * drop-down entry is inflated fresh in a separate layout. setData replaces the contents of the
 * held list and refreshes the spinner.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;

import java.util.ArrayList;
import java.util.List;

public class StoreSpinnerAdapter extends AbsListAdapter<String> {

    public StoreSpinnerAdapter(Context context, ArrayList<String> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner, null);
        }
        TextView tv = convertView.findViewById(R.id.txtv_market);
        tv.setText(listData.get(position));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // No reuse here: a new view is inflated for every drop-down row.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_spinner_dropdown, null);
        TextView  textView = rootView.findViewById(R.id.txtv_market1);
        textView.setText(listData.get(position));
        return rootView;
    }

    /**
     * Clears the held list before copying the new data in, so that list must support clear and
     * addAll.
     */
    public void setData(List<String> data) {
        listData.clear();
        listData.addAll(data);
        notifyDataSetChanged();
    }
}
