/*
 * Pager adapter that returns prebuilt fragments by position. The page count comes from tabBeans,
 * so fragments needs at least as many entries as tabBeans, or getItem throws for the missing
 * positions.
 */
package com.evnotra.crazy.ui.communitys.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import shared.core.app.ui.clinic.adapter.ClinicTabBean

class CommunitySearchResultVpAdapter(
    fm: FragmentManager,
    tabBeans: List<ClinicTabBean>,
    fragments: List<Fragment>
) :
    FragmentStatePagerAdapter(fm) {
    val tabBeans: List<ClinicTabBean> = tabBeans
    val fragments: List<Fragment> = fragments

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return tabBeans.size
    }
}
