/*
 * Builds a fresh InitPersonalRepository on each invoke; nothing is cached, so callers get separate
 * instances.
 */
package com.evnotra.crazy.module.weight.presentation.main

import com.evnotra.crazy.module.weight.data.InitPersonalRepository

internal object InitPersonalRepositoryProvider : () -> InitPersonalRepository {

    override fun invoke(): InitPersonalRepository {
        return InitPersonalRepository()
    }
}
