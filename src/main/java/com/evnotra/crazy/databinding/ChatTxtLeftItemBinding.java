/*
 * Wraps the chat_txt_left_item layout in a holder of eleven child views under a ConstraintLayout
 * root. inflate builds the tree from the layout resource and hands it to bind. bind looks each
 * child up by id, stops at the first one that is absent, and otherwise passes all of them to the
 * private constructor. Callers then reach the views through public final fields, which never
 * change after construction, and getRoot returns the top view of that same tree.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

/**
 * <p>
 * 文本消息布局
 *
 */
public final class ChatTxtLeftItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clyContent;

    @NonNull
    public final ImageView ivAudio;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final CircleImageView ivAvatarMall;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final LinearLayout llyMall;

    /**
     * Declared as an ImageView despite the tv prefix. The lookup in bind assigns to an ImageView
     * as well, so the layout must use an image view for this id, or a ClassCastException follows.
     */
    @NonNull
    public final ImageView tvAiTips;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so instances come only from bind, and every field holds a view already found in the
     * root's subtree.
     */
    private ChatTxtLeftItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clyContent, @NonNull ImageView ivAudio,
            @NonNull CircleImageView ivAvatar, @NonNull CircleImageView ivAvatarMall,
            @NonNull ImageView ivCollect, @NonNull ImageView ivDelete,
            @NonNull ImageView ivLoading, @NonNull LinearLayout llyMall,
            @NonNull ImageView tvAiTips, @NonNull TextView tvMsg, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.clyContent = clyContent;
        this.ivAudio = ivAudio;
        this.ivAvatar = ivAvatar;
        this.ivAvatarMall = ivAvatarMall;
        this.ivCollect = ivCollect;
        this.ivDelete = ivDelete;
        this.ivLoading = ivLoading;
        this.llyMall = llyMall;
        this.tvAiTips = tvAiTips;
        this.tvMsg = tvMsg;
        this.tvTime = tvTime;
    }

    /**
     * Returns the same root that bind received, so every field is a descendant of this view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatTxtLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatTxtLeftItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater, so parent only supplies layout params
        // here. The explicit addView below needs parent to be non-null when the flag is true.
        View root = inflater.inflate(R.layout.chat_txt_left_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatTxtLeftItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id to report it.
        int id;
        missingId: {
            // Lookups search the root's descendants in declaration order, so when several views
            // are missing, the first one in this order is the one reported.
            ConstraintLayout clyContent = ViewBindings.findChildViewById(rootView, R.id.clyContent);
            if (clyContent == null) {
                id = R.id.clyContent;
                break missingId;
            }

            ImageView ivAudio = ViewBindings.findChildViewById(rootView, R.id.ivAudio);
            if (ivAudio == null) {
                id = R.id.ivAudio;
                break missingId;
            }

            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
            if (ivAvatar == null) {
                id = R.id.ivAvatar;
                break missingId;
            }

            CircleImageView ivAvatarMall = ViewBindings.findChildViewById(rootView, R.id.ivAvatarMall);
            if (ivAvatarMall == null) {
                id = R.id.ivAvatarMall;
                break missingId;
            }

            ImageView ivCollect = ViewBindings.findChildViewById(rootView, R.id.ivCollect);
            if (ivCollect == null) {
                id = R.id.ivCollect;
                break missingId;
            }

            ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.ivDelete);
            if (ivDelete == null) {
                id = R.id.ivDelete;
                break missingId;
            }

            ImageView ivLoading = ViewBindings.findChildViewById(rootView, R.id.ivLoading);
            if (ivLoading == null) {
                id = R.id.ivLoading;
                break missingId;
            }

            LinearLayout llyMall = ViewBindings.findChildViewById(rootView, R.id.llyMall);
            if (llyMall == null) {
                id = R.id.llyMall;
                break missingId;
            }

            ImageView tvAiTips = ViewBindings.findChildViewById(rootView, R.id.tvAiTips);
            if (tvAiTips == null) {
                id = R.id.tvAiTips;
                break missingId;
            }

            TextView tvMsg = ViewBindings.findChildViewById(rootView, R.id.tvMsg);
            if (tvMsg == null) {
                id = R.id.tvMsg;
                break missingId;
            }

            TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
            if (tvTime == null) {
                id = R.id.tvTime;
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast fails with
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ChatTxtLeftItemBinding((ConstraintLayout) rootView, clyContent, ivAudio,
                    ivAvatar, ivAvatarMall, ivCollect, ivDelete, ivLoading, llyMall, tvAiTips, tvMsg,
                    tvTime);
        }
        // Example: if ivAudio is absent, the second check sets id to R.id.ivAudio and skips the
        // remaining lookups. getResourceName then yields a name of the form package:id/ivAudio for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
