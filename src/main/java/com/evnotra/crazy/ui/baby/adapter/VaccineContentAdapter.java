/*
 * Binds each Vaccine.VaccineContent to a row inflated from item_vaccine_content and copies its
 * title and content into two text views. SimpleRecyclerviewAdapter provides the data list, the
 * context and the holder's getView lookup.
 */
package com.evnotra.crazy.ui.baby.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Vaccine;
import com.evnotra.crazy.ui.base.SimpleRecyclerviewAdapter;

import java.util.List;

public class VaccineContentAdapter extends SimpleRecyclerviewAdapter<Vaccine.VaccineContent> {

    public VaccineContentAdapter(Context context, List<Vaccine.VaccineContent> data) {
        super(context, data);
    }

    @Override
    protected void onBindHolder(CustomViewHolder holder, int position) {
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);

        // The position indexes directly into the list passed to the constructor.
        Vaccine.VaccineContent vaccineContent = data.get(position);

        tv_title.setText(vaccineContent.getTitle());
        tv_content.setText(vaccineContent.getContent());
    }

    @Override
    public int getItemResource(int viewType) {
        return R.layout.item_vaccine_content;
    }
}
