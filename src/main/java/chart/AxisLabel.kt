/*
 * A tick at a data-unit value; XAxis draws it only when its label is non-empty.
 */
package chart

data class AxisLabel(val value: Float, val label: String?) {

    /**
     * 坐标轴的label
     */
    fun getLabelText() = label

    /**
     * 坐标轴上的位置
     */
    fun getValueAsFloat() = value

    override fun toString() = "AxisBean(value=$value, label=$label)"

}
