/*
 * Builds one page per bz_vip_right entry with RightInfoFragment.create from that entry's
 * right_info. The item count is the list size, so page indexes line up with the tabs the mediator
 * labels from the same list.
 */
package com.evnotra.crazy.ui.vip

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evnotra.crazy.entity.VipRightBean

class VipRightPagerAdapter(private val bean: VipRightBean, activity: VipIntroductionActivity) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return RightInfoFragment.create(bean.bz_vip_right[position].right_info)
    }

    override fun getItemCount(): Int {
        return bean.bz_vip_right.size
    }
}
