/*
 * Wraps post_tag_layout, whose root view is itself the TextView exposed as tvTagName, so binding
 * needs no child lookup.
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

public final class PostTagLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvTagName;

    private PostTagLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvTagName) {
        this.rootView = rootView;
        this.tvTagName = tvTagName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PostTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the TextView gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostTagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params here; addView does the attaching, so
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.post_tag_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostTagLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the given view is not a TextView. On success,
        // rootView and tvTagName refer to the same object.
        TextView tvTagName = (TextView) rootView;

        return new PostTagLayoutBinding((TextView) rootView, tvTagName);
    }
}
