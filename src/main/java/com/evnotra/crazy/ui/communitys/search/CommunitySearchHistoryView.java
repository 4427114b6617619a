package com.evnotra.crazy.ui.communitys.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evnotra.crazy.databinding.CommunitySearchHistoryViewBinding;

/**
 * Search history block of the community search page: its title, clean icon and list (community_search_history_view). No caller fills it yet.
 */
public class CommunitySearchHistoryView extends LinearLayout {

    private final CommunitySearchHistoryViewBinding binding;

    public CommunitySearchHistoryView(Context context) {
        this(context, null);
    }

    public CommunitySearchHistoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunitySearchHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = CommunitySearchHistoryViewBinding.inflate(LayoutInflater.from(context), this);
    }
}
