/*
 * Builds a fresh InitialWeightRepository on each invoke; nothing is cached, so callers get
 * separate instances.
 */
package com.evnotra.crazy.module.weight.presentation.main

import com.evnotra.crazy.module.weight.data.InitialWeightRepository

internal object InitialWeightRepositoryProvider : () -> InitialWeightRepository {

    override fun invoke(): InitialWeightRepository {
        return InitialWeightRepository()
    }
}
