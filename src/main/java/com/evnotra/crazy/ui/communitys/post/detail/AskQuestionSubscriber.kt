/*
 * Reacts to an ask-question response by letting the fragment handle an
 * AskQuestionOrderSuccessEvent when a question id came back, then passing the response to the base
 * observer built with the optional loading dialog.
 */
package com.evnotra.crazy.ui.communitys.post.detail

import com.evnotra.crazy.entity.AskQuestionResponse
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.views.LoadingDialog

import com.evnotra.crazy.event.AskQuestionOrderSuccessEvent

/**
 * 提问订阅者
 */
class AskQuestionSubscriber(
    private val fragment: PostDetailFragment,
    loadingDialog: LoadingDialog?
) : DialogErrorObserver<AskQuestionResponse>(loadingDialog) {

    override fun onNext(askQuestionResponse: AskQuestionResponse) {
        // 提问成功时通知页面
        if (askQuestionResponse.question_id > 0) {
            // Reached only for a question_id above zero; zero or negative ids skip the event and
            // go straight to the base handling.
            fragment.handleEvent(AskQuestionOrderSuccessEvent())
        }
        super.onNext(askQuestionResponse)
    }
}
