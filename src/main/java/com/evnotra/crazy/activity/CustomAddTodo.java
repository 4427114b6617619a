package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.todo.CustomTodoActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.daoimpl.HttpFactory;
import com.evnotra.crazy.entity.CustomerToDoTask;
import com.evnotra.crazy.https.HttpTaskLoader;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtils;
import com.evnotra.crazy.utils.Loger;
import com.evnotra.crazy.utils.NotifyUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.picker.TimePicker;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomAddTodo extends BaseActivity {

    /**
     * Request code used when doSelectDay starts CustomTodoSelectDay.
     */
    public static int REQUESTCODE = 1001 + 1;
    private TimePicker myTimePicker;
    private EditText etContent;
    private TextView tvRepeate;
    private ImageButton btnDel;

    /**
     * The task the form edits and uploads; after onCreate it is either the task from the intent or
     * a new empty one.
     */
    private CustomerToDoTask currentTask;
    private boolean isEditMode = false;
    /**
     * Set only in edit mode, from getClone() on the incoming task before any edit; doSave passes
     * it with switcher 0 to reset the earlier reminder, and doDel deletes by its id.
     */
    private CustomerToDoTask oldTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_custom_add_todo);

        setLeftButtonAsBack();
        initUI();

        // A task extra means edit mode, so the delete button is shown and the form is filled;
        // without it the screen starts empty in add mode.
        currentTask = (CustomerToDoTask) getIntent().getSerializableExtra(CustomerToDoTask.EXTRA_KEY);
        if(currentTask!=null){
            oldTask=currentTask.getClone();
            isEditMode = true;
            btnDel.setVisibility(View.VISIBLE);
            fillData();
        }else{
            currentTask = new CustomerToDoTask();
        }
        setTopBarTitle(isEditMode ? "编辑待办" : "添加待办");
    }

    @Override
    public void initUI() {

        myTimePicker = (TimePicker) findViewById(R.id.my_timepicker);
        etContent = (EditText) findViewById(R.id.et_content);
        tvRepeate = (TextView) findViewById(R.id.tv_repeate);
        btnDel = (ImageButton) findViewById(R.id.btn_del);
    }

    /**
     * Copies the stored task into the form; the label wraps the day value, so value "5" shows
     * 月经第5天, which doSave strips back to "5".
     */
    private void fillData() {
        myTimePicker.setInitTime(currentTask.clockTime.getHour(), currentTask.clockTime.getMinute());
        etContent.setText(currentTask.title);
        tvRepeate.setText("月经第"+currentTask.value+"天");

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Passes the current day under "Repeate" only when one is set, so the picker can preselect it.
     */
    public void doSelectDay(View v) {
        Intent intent = new Intent(getContext(), CustomTodoSelectDay.class);
        if (!TextUtils.isEmpty(currentTask.value)) {
            intent.putExtra("Repeate", currentTask.value);
        }
        startActivityForResult(intent, REQUESTCODE);
    }

    /**
     * Applies the "Repeate" extra from any non-null result; an empty value resets the label to the
     * 重复 placeholder, which checkInput treats as no day chosen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            String repeate = data.getStringExtra("Repeate");
            currentTask.value = repeate;
            tvRepeate.setText(TextUtils.isEmpty(repeate) ? "重复" : "月经第"+ repeate+"天");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Saves only when the form is complete and a cycle start date exists; && short-circuits, so at
     * most one of the two toasts appears.
     */
    public void doSave(View v) {
        if (currentTask != null && checkInput()&&hasYueJinDayExists()) {
            // Time-only value from the picker, with seconds and nanoseconds set to zero.
            currentTask.clockTime = DateTime.forTimeOnly(myTimePicker.getHourOfDay(), myTimePicker.getMinute(), 0, 0);
            currentTask.title = etContent.getText().toString().trim();
            // The day is read back from the label rather than kept separately: 月经第12天 becomes
            // "12".
            String value = tvRepeate.getText().toString().trim().replace("月经第","").replace("天","");
            currentTask.value = value;
            HttpTaskLoader httpTaskLoader = new HttpTaskLoader();
            httpTaskLoader.setRequestTask(getContext(), new HttpTaskLoader.RequestCallback() {

                @Override
                public void setResult(String string) {
                    MobclickAgent.onEvent(getContext(), "添加待办成功");
                    Loger.d("TODO","RESULT:"+string);
                    // The payload must be a JSON array whose first object has the server id; if
                    // data is empty, the id is empty or parsing fails, nothing is stored and the
                    // screen stays open.
                    String data = JsonUtils.getData(string);
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            JSONObject jo = new JSONArray(data).getJSONObject(0);
                            currentTask.id = jo.getString("id");
                            if (!TextUtils.isEmpty(currentTask.id)) {
                                // Keyed by server id, so an edited task replaces its earlier entry
                                // before the whole map is persisted as JSON.
                                CustomTodoActivity.todoMap.put(currentTask.id, currentTask);
                                spfUtil.setCustomerTODO(Tools.mapToJson(CustomTodoActivity.todoMap));
                                if(oldTask!=null){//更新原有提醒
                                    // The pre-edit task is applied with switcher 0 before the new
                                    // task is applied, so the old reminder is handled first.
                                    oldTask.switcher=0;
                                    NotifyUtil.applyCustomerTODOTaskChange(getContext(), new DateTime(Main.poMenses.first_day), oldTask);
                                }
                                NotifyUtil.applyCustomerTODOTaskChange(getContext(), new DateTime(Main.poMenses.first_day), currentTask);
                                finish();
                            }
                        } catch (JSONException e) {
                            
                            e.printStackTrace();
                        }

                    }

                }

                @Override
                public String requestHttp() {
                    return apiClient.uploadCustomerToDoTask(currentTask);
                }

                @Override
                public void setOnError(int errors) {
                    MobclickAgent.onEvent(getContext(), "添加待办失败");
                }

            });
        }
    }

    /**
     * Fails when the label is empty once 重复 is removed, meaning no day was picked, or when the
     * content is blank; each case shows its own toast.
     */
    private boolean checkInput() {
        if (currentTask != null) {
            if(TextUtils.isEmpty(tvRepeate.getText().toString().trim().replace("重复", ""))){
                DialogUtils.showToast(this, "您还没有设置重复时间呢!");
                return false;
            } else if(TextUtils.isEmpty(etContent.getText().toString().trim())){
                DialogUtils.showToast(this, "您还没有设置提示内容呢!");
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Works only in edit mode for a task with a server id and a known cycle start. switcher is set
     * to 0 up front, so the object applied after a successful delete carries it; the map entry is
     * removed and persisted before that. Errors do nothing and the screen stays open.
     */
    public void doDel(View v) {
        if (oldTask != null&&!TextUtils.isEmpty(oldTask.id)&&hasYueJinDayExists()) {
            oldTask.switcher=0;
            HttpTaskLoader httpTaskLoader = new HttpTaskLoader();
            httpTaskLoader.setRequestTask(getContext(), new HttpTaskLoader.RequestCallback() {

                @Override
                public void setResult(String string) {
                    CustomTodoActivity.todoMap.remove(oldTask.id);
                    spfUtil.setCustomerTODO(Tools.mapToJson(CustomTodoActivity.todoMap));
                    NotifyUtil.applyCustomerTODOTaskChange(getContext(), new DateTime(Main.poMenses.first_day), oldTask);
                    finish();
                }

                @Override
                public void setOnError(int errors) {
                }

                @Override
                public String requestHttp() {
                    return HttpFactory.getHttp(getContext()).doDelete("http://api.example/api/task.json?id=" +oldTask.id );
                }

            });
        }
    }
    
    /**
     * Both request callbacks build a DateTime from Main.poMenses.first_day, so this requires it to
     * be present and parseable, and shows a toast when it is not.
     */
    public boolean hasYueJinDayExists(){
        boolean exists=Main.poMenses!=null&&DateTime.isParseable(Main.poMenses.first_day);
        if(!exists){
            DialogUtils.showToast(getContext(), "设置失败,没有月经开始日期!");
        }
        return exists;
    }

    /**
     * The page view is reported to analytics here and ended in onPause.
     */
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
