package com.evnotra.crazy.ui.other.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewHolderAdapter<T> extends BaseAdapter {

    protected List<T> mData = new ArrayList<>();
    protected Context mContext;
    protected LayoutInflater mInflater;

    public BaseViewHolderAdapter(Activity ctx) {
        mContext = ctx;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public final int getCount() {
        return mData.size();
    }

    @Override
    public final T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position, so ids are not stable across setData.
        return position;
    }

    /**
     * 设置列表的数据源
     *
     * @param list    列表数据源
     * @param isReset true 重置 / false 追加到后面
     */
    public final void setData(List<T> list, boolean isReset) {
        // With isReset false the list is appended. A null list with isReset true empties the
        // adapter and still notifies.
        if (isReset) {
            mData.clear();
        }

        if (list != null) {
            mData.addAll(list);
        }

        notifyDataSetChanged();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The view type is resolved before inflation so that getItemLayoutId gets a layout for the
        // right type. A recycled convertView is assumed to come from the same type.
        final int viewType = getItemViewType(position);
        boolean isViewRecycled = false;
        final T item = getItem(position);

        ViewHolder holder;
        View view;

        if (convertView == null) {
            int layoutId = getItemLayoutId(viewType);
            view = mInflater.inflate(layoutId, parent, false);

            holder = new ViewHolder(view);
            view.setTag(holder);
            // A freshly inflated view is never recycled; handleItem can use this flag to do
            // one-time setup such as listeners only when it is false.
            isViewRecycled = false;
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
            isViewRecycled = true;
        }

        handleItem(viewType, position, item, holder, isViewRecycled);

        return view;
    }

    /**
     * 根据 ItemView 类型 返回对应的 布局文件Id
     *
     * @param viewType the view type
     * @return the item layout id
     */
    protected abstract int getItemLayoutId(int viewType);

    /**
     * 根据 viewType 完成对应Item的初始化和赋值
     *
     * @param viewType       the view type
     * @param position       the position
     * @param item           the item
     * @param viewHolder     the view holder
     * @param isViewRecycled whether the item view was recycled
     */
    protected abstract void handleItem(int viewType, int position, T item, ViewHolder viewHolder, boolean isViewRecycled);

    public static class ViewHolder {

        private View rootView;
        SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View v) {
            rootView = v;
        }

        /**
         * 在ViewHolder中找View
         *
         * @param id    the id
         * @param clazz the clazz
         * @param <T>   the type parameter
         * @return the cached or found view
         */
        public <T extends View> T findView(int id, Class<T> clazz) {
            // Lookups are cached per id, and a missing id caches null, so findViewById runs again
            // on each later call.
            View v = views.get(id);
            if (v == null) {
                v = rootView.findViewById(id);
                views.put(id, v);
            }
            // The cast is unchecked; clazz only fixes T and is never used to verify the view's
            // type.
            return (T) v;
        }
    }

}
