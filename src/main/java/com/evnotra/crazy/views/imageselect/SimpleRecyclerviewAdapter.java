/*
 * Gives RecyclerView adapters a shared base: subclasses supply either a layout resource or a ready
 * view for each view type, and bind each holder. The adapter keeps its own copy of the list. Each
 * mutator changes the list at once and posts notifyDataSetChanged to the main looper. The holder
 * caches findViewById results by id.
 */
package com.evnotra.crazy.views.imageselect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleRecyclerviewAdapter<T> extends RecyclerView.Adapter<SimpleRecyclerviewAdapter.CustomViewHolder>{

    protected abstract void onBindHolder(CustomViewHolder holder, int position);

    public abstract int getItemResource(int position);

    protected View getItemView(int position) {
        return null;
    }

    protected Context context;
    protected Handler uiHandler;
    protected List<T> data;

    public SimpleRecyclerviewAdapter(Context context, @Nullable List<T> data) {
        this.context = context;
        // data 为 null 时使用空列表
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        uiHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public CustomViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView;
        // The argument passed here is the view type, not a position; when it returns non-null, the
        // view from the second call is the one used.
        if (getItemView(viewType) != null) {
            itemView = getItemView(viewType);
        } else {
            itemView = LayoutInflater.from(context).inflate(getItemResource(viewType), parent, false);
        }

        return new CustomViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        onBindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * ************************  数据操作
     */

    public void addAll(List<T> datas) {
        data.addAll(datas);
        // The list changes right away while the refresh is only posted, so getItemCount reports
        // the new size before RecyclerView is told.
        notifyDataSetChangedAsync();
    }

    public void add(T data) {
        this.data.add(data);
        notifyDataSetChangedAsync();
    }

    public void remove(T data) {
        this.data.remove(data);
        notifyDataSetChangedAsync();
    }

    public void remove(int position) {
        this.data.remove(position);
        notifyDataSetChangedAsync();
    }

    public void removeAll() {
        data.clear();
        notifyDataSetChangedAsync();
    }

    /**
     * 清空数据并立即刷新
     */
    public void removeAllDirect() {
        data.clear();
        // Refreshes synchronously, so this must be called on the main thread, unlike the posting
        // variants.
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> newData) {
        // This posts two refreshes; the second one shows the final list.
        removeAll();
        addAll(newData);
    }

    public T getItem(int position) {
        // Indexes past the end return null, but a negative index still throws.
        return position >= data.size() ? null : data.get(position);
    }

    public List<T> getData() {
        // Returns the live list; changes made through it trigger no refresh.
        return data;
    }

    public void notifyDataSetChangedAsync() {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public void notifyItemChangedAsync(final int position) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyItemChanged(position);
            }
        });
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        private SparseArray<View> views = new SparseArray<>();
        private View convertView;

        public CustomViewHolder(View itemView) {
            super(itemView);
            convertView = itemView;
        }

        public <V extends View> V getView(int viewId) {
            View view = this.views.get(viewId);
            // A missing id caches null, and SparseArray.get treats that as absent, so the lookup
            // is tried again next time. A wrong V fails with ClassCastException at the caller.
            if (view == null) {
                view = convertView.findViewById(viewId);
                this.views.put(viewId, view);
            }
            return (V) view;
        }

    }

}
