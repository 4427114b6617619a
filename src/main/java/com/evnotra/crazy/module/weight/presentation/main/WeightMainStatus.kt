/*
 * Three load stages; sealed, so a when over them needs no else.
 */
package com.evnotra.crazy.module.weight.presentation.main

sealed class WeightMainStatus {
    /**
     * 未进行任何加载
     */
    object Idle : WeightMainStatus()

    /**
     * 正在加载
     */
    object Loading : WeightMainStatus()

    /**
     * 加载完成
     */
    object Content : WeightMainStatus()
}
