package chartrange

/** A span of chart values along one axis, from start to end. */
data class ChartRange(val start: Float, val end: Float)
