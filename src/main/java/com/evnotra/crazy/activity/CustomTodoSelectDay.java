/*
 * Lets the user pick which cycle days, from day 1 to day 180, a custom to-do repeats on, and
 * returns them to the caller as a comma-separated list of 1-based day numbers under the "Repeate"
 * extra. initData builds the rows and pre-checks the days from the incoming extra; the adapter
 * keeps the checked state in a SparseBooleanArray keyed by 0-based row position, and doConfig
 * turns that array back into the result string.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class CustomTodoSelectDay extends BaseFragmentActivity implements
		View.OnClickListener {

	private TextView btn_title_right;
	private ListAdapter mAdapter;
	private ListView mListview;
	private ArrayList<String> list = new ArrayList<String>();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_custom_todo_select_day);
		setTopBar();
		setTopBarTitle("重复");
		initUI();
		initData();
	}

	private void initData() {
		// Builds 180 rows; row i - 1 is labelled as day i.
		for (int i = 1; i < 181; i++) {
			list.add("月经第" + i + "天");
		}
		mAdapter = new ListAdapter(list, getContext());
		String repeate = getIntent().getStringExtra("Repeate");
		if (!TextUtils.isEmpty(repeate)) {
			SparseBooleanArray isSelected = new SparseBooleanArray();
			String[] repeates = repeate.split(",");
			for (int i = 0; i < repeates.length; i++) {
				// Days are 1-based and rows are 0-based, so "3,10" checks rows 2 and 9; an entry
				// that Tools.parseInt turns into 0 or less is skipped.
				int day = Tools.parseInt(repeates[i], 0)-1;

				if (day >= 0) {
					isSelected.put(day, true);
				}
			}
			mAdapter.setIsSelected(isSelected);
		}
		mListview.setAdapter(mAdapter);

	}

	public void initUI() {
		mListview = (ListView) findViewById(R.id.mListView);
		btn_title_right = (TextView) findViewById(R.id.btn_title_right);
		btn_title_right.setVisibility(View.VISIBLE);
		btn_title_right.setText("确定");
		btn_title_right.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_right:
			doConfig(v);
			break;
		default:
			break;
		}
	}

	public void doConfig(View v) {
		SparseBooleanArray isSelected = mAdapter.getIsSelected();
		StringBuilder sb = new StringBuilder();
		// SparseBooleanArray keeps its keys in ascending order, so the result is sorted; unchecked
		// rows stay as false entries and add nothing. For example, {2:true, 9:false} builds ",3",
		// and removing the leading comma gives "3".
		for (int i = 0; i < isSelected.size(); i++) {
			int keyAt = isSelected.keyAt(i);
			sb.append((isSelected.get(keyAt) ? "," + (keyAt+1) : ""));
		}

		// With nothing checked the result is an empty string, and RESULT_OK is still returned.
		if (sb.length() > 0) {
			sb.deleteCharAt(0);
		}
		Intent intent = new Intent();
		intent.putExtra("Repeate", sb.toString());
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	class ListAdapter extends BaseAdapter {

		private ArrayList<String> list;
		private LayoutInflater inflater = null;
		private SparseBooleanArray isSelected;

		public ListAdapter(ArrayList<String> list, Context context) {
			this.list = list;
			inflater = LayoutInflater.from(context);
			isSelected = new SparseBooleanArray();
		}

		public int getCount() {
			return list.size();
		}

		public Object getItem(int item) {
			return null;
		}

		public long getItemId(int id) {
			return 0;
		}

		public View getView(final int position, View view, ViewGroup viewGroup) {
			ViewHolder holder;
			if (view == null) {
				holder = new ViewHolder();
				view = inflater.inflate(R.layout.items_custom_todo_day, viewGroup, false);
				holder.tvContent = (TextView) view.findViewById(R.id.tv_content);
				holder.cbSelect = (CheckBox) view.findViewById(R.id.cb_select);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			holder.tvContent.setText(list.get(position));
			holder.cbSelect.setChecked(isSelected.get(position));
			// The listener is bound again on each getView, so a recycled row always toggles its
			// current position. The checkbox is updated directly rather than by refreshing the
			// whole list.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					isSelected.put(position, !isSelected.get(position));
					((CheckBox) v.findViewById(R.id.cb_select))
							.setChecked(isSelected.get(position));
				}
			});
			return view;
		}

		public SparseBooleanArray getIsSelected() {
			return isSelected;
		}

		public void setIsSelected(SparseBooleanArray isSelected) {
			this.isSelected = isSelected;
		}

	}

	static class ViewHolder {
		TextView tvContent;
		CheckBox cbSelect;

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
