package chart

/** The time unit of one x step of a chart: one point a day, a week or a month. */
enum class ChartType {
    DAY,
    WEEK,
    MONTH,
}
