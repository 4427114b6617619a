/*
 * Holds one hCG trend entry for display: its index and test date, the assessed result, chart bar
 * data, and flags for VIP access, demo data and an all-zero hcg series.
 */
package com.evnotra.crazy.ui.hcgtrend

import com.evnotra.crazy.ui.hcgtrend.views.BarUiState
import com.evnotra.crazy.ui.hcgtrend.views.HcgTrendResultUiState
import hirondelle.date4j.DateTime

data class HcgTrendUiState(
    /** 序号 */
    val index: Int,
    /** 当前验孕日期 */
    val date: DateTime,
    /** 评估结果状态视图 */
    val resultState: HcgTrendResultUiState,
    /** hcg图表数据 */
    val charBarStates: MutableList<BarUiState>,
    /** 是否开通vip */
    val isVip: Boolean,
    /** 是否显示的测试数据 */
    val isDemoData: Boolean,
    /** 是否全部日期的hcg都是0 */
    val isAllHcgZero: Boolean
)
