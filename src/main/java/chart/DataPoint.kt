/*
 * A value in data units that ValuePositionMapper maps to pixels; LineChart draws any non-empty
 * label above it.
 */
package chart

/**
 * 数据集合，x轴值，y轴值，标签
 */
data class DataPoint(val x: Float, val y: Float, val label: String? = null) {

    /**
     * 坐标点的label
     */
    fun getLabelText() = label

    /**
     * 坐标点上的位置
     */
    fun getXValue() = x

    /**
     * 坐标点上的位置
     */
    fun getYValue() = y

    override fun toString() = "DataSet(x=$x, y=$y, label=$label)"


}
