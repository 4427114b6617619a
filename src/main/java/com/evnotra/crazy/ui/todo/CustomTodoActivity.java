package com.evnotra.crazy.ui.todo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.bury.BuryTracker;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Todo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.TodoReminderScheduler;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.lib.utilandview.utils.NumberUtil;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 自定义待办
 */
public class CustomTodoActivity extends BaseFragmentActivity {
    private ListView mListview;
    private LinearLayout mLayoutNodata;
    private ListAdapter adapter;
    /**
     * Holds the clones made in reflashList, each carrying its day offset from today in num.
     */
    private ArrayList<Todo> todoObjList = new ArrayList<>();// 待办事项对象列表
    private DbNormalUtils dbUtils;

    /**
     * One flag per day-offset bucket 0 to 6, plus elseTitle for the rest; each stays true until
     * getView draws the first row of its bucket, which then gets the header, so one header appears
     * per group.
     */
    private boolean zeroTitle = true;
    private boolean firstTitle = true;
    private boolean secondTitle = true;
    private boolean thirdTitle = true;
    private boolean forthTitle = true;
    private boolean fifthTitle = true;
    private boolean sixthTitle = true;
    private boolean elseTitle = true;

    private static final int REQUEST_CODE_NEW = 123;

    public static void launch(Context context) {
        Intent intent = new Intent(context, CustomTodoActivity.class);
        // Starting an activity from a non-Activity context such as an application or service
        // requires FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_custom_todo);
        dbUtils = DbNormalUtils.getInstance(application);
        setTopBar();
        setTopBarTitle("自定义待办");
        initUI();
    }


    @Override
    public void initUI() {
        mListview = (ListView) findViewById(R.id.mListView);
        mLayoutNodata = (LinearLayout) findViewById(R.id.todo_nodata);
        // Starts with the still-empty list; onResume runs right after onCreate and reflashList
        // then fills the list and replaces this adapter.
        adapter = new ListAdapter(todoObjList, this);
        mListview.setAdapter(adapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads through the adapter field, which reflashList reassigns, so the position
                // maps into the list currently on screen.
                Todo item = adapter.getItem(position);
                CustomAddToDoNew.launch(getContext(), item);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding here picks up changes made in the editor once the user returns to this
        // screen.
        reflashList();
        BuryTracker.trackPageStart(this, "今日待办");
    }

    private void reflashList() {
        // Header flags must be re-armed before the new adapter draws, otherwise no group header
        // would appear after a refresh.
        zeroTitle = true;
        firstTitle = true;
        secondTitle = true;
        thirdTitle = true;
        forthTitle = true;
        fifthTitle = true;
        sixthTitle = true;
        elseTitle = true;
        todoObjList.clear();
        List<Todo> todos = dbUtils.getTodosOrderedAsc();
        for (Todo todo : todos) {
            if ("everyDay".equals(todo.getType())) {//每天待办
                for (int i = 0; i <= 7; i++) {
                    Todo clone=todo.getClone();
				    clone.num = i;
                    todoObjList.add(clone);
                }
            } else if ("mensDay".equals(todo.getType())) {//月经多少天有效
                String[] mensDays = todo.getValue().split(",");
                int todayMenseDay = PeriodStateManager.getInstance().getState().getPeriodDay();
                boolean flag = false;
                for (String s : mensDays) {
                    Todo clone=todo.getClone();
					// Unparseable days become 0, so their offset is negative and they fall into
					// the future case below.
					clone.num = NumberUtil.parseIntOrDefault(s, 0) - todayMenseDay;
                    if (clone.num <= 6 && clone.num >= 0) {
                        todoObjList.add(clone);
                    } else {
                        clone.num = 7;
                        if (!flag) {
                            todoObjList.add(clone);
                            flag = true;
                        }
                    }


                }

            } else { //关系类型为具体日期
                Todo clone=todo.getClone();
                int clockSeconds = NumberUtil.parseIntOrDefault(clone.getValue(), 0);
                if (clockSeconds > 0) {
                    DateTime dateTime = DateUtils.fromEpochSeconds(clockSeconds);
                    if (dateTime.gteq(DateUtils.today())) {
						// Offset in whole days from today, e.g. a date three days ahead gives 3;
						// anything 7 or more lands in the future group.
						clone.num = DateUtils.today().numDaysFrom(dateTime);
                        DebugLog.debug("test", "num:" + clone.num);
						todoObjList.add(clone);
                    } else {//过期
                        // A date before today is flagged as deleted and handed to updateTodo
                        // instead of being listed.
                        clone.setIsdelete(1);
                        dbUtils.updateTodo(clone);
                    }
                }
            }

        }
        // Sorts in place and returns the same list, so the reassignment keeps the same object.
        todoObjList = SortListByNumAsc(todoObjList);
        if (todoObjList.isEmpty()) {
            mLayoutNodata.setVisibility(View.VISIBLE);
        } else {
            mLayoutNodata.setVisibility(View.GONE);
        }
        // A new adapter also captures a fresh current time as day zero for the date labels.
        adapter = new ListAdapter(todoObjList, this);// 刷新adapter
        mListview.setAdapter(adapter);
    }


    private ArrayList<Todo> SortListByNumAsc(ArrayList<Todo> todoObjLists) {
        Collections.sort(todoObjLists, new Comparator() {

            @Override
            public int compare(Object lhs, Object rhs) {
                return compareByNum((Todo) lhs, (Todo) rhs);
            }

            public int compareByNum(Todo lhs, Todo rhs) {
                int targetValue0 = lhs.num;
                int targetValue1 = rhs.num;
                if (targetValue0 > targetValue1) {
                    return 1;
                } else if (targetValue0 == targetValue1) {
                    return 0;
                }
                return -1;
            }
        });
        return todoObjLists;
    }

    /**
     * 新建自定义待办
     */
    public void doAddCustomToDo(View v) {
        CustomAddToDoNew.launchForResult(this, REQUEST_CODE_NEW);
        AnalyticsEvents.reportEvent("今日待办V2", "click_number", "new-daiban7.1.1");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful creation started by doAddCustomToDo prompts the notification guide.
        if (requestCode == REQUEST_CODE_NEW && resultCode == RESULT_OK) {
            DialogUtils.maybeShowNotificationGuide(getContext(), 3, false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

    }

    class ListAdapter extends BaseAdapter {
        private ArrayList<Todo> dataList = new ArrayList<>();
        private LayoutInflater inflater;
        /**
         * Taken once at construction and used as day zero for every row's date label.
         */
        private DateTime mDateTime;

        public ListAdapter(ArrayList<Todo> dataList, Context context) {
            inflater = LayoutInflater.from(context);
            this.dataList.addAll(dataList);
            mDateTime = DateUtils.now();
        }


        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Todo getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            final Todo item = dataList.get(position);
            String tvDateString;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.items_custom_todo, parent, false);
                holder.clockView = (TextView) convertView.findViewById(R.id.tvClock);
                holder.dateView = (TextView) convertView.findViewById(R.id.tvdate);
                holder.titleView = (TextView) convertView.findViewById(R.id.tvContentTitle);
                holder.switcherBox = (CheckBox) convertView.findViewById(R.id.cbSwitcher);
                holder.switcherBox.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // the row's current todo, kept up to date as views are recycled
                        Todo todo = (Todo) v.getTag();
                        PoMenses poMenses = getAppPoMenses();
                        // The alarm is anchored on the period start, so without a parseable
                        // first_day the toggle is undone and nothing is saved.
                        if (poMenses == null || !DateTime.isParseable(poMenses.first_day)) {
                            showToast("设置失败,没有月经开始日期!");
                            CheckBox cb = (CheckBox) v;
                            cb.setChecked(!cb.isChecked());
                            return;
                        }
                        todo.setDerail(((CheckBox) v).isChecked() ? 1 : 0);
                        dbUtils.updateTodo(todo);
                        TodoReminderScheduler.updateReminder(getContext(), new DateTime(poMenses.first_day), todo);
                        reflashList();
                        if (((CheckBox) v).isChecked()) {
                            DialogUtils.maybeShowNotificationGuide(getContext(), 3, false);
                        }
                    }
                });
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.switcherBox.setTag(item);

            // Label for offset num, e.g. on March 5 at cycle day 12 with num 2 it reads 3月7日
            // 周期第14天; offsets 0 and 1 get a 今天 or 明天 prefix below.
            tvDateString = mDateTime.plusDays(item.num).getMonth() + "月" + mDateTime.plusDays(item.num).getDay()
                    + "日 周期第" + (PeriodStateManager.getInstance().getState().getPeriodDay() + item.num) + "天";
            // The first row drawn in each bucket claims its flag and sets titleVisiable; rows are
            // sorted by num, so on a first pass that is the group's first row, and the flag stays
            // false for this adapter's life.
            switch (item.num) {
                case 0:
                    if (zeroTitle) {
                        dataList.get(position).titleVisiable = true;
                        zeroTitle = false;
                    }
                    tvDateString = "今天" + " " + tvDateString;
                    break;
                case 1:
                    if (firstTitle) {
                        dataList.get(position).titleVisiable = true;
                        firstTitle = false;
                    }
                    tvDateString = "明天" + " " + tvDateString;
                    break;
                case 2:
                    if (secondTitle) {
                        dataList.get(position).titleVisiable = true;
                        secondTitle = false;
                    }
                    break;
                case 3:
                    if (thirdTitle) {
                        dataList.get(position).titleVisiable = true;
                        thirdTitle = false;
                    }
                    break;
                case 4:
                    if (forthTitle) {
                        dataList.get(position).titleVisiable = true;
                        forthTitle = false;
                    }
                    break;
                case 5:
                    if (fifthTitle) {
                        dataList.get(position).titleVisiable = true;
                        fifthTitle = false;
                    }
                    break;
                case 6:
                    if (sixthTitle) {
                        dataList.get(position).titleVisiable = true;
                        sixthTitle = false;
                    }
                    break;
                default:
                    if (elseTitle) {
                        dataList.get(position).titleVisiable = true;
                        elseTitle = false;
                    }
                    // Every offset of 7 or more shares one header with a fixed text instead of a
                    // date.
                    tvDateString = "未来更多事项";
                    break;
            }
            setTvDateView(holder, position, tvDateString);

            if (item.getClockDateTime() != null) {
                holder.clockView.setText(DateUtils.toTimeString(item.getClockDateTime()));
                holder.clockView.setBackgroundColor(getbgColor(item.getClockDateTime()));
            } else {
                holder.clockView.setText("");
                holder.clockView.setBackgroundColor(Color.TRANSPARENT);
            }
            holder.titleView.setText(item.getTitle());
            holder.switcherBox.setChecked(item.getDerail() == 1 ? true : false);
            return convertView;
        }

        private void setTvDateView(ViewHolder holder, int position, String tvDateString) {
            if (dataList.get(position).titleVisiable == false) {
                holder.dateView.setVisibility(View.GONE);
            } else {
                holder.dateView.setVisibility(View.VISIBLE);
                holder.dateView.setText(tvDateString);
            }
        }

        /**
         * Picks a background per two-hour band of the clock hour, checked from the top down; e.g.
         * hour 15 fails >= 16 and matches >= 14. Hours 0 and 1 keep the initial color.
         */
        private int getbgColor(DateTime dateTime) {
            int hour = dateTime.getHour();
            int color = Color.parseColor("#4670C4");
            if (hour >= 22) {// 22
                color = Color.parseColor("#164F96");
            } else if (hour >= 20) {// 20
                color = Color.parseColor("#7D4A82");
            } else if (hour >= 18) {// 18
                color = Color.parseColor("#E28137");
            } else if (hour >= 16) {// 16
                color = Color.parseColor("#E7A235");
            } else if (hour >= 14) {// 14
                color = Color.parseColor("#EEB934");
            } else if (hour >= 12) {// 12
                color = Color.parseColor("#FFD132");
            } else if (hour >= 10) {// 10
                color = Color.parseColor("#98C842");
            } else if (hour >= 8) {// 8
                color = Color.parseColor("#44A352");
            } else if (hour >= 6) {// 6
                color = Color.parseColor("#35BB68");
            } else if (hour >= 4) {// 4
                color = Color.parseColor("#25AC8C");
            } else if (hour >= 2) {// 2
                color = Color.parseColor("#40BCBC");
            }
            return color;
        }
    }

    /**
     * Caches a row's views in the row's tag so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView dateView;
        TextView clockView;
        TextView titleView;
        CheckBox switcherBox;
    }
}
