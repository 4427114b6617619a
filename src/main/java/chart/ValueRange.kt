/*
 * Lower and upper DataPoints that AreaChart joins into band edges.
 */
package chart

data class ValueRange(
    val min: DataPoint, val max: DataPoint
) {
    val upperBound get() = max
    val lowerBound get() = min

    override fun toString() = "AreaDataSet(min=$min, max=$max)"
}
