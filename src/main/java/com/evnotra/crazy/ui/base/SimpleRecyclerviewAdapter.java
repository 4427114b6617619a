/*
 * RecyclerView adapter over its own copy of the caller's list. It uses one shared holder type,
 * CustomViewHolder, which caches child views by id. Subclasses give a layout or a custom view for
 * each view type and bind by position, reading items through getItem or data. Mutators change the
 * list and notify synchronously, mostly as a full data-set change; only the positional addAll
 * reports an exact inserted range.
 */
package com.evnotra.crazy.ui.base;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleRecyclerviewAdapter<T>
        extends RecyclerView.Adapter<SimpleRecyclerviewAdapter.CustomViewHolder> {
    protected Context context;
    protected List<T> data;

    public SimpleRecyclerviewAdapter(Context context, List<T> datas) {
        this.context = context;
        this.data = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView;
        if (getItemView(viewType) != null)
            convertView = getItemView(viewType);
        else {
            int layout = getItemResource(viewType);
            convertView = LayoutInflater.from(context).inflate(layout, parent,
                    false);
        }

        // Every view type gets the same holder class, and each new holder starts with an empty
        // lookup cache.
        return new CustomViewHolder(convertView);

    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // No item is fetched here; the subclass looks it up by position itself.
        this.onBindHolder(holder, position);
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

    protected abstract void onBindHolder(CustomViewHolder holder, int position);

    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    /**
     * With isUpdate true this behaves as replaceAll; with false it appends like addAll(items).
     */
    public void addAll(List<T> items, boolean isUpdate) {
        if (isUpdate) {
            data.clear();
        }
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * For example, inserting 3 items at position 2 into a list of 5 makes positions 2 to 4 new and
     * reports the range (2, 3), so only those rows are inserted instead of everything being
     * rebound.
     */
    public void addAll(int position, List<T> items) {
        data.addAll(position, items);
        notifyItemRangeInserted(position, items.size());
    }

    public void remove(T item) {
        data.remove(item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public void removeAll() {
        data.clear();
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public
    @Nullable
    T getItem(int position) {
        // Positions past the end yield null, but negative positions still throw from List.get.
        if (position >= data.size())
            return null;
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        private View convertView;
        private SparseArray<View> views = new SparseArray<>();

        public CustomViewHolder(View convertView) {
            super(convertView);
            this.convertView = convertView;
        }

        /**
         * The first lookup for an id calls findViewById and caches the result. A null result is
         * stored but reads back as missing, so an absent id is searched again on every call.
         */
        public <V extends View> V getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            // This cast is unchecked, so a mismatch between V and the found view surfaces as a
            // ClassCastException at the caller.
            return (V) view;
        }
    }
}
