/*
 * Base for ListView-style adapters that keep their own copy of the items and pass each row to a
 * ViewHolder. Subclasses supply either a layout id per view type or a ready-made view. They fill
 * rows in onBindHolder. getView creates or recycles the row and its holder, then binds it. Every
 * mutator changes the internal list and then calls notifyDataSetChanged, so the list refreshes
 * after each change.
 */
package com.evnotra.lib.utilandview.base;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    /**
     * Holds a copy of the constructor list, so later changes to the caller's list do not reach the
     * adapter.
     */
    protected ArrayList<T> data;

    public SimpleBaseAdapter(Context context, @Nullable List<T> data) {
        this.context = context;
        this.data = new ArrayList<>();
        if (data != null) {
            this.data.addAll(data);
        }
    }

    /**
     * The layout id is used only when getItemView returns null for the same view type.
     */
    public abstract int getItemResource(int viewType);

    /**
     * Hook for building a row in code. The default null makes getView inflate getItemResource
     * instead.
     */
    protected View getItemView(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    protected abstract void onBindHolder(@NonNull ViewHolder holder, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = this.getItemViewType(position);
        ViewHolder holder;
        if (convertView == null) {
            // On this path getItemView is called twice, and the second result is the view that
            // gets used.
            if (getItemView(parent, type) != null) {
                convertView = getItemView(parent, type);
            } else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(getItemResource(type), parent, false);
            }
            // The holder is stored in the view's tag, so a recycled view brings back the same
            // holder and its cached child lookups.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Assumes every convertView was created by this method and so carries a ViewHolder
            // tag.
            holder = (ViewHolder) convertView.getTag();
        }

        // Runs for new and recycled rows alike, so onBindHolder must set every view it changes or
        // old values will show through.
        onBindHolder(holder, position);

        return convertView;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        // Positions past the end give null instead of throwing. Negative positions still throw
        // from ArrayList.get.
        return position >= data.size() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addAll(List<T> list) {
        addAll(list, false);
    }

    /**
     * With removeAll true, the items are replaced rather than appended. A null list throws from
     * ArrayList.addAll.
     */
    public void addAll(List<T> list, boolean removeAll) {
        if (removeAll) {
            data.clear();
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void add(T t) {
        data.add(t);
        notifyDataSetChanged();
    }

    /**
     * Removes the first equal element. When T is Integer, a call with a plain int picks remove(int
     * index) instead.
     */
    public void remove(T t) {
        data.remove(t);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        data.remove(index);
        notifyDataSetChanged();
    }

    public void removeAll() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list. Changing it directly skips notifyDataSetChanged.
     */
    public ArrayList<T> getData() {
        return data;
    }

    public static class ViewHolder {
        /**
         * Per-row cache of child views keyed by view id, so findViewById runs once per id for each
         * row.
         */
        private SparseArray<View> views = new SparseArray<>();
        public View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * Unchecked cast, so a wrong V fails with ClassCastException at the caller's assignment.
         * An id that is not found stores null, and it is searched again on every later call.
         */
        public <V extends View> V getView2(int vId) {
            View v = views.get(vId);
            if (v == null) {
                v = itemView.findViewById(vId);
                views.put(vId, v);
            }
            return (V) v;
        }

        public TextView getAsTextView(int vId) {
            return (TextView) getView2(vId);
        }

        public ImageView getAsImageView(int vId) {
            return (ImageView) getView2(vId);
        }
    }


}
