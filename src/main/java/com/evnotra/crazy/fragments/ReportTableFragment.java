/*
 * Shows a table of cycles read from the JSON array Main.poMenses.all_period, one row per entry
 * with its date range, day count, a computed period length and the ovulation day number. On
 * resume, once Main reports data ready, refreshList builds the rows on a new thread. It then posts
 * a message to a Handler on the calling thread, which hands the new list to the adapter and shows
 * or hides the empty-state text. The adapter renders each row from the four string keys set in
 * setListData, using the view-holder pattern.
 */
package com.evnotra.crazy.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.Main;
import util.DateUtils;
import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportTableFragment extends BaseMainFragment {
	private static final String TAG=ReportTableFragment.class.getSimpleName();
	private ListView mListview;
	ListAdapter mAdapter;
	TextView tv_toast;
	/**
	 * refreshList replaces this list whole; the adapter keeps its own reference, so each new list
	 * must be passed in through setList.
	 */
	private ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.main_report_table, container,false);
		setTopButtonClickListener(view);
		initUI(view);
		return view;
	}

	private void initUI(View childView) {
		mListview=(ListView)childView.findViewById(R.id.mListView);
		ivPoint=(ImageView)childView.findViewById(R.id.iv_point);
		tv_toast=(TextView)childView.findViewById(R.id.tv_toast);
		mAdapter = new ListAdapter(list , getActivity());
		mListview.setAdapter(mAdapter);
	}
	private ArrayList<Map<String, String>> setListData(){
		ArrayList<Map<String, String>> tableList = new ArrayList<Map<String, String>>();
		JSONArray array = Main.poMenses.all_period;
    	if(array != null && array.length() > 0){
    		// Walks the array from the end toward index 0, so rows appear in reverse of the stored
    		// order; entries for which JsonUtils.getJsonobject gives null are skipped.
    		for (int i = (array.length()); i >= 0 ; i--) {
    			Map<String, String> map = new HashMap<String, String>();
    			JSONObject object = JsonUtils.getJsonobject(array, i);
    			if(object != null){
    				// getString and getInt throw JSONException when a key is missing or of the
    				// wrong type; the catch then drops only that entry.
    				try{
    					String first_day = object.getString("first_day");
        				String end_day = object.getString("end_day");
        				int days = object.getInt("days");
        				String ovulate = object.getString("ovulate");
        				// Both lengths are a DateUtils.compareDate result plus one: if compareDate
        				// returns 4 for first_day and end_day, the row shows 5天.
        				int current_period = DateUtils.compareDate(first_day, end_day, 0)+1;
        				int current_ovulate = DateUtils.compareDate(first_day,ovulate,0) + 1;
        				map.put("period_date", first_day+"~"+end_day);
        				map.put("day_period", days+"天");
        				map.put("period", current_period+"天");
        				map.put("day_ovulate", "第"+current_ovulate+"天");
        				// The row is kept if either ovulate or end_day is non-empty; an entry with
        				// both empty is dropped.
        				if(!TextUtils.isEmpty(ovulate) || !TextUtils.isEmpty(end_day)){
        					tableList.add(map);
        				}
    				}catch (Exception e) {
						e.printStackTrace();
					}
    			}
    		}
    	}
		return tableList;
	}
	@Override
	public void onResume(){
		if (Main.isDataReady()) {
			refreshList();
		}
		super.onResume();
	}

	private void refreshList() {
		// refreshList runs from onResume, so this Handler binds to the main thread's looper and
		// the adapter is only touched there.
		final Handler myHandler = new Handler() {  
            @Override  
            public void handleMessage(Message msg) {  
                // what 0 means rows were found; 18 means none and shows tv_toast. Both branches
                // pass the list, so an empty result also clears old rows.
                if (msg.what == 0) {
                	tv_toast.setVisibility(View.GONE);
                	mAdapter.setList(list);
                	mAdapter.notifyDataSetChanged();
                } else if (msg.what == 18) {
                	tv_toast.setVisibility(View.VISIBLE);
                	mAdapter.setList(list);
                	mAdapter.notifyDataSetChanged();
				}
                super.handleMessage(msg);  
            }  
        };
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Reading and parsing run off the main thread; only the message crosses back.
				list = setListData();
				if(list != null && list.size()>0){
					myHandler.sendEmptyMessage(0);
				}else{
					myHandler.sendEmptyMessage(18);
				}
			}
		}).start();
		
	}
	
    /**
     * Holds its own list reference, which starts as the fragment's initial empty list.
     */
    class ListAdapter extends BaseAdapter {
    	
    	private LayoutInflater inflater = null;
        private ArrayList<Map<String, String>> list = null;

    	public ListAdapter(ArrayList<Map<String, String>> list ,Context context) {
    		this.list = list;
            inflater = LayoutInflater.from(context);  
    	}
    	public int getCount() {
    		return list.size();
    	}

    	public Object getItem(int position) {
    		return null;
    	}

    	public long getItemId(int position) {
    		return 0;
    	}

    	public View getView(int position, View convertView, ViewGroup parent) {
    		Map<String, String> map = list.get(position);
    		TableHolder holder = null;
    		// A recycled row already carries its TableHolder as its tag, so the id lookups happen
    		// only when a row is first inflated.
    		if (convertView == null) {
    			holder = new TableHolder();
    			convertView = inflater.inflate(
    					R.layout.items_report_table, null);

    			holder.tv_period_date = (TextView) convertView.findViewById(R.id.tv_period_date);
    			holder.tv_day_period = (TextView) convertView.findViewById(R.id.tv_day_period);
    			holder.tv_period = (TextView) convertView.findViewById(R.id.tv_period);
    			holder.tv_day_ovulate = (TextView) convertView.findViewById(R.id.tv_day_ovulate);
    			
    			convertView.setTag(holder);
    		} else {
    			holder = (TableHolder) convertView.getTag();
    		}
    		// Concatenation would turn a missing key into the text null; setListData always fills
    		// all four keys.
    		holder.tv_period_date.setText(""+map.get("period_date"));
    		holder.tv_day_period.setText("" +
    				""+map.get("day_period"));
    		holder.tv_period.setText(""+map.get("period"));
    		holder.tv_day_ovulate.setText(""+map.get("day_ovulate"));
    		return convertView;
    	}

    	public ArrayList<Map<String, String>> getList() {
			return list;
		}
		public void setList(ArrayList<Map<String, String>> list) {
			this.list = list;
		}

		class TableHolder {
    		TextView tv_period_date;
    		TextView tv_day_period;
    		TextView tv_period;
    		TextView tv_day_ovulate;
    	}
    }
    
}
