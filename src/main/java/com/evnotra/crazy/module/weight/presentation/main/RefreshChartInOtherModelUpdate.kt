/*
 * Pushes a ready chart bundle into the view model's chart LiveData, and sets the status to Content
 * only when scrollToEnd is true.
 */
package com.evnotra.crazy.module.weight.presentation.main

internal class RefreshChartInOtherModelUpdate(
    private val model: WeightMainViewModel,
    private val chartDataBundle: ChartDataBundleState,
    private val scrollToEnd: Boolean
) {

    fun update() {
        // 更新图表
        model.chartDataBundleLiveData.value = chartDataBundle
        // 滚动到结尾
        if (scrollToEnd) {
            model.statusLiveData.value = WeightMainStatus.Content
        }
    }
}
