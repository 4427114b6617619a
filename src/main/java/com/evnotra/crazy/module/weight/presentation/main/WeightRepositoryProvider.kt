/*
 * Returns a new WeightRepository on every invoke; no instance is cached or shared.
 */
package com.evnotra.crazy.module.weight.presentation.main

import com.evnotra.crazy.module.weight.data.WeightRepository

internal object WeightRepositoryProvider : () -> WeightRepository {

    override fun invoke(): WeightRepository {
        return WeightRepository()
    }
}
