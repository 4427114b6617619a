/*
 * Pages a list of prebuilt LinearLayouts, adding each one to the pager container when it is shown
 * and removing it when it is destroyed.
 */
package com.alibaba.mobileim.kit.chat.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class SmileyPagerAdapter extends BasePagerAdapter<LinearLayout> {

    public SmileyPagerAdapter(List<LinearLayout> data) {
        super(data);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(data.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout currentLinearLayout = data.get(position);
        // Only this layout is removed from a previous parent; that parent's other children stay in
        // place.
        if (currentLinearLayout.getParent() != null) {
            ((ViewGroup)(currentLinearLayout.getParent())).removeView(currentLinearLayout);
        }
        // Each page fills the container's width and takes its own height.
        container.addView(currentLinearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        return data.get(position);
    }
}
