/*
 * Generic RecyclerView adapter over its own copy of the caller's list. Subclasses supply either a
 * layout or a ready view for each view type, build the holder and bind each entity. Mutators
 * change the list at once but post notifyDataSetChanged to the main looper, so the refresh runs
 * later on the UI thread.
 */
package com.evnotra.crazy.ui.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleButterKnifeAdapter<Entity, ViewHolder extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    protected List<Entity> data;
    protected Handler uiHandler;

    public SimpleButterKnifeAdapter(Context context, @Nullable List<Entity> datas) {
        this.context = context;
        // Because of the copy, later changes to the caller's list do not reach the adapter, and
        // null becomes an empty list.
        this.data = datas == null ? new ArrayList<Entity>() : new ArrayList<>(datas);
        uiHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView;
        // getItemView is invoked twice on the non-null path, and the second result is the one
        // used.
        if (getItemView(viewType) != null)
            convertView = getItemView(viewType);
        else {
            int layout = getItemResource(viewType);
            convertView = LayoutInflater.from(context).inflate(layout, parent,
                    false);
        }
        return getViewHolderInstance(convertView,viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Entity entity = null;
        // An out-of-range position is logged rather than thrown, so onBindHolder then receives a
        // null entity.
        try {
            entity = data.get(position);
        } catch (Exception e) {
            Log.e(SimpleButterKnifeAdapter.class.getSimpleName(), e.toString());
        }
        this.onBindHolder(holder, position, entity);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * convertView的Layout
     */
    public abstract int getItemResource(int viewType);

    /**
     * 自定义convertView
     */
    protected View getItemView(int viewType) {
        return null;
    }

    protected abstract ViewHolder getViewHolderInstance(View convertView, int viewType);

    protected abstract void onBindHolder(final ViewHolder holder, final int position, @Nullable final Entity entity);

    /**
     * Between a mutation and the posted notify, the list and what RecyclerView last saw can
     * differ.
     */
    public void addAll(List<Entity> items) {
        data.addAll(items);
        notifyDataSetChangedAsync();
    }

    public void add(Entity item) {
        data.add(item);
        notifyDataSetChangedAsync();
    }

    public void remove(Entity item) {
        data.remove(item);
        notifyDataSetChangedAsync();
    }

    public void remove(int position) {
        data.remove(position);
        notifyDataSetChangedAsync();
    }

    public void removeAll() {
        data.clear();
        notifyDataSetChangedAsync();
    }

    public void replaceAll(List<Entity> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChangedAsync();
    }

    public Object getItem(int position) {
        // Only the upper bound is checked, so a negative position still throws from List.get.
        if (position >= data.size())
            return null;
        return data.get(position);
    }

    public List<Entity> getData() {
        // Returns the live backing list; changing it directly triggers no notify.
        return data;
    }

    public void notifyDataSetChangedAsync() {
        // The notify is queued on the main looper, so it runs after the current main-thread task
        // finishes, even when called from the main thread.
        uiHandler.post(new Runnable() {

            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

}
