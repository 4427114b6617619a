package com.evnotra.crazy.ui.remark;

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

import androidx.annotation.Nullable;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;

import app.util.StringUtils;

import java.util.ArrayList;

public class CustomTodoSelectDay extends BaseFragmentActivity implements View.OnClickListener {
    public ListView listView;
    public TextView confirmButton;
    public DayAdapter adapter;
    /**
     * Label index 0 to 179 stands for cycle day 1 to 180.
     */
    public ArrayList<String> dayItems = new ArrayList<>();

    public static void startForResult(Activity activity, @Nullable String repeate, int requestCode) {
        Intent intent = new Intent(activity, CustomTodoSelectDay.class);
        intent.putExtra("Repeate", repeate);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initDays() {
        // i runs from 1 to 180 inclusive, giving 180 rows.
        for (int i = 1; i < 181; i++) dayItems.add("月经第" + i + "天");

        adapter = new DayAdapter(dayItems, getContext());
        String repeate = getIntent().getStringExtra("Repeate");
        if (!TextUtils.isEmpty(repeate)) {
            SparseBooleanArray array = new SparseBooleanArray();
            String[] split = repeate.split(",");
            for (String s : split) {
                // Converts a day number to a row index, for example "3" becomes row 2. Unparseable
                // text defaults to 0 and so becomes -1, which is skipped like zero or negative
                // days.
                int rowIndex = StringUtils.toIntOrDefault(s, 0) - 1;
                if (rowIndex >= 0) array.put(rowIndex, true);
            }
            // Replaces the empty map the adapter made in its constructor.
            adapter.setCheckedDays(array);
        }
        listView.setAdapter(adapter);
    }

    public void doConfig(View v) {
        SparseBooleanArray checkedDays = adapter.getCheckedDays();
        StringBuilder builder = new StringBuilder();
        // SparseBooleanArray keeps its keys in ascending order, so the result lists days in
        // ascending order.
        for (int i = 0, n = checkedDays.size(); i < n; i++) {
            int day = checkedDays.keyAt(i);
            boolean checked = checkedDays.get(day);
            // Rows that were toggled off stay in the map as false and add nothing. For example,
            // {0:true, 1:false, 4:true} builds ",1,5".
            builder.append(checked ? "," + (day + 1) : "");
        }
        // Drops the leading comma, so ",1,5" becomes "1,5"; with nothing checked the result is "".
        if (builder.length() > 0) builder.deleteCharAt(0);
        Intent intent = new Intent();
        intent.putExtra("Repeate", builder.toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initUI() {
        listView = findViewById(R.id.mListView);
        confirmButton = findViewById(R.id.btn_title_right);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_title_right) {
            doConfig(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_custom_todo_select_day);
        setTopBar();
        setTopBarTitle("重复");
        initUI();
        initDays();
    }

    public static class DayAdapter extends BaseAdapter {
        public final ArrayList<String> items;
        public final LayoutInflater inflater;
        /**
         * Keyed by zero-based row position; setCheckedDays can replace the whole map.
         */
        public SparseBooleanArray checkedDays;

        public DayAdapter(ArrayList<String> list, Context context) {
            this.items = list;
            this.inflater = LayoutInflater.from(context);
            checkedDays = new SparseBooleanArray();
        }

        public SparseBooleanArray getCheckedDays() {
            return checkedDays;
        }

        public final void toggleDay(int position, View view) {
            // A missing key reads as false, so the first tap on a row stores true. The tapped
            // view's checkbox is updated directly, without rebinding.
            checkedDays.put(position, !checkedDays.get(position));
            CheckBox cb = view.findViewById(R.id.cb_select);
            cb.setChecked(checkedDays.get(position));
        }

        public void setCheckedDays(SparseBooleanArray check) {
            // Keeps the caller's array itself, so later toggles write into that same object.
            this.checkedDays = check;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DayViewHolder holder;
            // Standard holder reuse: views are inflated and looked up once, then found again
            // through the tag.
            if (convertView == null) {
                holder = new DayViewHolder();
                convertView = inflater.inflate(R.layout.items_custom_todo_day, parent, false);
                holder.tvContent = convertView.findViewById(R.id.tv_content);
                holder.cbSelect = convertView.findViewById(R.id.cb_select);
                convertView.setTag(holder);
            } else {
                holder = (DayViewHolder) convertView.getTag();
            }
            holder.tvContent.setText(items.get(position));
            // get returns false for keys that are absent, which resets a recycled row's checkbox.
            holder.cbSelect.setChecked(checkedDays.get(position));
            // The listener is set again on every bind, so a recycled view toggles its current
            // position.
            convertView.setOnClickListener(v -> toggleDay(position, v));
            return convertView;
        }
    }

    public static class DayViewHolder {
        public TextView tvContent;
        public CheckBox cbSelect;
    }
}
