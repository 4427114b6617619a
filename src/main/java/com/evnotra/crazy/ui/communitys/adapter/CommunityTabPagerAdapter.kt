/*
 * Backs a pager with one feed fragment per circle bean, titled by its tag name; setData swaps the
 * whole list and triggers a rebuild.
 */
package com.evnotra.crazy.ui.communitys.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.evnotra.crazy.entity.BBSCircleListBean
import com.evnotra.crazy.ui.communitys.CommunityFeedFragment

class CommunityTabPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val circleBeans = mutableListOf<BBSCircleListBean.BBSCircleBean>()

    override fun getItem(position: Int): Fragment = CommunityFeedFragment.newInstance(circleBeans[position])

    override fun getPageTitle(position: Int): CharSequence? = circleBeans[position].tag_name

    override fun getCount(): Int = circleBeans.size

    /**
     * Returns null for a position outside the list, where getItem and getPageTitle would throw
     * instead.
     */
    fun getCircleBean(position: Int) = circleBeans.getOrNull(position)

    fun setData(filterList: List<BBSCircleListBean.BBSCircleBean>) {
        // Clearing first means an empty filterList leaves the pager with zero pages.
        circleBeans.clear()
        circleBeans.addAll(filterList)
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        // 需return POSITION_NONE，保证动态修改数据源后进行notify()刷新。
        return POSITION_NONE
    }

}
