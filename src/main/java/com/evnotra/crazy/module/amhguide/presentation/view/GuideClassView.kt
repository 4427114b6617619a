/*
 * Renders one guide section in Compose: a header with the index, top text and title, then a
 * content block with a grey message and one rounded, clickable row per study item. Each row shows
 * an optional icon, a single-line title and the selling price followed by 元. GuideClassView builds
 * on GuideItemHeaderView and GuideItemContentView and hands the tapped item back through an
 * optional callback, and the preview drives it with sample text.
 */
package com.evnotra.crazy.module.amhguide.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.evnotra.crazy.module.amhguide.domain.model.ORAStudy
import com.evnotra.crazy.utils.extention.formatOneDecimal

/**
 * When onItemClick is null the rows still take taps, but nothing happens because the call is
 * guarded by the safe-call operator.
 */
@Composable
fun GuideClassView(
    indexTxt: String,
    topTxt: String,
    title: String,
    msg: String,
    list: List<ORAStudy>,
    onItemClick: ((ORAStudy) -> Unit)? = null,
) {

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        GuideItemHeaderView(indexTxt = indexTxt, topTxt = topTxt, title = title)
        GuideItemContentView {
            Text(
                text = msg,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
                color = Color(0xFF999999),
                fontSize = 14.sp
            )

            // A spacer goes only before items after the first, so n items get n-1 gaps of 16dp;
            // for example, three items give two gaps. An empty list shows just the message and the
            // trailing spacer.
            list.forEachIndexed { index, studyItem ->
                if (index > 0) Spacer(Modifier.height(16.dp))
                Box(
                    modifier = Modifier.padding(start = 12.dp, end = 45.dp),
                    contentAlignment = Alignment.TopStart

                ) {
                    // Modifier order matters here: the background comes before the padding, so the
                    // pill shape also covers the padded area. Clickable comes after the padding,
                    // so only the inner content region, not the 12dp and 5dp border, reacts to
                    // taps.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color(0xFFF8F8F8), RoundedCornerShape(41.dp))
                            .padding(horizontal = 12.dp, vertical = 5.dp)
                            .clickable {
                                onItemClick?.invoke(studyItem)
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // With an empty icon string both the image and its 6dp spacer are skipped,
                        // so the title starts at the row edge with only its own 6dp start padding.
                        if (studyItem.icon.isNotEmpty()) {
                            AsyncImage(
                                modifier = Modifier
                                    .size(18.dp)
                                    .align(Alignment.CenterVertically),
                                model = ImageRequest
                                    .Builder(LocalContext.current)
                                    .data(studyItem.icon)
                                    .crossfade(false)
                                    .build(),
                                contentDescription = null,
                                contentScale = ContentScale.FillBounds,
                            )
                            Spacer(Modifier.width(6.dp))
                        }
                        // weight(1f) gives the title whatever width is left after the price is
                        // measured, so a long title is cut to one line with an ellipsis instead of
                        // pushing the price out of the row.
                        Text(
                            text = studyItem.title,
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 6.dp),
                            color = Color(0xFF333333),
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Text(
                            text = formatOneDecimal(studyItem.selling_price) + "元",
                            color = Color(0xFF333333),
                            fontSize = 14.sp
                        )
                    }
                }
            }


            // Keeps a 20dp gap below the last row, or below the message when the list is empty.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }

}

@Composable
@Preview
fun PreviewGuideClassView() {
    // The two sample strings only set the item count, because map ignores each string and builds
    // the same ORAStudy from fixed arguments, so the preview shows two identical rows.
    GuideClassView(
        "02", "AMH值<1.1ng/ml", "建议--生殖助孕", "我们提供了与生活方式、作息运动和营养有关的“卵巢早衰”指导课程。",
        listOf("养卵课程养卵课程养卵课程养卵课程养卵课程", "助孕瑜伽").map { ORAStudy("", "", "", 1, "") })
}
