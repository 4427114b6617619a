/*
 * Click handler for a round text button that opens the state's guide jump link via
 * CommonActivity.openUrl, using the captured view's context rather than the clicked view.
 */
package com.evnotra.crazy.module.ovarian_reserve.presentation.main.view

import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView

class OvarianReserveGuideClick(
    private val thisApply: BZRoundTextView,
    private val state: OvarianReserveItemView.UiState,
) : (BZRoundTextView) -> Unit {
    override fun invoke(it: BZRoundTextView) {
        CommonActivity.openUrl(
            thisApply.context,
            state.guideBtn()?.jump_link
        )
    }
}
