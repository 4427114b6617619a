package com.evnotra.crazy.ui.communitys.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List of the keywords of a community search result. No caller sets its adapter or data yet, so it adds no members of its own.
 */
public class SearchResultKeysView extends RecyclerView {

    public SearchResultKeysView(Context context) {
        super(context);
    }

    public SearchResultKeysView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchResultKeysView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
