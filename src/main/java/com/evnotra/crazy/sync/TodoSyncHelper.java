package com.evnotra.crazy.sync;

import android.content.Context;

import com.evnotra.crazy.db.Todo;
import com.evnotra.crazy.entity.SyncDownloadData;
import com.evnotra.crazy.entity.BaseFiled;

import app.core.data.sync.BaseSyncHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 与服务器同步TODO
 */
public class TodoSyncHelper extends BaseSyncHelper<Todo> {

    public TodoSyncHelper(Context context) {
        super(context, "task");
    }

    @Override
    public List<Todo> getDownloadList(BaseFiled<SyncDownloadData> data) {
        // Builds a fresh list so the caller never gets null. With no data or no task list, the
        // result is empty. The data argument itself is dereferenced, so it must not be null.
        List<Todo> todoList = new ArrayList<>();
        if (data.data != null && data.data.task != null) {
            // Copies the entries instead of returning the payload's own list, so later changes to
            // the result leave the payload untouched.
            todoList.addAll(data.data.task);
        }
        return todoList;
    }

    @Override
    public List<Todo> getLocalList() {
        return dbUtils.getPendingTodos();
    }

    @Override
    public void insertDownloadList(List<Todo> insertList, List<Integer> insertDeleteList) {
        // Any exception from the bulk insert is printed and swallowed, so the caller carries on as
        // if the insert had succeeded.
        try {
            dbUtils.insertTodoList(insertList, insertDeleteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateLocalList(List<Todo> list) {
        dbUtils.updateTodoList(list);
    }

    @Override
    public List<Todo> queryByIds(List<Integer> idList) {
        return dbUtils.queryTodoListByIds(idList);
    }

    @Override
    public void deleteItem(Todo todo) {
        dbUtils.deleteTodo(todo);
    }

    @Override
    public void saveItem(Todo todo) {
        dbUtils.saveTodo(todo);
    }

    @Override
    public Todo queryByTimeStart(String timestartString) {
        return dbUtils.queryTodoByTimeStart(timestartString);
    }

    @Override
    public Todo queryByLocalId(int localid) {
        return dbUtils.queryTodoByLocalId(localid);
    }
}
