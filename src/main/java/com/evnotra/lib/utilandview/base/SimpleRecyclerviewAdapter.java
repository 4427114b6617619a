/*
 * Base for RecyclerView adapters that keep their own copy of the items. Subclasses supply a layout
 * id per view type, or a ready-made view, and fill rows in onBindHolder. onCreateViewHolder always
 * wraps the row in a CustomViewHolder, and onBindViewHolder hands it to onBindHolder. Every
 * mutator changes the internal list and then calls notifyDataSetChanged, which redraws the whole
 * list instead of animating single items.
 */
package com.evnotra.lib.utilandview.base;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleRecyclerviewAdapter<T> extends RecyclerView.Adapter {

    protected Context context;
    /**
     * A copy of the constructor list. getData exposes it directly.
     */
    protected ArrayList<T> data;

    public SimpleRecyclerviewAdapter(Context context, @Nullable List<T> data) {
        this.context = context;
        this.data = new ArrayList<>();
        if (data != null) this.data.addAll(data);
    }

    /**
     * Consulted only when getItemView returns null for that view type.
     */
    public abstract int getItemResource(int viewType);

    protected View getItemView(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Called for every bind, both fresh and recycled holders, so it must set each view it touches.
     */
    protected abstract void onBindHolder(CustomViewHolder holder, int position);

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches child lookups by view id for the life of this holder.
         */
        private SparseArray<View> views = new SparseArray<>();

        public CustomViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * A missing id caches null, so it is searched again on the next call. A wrong V type fails
         * with ClassCastException at the caller.
         */
        public <V extends View> V getView(int vId) {
            View v = views.get(vId);
            if (v == null) {
                v = itemView.findViewById(vId);
                views.put(vId, v);
            }
            return (V) v;
        }

        public TextView getAsTextView(int vId) {
            return (TextView) getView(vId);
        }

        public ImageView getAsImageView(int vId) {
            return (ImageView) getView(vId);
        }
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemView is called twice when it returns a view, and the second result is the one
        // kept.
        View view = getItemView(parent, viewType) != null ? getItemView(parent, viewType) :
                LayoutInflater.from(parent.getContext()).inflate(getItemResource(viewType), parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CustomViewHolder instances.
        onBindHolder((CustomViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addAll(List<T> list) {
        addAll(list, false);
    }

    /**
     * With removeAll true, the items are replaced. A null list throws from ArrayList.addAll.
     */
    public void addAll(List<T> list, boolean removeAll) {
        if (removeAll) data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void add(T t) {
        data.add(t);
        notifyDataSetChanged();
    }

    /**
     * Removes the first equal element. For Integer items, an int argument selects remove(int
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
     * Positions at or past the end return null. A negative position throws.
     */
    public T getItem(int position) {
        return position >= data.size() ? null : data.get(position);
    }

    /**
     * Changes made through this live list bypass notifyDataSetChanged.
     */
    public ArrayList<T> getData() {
        return data;
    }
}
