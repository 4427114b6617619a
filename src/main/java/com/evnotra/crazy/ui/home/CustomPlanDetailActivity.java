package com.evnotra.crazy.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Todo;
import com.evnotra.crazy.entity.CustomPlanDetailEntity;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.crazy.ui.home.adapter.CustomPlanDetailAdapter;
import com.evnotra.crazy.ui.todo.CustomAddToDoNew;
import com.evnotra.crazy.views.DefineProgressDialog;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.https.HttpApi;
import app.core.base.ui.home.PlanDataSubscriber;
import app.core.base.ui.home.PlanStatusSubscriber;
import app.core.base.ui.home.TodoScheduleUtil;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.TodoReminderScheduler;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义计划
 */
public class CustomPlanDetailActivity extends SimpleBaseActivity implements CustomPlanDetailAdapter.OnCustomPlanDetailClickListener {


    public RecyclerView rvCustomPlan;
    public TextView tvAverageDuration;

    public CustomPlanDetailAdapter adapter;
    /**
     * Menstrual record read once in initUI; getAllCustomToDoData reads first_day from it when it is
     * not null.
     */
    public PoMenses poMenses;
    public DefineProgressDialog pd;

    public static void launch(Context context) {
        Intent intent = new Intent(context, CustomPlanDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.home_custom_plan_detail_activity;
    }

    @Override
    public void initUI() {
        // Read once at creation and not refreshed on resume, whereas changePlanStatus reads
        // getAppPoMenses at the time of each call.
        poMenses = CrazyApplication.getInstance().getPoMenses();
        // The dialog is not shown here; it is handed to PlanStatusSubscriber on status changes.
        pd = DialogUtils.createLoadingDialog((Activity) this, "请稍等...");
        initRecyclerView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Starts with null data; each load fills the adapter through dealPlanListData.
        adapter = new CustomPlanDetailAdapter(this, null);
        rvCustomPlan.setAdapter(adapter);
        rvCustomPlan.setNestedScrollingEnabled(false);
        adapter.setOnCustomPlanDetailClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //加载数据
        loadData();
    }

    private void loadData() {
        HttpApi.fetchCustomPlanListData(this)
                .subscribe(new PlanDataSubscriber(this));
    }

    /**
     * 处理后台请求过来的自定义计划数据
     */
    public final void dealPlanListData(List<CustomPlanDetailEntity.DataBean> list) {
        // Each fetched entry gets a title and colored tags chosen by its type key. For example,
        // "jichutiwenjiance" gets two tags and "tongfangjianyi" gets one, while an unknown type
        // gets an empty title and an empty tag list.
        for (CustomPlanDetailEntity.DataBean entity : list) {
            List<CustomPlanDetailEntity.DataBean.TabEntity> tabList = new ArrayList<>();
            String title = "";
            switch (entity.getType()) {
                case "yuejingzhouqijiance":
                    title = "月经周期监测";
                    tabList.add(new CustomPlanDetailEntity.DataBean.TabEntity("预测排卵期", Color.parseColor("#CB89D9")));
                    break;
                case "jichutiwenjiance":
                    title = "基础体温监测";
                    tabList.add(new CustomPlanDetailEntity.DataBean.TabEntity("找准排卵日", Color.parseColor("#FF738A")));
                    tabList.add(new CustomPlanDetailEntity.DataBean.TabEntity("判断怀孕", Color.parseColor("#69E069")));
                    break;
                case "pailuanshizhijiance":
                    title = "排卵试纸监测";
                    tabList.add(new CustomPlanDetailEntity.DataBean.TabEntity("找准排卵日", Color.parseColor("#FF738A")));
                    break;
                case "bchaocepailuan":
                    title = "B超测排卵";
                    tabList.add(new CustomPlanDetailEntity.DataBean.TabEntity("找准排卵日", Color.parseColor("#FF738A")));
                    tabList.add(new CustomPlanDetailEntity.DataBean.TabEntity("监测卵泡发育情况", Color.parseColor("#4DC4FF")));
                    break;
                case "tongfangjianyi":
                    title = "同房建议";
                    tabList.add(new CustomPlanDetailEntity.DataBean.TabEntity("找准同房时间", Color.parseColor("#FFA666")));
                    break;
                case "chiyesuan":
                    title = "吃叶酸";
                    tabList.add(new CustomPlanDetailEntity.DataBean.TabEntity("预防胎儿神经畸形", Color.parseColor("#4DC4FF")));
                    tabList.add(new CustomPlanDetailEntity.DataBean.TabEntity("斯利安", Color.parseColor("#E70212")));
                    break;
            }
            entity.setTitle(title);
            entity.setTagEntityList(tabList);
        }

        List<Todo> todoList = getAllCustomToDoData();
        for (Todo todo : todoList) {
            CustomPlanDetailEntity.DataBean entity = new CustomPlanDetailEntity.DataBean();
            entity.setTitle(todo.getTitle());
            entity.setType("custom_plan");
            entity.setStatus(1);
            entity.setToDo(todo);
            list.add(entity);
        }

        // Existing entries are cleared before addAll, so entries do not repeat across resumes.
        adapter.getData().clear();
        adapter.addAll(list);
    }

    /**
     * 获取本地所有自定义数据
     */
    private List<Todo> getAllCustomToDoData() {
        List<Todo> todoList = DbNormalUtils.getInstance(this).queryAllTodos();
        List<Todo> customTodoList = new ArrayList<>();
        for (Todo todo : todoList) {
            //循环过滤向匹配的数据
            if (todo.getDerail() == 1) {//过滤已经删除的
                if (poMenses != null && TodoScheduleUtil.isTodoInCycle(new DateTime(poMenses.first_day), todo, DateUtils.today())) {
                    customTodoList.add(todo);
                }
            }
        }
        return customTodoList;
    }


    /**
     * Reached through the binding for the back and add views, which are told apart by view id.
     */
    public void onEventClick(View v) {
        switch (v.getId()) {
            case R.id.iv_custom_plan_back:
                finish();
                break;
            case R.id.tv_add_custom_plan://添加自定义计划
                CustomAddToDoNew.launch(v.getContext(), null);
                break;
        }
    }

    @Override
    public void changePlanStatus(int pos) {
        // pos comes from the adapter; an index outside the current data makes get throw.
        CustomPlanDetailEntity.DataBean dataBean = adapter.getData().get(pos);
        if (dataBean != null) {
            if ("custom_plan".equals(dataBean.getType())) {//自定义需要单独处理
                Todo todo = dataBean.getToDo();
                if (todo != null && todo.getId() != null && hasYueJinDayExists()) {
                    DbNormalUtils dbUtils = DbNormalUtils.getInstance(application);
                    todo.setDerail(0);
                    todo.setIsdelete(1);
                    dbUtils.updateTodo(todo);
                    // first_day stays null when no menses record exists and is passed to the
                    // reminder scheduler that way.
                    DateTime first_day = null;
                    if (getAppPoMenses() != null) {
                        first_day = new DateTime(getAppPoMenses().first_day);
                    }
                    TodoReminderScheduler.updateReminder(getContext(), first_day, todo);
                    // The entry is removed from the adapter and the list redrawn without a new
                    // fetch.
                    adapter.getData().remove(dataBean);
                    //通知计划更新
                    adapter.notifyDataSetChanged();
                }
            } else {
                // A current status of 1 is sent as 4, and any other value as 3; for example,
                // status 2 becomes 3.
                int status = 1 == dataBean.getStatus() ? 4 : 3;//这里待确认
                HttpApi.postPreparePregnancyPlanStatus2(this, status, dataBean.getType())
                        .subscribe(new PlanStatusSubscriber(this, pd, status, dataBean));
            }
        }
    }

    /**
     * 检测历史月经开始日期
     */
    private boolean hasYueJinDayExists() {
        // Returns true only for a record whose first_day DateTime can parse; otherwise it also
        // shows a toast.
        boolean result = false;
        PoMenses poMenses = getAppPoMenses();
        if (poMenses != null && DateTime.isParseable(poMenses.first_day)) {
            result = true;
        }
        if (!result) {
            showToast("设置失败,没有月经开始日期!");
        }
        return result;
    }

    /**
     * Left empty; button clicks arrive through onEventClick.
     */
    @Override
    public void onClick(View view) {}
}
