package com.evnotra.crazy.ui.communitys;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter whose pages an IViewCreator builds: each page is created for its item, filled by onUpdateView, and
 * released with onReleaseView when the pager drops it.
 */
@Deprecated
public class CommonPagerAdapter<T> extends PagerAdapter {
    private final LayoutInflater inflater;
    private final IViewCreator<T> creator;
    private final List<T> data = new ArrayList<>();

    public CommonPagerAdapter(LayoutInflater inflater, IViewCreator<T> creator) {
        this.inflater = inflater;
        this.creator = creator;
    }

    public void updateData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        T item = data.get(position);
        View view = creator.onCreateView(inflater, position, item);
        creator.onUpdateView(view, position, item);
        container.addView(view);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        creator.onReleaseView(view, position < data.size() ? data.get(position) : null);
    }
}
