/*
 * Draws an AMH guide card with two modes, chosen by whether result is null or empty. Without a
 * result, it shows a header link that passes amhLink to CommonActivity.openUrl and a gradient
 * button that starts the ovarian reserve entry screen. With a result, it shows a toggle that
 * expands or collapses the result text, plus a reset label that calls reset. The only local state
 * is resultVisible, which the toggle, the arrow animation and the animated body all read. Each tap
 * also logs an "AMH" theme event through AnalyticsEvents.
 */
package com.evnotra.crazy.module.amhguide.presentation.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evnotra.crazy.R
import com.evnotra.crazy.module.ovarian_reserve.presentation.main.OvarianReserveIndexFragment
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.utils.AnalyticsEvents

/**
 * isFold only seeds the first expand state and picks the card gradient; titleIcon is a drawable
 * resource id, drawn after the title when it is not null.
 */
@Composable
fun GuideReportView(
    title: String = "",
    titleIcon: Int? = null,
    result: String? = null,
    rightTxt: String? = null,
    btnTxt: String = "",
    amhLink: String? = "",
    isFold: Boolean =true,
    reset : (() -> Unit)?=null,
) {
    // remember has no key, so the initial value comes from isFold on the first composition only; a
    // later isFold change from the caller leaves an already toggled state as it is.
    var resultVisible by remember { mutableStateOf(!isFold) }

    // The card brush follows isFold, not resultVisible, so toggling the result does not change it;
    // for example, isFold = true keeps the light brush (the same one the header uses) even after
    // the user expands the text.
    val brush = if (isFold) {
        Brush.horizontalGradient(listOf(Color(0xFFFFECF4), Color(0xFFEBD2FF)))
    } else {
        Brush.horizontalGradient(listOf(Color(0xFFB46FEB), Color(0xFF9481FA)))
    }

    val context = LocalContext.current

    // Padding is applied before background, so the gradient is inset 15dp on each side instead of
    // reaching the screen edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 15.dp)
            .background(
                brush = brush,
                shape = RoundedCornerShape(7.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header always paints the light brush whatever isFold is; with isFold false, its
        // content is pushed 5dp lower inside the fixed 40dp height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(
                    brush = Brush.horizontalGradient(listOf(Color(0xFFFFECF4), Color(0xFFEBD2FF))),
                    shape = RoundedCornerShape(7.dp)
                )
                .padding(start = 13.dp, end = 13.dp, top = if (isFold) 0.dp else 5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {

            Image(
                painter = painterResource(id = R.drawable.ic_amh_guide),
                contentDescription = "icon",
                modifier = Modifier
                    .width(40.dp)
                    .height(30.dp)
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Title and its icon share the free width; the title is cut with an ellipsis when long, and
            // the link or toggle stays at the right edge.
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            // fill = false lets the title take only the width its text needs, so titleIcon sits
            // right after the text rather than at the far end of the weighted row.
            Text(
                text = title,
                modifier = Modifier.weight(1f, fill = false),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                color = Color(0xFF440079),
            )

            titleIcon?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = "",
                )
            }
            }

            // An empty string counts like null here and in the body below, so result = "" shows
            // the link and the entry button, not an empty expandable text.
            if (result.isNullOrEmpty()) {
                Text(
                    text = rightTxt ?: "",
                    color = Color(0xFF8987FF),
                    fontSize = 14.sp,
                    modifier = Modifier.clickable {
                        CommonActivity.openUrl(context, amhLink)
                        AnalyticsEvents.logPofTheme("AMH","AMHShiShenMe")
                    }
                )
            } else {
                Row(
                    modifier = Modifier.clickable {
                        // The event name is chosen from the state before the flip, so it records
                        // the action taken: collapsing when the text was visible, expanding when
                        // it was hidden.
                        AnalyticsEvents.logPofTheme("AMH", if (resultVisible)"ShouQi" else "ZhanKai")
                        resultVisible = !resultVisible
                    },
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The label shows the action the next tap will perform, which is the opposite
                    // of the current resultVisible.
                    Text(
                        text = if (!resultVisible) "展开" else "收起",
                        color = Color(0xFF8987FF),
                        fontSize = 14.sp,
                    )
                    //获取arrow角度的动画
                    val arrowAngle by animateFloatAsState(targetValue = if (resultVisible) 0f else 180f)
                    // arrowAngle animates to 0 when the result is visible and to 180 when it is
                    // hidden, so the top-pointing arrow is turned downward while collapsed.
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_top_white_16),
                        contentDescription = "arrow",
                        modifier = Modifier.rotate(arrowAngle)
                    )
                }
            }
        }

        // This repeats the header's condition, so the link and the entry button always appear
        // together, and the toggle appears only when there is a result body for it to control.
        if (result.isNullOrEmpty()) {
            //未测AMH
            GradientButtonView(
                modifier = Modifier.padding(start = 72.dp, end = 72.dp, top = 11.dp, bottom = 20.dp),
                btnTxt = btnTxt,
                onClick = {
                    OvarianReserveIndexFragment.start(context)
                    AnalyticsEvents.logPofTheme("AMH","LuRu")
                },
            )
        } else {
            // The body animates in and out as resultVisible flips, so the card height changes
            // smoothly instead of jumping.
            AnimatedVisibility(visible = resultVisible) {
                Box(
                    modifier = Modifier.padding(start = 15.dp, end = 15.dp, top = 12.dp, bottom = 20.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        text = result ?: "",
                        fontSize = 14.sp,
                        color = Color.White
                    )

                    // Box stacks its children, so this label is drawn over the result text area at
                    // the bottom-right corner rather than on its own line. Because border comes
                    // before padding, the outline encloses the 7dp by 1dp padding.
                    Text(
                        text = "重置",
                        color = Color.White,
                        fontSize = 10.sp,
                        modifier = Modifier
                            .border(width = 1.dp, color = Color.White, RoundedCornerShape(7.dp))
                            .align(Alignment.BottomEnd)
                            .padding(horizontal = 7.dp, vertical = 1.dp)
                            .clickable {
                                // With a null reset, the tap only logs the event; the card keeps
                                // showing result until the caller passes new arguments.
                                reset?.invoke()
                                AnalyticsEvents.logPofTheme("AMH","ChongZhi")
                            }
                    )
                }
            }
        }
    }
}

@Composable
@Preview
fun PreviewGuideReportViewHasResultAndFold() {
    // Uses the default isFold = true, so the result starts collapsed, with the toggle offering to
    // expand it.
    GuideReportView(
        title = "卵巢功能AMH值偏低",
        titleIcon = R.drawable.ic_two_down_arrow,
        result = "卵巢储备功能下降。建议尽快备孕且结合其他措施如排卵监测、生活调整，以提高怀孕率。如半年内未自然怀孕，可优先考虑试管婴儿",
        btnTxt = "录入AMH→了解早衰程度",
    )
}

@Composable
@Preview
fun PreviewGuideReportViewHasResultAndUnfold() {
    // isFold = false starts with the text shown and the darker card brush.
    GuideReportView(
        title = "卵巢功能AMH值偏低",
        result = "卵巢储备功能下降。建议尽快备孕且结合其他措施如排卵监测、生活调整，以提高怀孕率。如半年内未自然怀孕，可优先考虑试管婴儿",
        btnTxt = "录入AMH→了解早衰程度",
        isFold = false
    )
}

@Composable
@Preview
fun PreviewGuideReportViewNoResult() {
    // No result is passed, so this renders the link-text and entry-button branch.
    GuideReportView(
        title = "如何确定卵巢早衰",
        rightTxt = "AMH是什么>",
        btnTxt = "录入AMH→了解早衰程度",
    )
}
