/*
 * Shows a list of PoSortChoice items passed in through the intent and returns the k of the tapped
 * one. The list from the "extra_data" extra feeds a CommonAdapter built with ChoiceItemBuilder. A
 * tap sends that k back under "extra_data" with RESULT_OK and closes the screen. An optional
 * non-empty "extra_data_3" extra replaces the top bar title.
 */
package com.evnotra.crazy.ui.communitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PoSortChoice;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import app.util.ViewUtils;

import java.util.List;

public class SortRadioActivity extends BaseFragmentActivity {
	private ListView mListView = null;
	private CommonAdapter<PoSortChoice> mAdapter = null;
	private List<PoSortChoice> mChoices = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choosegroup);
		setTopBar();
		if (getIntent() != null) {
			// The same list backs the adapter and the tap lookup in onItemClick, so a row's
			// position indexes straight into mChoices.
			mChoices = (List<PoSortChoice>) getIntent().getExtras().get("extra_data");
			String title = getIntent().getExtras().getString("extra_data_3");
			if (!TextUtils.isEmpty(title)) setTopBarTitle(title);
		}
		mListView = (ListView) ViewUtils.findView(this, R.id.choosegroup_listview);
		mAdapter = new CommonAdapter<PoSortChoice>(getLayoutInflater(),
				new ChoiceItemBuilder());
		mListView.setAdapter(mAdapter);
		mAdapter.updateData(mChoices);
		mAdapter.notifyDataSetChanged();
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									final int position, long id) {
				saveContent(mChoices.get(position).k);
			}
		});
	}

	/**
	 * Whoever started this activity for a result gets the chosen value under "extra_data";
	 * finishing right away makes a single tap the whole interaction.
	 */
	private void saveContent(String str) {
		Intent intent = new Intent();
		intent.putExtra("extra_data", str);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void initUI() {

	}

	@Override
	public void onClick(View v) {
		// Only btn_back reacts, closing without setting a result.
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			default:
				break;
		}

	}

}
