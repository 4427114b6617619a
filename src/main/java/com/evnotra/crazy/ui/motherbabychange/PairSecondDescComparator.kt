package com.evnotra.crazy.ui.motherbabychange

// Orders pairs by their second value, largest first.
internal class PairSecondDescComparator : Comparator<Pair<Int, Int>> {
    /**
     * Arguments are swapped so larger second values sort first; equal values compare as zero.
     */
    override fun compare(left: Pair<Int, Int>, right: Pair<Int, Int>): Int {
        return compareValues(right.second, left.second)
    }
}
