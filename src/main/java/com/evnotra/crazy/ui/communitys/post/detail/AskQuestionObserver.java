/*
 * Observer for a question-order request; the progress dialog it is built with goes to the parent
 * observer. A response with a positive question id counts as success and is passed to the fragment
 * as an event.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import com.evnotra.crazy.entity.AskQuestionResponse;
import com.evnotra.crazy.event.AskQuestionOrderSuccessEvent;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.views.DefineProgressDialog;

import io.reactivex.annotations.NonNull;

class AskQuestionObserver extends ProgressSingleObserver<AskQuestionResponse> {
    final PostDetailFragment fragment;

    AskQuestionObserver(PostDetailFragment fragment, DefineProgressDialog dialog) {
        super(dialog);
        this.fragment = fragment;
    }

    @Override
    public void onNext(@NonNull AskQuestionResponse askQuestionResponse) {
        // A question id of zero or below is ignored with no message, and no success event is
        // raised.
        if (askQuestionResponse.getQuestion_id() > 0) {
            this.fragment.handleEvent(new AskQuestionOrderSuccessEvent());
        }
    }
}
