/*
 * Holds the seven child views of the chat_txt_right_item layout under a ConstraintLayout root.
 * inflate loads the layout and delegates to bind. bind fetches each child by id in a fixed order
 * and builds the holder only when every lookup succeeds; otherwise it raises an error naming the
 * first id not found. The public fields are final, so one holder stays tied to one inflated tree.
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
 * 自己发文本消息
 *
 */
public final class ChatTxtRightItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final LinearLayout llyAnalysisRecord;

    @NonNull
    public final TextView tvGo;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvNumDesc;

    @NonNull
    public final TextView tvTime;

    /**
     * Called only from bind after all seven views were found, so no field is null.
     */
    private ChatTxtRightItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView ivAvatar, @NonNull ImageView ivDelete,
            @NonNull LinearLayout llyAnalysisRecord, @NonNull TextView tvGo,
            @NonNull TextView tvMsg, @NonNull TextView tvNumDesc, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivDelete = ivDelete;
        this.llyAnalysisRecord = llyAnalysisRecord;
        this.tvGo = tvGo;
        this.tvMsg = tvMsg;
        this.tvNumDesc = tvNumDesc;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatTxtRightItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller adds getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatTxtRightItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater never attaches the view. The addView below does it
        // instead, and that throws NullPointerException if attachToParent is true while parent is
        // null.
        View root = inflater.inflate(R.layout.chat_txt_right_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatTxtRightItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id to report it.
        int id;
        missingId: {
            // Order matters only for error reporting. With both ivAvatar and tvMsg absent, this
            // check fires first and tvMsg is never looked up.
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
            if (ivAvatar == null) {
                id = R.id.ivAvatar;
                break missingId;
            }

            ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.ivDelete);
            if (ivDelete == null) {
                id = R.id.ivDelete;
                break missingId;
            }

            LinearLayout llyAnalysisRecord = ViewBindings.findChildViewById(rootView, R.id.llyAnalysisRecord);
            if (llyAnalysisRecord == null) {
                id = R.id.llyAnalysisRecord;
                break missingId;
            }

            TextView tvGo = ViewBindings.findChildViewById(rootView, R.id.tvGo);
            if (tvGo == null) {
                id = R.id.tvGo;
                break missingId;
            }

            TextView tvMsg = ViewBindings.findChildViewById(rootView, R.id.tvMsg);
            if (tvMsg == null) {
                id = R.id.tvMsg;
                break missingId;
            }

            TextView tvNumDesc = ViewBindings.findChildViewById(rootView, R.id.tvNumDesc);
            if (tvNumDesc == null) {
                id = R.id.tvNumDesc;
                break missingId;
            }

            TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
            if (tvTime == null) {
                id = R.id.tvTime;
                break missingId;
            }

            // The root cast needs the layout's top element to be a ConstraintLayout; any other
            // type throws ClassCastException.
            return new ChatTxtRightItemBinding((ConstraintLayout) rootView, ivAvatar, ivDelete,
                    llyAnalysisRecord, tvGo, tvMsg, tvNumDesc, tvTime);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the
        // NullPointerException message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
