/*
 * Renders a guide section made of an optional header and a wrap-around group of rounded, bordered
 * link chips, plus two previews of it. GuideGridView shows GuideItemHeaderView only when all three
 * header texts are non-empty, and a 20dp gap otherwise. Inside GuideItemContentView it places an
 * optional bold message and then a FlowRow of chips. Each chip shows an optional Coil-loaded icon
 * and a title, and passes its ORALink to onItemClick when tapped.
 */
package com.evnotra.crazy.module.amhguide.presentation.view

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.evnotra.crazy.module.amhguide.domain.model.ORALink

/**
 * 类 名:GuideGridView
 * 描 述:Guide 网格视图 GuideGridView
 */
@ExperimentalLayoutApi
@Composable
fun GuideGridView(indexTxt: String? = null, topTxt: String? = null, title: String? = null, msg: String? = null, list: List<ORALink>, onItemClick: ((ORALink) -> Unit)? = null) {
    Column {
        // If any one of the three header texts is null or empty, the whole header is dropped, not
        // just that text.
        if (indexTxt.isNullOrEmpty() || topTxt.isNullOrEmpty() || title.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(20.dp))
        } else {
            GuideItemHeaderView(indexTxt = indexTxt, topTxt = topTxt, title = title)
        }

        GuideItemContentView {
            if (!msg.isNullOrEmpty())
                Text(text = msg, modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 15.dp), color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight(900))

            // The top padding depends on msg. Without a message the chips start 20dp below the
            // header area. With one, they start right under the message, whose own bottom padding
            // is 15dp.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, if (msg.isNullOrEmpty()) 20.dp else 0.dp, 16.dp, 12.dp),
                horizontalArrangement = Arrangement.spacedBy(11.dp),
            ) {
                // The lambda parameter is named ORALink, the same as the type, so inside this
                // block ORALink means the current list item.
                list.forEach { ORALink ->
                    Row(
                        modifier = Modifier
                            .height(34.dp)
                            .padding(bottom = 8.dp)
                            .border(1.dp, Color(0xFFB46FEB), RoundedCornerShape(41.dp))
                            .padding(horizontal = 12.dp)
                            .clickable {
                                // Because clickable comes after the 8dp bottom padding and the
                                // 12dp horizontal padding, only the area inside the border and
                                // padding reacts to taps. A null onItemClick still leaves the chip
                                // clickable, but a tap does nothing.
                                onItemClick?.invoke(ORALink)
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // When the icon is empty, both the image and its 6dp spacer are skipped,
                        // so the title starts right at the 12dp inner padding.
                        if (ORALink.icon.isNotEmpty()) {
                            AsyncImage(
                                model = ImageRequest.Builder(context = LocalContext.current)
                                    .data(ORALink.icon)
                                    .crossfade(false)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                                contentScale = ContentScale.FillBounds
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                        }
                        // Each chip is 34dp high, of which 8dp is space below the border. The
                        // FlowRow sets no vertical arrangement, so this 8dp is the only gap
                        // between wrapped rows.
                        Text(text = ORALink.title, modifier = Modifier.padding(bottom = 1.dp), color = Color(0xFF333333), fontSize = 14.sp, textAlign = TextAlign.Center)
                    }
                }
            }
        }
    }


}

@ExperimentalLayoutApi
@Composable
@Preview
fun PreviewGuideGridView() {
    // Previews the header variant, with one long title that forces the chips to wrap.
    val s = listOf("养卵课程养卵课程养卵课程养卵课程养卵课程", "助孕瑜伽", "助孕瑜伽w", "助孕瑜23伽").map { ORALink("", "", title = it) }
    GuideGridView(indexTxt = "02", topTxt = "AMH值<1.1ng/ml", title = "建议--生殖助孕", list = s)
}

@ExperimentalLayoutApi
@Composable
@Preview
fun PreviewGuideGridViewQustion() {
    val s = listOf("养卵课程养卵课程养卵课程养卵课程养卵课程", "助孕瑜伽", "助孕瑜伽w", "助孕瑜23伽").map {
        ORALink("https://img.example/images/sample.jpg", "", title = it)
    }
    // With no header texts, this preview shows the 20dp spacer and the message variant.
    GuideGridView(msg = "试管常见问题", list = s)
}
