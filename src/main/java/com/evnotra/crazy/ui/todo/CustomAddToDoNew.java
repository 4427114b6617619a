package com.evnotra.crazy.ui.todo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Todo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.views.picker.DatePicker;
import com.evnotra.crazy.views.picker.TimePicker;
import com.umeng.analytics.MobclickAgent;

import com.evnotra.crazy.utils.Tools;
import app.util.ViewUtils;
import com.evnotra.crazy.db.DbNormalUtils;
import app.core.main.ui.todo.ActivityHandler;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.TodoReminderScheduler;
import com.evnotra.crazy.utils.AnalyticsEvents;

import hirondelle.date4j.DateTime;

import java.util.Calendar;

public class CustomAddToDoNew extends BaseFragmentActivity {
    public static final String TAG = "CustomAddToDoNew";
    public static final int TODO_TYPE_EVERY = 1;
    public static final int TODO_TYPE_MENESE = 2;
    public static final int TODO_TYPE_TIMES = 3;
    public static int REQUESTCODE = 1002;
    public Button deleteBtn;
    public EditText et_content;
    public TextView btnRight;
    public LinearLayout l_todo_date;
    public TextView l_todo_date_text;
    public LinearLayout l_todo_period;
    public DatePicker todo_datepicker;
    public TimePicker todo_main_timepicker;
    public TextView todo_tvRepeate;
    public Switch todo_speical_remind;
    public Todo oldTask;
    public RadioButton rbEveryTodo;
    public RadioButton rbMensesTodo;
    public RadioButton rbTimeTodo;
    public Todo currentTask;
    public boolean isEditMode = false;
    public Handler handler = new ActivityHandler(this);
    public int todoType = 1;

    public static void launch(Context context, @Nullable Todo todo) {
        Intent intent = new Intent(context, CustomAddToDoNew.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("extra_data", todo);
        context.startActivity(intent);
    }

    /**
     * Starts in create mode with no extra; doSave sets RESULT_OK only after a successful save.
     */
    public static void launchForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CustomAddToDoNew.class), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_todo_main);
        initUI();
        this.currentTask = (Todo) getIntent().getSerializableExtra("extra_data");
        if (this.currentTask != null) {
            // The clone is taken before the widgets can change currentTask, so oldTask keeps the
            // saved state.
            this.oldTask = this.currentTask.getClone();
            this.isEditMode = true;
            this.deleteBtn.setVisibility(View.VISIBLE);
            fillData();
        } else {
            this.currentTask = new Todo();
            this.deleteBtn.setVisibility(View.GONE);
        }
        setTopBarTitle(this.isEditMode ? "" : "");
        setViewByTodoType(getTodoType());
    }

    /**
     * Any type other than "everyDay" or "mensDay", including null, is treated as a dated reminder
     * (3).
     */
    private void fillData() {
        Log.d(TAG, "fillData-->" + this.currentTask.getType());
        if ("everyDay".equals(this.currentTask.getType())) {
            setTodoType(1);
        } else if ("mensDay".equals(this.currentTask.getType())) {
            setTodoType(2);
        } else {
            setTodoType(3);
        }
        setViewByTodoType(getTodoType());
        switch (getTodoType()) {
            case 2:
                this.todo_tvRepeate.setText("" + this.currentTask.getValue() + "");
                break;
            case 3:
                // for dated reminders the value holds the time in seconds
                Calendar calendar = Calendar.getInstance();
                // Multiplying by 1000L makes the product a long, so 1,700,000,000 seconds becomes
                // 1,700,000,000,000 ms without int overflow.
                calendar.setTimeInMillis(Tools.parseInt(this.currentTask.getValue(), 0) * 1000L);
                this.todo_datepicker.setCalendar(calendar);
                break;
        }
        if (this.currentTask.getClockDateTime() != null) {
            this.todo_main_timepicker.setInitTime(this.currentTask.getClockDateTime().getHour(), this.currentTask.getClockDateTime().getMinute());
        }
        Log.d(TAG, "fillData-->currentTask.switcher" + this.currentTask.getDerail());
        this.et_content.setText(this.currentTask.getTitle());
        // A nonzero derail turns the switch on, and the listener set in initUI then shows or hides
        // the time picker.
        this.todo_speical_remind.setChecked(this.currentTask.getDerail() == 0 ? false : true);
    }

    @Override
    public void initUI() {
        setTopBar();
        this.deleteBtn = ViewUtils.findViewOnClick(this, R.id.todo_delete, this);
        this.l_todo_period = findViewById(R.id.l_todo_period);
        this.l_todo_date = findViewById(R.id.l_todo_date);
        this.et_content = findViewById(R.id.et_content);
        this.rbEveryTodo = ViewUtils.findViewOnClick(this, R.id.custom_todo_function_1, this);
        this.rbMensesTodo = ViewUtils.findViewOnClick(this, R.id.custom_todo_function_2, this);
        this.rbTimeTodo = ViewUtils.findViewOnClick(this, R.id.custom_todo_function_3, this);
        this.btnRight = ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
        this.btnRight.setVisibility(View.VISIBLE);
        this.btnRight.setText("");
        this.todo_main_timepicker = findViewById(R.id.todo_main_timepicker);
        this.todo_speical_remind = findViewById(R.id.todo_speical_remind);
        // The listener is registered before setChecked(true), so it runs on that change if the
        // switch starts unchecked and makes the time picker visible.
        this.todo_speical_remind.setOnCheckedChangeListener((buttonView, isChecked) -> todo_main_timepicker.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        this.todo_speical_remind.setChecked(true);
        this.todo_datepicker = findViewById(R.id.todo_datepicker);
        this.todo_datepicker.setHandler(this.handler);
        this.todo_tvRepeate = findViewById(R.id.todo_tvRepeate);
        this.l_todo_date_text = findViewById(R.id.l_todo_date_text);
        updateDateTv();
    }

    public final void updateDateTv() {
        // The picker's month is treated as zero-based, like Calendar; for example, getMonth()
        // returning 0 gives month 1 (January) for the date-only DateTime.
        DateTime value = DateTime.forDateOnly(this.todo_datepicker.getYear(), this.todo_datepicker.getMonth() + 1, this.todo_datepicker.getDay());
        this.l_todo_date_text.setText(DateUtils.formatDate(value) + " " + DateUtils.formatWeekday(value));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.btn_title_right) {
            switch (id) {
                default:
                    switch (id) {
                        case R.id.custom_todo_function_1:
                            setViewByTodoType(1);
                            setTodoType(1);
                            return;
                        case R.id.custom_todo_function_2:
                            setViewByTodoType(2);
                            setTodoType(2);
                            return;
                        case R.id.custom_todo_function_3:
                            setViewByTodoType(3);
                            setTodoType(3);
                            return;
                        default:
                            return;
                    }
                case R.id.todo_delete:
                    doDel();
                    return;
            }
        } else {
            doSave();
        }
    }

    /**
     * In create mode the reminder switch must be on, while edit mode allows it off; in both modes
     * the trimmed title must be non-empty. Each failure shows a toast and returns false.
     */
    private boolean checkInput() {
        if (this.currentTask == null) {
            return false;
        }
        if (!this.todo_speical_remind.isChecked() && !this.isEditMode) {
            showToast("\u60a8\u8fd8\u6ca1\u6709\u8bbe\u7f6e\u63d0\u793a\u65f6\u95f4\u5462!");
            return false;
        } else if (!TextUtils.isEmpty(this.et_content.getText().toString().trim())) {
            return true;
        } else {
            showToast("\u60a8\u8fd8\u6ca1\u6709\u8bbe\u7f6e\u63d0\u793a\u5185\u5bb9\u5462!");
            return false;
        }
    }

    public void doSave() {
        // The default of "mensDay" covers case 2; cases 1 and 3 overwrite it.
        String type = "mensDay";
        int canSave = 1;
        String value = "";
        switch (getTodoType()) {
            case 1:
                MobclickAgent.onEvent(this, "\u6dfb\u52a0\u5f85\u529e-\u6bcf\u5929");
                value = "0";
                type = "everyDay";
                break;
            case 2:
                MobclickAgent.onEvent(this, "");
                if (getAppPoMenses() == null) {
                    showToast("");
                    return;
                }
                String repeat = this.todo_tvRepeate.getText().toString().trim();
                if (TextUtils.isEmpty(repeat.replace("", "")) || repeat.contains("")) {
                    showToast("\u60a8\u8fd8\u6ca1\u6709\u8bbe\u7f6e\u91cd\u590d\u65f6\u95f4\u5462!");
                    canSave = 0;
                } else {
                    value = repeat.replace("", "").replace("", "");
                }
                break;
            case 3:
                MobclickAgent.onEvent(this, "\u6dfb\u52a0\u5f85\u529e-\u65e5\u671f");
                int month = 1 + this.todo_datepicker.getMonth();
                value = "" + DateUtils.toUnixSeconds(DateUtils.toDateTime(this.todo_datepicker.getYear(), month, this.todo_datepicker.getDay(), this.todo_main_timepicker.getHour(), this.todo_main_timepicker.getMinute()));
                type = "timesDay";
                break;
            default:
                break;
        }
        // checkInput is still evaluated when canSave is 0, so the user may see its toast as well
        // as the repeat-time toast.
        if (!(this.currentTask == null || !checkInput() || canSave == 0)) {
            this.currentTask.setClockTime(DateUtils.formatClockTime(this.todo_main_timepicker.getHourOfDay(), this.todo_main_timepicker.getMinute()));
            this.currentTask.setTitle(this.et_content.getText().toString().trim());
            this.currentTask.setValue(value);
            this.currentTask.setType(type);
            this.currentTask.setDerail(this.todo_speical_remind.isChecked() ? 1 : 0);
            DbNormalUtils dbUtils = DbNormalUtils.getInstance(this);
            MobclickAgent.onEvent(getContext(), "\u6dfb\u52a0\u5f85\u529e\u6210\u529f");
            DebugLog.logDebugWithTag("test", "todo:" + this.currentTask.toString());
            if (this.currentTask.getId() == null) {
                Todo todo = this.currentTask;
                todo.setId(dbUtils.insertTodo(todo));
            } else
                dbUtils.updateTodo(this.currentTask);
            // The reminder start date comes from the cycle's first_day, or stays null when there
            // is no cycle data.
            DateTime todoStartDate = null;
            if (getAppPoMenses() != null) {
                todoStartDate = new DateTime(getAppPoMenses().first_day);
            }
            if (this.oldTask != null) {
                this.oldTask.setDerail(0);
                TodoReminderScheduler.updateReminder(getContext(), todoStartDate, this.oldTask);
            }
            TodoReminderScheduler.updateReminder(getContext(), todoStartDate, this.currentTask);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any returned intent is treated as the select-day result; its "Repeate" string is stored
        // as the value at once and shown, with a fixed placeholder when it is empty.
        if (intent != null) {
            String repeate = intent.getStringExtra("Repeate");
            Log.d(TAG, "repeate--->" + repeate);
            this.currentTask.setValue(repeate);
            this.todo_tvRepeate.setText(TextUtils.isEmpty(repeate) ? "\u8bf7\u9009\u62e9\u9700\u8981\u63d0\u9192\u7684\u5468\u671f\u65e5" : "" + repeate + "");
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public void doDel() {
        showDelDialog();
    }

    private void showDelDialog() {
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setTitle("");
        fragment.setMessage("\u662f\u5426\u5220\u9664\u95f9\u949f!");
        // Deletion runs only on the positive button, in edit mode with a stored id, and when a
        // cycle start date exists; it soft-deletes by setting isdelete to 1 and derail to 0, then
        // updates the reminder.
        fragment.setOnDialogButtonClickListener((commonDialogFragment, isNegativeButton) -> {
            if (!isNegativeButton && this.oldTask != null && this.oldTask.getId() != null && hasYueJinDayExists()) {
                DbNormalUtils dbUtils = DbNormalUtils.getInstance(this.application);
                this.oldTask.setDerail(0);
                this.oldTask.setIsdelete(1);
                dbUtils.updateTodo(this.oldTask);
                DateTime todoStartDate = null;
                if (getAppPoMenses() != null) {
                    todoStartDate = new DateTime(getAppPoMenses().first_day);
                }
                TodoReminderScheduler.updateReminder(getContext(), todoStartDate, this.oldTask);
                finish();
            }
        });
        fragment.show(getSupportFragmentManager(), "delDialog");
    }

    public void doSelectDay(View view) {
        CustomTodoSelectDay.launchForResult(this, ("mensDay".equals(this.currentTask.getType()) && !TextUtils.isEmpty(this.currentTask.getValue())) ? this.currentTask.getValue() : "", REQUESTCODE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.isEditMode) {
            AnalyticsEvents.track(this, "");
        }
    }

    /**
     * Returns true only when cycle data exists and its first_day is parseable as a date4j
     * DateTime; otherwise it shows a toast and returns false.
     */
    public boolean hasYueJinDayExists() {
        boolean exist = false;
        PoMenses poMenses = getAppPoMenses();
        if (poMenses != null && DateTime.isParseable(poMenses.first_day)) {
            exist = true;
        }
        if (!exist) {
            showToast("\u8bbe\u7f6e\u5931\u8d25,\u6ca1\u6709\u6708\u7ecf\u5f00\u59cb\u65e5\u671f!");
        }
        return exist;
    }

    public int getTodoType() {
        return this.todoType;
    }

    public void setTodoType(int todoType) {
        this.todoType = todoType;
    }

    public void setViewByTodoType(int todoType) {
        switch (todoType) {
            case 1:
                this.rbEveryTodo.setChecked(true);
                this.rbMensesTodo.setChecked(false);
                this.rbTimeTodo.setChecked(false);
                this.l_todo_period.setVisibility(View.GONE);
                this.l_todo_date.setVisibility(View.GONE);
                return;
            case 2:
                this.rbEveryTodo.setChecked(false);
                this.rbMensesTodo.setChecked(true);
                this.rbTimeTodo.setChecked(false);
                this.l_todo_period.setVisibility(View.VISIBLE);
                this.l_todo_date.setVisibility(View.GONE);
                return;
            case 3:
                this.rbEveryTodo.setChecked(false);
                this.rbMensesTodo.setChecked(false);
                this.rbTimeTodo.setChecked(true);
                this.l_todo_period.setVisibility(View.GONE);
                this.l_todo_date.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
