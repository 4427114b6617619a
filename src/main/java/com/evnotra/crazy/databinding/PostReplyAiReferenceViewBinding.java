/*
 * Holds the four child views of post_reply_ai_reference_view inside a container supplied by the
 * caller. inflate adds the layout's children straight into that container and then binds the
 * container itself, so getRoot returns the caller's parent rather than a new view. bind finds each
 * child by ID and throws with the missing view's resource name if any lookup fails.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class PostReplyAiReferenceViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final View maskExpand;

    @NonNull
    public final TextView tvReference;

    @NonNull
    public final TextView tvTitle;

    private PostReplyAiReferenceViewBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
            @NonNull View maskExpand, @NonNull TextView tvReference, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.maskExpand = maskExpand;
        this.tvReference = tvReference;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PostReplyAiReferenceViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is only an annotation, so this explicit check makes a null parent fail here
        // with the message parent instead of deeper inside inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the content to parent, so there is no attachToParent
        // choice. Calling it twice on one parent adds a second set of children.
        inflater.inflate(R.layout.post_reply_ai_reference_view, parent);
        return bind(parent);
    }

    @NonNull
    public static PostReplyAiReferenceViewBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out and is reported by its ID.
        int id;
        missingId: {
            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.maskExpand;
            View maskExpand = ViewBindings.findChildViewById(rootView, id);
            if (maskExpand == null) {
                break missingId;
            }

            id = R.id.tvReference;
            TextView tvReference = ViewBindings.findChildViewById(rootView, id);
            if (tvReference == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Built only after all four lookups succeed; ivArrow is tried first, so if it is
            // absent that is the ID reported.
            return new PostReplyAiReferenceViewBinding(rootView, ivArrow, maskExpand, tvReference, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
