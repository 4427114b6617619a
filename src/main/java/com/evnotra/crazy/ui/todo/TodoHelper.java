package com.evnotra.crazy.ui.todo;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Todo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.fragments.NewWifeFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.views.CustomTodoView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.core.base.ui.home.TodoScheduleUtil;
import hirondelle.date4j.DateTime;
import util.DateUtils;

/**
 * The home screen's to-do strip: the day's tasks that the server sends (api/todo.json, an array
 * of objects with a title, an icon address, a page address and a done status), followed by the
 * user's own to-dos that fall on today. Each one is drawn as a CustomTodoView in the strip; a
 * server task opens its page, an own to-do opens its editor.
 * Also holds the alarm ids of the user's own to-do reminders: each to-do rings under one id of
 * idRange, picked from its row id, so the alarm receiver can tell a to-do reminder from the fixed
 * ones.
 */
public final class TodoHelper {

    /** The alarm ids reserved for to-do reminders. */
    public static final int[] idRange = buildIdRange(15000, 100);

    private final Activity activity;
    private final List<JSONObject> serverTodos = new ArrayList<>();

    public NewWifeFragment wifeFragment;
    /** The stage and pregnancy day the strip was last loaded for; the home screen compares them. */
    public ProStage proStage;
    public int pregnancyDays;
    /** Whether the server's tasks and the own to-dos have been loaded. */
    public boolean todoLoaded;
    public boolean customTodoLoaded;

    public TodoHelper(@NonNull Activity activity) {
        this.activity = activity;
    }

    private static int[] buildIdRange(int first, int count) {
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            ids[i] = first + i;
        }
        return ids;
    }

    /** The alarm id of a saved to-do; an unsaved one takes the first id. */
    public static int alarmIdOf(@NonNull Todo todo) {
        long rowId = todo.getId() == null ? 0 : todo.getId();
        return idRange[(int) (Math.abs(rowId) % idRange.length)];
    }

    /** Keeps the server's task array; a body that is not an array leaves the earlier tasks. */
    public void parseTodoJson(@Nullable String json) {
        if (TextUtils.isEmpty(json)) return;
        try {
            JSONArray array = new JSONArray(json);
            serverTodos.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) serverTodos.add(item);
            }
            todoLoaded = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Redraws the strip from the kept server tasks and today's own to-dos. */
    public void renderTodos(@NonNull LinearLayout container) {
        container.removeAllViews();
        for (JSONObject item : serverTodos) {
            container.addView(buildServerTodo(item));
        }
        for (Todo todo : loadTodayCustomTodos()) {
            container.addView(buildCustomTodo(todo));
        }
    }

    /** Re-reads today's own to-dos (they may have been edited or synced) and redraws the strip. */
    public void reloadTodos(@NonNull LinearLayout container) {
        renderTodos(container);
    }

    private View buildServerTodo(@NonNull JSONObject item) {
        CustomTodoView view = new CustomTodoView(activity);
        view.setTvText(item.optString("title", item.optString("name")));
        String icon = item.optString("icon", item.optString("pic"));
        if (!TextUtils.isEmpty(icon)) {
            ImageLoader.getInstance().loadImage(activity, icon, view.ivMain);
        }
        view.setFinishIcon(item.optInt("status") == 1 ? CustomTodoView.STATUS_FINISH : CustomTodoView.STATUS_TODO);
        String time = item.optString("time");
        view.setTopContent(!TextUtils.isEmpty(time), false, time);
        String url = item.optString("url");
        if (!TextUtils.isEmpty(url)) {
            view.setOnClickListener(v -> CommonActivity.openUrl(v.getContext(), url));
        }
        return view;
    }

    private View buildCustomTodo(@NonNull Todo todo) {
        CustomTodoView view = new CustomTodoView(activity);
        view.setTvText(todo.getTitle());
        view.setImageRes(R.drawable.home_todolist_icon_done);
        view.setFinishIcon(todo.isCompleted() ? CustomTodoView.STATUS_FINISH : CustomTodoView.STATUS_TODO);
        view.setTopContent(todo.isDerail(), false, todo.getClockTime());
        view.setOnClickListener(v -> CustomAddToDoNew.launch(v.getContext(), todo));
        return view;
    }

    private List<Todo> loadTodayCustomTodos() {
        List<Todo> today = new ArrayList<>();
        PoMenses menses = CrazyApplication.getInstance().getPoMenses();
        DateTime cycleStart = menses != null && DateTime.isParseable(menses.first_day) ? new DateTime(menses.first_day) : null;
        DateTime day = DateUtils.today();
        for (Todo todo : DbNormalUtils.getInstance(activity.getApplicationContext()).queryAllTodos()) {
            if (todo.getIsdelete() != 1 && TodoScheduleUtil.isTodoInCycle(cycleStart, todo, day)) {
                today.add(todo);
            }
        }
        customTodoLoaded = true;
        return today;
    }
}
