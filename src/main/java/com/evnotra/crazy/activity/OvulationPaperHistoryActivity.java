/*
 * Lists saved paper records gathered from Main.allPeriod, with a date row placed before the
 * records of each period whose status is 1. The list is rebuilt in onResume and shared by
 * reference with PaperDataAdapter, which draws date rows and record rows from two layouts. Tapping
 * a record row opens PlszEditorActivity with that entry.
 */
package com.evnotra.crazy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PaperData;
import com.evnotra.crazy.entity.Period;
import com.evnotra.crazy.utils.Constant;
import util.DateUtils;
import com.evnotra.crazy.views.MyColorPicker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 已经记录的排卵试纸记录界面
 */
public class OvulationPaperHistoryActivity extends BaseActivity {

	private ArrayList<PaperData> listData;
	private ListView lvData;
	private PaperDataAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_ovulationpager_history);

		setTopBarTitle(R.string.recorded_pager);
		setLeftButtonAsBack();

		listData = new ArrayList<PaperData>();

		initUI();
	}

	@Override
	public void initUI() {
		lvData = (ListView) findViewById(R.id.lvData);
		// The adapter keeps a reference to this same listData, so the clears and adds in loadData
		// show up after notifyDataSetChanged without handing the adapter a new list.
		adapter = new PaperDataAdapter(this, listData);
		lvData.setAdapter(adapter);

		lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapterView, View itemView,
					int position, long itemID) {

				PaperData data = adapter.getItem(position);
				// Date rows built for status-1 periods carry only a date and colour 0, so they are
				// not opened in the editor.
				if (data != null && !data.isYueJinDay) {
					Intent i = new Intent(getContext(), PlszEditorActivity.class);
					i.putExtra("paperdata", data);
					startActivity(i);
				}
			}
		});
	}

	@Override
	protected void onResume() {
		// The list is rebuilt on every resume so that changes made in PlszEditorActivity appear on
		// return; the data must be loaded before the adapter is notified.
		loadData();
		adapter.notifyDataSetChanged();
		MobclickAgent.onResume(this);
		super.onResume();
	}

	private void loadData() {
		listData.clear();

		// Row order follows the iteration order of allPeriod and of each period's pageMap.
		Collection<Period> periodcols = Main.allPeriod.values();
		for (Period po : periodcols) {

			if (po.getStatus() == 1) {
				// A status-1 period gets a date row holding its dateTime, placed ahead of its own
				// records.
				listData.add(new PaperData(true, po.getDateTime(), 0));
			}

			Collection<PaperData> paperCollection = po.pageMap.values();
			for (PaperData paperData : paperCollection) {
				listData.add(paperData);
			}
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	class PaperDataAdapter extends BaseAdapter {
		private Context context;
		private List<PaperData> listData;
		/** 月经来潮日 */
		private static final int TYPE_YUEJINRI = 1;
		/** Normal */
		private static final int TYPE_NORMAL = 0;

		public PaperDataAdapter(Context context, List<PaperData> listData) {
			this.context = context;
			this.listData = listData;
		}

		@Override
		public int getCount() {
			return listData.size();
		}

		@Override
		public PaperData getItem(int position) {
			return listData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			// Two view types let the ListView recycle date rows and record rows separately, so a
			// convertView always comes from the matching layout.
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			PaperData item = listData.get(position);
			return item.isYueJinDay ? TYPE_YUEJINRI : TYPE_NORMAL;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			PaperData item = listData.get(position);
			return getItemViewType(position) == TYPE_YUEJINRI ? getYueJinDayView(
					convertView, item) : getRecordView(convertView, item);
		}

		/**
		 * 显示月经日View
		 */
		public View getYueJinDayView(View convertView, PaperData item) {
			// The title layout's root is cast to TextView, so it must be one; a recycled view is
			// reused and only its text is reset.
			if (convertView == null)
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_paper_title, null);

			((TextView) convertView).setText("月经来潮日:"
					+ DateUtils.getPaperListDisplayDateStr(item.dateTime));
			return convertView;
		}

		/**
		 * 显示排卵试纸的记录View
		 */
		public View getRecordView(View convertView, PaperData item) {

			if (convertView == null)
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_paper_body, null);

			TextView tvItemBodyDate = (TextView) convertView
					.findViewById(R.id.tvItemBodyDate);
			tvItemBodyDate.setText(DateUtils.getJsonDateTime(item.dateTime));

			TextView tvItemBodyColor = (TextView) convertView
					.findViewById(R.id.tvItemBodyColor); // 获取当前item中控件的实例
			// The colour code stored in the item is looked up through MyColorPicker with
			// Constant.PAPER_COLOR to give the swatch background.
			tvItemBodyColor.setBackgroundColor(MyColorPicker.getColor(
					Constant.PAPER_COLOR, item.color));

			return convertView;
		}
	}
}
