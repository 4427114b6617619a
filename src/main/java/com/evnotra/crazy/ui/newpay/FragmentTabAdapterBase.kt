package com.evnotra.crazy.ui.newpay

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Pager adapter for a row of tabs, each showing one fragment. Registered as the pager's page
 * change listener, every page switch reaches onTabSelected, which subclasses extend.
 */
open class FragmentTabAdapterBase(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), ViewPager.OnPageChangeListener {

    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<CharSequence?>()

    /** The tab selected last; 0 until a page change is reported. */
    var currentPosition = 0
        private set

    fun addFragment(fragment: Fragment, title: CharSequence?) {
        fragments.add(fragment)
        titles.add(title)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles[position]

    open fun onTabSelected(position: Int) {
        currentPosition = position
    }

    override fun onPageSelected(position: Int) {
        onTabSelected(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
