/*
 * Adds weightBefore to each gain: gain 3 on 50.0 returns 53.
 */
package com.evnotra.crazy.module.weight.presentation.main

internal class GainToWeight(
    private val weightBefore: Double
) : (Float) -> Float {
    override fun invoke(num: Float): Float {
        return num + weightBefore.toFloat()
    }
}
