/*
 * Wraps the text_post_detail_reply layout, whose root is itself a single TextView with no
 * looked-up children, so the binding holds only that root. Both inflate paths end in bind, which
 * rejects a null view and casts anything else to TextView.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class TextPostDetailReplyBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private TextPostDetailReplyBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextPostDetailReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextPostDetailReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_post_detail_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextPostDetailReplyBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException naming rootView before the cast runs; a
        // root that is not a TextView fails the cast with a ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TextPostDetailReplyBinding((TextView) rootView);
    }
}
