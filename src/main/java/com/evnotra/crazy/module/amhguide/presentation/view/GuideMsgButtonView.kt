/*
 * Builds one step card of a guide: GuideItemHeaderView shows the index, top text and title, then
 * GuideItemContentView wraps a grey message and a GradientButtonView. Callers provide all text.
 * The click handler goes unchanged to the button, which is the only interactive part.
 */
package com.evnotra.crazy.module.amhguide.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * onClick defaults to null and is handed to GradientButtonView as is.
 */
@Composable
fun GuideMsgButtonView(
    indexTxt: String,
    topTxt: String,
    title: String,
    msg: String,
    btnTxt: String,
    onClick: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        GuideItemHeaderView(indexTxt, topTxt, title)
        GuideItemContentView {
            Text(text = msg,
                color = Color(0xff999999),
                fontSize = 14.sp,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
            )
            // The 56dp side padding, against 16dp for the message, makes the button narrower than
            // the text above it.
            GradientButtonView(
                modifier = Modifier.padding(start = 56.dp, top = 12.dp, end = 56.dp, bottom = 20.dp),
                btnTxt = btnTxt,
                onClick = onClick
            )
        }
    }
}

@Composable
@Preview
fun PreviewGuideMsgButtonView() {
    // onClick is left out here, so the preview renders the button with a null handler.
    GuideMsgButtonView(
        indexTxt = "02",
        topTxt = "AMH值<1.1ng/ml",
        title = "建议--生殖助孕",
        msg = "卵子库存量已经严重不足的情况，建议尽快考虑试管婴儿，以增加备孕成功的可能性。",
        btnTxt = "一对一定制试管方案",
    )
}
