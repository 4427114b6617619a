package com.evnotra.crazy.ui.communitys.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evnotra.crazy.databinding.CommunitySearchRecommendViewBinding;

/**
 * Recommended searches block of the community search page: its title and list (community_search_recommend_view). No caller fills it yet.
 */
public class CommunitySearchRecommendView extends LinearLayout {

    private final CommunitySearchRecommendViewBinding binding;

    public CommunitySearchRecommendView(Context context) {
        this(context, null);
    }

    public CommunitySearchRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunitySearchRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = CommunitySearchRecommendViewBinding.inflate(LayoutInflater.from(context), this);
    }
}
