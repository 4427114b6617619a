/*
 * Binds the chat_voice_right_item layout: nine child views under a ConstraintLayout root, reached
 * through public final fields. The two inflate overloads create the tree from the layout resource,
 * with the one-argument form delegating with no parent, and both pass the result to bind. bind
 * resolves each child id in turn. It either constructs the holder with all nine views or throws an
 * exception naming the first id it could not find.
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
 * 语音记录布局
 *
 */
public final class ChatVoiceRightItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clVoice;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivVoice;

    @NonNull
    public final LinearLayout llyAnalysisRecord;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvGo;

    @NonNull
    public final TextView tvNumDesc;

    @NonNull
    public final TextView tvTime;

    /**
     * Private and reached only from bind, so every argument is a view already located under
     * rootView.
     */
    private ChatVoiceRightItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clVoice, @NonNull CircleImageView ivAvatar,
            @NonNull ImageView ivDelete, @NonNull ImageView ivVoice,
            @NonNull LinearLayout llyAnalysisRecord, @NonNull TextView tvDuration,
            @NonNull TextView tvGo, @NonNull TextView tvNumDesc, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.clVoice = clVoice;
        this.ivAvatar = ivAvatar;
        this.ivDelete = ivDelete;
        this.ivVoice = ivVoice;
        this.llyAnalysisRecord = llyAnalysisRecord;
        this.tvDuration = tvDuration;
        this.tvGo = tvGo;
        this.tvNumDesc = tvNumDesc;
        this.tvTime = tvTime;
    }

    /**
     * Gives back the root passed to bind; the child fields are all descendants of this view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatVoiceRightItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatVoiceRightItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false, so it only uses parent for layout params. Attaching is done
        // separately below, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.chat_voice_right_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatVoiceRightItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id to report it.
        int id;
        missingId: {
            // Each failed lookup stores its id before breaking out, so id is always assigned on
            // the path to the error code after the block.
            ConstraintLayout clVoice = ViewBindings.findChildViewById(rootView, R.id.clVoice);
            if (clVoice == null) {
                id = R.id.clVoice;
                break missingId;
            }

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

            ImageView ivVoice = ViewBindings.findChildViewById(rootView, R.id.ivVoice);
            if (ivVoice == null) {
                id = R.id.ivVoice;
                break missingId;
            }

            LinearLayout llyAnalysisRecord = ViewBindings.findChildViewById(rootView, R.id.llyAnalysisRecord);
            if (llyAnalysisRecord == null) {
                id = R.id.llyAnalysisRecord;
                break missingId;
            }

            // Example: if the layout had clVoice through llyAnalysisRecord but no tvDuration, five
            // lookups succeed. This check then sets id to R.id.tvDuration, and tvGo, tvNumDesc and
            // tvTime are never searched.
            TextView tvDuration = ViewBindings.findChildViewById(rootView, R.id.tvDuration);
            if (tvDuration == null) {
                id = R.id.tvDuration;
                break missingId;
            }

            TextView tvGo = ViewBindings.findChildViewById(rootView, R.id.tvGo);
            if (tvGo == null) {
                id = R.id.tvGo;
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

            // Only reached when all nine lookups found a view. Casting rootView requires the
            // layout's top element to be a ConstraintLayout.
            return new ChatVoiceRightItemBinding((ConstraintLayout) rootView, clVoice, ivAvatar,
                    ivDelete, ivVoice, llyAnalysisRecord, tvDuration, tvGo, tvNumDesc, tvTime);
        }
        // The numeric id becomes its resource name, such as package:id/tvDuration, so the message
        // shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
