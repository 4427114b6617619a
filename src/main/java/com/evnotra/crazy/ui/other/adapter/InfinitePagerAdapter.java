/*
 * Supplies a ViewPager with calendar grid pages, all backed by the one CalendarGridAdapter passed
 * in. instantiateItem takes a grid from a stack of recycled pages or inflates a new one.
 * destroyItem detaches the grid's adapter and pushes the grid back onto that stack. As a result,
 * the number of inflated grids tracks the pages the pager keeps alive rather than growing with
 * scrolling.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.calendar.CalendarGridAdapter;
import com.evnotra.crazy.views.MyGridView;

import com.evnotra.crazy.utils.DebugLog;

import java.util.Stack;

public class InfinitePagerAdapter extends PagerAdapter {
    public static final String TAG = "InfinitePagerAdapter";
    public Context mContext;
    public CalendarGridAdapter mCalendarAdapter;
    public Stack<MyGridView> cachedPageView;
    public LayoutInflater inflator;

    public InfinitePagerAdapter(CalendarGridAdapter caldroidAdapter, Context ctx) {
        this.mContext = ctx;
        this.mCalendarAdapter = caldroidAdapter;
        inflator = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 缓存池
        this.cachedPageView = new Stack<>();
    }

    /**
     * Pops a recycled grid when one exists; otherwise it inflates one without attaching it, so
     * instantiateItem can add it itself. Either way the shared adapter is set again, because
     * destroyItem cleared it.
     */
    private View getView(ViewGroup container) {
        View gridview;
        DebugLog.logDebugWithTag(TAG, "before size: " + cachedPageView.size());
        if (cachedPageView.isEmpty()) {
            gridview = inflator.inflate(R.layout.calendar_gridview, container,
                    false);
        } else {
            gridview = cachedPageView.pop();
        }
        DebugLog.logDebugWithTag(TAG, "after size: " + cachedPageView.size());
        ((MyGridView) gridview).setAdapter(mCalendarAdapter);
        return gridview;

    }

    @Override
    public boolean isViewFromObject(@NonNull View page, @NonNull Object object) {
        return page == object;
    }

    @Override
    public int getCount() {
        // Fixed page count. instantiateItem ignores the position, so every page shows whatever the
        // shared adapter currently holds.
        return 2000;
    }

    /**
     * 回收这个界面
     */
    @Override
    public void destroyItem(ViewGroup container, int position,
            @NonNull Object object) {
        container.removeView((View) object);
        MyGridView gridview = (MyGridView) object;
        gridview.setAdapter(null);
        cachedPageView.push(gridview);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v = getView(container);
        container.addView(v, 0);
        return v;
    }

}
