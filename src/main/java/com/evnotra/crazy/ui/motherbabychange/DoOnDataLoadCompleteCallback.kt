/*
 * Runs the wrapped callback first, then refreshes the fragment's detail with a null argument.
 */
package com.evnotra.crazy.ui.motherbabychange

internal class DoOnDataLoadCompleteCallback(
    private val callback: () -> Unit,
    private val fragment: ChangeDetailFragment
) : () -> Unit {
    override fun invoke() {
        callback()
        fragment.refreshDetail(null)
    }
}
