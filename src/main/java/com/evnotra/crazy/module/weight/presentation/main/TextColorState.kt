/*
 * Pairs display text with its color as an Int.
 */
package com.evnotra.crazy.module.weight.presentation.main

data class TextColorState(
    /**
     * text
     */
    val text: String,

    /**
     * text color
     */
    val color: Int,
)
