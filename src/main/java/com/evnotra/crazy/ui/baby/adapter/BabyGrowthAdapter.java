/*
 * Binds each Baby to one row that holds a pager which can't be swiped, with one page per BabyInfo
 * entry, built by BabyGrowthItemPageAdapter from the shared info and height/weight lists. Call
 * both setters before rows bind, because each bind hands the current lists to a new page adapter.
 * On bind, the pager jumps to the page for the baby's age in days, clamped to the list's range.
 * The last row gets a fixed 350dp height with 24dp top and bottom margins.
 */
package com.evnotra.crazy.ui.baby.adapter;

import android.content.Context;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.BabyHeightWeight;
import com.evnotra.crazy.db.BabyInfo;
import com.evnotra.crazy.ui.base.SimpleRecyclerviewAdapter;
import util.DateUtils;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.views.NoScrollViewPager;

import java.util.List;

public class BabyGrowthAdapter extends SimpleRecyclerviewAdapter<Baby> {

    /**
     * Shared by every row. Its size sets both the number of pages and the upper clamp for the
     * starting page.
     */
    private List<BabyInfo> mBabyInfos;
    private List<BabyHeightWeight> mBabyHeightWeights;

    public void setBabyInfos(List<BabyInfo> babyInfos) {
        mBabyInfos = babyInfos;
    }

    public void setBabyHeightWeights(List<BabyHeightWeight> babyHeightWeights) {
        mBabyHeightWeights = babyHeightWeights;
    }

    public BabyGrowthAdapter(Context context, List<Baby> data) {
        super(context, data);
    }

    @Override
    protected void onBindHolder(final CustomViewHolder holder, int position) {
        final NoScrollViewPager viewPager = (NoScrollViewPager) holder.getView(R.id.vp_content);
        RelativeLayout rl_root = (RelativeLayout) holder.getView(R.id.rl_root);
        final Baby baby = data.get(position);
        // A new page adapter is built on every bind, so pages always show the lists and baby
        // current at bind time.
        BabyGrowthItemPageAdapter adapter = new BabyGrowthItemPageAdapter(context, baby, mBabyInfos, mBabyHeightWeights);
        adapter.setOnChangePageClickLisener(new BabyGrowthItemPageAdapter.OnChangePageClickLisener() {
            @Override
            public void onChangePage(int newPosition) {
                // Pages ask for a neighbouring index through this callback, and the pager jumps
                // there without animation.
                viewPager.setCurrentItem(newPosition, false);
            }
        });
        viewPager.setAdapter(adapter);
        // The layout params a row had on its first bind are cached in a tag keyed by R.id.rl_root.
        // A recycled view that once held the last row can then go back to its original params
        // instead of keeping the 350dp override.
        Object originalParams = rl_root.getTag(R.id.rl_root);
        if (originalParams == null) {
            originalParams = rl_root.getLayoutParams();
            rl_root.setTag(R.id.rl_root, originalParams);
        }
        if (position == data.size() - 1) {
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, DensityUtil.dip2px(350.0F));
            params.setMargins(0, DensityUtil.dip2px(24.0F), 0, DensityUtil.dip2px(24.0F));
            rl_root.setLayoutParams(params);
        } else if (originalParams != null) {
            rl_root.setLayoutParams((ViewGroup.LayoutParams) originalParams);
        }

        if (mBabyInfos != null && mBabyInfos.size() > 0) {
            // The birthday is multiplied by 1000, so it is stored in seconds and passed on in
            // milliseconds.
            long days = DateUtils.getDaysSince(baby.getBirthday() * 1000L);
            // With 10 entries: days 3 opens page 3, days -2 opens page 0, and days 15 opens page
            // 9.
            if (days >= 0 && days + 1 <= mBabyInfos.size()) {
                viewPager.setCurrentItem((int) days, false);
            } else if (days < 0) {
                viewPager.setCurrentItem(0, false);
            } else if (days + 1 > mBabyInfos.size()) {
                viewPager.setCurrentItem(mBabyInfos.size() - 1, false);
            }
        }
    }

    @Override
    public int getItemResource(int viewType) {
        return R.layout.item_baby_growth;
    }


}
