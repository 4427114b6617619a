package com.evnotra.crazy.compose.base.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

/*
    small/medium 4dp
    large：0.dp
 */
val Shapes = Shapes(
    small = RoundedCornerShape(4.0.dp),
    medium = RoundedCornerShape(4.0.dp),
    large = RoundedCornerShape(0.0.dp)
)
