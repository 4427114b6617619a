/*
 * Connects tab selection in the change detail fragment to a refresh of its view model.
 */
package com.evnotra.crazy.ui.motherbabychange

import androidx.fragment.app.FragmentManager
import com.evnotra.crazy.ui.newpay.FragmentTabAdapterBase

// Refreshes the page whenever another tab is selected.
internal class FragmentTabAdapter(private val fragment: ChangeDetailFragment, fm: FragmentManager) :
    FragmentTabAdapterBase(fm) {
    override fun onTabSelected(position: Int) {
        // The base class handles the selection first, so the refresh runs after it.
        super.onTabSelected(position)
        fragment.viewModel.refreshPage()
    }
}
