/*
 * Renders a guide section as a header followed by a content block that holds a grey message and a
 * two-column grid of tappable course cards built from a list of ORAStudy items. The grid is laid
 * out by hand. A row count is derived from the list size, and one running index walks the list as
 * rows and columns repeat, so each item is emitted once, in list order. Each card layers a purple
 * frame, a lighter title panel, an optional icon, the title, a price pill and a triangle image.
 * Taps go to the optional callback.
 */
package com.evnotra.crazy.module.amhguide.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.evnotra.crazy.R
import com.evnotra.crazy.module.amhguide.domain.model.ORAStudy
import com.evnotra.crazy.utils.extention.formatOneDecimal

/**
 * Everything shown comes from the parameters, and the only output is onItemClick. When the
 * callback is null, the cards still take taps but nothing happens.
 */
@Composable
fun GuideClassView2(
    indexTxt: String,
    topTxt: String,
    title: String,
    msg: String,
    list: List<ORAStudy>,
    onItemClick: ((ORAStudy) -> Unit)? = null
) {
    val columns = 2 //分成2列
    // This is ceiling division of the item count by the column count. For example, 3 items give (3
    // - 1) / 2 + 1 = 2 rows. The empty check matters because Kotlin's truncating division makes (0
    // - 1) / 2 + 1 equal 1, which would add an empty padded row.
    val rows = if (list.isEmpty()) 0 else (list.size - 1) / columns + 1
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index, top text and title go to the header, and the message and grid are placed in
        // GuideItemContentView's content lambda.
        GuideItemHeaderView(indexTxt, topTxt, title)
        GuideItemContentView {
            Text(
                text = msg,
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
                fontSize = 14.sp,
                color = Color(0xff999999)
            )

            // The counter is shared across all rows and advances only when a card is emitted, so
            // each card's index equals rowIndex * 2 + columnIndex. It is a plain local rather than
            // remembered state, so every recomposition restarts it at 0 and rebuilds the same
            // sequence.
            var itemIndex = 0
            // 绘制类型选择区域，使用两列网格布局
            repeat(rows) { rowIndex ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 24.dp, bottom = 20.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // When the item count is odd, the second slot of the last row fails the bounds
                    // check. Nothing is drawn there, so the single card stays at the row's start
                    // with no placeholder.
                    repeat(columns) { columnIndex ->
                        if (itemIndex < list.size) {
                            // The 120dp outer box paints the darker gradient. The inner panel
                            // fills it except for a 15dp end padding, which leaves a strip of the
                            // outer gradient visible on the right, where the triangle image is
                            // aligned centre-end.
                            val item = list[itemIndex]
                            // 每个类型选择项占据一列
                            Box(
                                modifier = Modifier
                                    .size(120.dp)
                                    .background(
                                        brush = Brush.verticalGradient(
                                            startY = 0f,
                                            colors = listOf(Color(0xffBE76F6), Color(0xff9481FA)),
                                        ),
                                        shape = RoundedCornerShape(7.dp)
                                    )
                                    .clickable {
                                        // The item is captured separately for each card, so each
                                        // lambda reports its own list entry rather than the
                                        // counter's later value.
                                        onItemClick?.invoke(item)
                                    },
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // 标题背景
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(end = 15.dp)
                                        .background(
                                            brush = Brush.horizontalGradient(
                                                startX = 0f,
                                                colors = listOf(Color(0xFFFFECF4), Color(0xFFEBD2FF))
                                            ),
                                            shape = RoundedCornerShape(7.dp)
                                        ),

                                ) {
                                    // When a card has an empty icon string, the image request is
                                    // skipped and only the panel stays behind the text.
                                    if (item.icon.isNotEmpty()) {
                                        // The icon loads asynchronously without a crossfade.
                                        // FillBounds stretches it into a 60dp square pinned to the
                                        // panel's bottom-left, so images with another aspect ratio
                                        // lose their proportions.
                                        AsyncImage(
                                            model = ImageRequest.Builder(LocalContext.current)
                                                .data(item.icon)
                                                .crossfade(false)
                                                .build(),
                                            contentDescription = null,
                                            modifier = Modifier
                                                .size(60.dp)
                                                .align(Alignment.BottomStart),
                                            contentScale = ContentScale.FillBounds,
                                        )
                                    }
                                    // The title is kept to one line with an ellipsis because the
                                    // panel is only 105dp wide after the 15dp end padding.
                                    Text(
                                        text = item.title,
                                        modifier = Modifier.padding(5.dp),
                                        fontSize = 16.sp,
                                        color = Color(0xff440079),
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )

                                    // Children of a Box overlap rather than stack, so this spacer
                                    // does not push the price label down. The label sits at the
                                    // top-end, 33dp down through its own offset, and is at least
                                    // 64dp wide. Only its left corners are rounded, so it reads as
                                    // a tab against the panel's right edge. Its gradient is drawn
                                    // before the padding, so the padding lies inside the coloured
                                    // area.
                                    Spacer(modifier = Modifier.height(5.dp))

                                    // 价格标签
                                    Text(
                                        text = "${formatOneDecimal(item.selling_price)}元",
                                        modifier = Modifier
                                            .wrapContentWidth()
                                            .sizeIn(minWidth = 64.dp)
                                            .offset(y = 33.dp)
                                            .align(Alignment.TopEnd)
                                            .background(
                                                brush = Brush.horizontalGradient(
                                                    startX = 0f,
                                                    colors = listOf(
                                                        Color(0xFFB46FEB),
                                                        Color(0xFF8987FF)
                                                    ),
                                                ),
                                                shape = RoundedCornerShape(
                                                    topStart = 41.dp,
                                                    bottomStart = 41.dp
                                                )
                                            )
                                            .padding(horizontal = 11.dp, vertical = 5.dp),
                                        fontSize = 14.sp,
                                        color = Color.White,
                                        textAlign = TextAlign.Center,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                }

                                // 右侧三角形
                                Image(
                                    painter = painterResource(id = R.drawable.ic_sanjiao),
                                    contentDescription = "",
                                    modifier = Modifier.align(Alignment.CenterEnd)
                                )
                            }

                            // This spacer follows every card, including the second in a row, so
                            // gaps are a fixed 30dp. A full row therefore needs 120 + 30 + 120 +
                            // 30 = 300dp, plus 40dp of row padding.
                            Spacer(modifier = Modifier.width(30.dp))
                            itemIndex++
                        }
                    }


                }

            }
        }
    }
}

@Composable
@Preview
fun PreviewGuideClassView2() {
    // Three items produce two rows, and the second row holds one card.
    val list = listOf("养卵课程养卵课程养卵课程养卵课程养卵课程", "1", "2")
        .map {
            ORAStudy("xxx", "", "", 1, it)
        }

    // No onItemClick is passed, so taps in the preview do nothing.
    GuideClassView2(
        "02", "AMH值<1.1ng/ml", "建议--生殖助孕",
        "我们提供了与生活方式、作息运动和营养有关的“卵巢早衰”指导课程。", list
    )
}
