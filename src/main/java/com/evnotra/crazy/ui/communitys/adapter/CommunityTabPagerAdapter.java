/*
 * Feeds the community tab pager: each visible circle bean becomes a CommunityFeedFragment page
 * titled by tag_name and created with the current post order. refreshDataIfNeed filters and sorts
 * incoming beans and replaces the tabs only when they really differ. Because getItemPosition
 * returns POSITION_NONE, every notifyDataSetChanged rebuilds all pages. Fragments created by
 * getItem are tracked through soft references so that setOrder can push a new order to the pages
 * that are still alive.
 */
package com.evnotra.crazy.ui.communitys.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evnotra.crazy.entity.BBSCircleListBean;
import com.evnotra.crazy.ui.communitys.CommunityFeedFragment;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CommunityTabPagerAdapter extends FragmentStatePagerAdapter {

    private List<BBSCircleListBean.BBSCircleBean> bbsTagTabList = new ArrayList<>();
    /**
     * Gains an entry each time getItem runs; references the collector has cleared are pruned only
     * inside setOrder.
     */
    private ArrayList<SoftReference<CommunityFeedFragment>> allFragments = new ArrayList<>();

    /**
     * Read from preferences once, in the constructor, and given to every fragment created later.
     */
    private int order;

    public CommunityTabPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        order = SPUtil.getCommunityPostOrder();
    }

    @Override
    public Fragment getItem(int position) {
        CommunityFeedFragment fragment = CommunityFeedFragment.newInstance(bbsTagTabList.get(position), order);
        allFragments.add(new SoftReference<>(fragment));
        return fragment;
    }

    @Override
    public int getCount() {
        return bbsTagTabList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return bbsTagTabList.get(position).tag_name;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Makes the pager treat every page as changed, so the fragments are recreated after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    public void refreshDataIfNeed(@NonNull List<BBSCircleListBean.BBSCircleBean> list) {
        // Sorting happens before the comparison so that child order does not cause a false change.
        // Because sortChild sorts each bean's child list in place, it also reorders the caller's
        // beans.
        List<BBSCircleListBean.BBSCircleBean> filterList = filterData(list);
        sortChild(filterList);
        if (hasDataChanged(this.bbsTagTabList, filterList)) {
            this.bbsTagTabList.clear();
            this.bbsTagTabList.addAll(filterList);
            notifyDataSetChanged();
        }
    }

    private void sortChild(@NonNull List<BBSCircleListBean.BBSCircleBean> currentList) {
        for (BBSCircleListBean.BBSCircleBean bean : currentList) {
            // Children with the higher is_top come first, and ties go to the later follow_time.
            // For example, (top 0, t 5), (top 1, t 2), (top 0, t 9) sort to (1,2), (0,9), (0,5).
            Collections.sort(bean.getChild(), (o1, o2) -> {
                int result = Integer.valueOf(o2.is_top).compareTo(o1.is_top);
                if (result == 0) {
                    return Long.valueOf(o2.follow_time).compareTo(o1.follow_time);
                }
                return result;
            });
        }
    }

    private boolean hasDataChanged(@NonNull List<BBSCircleListBean.BBSCircleBean> oldList, @NonNull List<BBSCircleListBean.BBSCircleBean> newList) {
        // A size difference means a change without checking further; otherwise beans are compared
        // pairwise at the same index.
        if (oldList.size() != newList.size()) {
            return true;
        }
        for (int i = 0, size = oldList.size(); i < size; i++) {
            BBSCircleListBean.BBSCircleBean tagBean = oldList.get(i);
            BBSCircleListBean.BBSCircleBean newBean = newList.get(i);
            if (isBBSCircleBeanNotEquals(tagBean, newBean)) {
                return true;
            }
        }
        return false;
    }

    private boolean isBBSCircleBeanNotEquals(@NonNull BBSCircleListBean.BBSCircleBean oldBean, @NonNull BBSCircleListBean.BBSCircleBean newBean) {
        // Checks cheap fields first (id, name, top, child count, show, followed), then walks the
        // children recursively. Children are compared by index, so it relies on both child lists
        // having been sorted the same way.
        if (oldBean.tag_id != newBean.tag_id) {
            return true;
        }
        if (!oldBean.tag_name.equals(newBean.tag_name)) {
            return true;
        }
        if (oldBean.isTop() != newBean.isTop()) {
            return true;
        }
        if (oldBean.getChild().size() != newBean.getChild().size()) {
            return true;
        }
        if (oldBean.isShow() != newBean.isShow()) {
            return true;
        }
        if (oldBean.hasFollowed() != newBean.hasFollowed()) {
            return true;
        }
        // 递归
        for (int i = 0, size = oldBean.getChild().size(); i < size; i++) {
            if (isBBSCircleBeanNotEquals(oldBean.getChild().get(i), newBean.getChild().get(i))) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    private List<BBSCircleListBean.BBSCircleBean> filterData(@NonNull List<BBSCircleListBean.BBSCircleBean> list) {
        List<BBSCircleListBean.BBSCircleBean> filterList = new ArrayList<>();
        for (BBSCircleListBean.BBSCircleBean data : list) {
            // Only beans whose isShow() is true become tabs.
            if (data.isShow()) {
                filterList.add(data);
            }
        }
        return filterList;
    }

    public void setOrder(int order) {
        // If the order is unchanged, nothing happens. Otherwise every fragment still reachable
        // gets the new order, and entries whose referent was collected are removed with the
        // iterator so the list can be changed while it is walked.
        if (order == this.order) return;
        this.order = order;
        Iterator<SoftReference<CommunityFeedFragment>> iterator = allFragments.iterator();
        while (iterator.hasNext()) {
            SoftReference<CommunityFeedFragment> next = iterator.next();
            if (next.get() != null) {
                next.get().setOrder(this.order);
            } else {
                iterator.remove();
            }
        }
    }

    @Nullable
    public BBSCircleListBean.BBSCircleBean getItemData(int position) {
        // Returns null for an out-of-range position instead of throwing, through
        // AppUtils.getItemOrNull.
        return Tools.getItemOrNull(bbsTagTabList, position);
    }
}
