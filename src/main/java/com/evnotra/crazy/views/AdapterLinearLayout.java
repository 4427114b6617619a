/*
 * Lays out an adapter's rows as plain children of a LinearLayout, without recycling or scrolling.
 * setAdapter registers a DataSetObserver, so each data change rebuilds the children through
 * fillLinearLayout. That method adds the header views, then one view per adapter position, then
 * the footer views. Headers and footers added to the lists only appear on the next rebuild.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class AdapterLinearLayout extends LinearLayout {
    private BaseAdapter adapter;
    private DataSetObserver dataSetObserver;
    private ArrayList<View> headerViews = new ArrayList<View>();
    public AdapterLinearLayout(Context context) {
        super(context);
    }
    public AdapterLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * An adapter must be set before this runs. getView always gets a null convertView, so each
     * rebuild creates every row anew. For example, 2 headers, 5 items and 1 footer give 8 children
     * in that order.
     */
    public void fillLinearLayout() {
        this.removeAllChildViews();

        int headerViewsSize = headerViews.size();
        for (int i = 0; i < headerViewsSize; i++) {
            this.addView(headerViews.get(i));
        }

        int count = adapter.getCount();

        for (int i = 0; i < count; i++) {
            this.addView(adapter.getView(i, null, this));
        }

        for (View footer : footerViews) {
            this.addView(footer);
        }

        this.requestLayout();
    }

    public BaseAdapter getAdpater() {
        return adapter;
    }

    /**
     * The adapter passed in must be non-null, since the new observer is registered on it straight
     * away.
     */
    public void setAdapter(BaseAdapter adapter) {
        // The observer is set together with the adapter, so the previous adapter stops rebuilding
        // this layout.
        if (dataSetObserver != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        dataSetObserver = new  DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                fillLinearLayout();
            }
        };
        adapter.registerDataSetObserver(dataSetObserver);
        fillLinearLayout();
    }

    /**
     * removeAllViewsInLayout skips the immediate layout request; fillLinearLayout requests layout
     * once, after everything has been re-added.
     */
    public void removeAllChildViews() {
        this.removeAllViewsInLayout();
    }


    /**
     * Unlike addFooter, this does not check whether the view is already in the list.
     */
    public void addHeaderView(View view) {
        headerViews.add(view);
        requestLayout();
    }

    private final ArrayList<View> footerViews = new ArrayList<View>();

    /** Adds a view after the adapter's rows; like a header, it shows from the next fill on. */
    public void addFooter(View view) {
        if (!footerViews.contains(view)) {
            footerViews.add(view);
        }
        requestLayout();
    }

    /** Takes a footer out of the list and off the screen at once. */
    public void removeFooterView(View view) {
        footerViews.remove(view);
        removeView(view);
    }

    /**
     * Each footer is taken off the screen before the list is emptied, so none stays attached.
     */
    public void clearFooterViews() {
        for (View footer : footerViews) {
            removeView(footer);
        }
        footerViews.clear();
    }
}
