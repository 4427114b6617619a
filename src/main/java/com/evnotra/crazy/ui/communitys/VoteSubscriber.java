package com.evnotra.crazy.ui.communitys;

import androidx.annotation.NonNull;

import com.evnotra.crazy.entity.PoVote;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Observer of a vote request from CommunityVoteItemView: shows the progress dialog while it runs
 * and, once the server accepts the vote, hands the chosen options (and whether the reply screen
 * should open next) to the view's vote listener. Errors are shown by the base observer.
 */
public class VoteSubscriber extends ErrorHandlerObserver<JsonElement> {

    private final CommunityVoteItemView view;
    private final DefineProgressDialog progressDialog;
    private final List<PoVote.Polloptions> chosen;
    private final boolean replyAfterVote;

    public VoteSubscriber(CommunityVoteItemView view, DefineProgressDialog progressDialog,
                          List<PoVote.Polloptions> chosen, boolean replyAfterVote) {
        this.view = view;
        this.progressDialog = progressDialog;
        this.chosen = chosen;
        this.replyAfterVote = replyAfterVote;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        super.onSubscribe(d);
        if (progressDialog != null) progressDialog.show();
    }

    @Override
    public void onNext(@NonNull JsonElement jsonElement) {
        super.onNext(jsonElement);
        if (view.voteListener != null) {
            view.voteListener.voteSuccess(chosen, replyAfterVote);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (progressDialog != null) progressDialog.dismiss();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        if (progressDialog != null) progressDialog.dismiss();
        super.onComplete();
    }
}
