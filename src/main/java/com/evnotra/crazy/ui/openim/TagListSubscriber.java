package com.evnotra.crazy.ui.openim;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evnotra.crazy.entity.IMTag;
import com.evnotra.crazy.utils.DebugLog;

import java.util.List;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of the quick-message tags for a user: the chat page's tag bar is replaced by the new
 * tags, or removed when there are none.
 */
public class TagListSubscriber extends DisposableObserver<List<IMTag>> {
    private final ChattingUICustom chattingUi;
    private final String userId;
    private final Fragment fragment;

    public TagListSubscriber(@NonNull ChattingUICustom chattingUi, String userId, @NonNull Fragment fragment) {
        this.chattingUi = chattingUi;
        this.userId = userId;
        this.fragment = fragment;
    }

    @Override
    public void onNext(@NonNull List<IMTag> tags) {
        View root = fragment.getView();
        if (root == null || fragment.getContext() == null) {
            return;
        }
        chattingUi.removeTagViewToLayout(fragment.getContext(), root);
        if (!tags.isEmpty()) {
            chattingUi.addTagViewToLayout(fragment.getContext(), root, tags);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        DebugLog.logDebugWithTag("TagListSubscriber", "tags of " + userId + " failed: " + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
