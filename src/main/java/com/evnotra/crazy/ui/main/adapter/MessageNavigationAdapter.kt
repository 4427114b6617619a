/*
 * Supplies the message screen's pager with one fragment per tab, picking the fragment type from
 * each TabBean's id. The tab list is copied once at construction, so later changes to the caller's
 * list do not change the page count.
 */
package com.evnotra.crazy.ui.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.evnotra.crazy.ui.clinic.adapter.TabBean
import com.evnotra.crazy.ui.im.ConversationListFragment
import com.evnotra.crazy.ui.main.MessageFragment

class MessageNavigationAdapter(fm: FragmentManager, tabs: List<TabBean>?) :
    FragmentStatePagerAdapter(fm, 0) {

    private val tabs: MutableList<TabBean> = ArrayList()
    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItem(position: Int): Fragment {
        // Id 1 gives MessageFragment; id 2 and every other id give ConversationListFragment
        // created with false.
        return when (tabs[position].id) {
            1 -> MessageFragment.newInstance()
            2 -> ConversationListFragment.newInstance(false)
            else -> ConversationListFragment.newInstance(false)
        }
    }

    /**
     * This runs after the tabs field is initialised because it comes later in the class body. A
     * null list leaves the count at zero.
     */
    init {
        if (tabs != null) {
            this.tabs.addAll(tabs)
        }
    }
}
