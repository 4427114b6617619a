/*
 * Lets the user pick one option from a list passed in the starting intent and returns that pick to
 * the caller. onCreate reads the choices from "extra_data" and an optional title from
 * "extra_data_3", and shows the choices with SortChoiceItemBuilder rows. A tap sends the chosen
 * item's k back through saveContent.
 */
package com.evnotra.crazy.communitys;

import com.evnotra.crazy.ui.communitys.CommonAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.entity.PoSortChoice;
import app.util.ViewUtils;
import com.umeng.analytics.MobclickAgent;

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
			// The caller must supply extras: the choices go under "extra_data" as a List of
			// PoSortChoice.
			mChoices = (List<PoSortChoice>) getIntent().getExtras().get("extra_data");
			String title = getIntent().getExtras().getString("extra_data_3");
			if (!TextUtils.isEmpty(title)) setTopBarTitle(title);
		}

		mListView = (ListView) ViewUtils.findView(this, R.id.choosegroup_listview);
		mAdapter = new CommonAdapter<PoSortChoice>(getLayoutInflater(), new SortChoiceItemBuilder());
		mListView.setAdapter(mAdapter);
		mAdapter.updateData(mChoices);
		mAdapter.notifyDataSetChanged();
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes mChoices directly, which is the same list given to the adapter.
				saveContent(mChoices.get(position).k);
			}
		});
		
	}

	@Override
	public void initUI() {}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 将选中的内容返回
	 */
	private void saveContent(String content) {

		Intent intent = new Intent();
		intent.putExtra("extra_data", content);
		// The caller reads the chosen k from "extra_data" in the result. Leaving with the back
		// button returns no result data.
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// MobclickAgent calls are paired in onPause and onResume to track the page session.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
