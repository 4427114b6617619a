/*
 * Defines a total ordering for period-analysis entries by chaining comparators, each of which
 * falls through to the next key only on a tie: flagged entries first, then higher periodCount,
 * then higher allCount, then lower id. For example, (id 1, true, 2, 5) sorts before (id 2, false,
 * 9, 9) because the flag is decided before any count.
 */
package com.evnotra.crazy.ui.periodanalysis

import java.util.Comparator

data class SortBean(
    private val id: Int,
    private val isThreePeriodMutilTimes: Boolean,
    private val periodCount: Int,
    private val allCount: Int
) : Comparable<SortBean> {
    val sortIdOrder: Int
        get() {
            return id
        }

    val isThreePeriodMultiTimesOrder: Boolean
        get() {
            return isThreePeriodMutilTimes
        }

    val periodCountOrder: Int
        get() {
            return periodCount
        }

    val allCountOrder: Int
        get() {
            return allCount
        }

    /**
     * Because all four fields take part in the chain, this returns 0 only when every field
     * matches, which agrees with the data-class equals.
     */
    override fun compareTo(other: SortBean): Int {
        return COMPARATOR.compare(this, other)
    }

    override fun toString(): String {
        return "SortBean(id=$id, isThreePeriodMutilTimes=$isThreePeriodMutilTimes, periodCount=$periodCount, allCount=$allCount)"
    }

    companion object {
        /**
         * The declaration has no initializer here; the init block below assigns it after the
         * private comparators it delegates to.
         */
        val COMPARATOR: Comparator<SortBean>

        /// beans flagged as three-period multi times come first
        private val THREE_PERIOD_MULTI_TIMES_COMPARATOR: Comparator<SortBean> = Comparator { l, r ->
            val x = l.isThreePeriodMultiTimesOrder
            val y = r.isThreePeriodMultiTimesOrder
            // The arguments are swapped so that true, which compares greater than false, sorts
            // first: l=false, r=true gives compareValues(true, false) = 1, placing l after r.
            return@Comparator compareValues(y, x)
        }

        /// then higher period count first
        private val PERIOD_COUNT_COMPARATOR: Comparator<SortBean> = Comparator { l, r ->
            val result = THREE_PERIOD_MULTI_TIMES_COMPARATOR.compare(l, r)
            if (result == 0) compareValues(r.periodCountOrder, l.periodCountOrder)
            else result
        }

        /// then higher total count first
        private val ALL_COUNT_COMPARATOR: Comparator<SortBean> = Comparator { l, r ->
            val result = PERIOD_COUNT_COMPARATOR.compare(l, r)
            if (result == 0) compareValues(r.allCountOrder, l.allCountOrder)
            else result
        }

        init {
            /// remaining ties are ordered by ascending id
            COMPARATOR = Comparator { l, r ->
                val result = ALL_COUNT_COMPARATOR.compare(l, r)
                if (result == 0) compareValues(l.sortIdOrder, r.sortIdOrder)
                else result
            }
        }
    }
}
