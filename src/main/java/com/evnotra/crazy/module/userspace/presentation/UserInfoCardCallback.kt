/*
 * Handles card dialog actions on the user page. Recommending reports an analytics event, asks the
 * activity to recommend the card's user and flags the recommendation as pending. Cancelling
 * finishes the activity.
 */
package com.evnotra.crazy.module.userspace.presentation

import com.evnotra.crazy.entity.Card
import com.evnotra.crazy.ui.dialog.CardFragment
import com.evnotra.crazy.utils.AnalyticsEvents

class UserInfoCardCallback(
    private val activity: UserInfoActivity,
    private val card: Card,
) : CardFragment.OnCardActionListener {
    override fun onRecommendClick() {
        AnalyticsEvents.reportEvent(
            "\u793e\u533aV4",
            "\u4e2a\u4eba\u9875",
            "\u628a\u5979\u63a8\u8350\u7ed9\u670b\u53cb-\u524d\u5f80\u4e2a\u4eba\u9875"
        )
        activity.recommend(card.uid)
        // Set after recommend is called, so the recommend call itself runs before the flag is
        // true.
        activity.recommendPending = true
    }

    override fun onCancel() {
        activity.finish()
    }
}
