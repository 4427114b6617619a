/*
 * Renders a horizontally scrolling row of tappable intro titles, plus a preview fed with four
 * sample entries. The row starts with a 16dp gap, then shows each intro's title followed by a 17dp
 * gap, and forwards a tapped intro to the optional callback.
 */
package com.evnotra.crazy.module.amhguide.presentation.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evnotra.crazy.module.amhguide.domain.model.ORAIntro

/**
 * 知识引导-导航栏按钮行
 */
@Composable
fun GuideIntroRowView(intros: List<ORAIntro>, onItemClick: ((ORAIntro) -> Unit)? = null) {
    // Only vertical padding is set; horizontal spacing comes entirely from the Spacers.
    LazyRow(modifier = Modifier.padding(horizontal = 0.dp, vertical = 14.dp)) {
        // 行首留白
        item {
            Spacer(modifier = Modifier.width(16.dp))
        }
        items(intros) { intro ->
            Text(
                text = intro.title,
                color = Color(0xFF5A7CAB),
                fontSize = 14.sp,
                modifier = Modifier.clickable {
                    // With no callback passed, a tap still registers but does nothing.
                    onItemClick?.invoke(intro)
                })
            // This spacer follows every title, including the last, so the row ends with 17dp of
            // space.
            Spacer(modifier = Modifier.width(17.dp))
        }
    }
}

@Composable
@Preview
@ExperimentalLayoutApi
fun PreviewGuideIntroRowView() {
    val intros = listOf(
        ORAIntro(0, "", "概述"), ORAIntro(1, "", "症状"), ORAIntro(2, "", "危害"), ORAIntro(3, "", "易发人群")
    )
    // No callback is given, so taps in the preview have no effect.
    GuideIntroRowView(intros)
}
