/*
 * Feeds a ViewPager with calendar pages that all display the same SexRecordCalendarGridAdapter.
 * Each instantiateItem inflates a fresh grid page, binds the shared adapter to it, and routes grid
 * item clicks to the listener set by setOnCalendarItemClickListener. destroyItem only removes the
 * page, so nothing is reused. The shared adapter, not the page position, decides which month a
 * page shows.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.MyGridView;

public class SexRecordPagerAdapter extends PagerAdapter {

    public LayoutInflater inflator;

    public SexRecordCalendarGridAdapter mCalendarAdapter;

    public Context mContext;

    public AdapterView.OnItemClickListener itemClickListener;

    public SexRecordPagerAdapter(SexRecordCalendarGridAdapter caldroidAdapter,
                Context ctx) {
        this.mContext = ctx;
        this.mCalendarAdapter = caldroidAdapter;
        inflator = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SexRecordPagerAdapter() {
    }

    /**
     * With a null argument, which is how instantiateItem calls it, a page is inflated and wired. A
     * non-null view is returned unchanged.
     */
    private View initView(View v) {
        if (v == null) {
            v = inflator.inflate(
                    R.layout.calendar_sex_record_gridview, null);
            GridViewHolder holder = new GridViewHolder();
            holder.gridView = v.findViewById(R.id.calendar_gridview);

            v.setTag(holder);
            // The adapter is read from mCalendarAdapter at inflation time, so setmCalendarAdapter
            // only affects pages created afterwards.
            holder.gridView.setAdapter(mCalendarAdapter);
            // Clicks go to itemClickListener when they happen, so it must be set before the first click.
            holder.gridView.setOnItemClickListener((parent, itemView, position, id) -> {
                itemClickListener.onItemClick(parent, itemView, position, id);
            });
        } else {
            GridViewHolder gridHolder = (GridViewHolder) v.getTag();
        }
        return v;
    }

    class GridViewHolder {

        public MyGridView gridView;
    }

    public SexRecordCalendarGridAdapter getmCalendarAdapter() {
        return mCalendarAdapter;
    }

    @Override
    public int getCount() {
        // The maximum int count lets the pager scroll far without reaching an end; page positions
        // are not used to pick content.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View v, @NonNull Object obj) {
        return v == obj;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        // A new page is inflated for each position: any child of the pager already has that
        // parent and can't be added again.
        View convertView = initView(null);
        parent.addView(convertView, 0);
        return convertView;
    }

    /**
     * Removed pages are dropped rather than cached, so each new position inflates its page again.
     */
    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    public void setmCalendarAdapter(
            SexRecordCalendarGridAdapter mCalendarAdapter) {
        this.mCalendarAdapter = mCalendarAdapter;
    }

    public void setOnCalendarItemClickListener(
            AdapterView.OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }
}
