package com.evnotra.crazy.ui.communitys;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PoSortChoice;
import app.util.ViewUtils;

/**
 * Builds the rows of SortRadioActivity: one PoSortChoice a row, showing its v.
 */
public class ChoiceItemBuilder implements IViewCreator<PoSortChoice> {

	@Override
	public View onCreateView(LayoutInflater inflater, int position, PoSortChoice object) {
		return inflater.inflate(R.layout.community_layout_sort_item, null);
	}

	@Override
	public void onUpdateView(View view, int position, PoSortChoice object) {
		TextView title = (TextView) ViewUtils.findView(view, R.id.sort_name_txt);
		title.setText(object.v);
	}

	@Override
	public void onReleaseView(View view, PoSortChoice object) {
	}
}
