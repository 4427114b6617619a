package com.evnotra.crazy.views

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The title bar of the Compose screens: the title in the middle and a back button on the left that
 * closes the screen's activity.
 */
@Composable
fun ComposeTitleBar(title: String) {
    val context = LocalContext.current
    Box(
        Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(Color.White)
    ) {
        Box(
            Modifier
                .width(56.dp)
                .fillMaxHeight()
                .clickable { (context as? Activity)?.finish() }
                .padding(start = 15.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(text = "〈", color = Color.Black, fontSize = 18.sp)
        }
        Text(
            text = title,
            color = Color.Black,
            fontSize = 17.sp,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
