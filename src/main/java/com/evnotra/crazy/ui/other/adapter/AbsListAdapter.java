/*
 * Adapts a list of items of type T for Android list views, leaving each row's layout and binding
 * to subclasses through getView. The list passed in is kept as the same object, not copied, so the
 * caller and the adapter share it. addData and removeData change that shared list and then tell
 * the attached view to redraw.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListAdapter抽象类，继承BaseAdapter
 */
@Deprecated
public abstract class AbsListAdapter<T> extends BaseAdapter {

    protected List<T> listData;
    protected Context  context;
    protected LayoutInflater layoutInflater;

    /**
     * Stores the caller's list by reference and builds the inflater once from the context, so
     * subclasses can reuse it.
     */
    public AbsListAdapter(Context context,@NonNull List<T> listData){
        this.listData = listData;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public AbsListAdapter(Context context) {
        this(context,new ArrayList<>());
    }


    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        return listData==null?0: listData.size();
    }

    @Override
    public T getItem(int i) {
        // Out-of-range or negative positions return null instead of throwing.
        if(listData!=null&&i>=0&&i<listData.size()){
            return listData.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id, so ids are not stable when items are added or
        // removed.
        return i;
    }

    /**
     * data为null将引发异常
     * @param data List<T>
     * @param isClear 是否清除之前的列表内容
     */
    public void addData(@NonNull List<T> data, boolean isClear) {
        // With isClear true the call replaces the contents; with false it appends, so passing the
        // same items twice shows them twice.
        if (isClear){
            listData.clear();
        }
        listData.addAll(data);
        this.notifyDataSetChanged();
    }

    public void removeData(T data){
        // Redraws only when something was actually removed; equals decides which element goes, and
        // only the first match is removed.
        if(data!=null&&listData.remove(data)){
            notifyDataSetChanged();
        }
    }

    /** Empties the list and redraws. */
    public void removeAll() {
        listData.clear();
        notifyDataSetChanged();
    }

    /** Appends one item and redraws. */
    public void add(T item) {
        listData.add(item);
        notifyDataSetChanged();
    }

    /** Appends the items and redraws, as addData(data, false). */
    public void addAll(@NonNull List<T> data) {
        addData(data, false);
    }

    /** addData under the name the list screens call: isClear replaces the contents, otherwise appends. */
    public void addAll(@NonNull List<T> data, boolean isClear) {
        addData(data, isClear);
    }

    /** The list the adapter shows (the live one, so changes show after notifyDataSetChanged). */
    public List<T> getListData() {
        return listData;
    }
}
