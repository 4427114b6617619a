/*
 * Lists post types as checkable rows with a single chosen position, starting at the first row.
 * setChosenType moves the check and redraws, and getChosenTypeId reports that row's typeid.
 */
package com.evnotra.crazy.ui.communitys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PoPostType;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;

import java.util.List;

class ChoosePostTypeAdapter extends AbsListAdapter<PoPostType> {

    /**
     * Kept even when the list shrinks or empties; getChosenTypeId falls back to -1 when getItem
     * yields no item here.
     */
    private int chosenPosition = 0;

    ChoosePostTypeAdapter(Context context, List<PoPostType> boardList) {
        super(context, boardList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean isChosen = position == chosenPosition;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.post_type_list_item, parent, false);
        }
        // The inflated layout root must be a CheckedTextView for this cast to hold.
        CheckedTextView textView = (CheckedTextView) convertView;
        textView.setText(listData.get(position).name);
        textView.setChecked(isChosen);
        return convertView;
    }

    void setChosenType(int position) {
        this.chosenPosition = position;
        notifyDataSetChanged();
    }

    int getChosenTypeId() {
        PoPostType type = getItem(chosenPosition);
        if (type != null) {
            return type.typeid;
        }
        return -1;
    }

}
