/*
 * Lists recommended doctors with a name, intro, picture and a checkbox, and remembers each
 * checkbox state by the doctor's `cid` in a `SparseBooleanArray`. Doctors never toggled count as
 * checked, because every lookup defaults to true. `getCheckedCids` walks the current list with
 * that same default to collect the selected ids. A tap anywhere on a row toggles its checkbox and
 * then notifies an optional outside listener.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.RecommendDoctor;
import com.evnotra.crazy.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RecommendDoctorAdapter extends AbsListAdapter<RecommendDoctor> {

    /**
     * Holds only states the user has changed. A missing `cid` means checked, so the list starts
     * fully selected.
     */
    private SparseBooleanArray checkedList = new SparseBooleanArray();

    private View.OnClickListener onClickListener;

    public RecommendDoctorAdapter(Context context, List<RecommendDoctor> listData) {
        super(context, listData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.l_item_doctor, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RecommendDoctor doctor = listData.get(position);
        holder.tvName.setText(doctor.name);
        holder.tvDes.setText(doctor.intro);
        ImageLoader.getInstance().loadImage(context, doctor.pic, holder.ivHead);

        boolean defaultValue = true;
        boolean isChecked = checkedList.get(doctor.cid, defaultValue);
        holder.cbChecked.setOnCheckedChangeListener(null);
        holder.cbChecked.setChecked(isChecked);
        holder.cbChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored by `cid` rather than position, so the state follows the doctor when rows
                // are recycled or reordered.
                checkedList.put(doctor.cid, isChecked);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View cb_checked = v.findViewById(R.id.cb_checked);
                // Clicking the checkbox toggles it, which fires the change listener above and
                // records the new state before the outside listener runs.
                cb_checked.performClick();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        return convertView;
    }

    /**
     * Returns ids in list order. For example, with three doctors where only the second was
     * unchecked, it returns the first and third `cid`.
     */
    public ArrayList<Integer> getCheckedCids() {
        ArrayList<Integer> cids = new ArrayList<>();
        for (RecommendDoctor doctor : listData) {
            boolean defaultValue = true;
            boolean isChecked = checkedList.get(doctor.cid, defaultValue);
            if (isChecked) {
                cids.add(doctor.cid);
            }
        }
        return cids;
    }

    static class ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.cb_checked)
        CheckBox cbChecked;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_des)
        TextView tvDes;

        ViewHolder(View view) {
            // Fills the annotated fields from the row view by their ids.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
