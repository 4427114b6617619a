package com.evnotra.crazy.ui.communitys;

import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters whose item views come from an {@link IViewCreator}. It holds the
 * items; updateData swaps in a new list, and the caller then notifies the list view.
 */
@Deprecated
public abstract class AbsAdapter<T> extends BaseAdapter {
    protected final LayoutInflater mInflater;
    protected final IViewCreator<T> mIViewCreator;
    protected List<T> mDataSet = new ArrayList<>();

    public AbsAdapter(LayoutInflater inflater, IViewCreator<T> iViewCreator) {
        this.mInflater = inflater;
        this.mIViewCreator = iViewCreator;
    }

    /** Uses the given list as the items from now on; null means no items. */
    public void updateData(List<T> data) {
        mDataSet = data != null ? data : new ArrayList<>();
    }

    public List<T> getDataSet() {
        return mDataSet;
    }

    @Override
    public int getCount() {
        return mDataSet.size();
    }

    @Override
    public T getItem(int position) {
        return mDataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
