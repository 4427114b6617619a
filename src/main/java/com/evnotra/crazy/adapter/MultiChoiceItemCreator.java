package com.evnotra.crazy.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PoSortChoice;
import com.evnotra.crazy.ui.communitys.IViewCreator;

/**
 * Check-box rows for ActivityMutilChoicesActivity: a row shows its choice's v and is checked when
 * selectedItem holds true at its position; a tap writes the new state back there.
 */
public class MultiChoiceItemCreator implements IViewCreator<PoSortChoice> {
	private final SparseBooleanArray selectedItem;

	public MultiChoiceItemCreator(SparseBooleanArray selectedItem) {
		this.selectedItem = selectedItem;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, int position, PoSortChoice object) {
		return inflater.inflate(R.layout.l_multi_choice_item, null);
	}

	@Override
	public void onUpdateView(View view, final int position, PoSortChoice object) {
		CheckBox checkBox = (CheckBox) view;
		checkBox.setText(object.v);
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setChecked(selectedItem.get(position));
		checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> selectedItem.put(position, isChecked));
	}

	@Override
	public void onReleaseView(View view, PoSortChoice object) {
	}
}
