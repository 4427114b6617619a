/*
 * Draws a fixed-height header row with a large bold index on the left, a thin grey vertical line,
 * and then a column holding a small grey caption above a bold title. The preview renders it with
 * sample strings.
 */
package com.evnotra.crazy.module.amhguide.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun GuideItemHeaderView(
  indexTxt: String,
  topTxt: String,
  title: String,
) {
  // The fixed 56dp height bounds the divider's fillMaxHeight, so its 14dp top and bottom padding
  // leave a 28dp line. Top alignment applies only to the index, because the divider and column
  // override it to centre.
  Row(
    Modifier
      .fillMaxWidth()
      .padding(start = 12.dp)
      .height(56.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    Text(
      text = indexTxt,
      fontSize = 40.sp,
      fontWeight = FontWeight(900),
    )
    // Thin vertical divider between the index and the texts
    Spacer(
      Modifier
        .fillMaxHeight()
        .padding(horizontal = 12.dp, vertical = 14.dp)
        .width(1.dp)
        .align(Alignment.CenterVertically)
        .background(
          color = Color(0xFFCBCBCB)
        )
    )
    // The caption and title block is centred against the 56dp row, not aligned with the index's
    // top edge.
    Column(
      Modifier.align(Alignment.CenterVertically),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        text = topTxt,
        color = Color(0xFF9C9C9C),
        fontSize = 12.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
      )
      // fillMaxWidth takes the width left in the row, so a long title is cut with an ellipsis
      // instead of wrapping.
      Text(
        text = title,
        Modifier.fillMaxWidth(),
        color = Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight(900),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
      )
    }
  }
}

@Composable
@Preview
fun PreviewGuideItemHeaderView() {
  // Preview only, with sample values.
  GuideItemHeaderView(
    indexTxt = "01",
    topTxt = "AMH值<2ng/ml",
    title = "建议--调理卵巢功能",
  )
}
