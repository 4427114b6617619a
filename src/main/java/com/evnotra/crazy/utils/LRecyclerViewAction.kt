package com.evnotra.crazy.utils

/**
 * What a paged LRecyclerView list should do after a load: finish the load-more state with the
 * number of items that came (ItemsLoaded), show that there is no more (End), or nothing (Idle).
 */
sealed class LRecyclerViewAction {
    data class ItemsLoaded(val count: Int) : LRecyclerViewAction()
    object End : LRecyclerViewAction()
    object Idle : LRecyclerViewAction()
}
