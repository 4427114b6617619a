/*
 * Binds one baibao_list_item row, rooted in a RelativeLayout, to typed fields: a circular head
 * image, a title, a content container and three plain views used as lines. inflate creates the row
 * detached, or adds it to parent when asked, and then calls bind on the row's root. bind looks up
 * six required IDs in a fixed order and fails on the first one that is absent. The field names are
 * the camel-case forms of IDs that are sometimes written with underscores.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public final class BaibaoListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final View lineDivider;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLongLine;

    @NonNull
    public final View vShortLine;

    private BaibaoListItemBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivHead,
            @NonNull View lineDivider, @NonNull LinearLayout llContent, @NonNull TextView tvTitle,
            @NonNull View vLongLine, @NonNull View vShortLine) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.lineDivider = lineDivider;
        this.llContent = llContent;
        this.tvTitle = tvTitle;
        this.vLongLine = vLongLine;
        this.vShortLine = vShortLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Narrows the root to RelativeLayout so callers can use it without casting.
        return rootView;
    }

    @NonNull
    public static BaibaoListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, giving a root without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaibaoListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the row's layout params match parent's
        // type while leaving the attach decision to the flag.
        View root = inflater.inflate(R.layout.baibao_list_item, parent, false);
        // If attachToParent is true, parent must not be null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaibaoListItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves the ID that failed; if ll_content is
        // missing, for example, the lookups for ivHead and line_divider have already succeeded and
        // id is R.id.ll_content.
        missingId: {
            id = R.id.ivHead;
            CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            // The resource ID keeps its underscore name, while the field is lineDivider; when
            // searching the layout, use the ID form.
            id = R.id.line_divider;
            View lineDivider = ViewBindings.findChildViewById(rootView, id);
            if (lineDivider == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_long_line;
            View vLongLine = ViewBindings.findChildViewById(rootView, id);
            if (vLongLine == null) {
                break missingId;
            }

            id = R.id.v_short_line;
            View vShortLine = ViewBindings.findChildViewById(rootView, id);
            if (vShortLine == null) {
                break missingId;
            }

            // Runs only when all six views were found; the cast requires the layout's root to be a
            // RelativeLayout.
            return new BaibaoListItemBinding((RelativeLayout) rootView, ivHead, lineDivider,
                    llContent, tvTitle, vLongLine, vShortLine);
        }
        // Builds the error from the resource name of the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
