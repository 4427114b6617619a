/* Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager): iterates the attached child views of a layout manager. */
package com.beloo.widget.chipslayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ChildViewsIterable implements Iterable<View> {
    private final RecyclerView.LayoutManager mLayoutManager;

    public ChildViewsIterable(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    @Override
    public Iterator<View> iterator() {
        return new Iterator<View>() {
            private int mIndex;

            @Override
            public boolean hasNext() {
                return mIndex < mLayoutManager.getChildCount();
            }

            @Override
            public View next() {
                if (!hasNext()) throw new NoSuchElementException();
                return mLayoutManager.getChildAt(mIndex++);
            }
        };
    }
}
