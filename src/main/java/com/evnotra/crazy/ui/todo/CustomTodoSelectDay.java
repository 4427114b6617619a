package com.evnotra.crazy.ui.todo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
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
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.lib.utilandview.utils.NumberUtil;

import java.util.ArrayList;

public class CustomTodoSelectDay extends BaseFragmentActivity implements View.OnClickListener {
    private ListView mListview;
    private TextView btn_title_right;
    private ListAdapter mAdapter;
    private ArrayList<String> list = new ArrayList<>();

    public static void launchForResult(Activity context, @Nullable String selectedDays, int requestCode) {
        Intent intent = new Intent(context, CustomTodoSelectDay.class);
        intent.putExtra("Repeate", selectedDays);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_custom_todo_select_day);
        setTopBar();
        setTopBarTitle("重复");
        initUI();
        // initData must run after initUI because it sets the adapter on mListview, which initUI
        // looks up.
        initData();
    }

    private void initData() {
        for (int i = 1; i < 180 + 1; i++) {
            list.add("月经第" + i + "天");
        }
        mAdapter = new ListAdapter(list, getContext());
        // 回显,获取设置过的日期
        String day = getIntent().getStringExtra("Repeate");
        if (!TextUtils.isEmpty(day)) {
            SparseBooleanArray selected = new SparseBooleanArray();
            String[] boolStrs = day.split(",");
            for (String s : boolStrs) {
                // Days are 1-based and positions 0-based, so 3 becomes position 2; zero, negative
                // or unparseable entries give a negative index and are ignored.
                int index = NumberUtil.parseIntOrDefault(s, 0) - 1;
                if (index >= 0) {
                    selected.put(index, true);
                }
            }
            // Replaces the adapter's empty map before the list is attached, so the first draw
            // already shows the saved choice.
            mAdapter.setIsSelected(selected);
        }
        mListview.setAdapter(mAdapter);
    }

    @Override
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
        StringBuilder sb = new StringBuilder();
        SparseBooleanArray selected = mAdapter.getIsSelected();
        int size = selected.size();
        // SparseBooleanArray keeps keys sorted, so the output is in ascending day order; keys
        // toggled back to false stay in the map and are skipped here.
        for (int i = 0; i < size; i++) {
            int key = selected.keyAt(i);// 获取key
            boolean isChoose = selected.get(key);// 获取值
            String s = "";
            if (isChoose) {// 判断是否被选中
                s = "," + (key + 1);
            }
            sb.append(s);
        }
        // Each chosen day was written with a leading comma, so dropping the first character turns
        // ,3,10 into 3,10; with nothing chosen the result is an empty string.
        if (sb.length() > 0) {
            sb.deleteCharAt(0);
        }
        Intent intent = new Intent();
        intent.putExtra("Repeate", sb.toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    class ListAdapter extends BaseAdapter {
        private ArrayList<String> list;
        private LayoutInflater inflater;
        private SparseBooleanArray isSelected;

        public ListAdapter(ArrayList<String> list, Context context) {
            this.list = list;
            inflater = LayoutInflater.from(context);
            isSelected = new SparseBooleanArray();
        }


        @Override
        public int getCount() {
            return list.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.items_custom_todo_day, parent, false);
                holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
                holder.selectBox = (CheckBox) convertView.findViewById(R.id.cb_select);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.contentView.setText(list.get(position));
            // Positions never stored read as false, so unchosen days render unchecked.
            holder.selectBox.setChecked(isSelected.get(position));
            // Replaced on each bind so it toggles the position this row currently shows, then
            // updates the row's own checkbox to match.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    isSelected.put(position, !isSelected.get(position));
                    ((CheckBox) v.findViewById(R.id.cb_select)).setChecked(isSelected.get(position));
                }
            });
            return convertView;
        }

        /**
         * Returns the live map, so doConfig sees every toggle made in getView.
         */
        public SparseBooleanArray getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(SparseBooleanArray isSelected) {
            this.isSelected = isSelected;
        }
    }

    static class ViewHolder {
        TextView contentView;
        CheckBox selectBox;
    }
}
