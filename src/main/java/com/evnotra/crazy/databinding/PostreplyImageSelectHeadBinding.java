/*
 * Wraps postreply_image_select_head, exposing its image button and text view as typed fields under
 * a RelativeLayout root. inflate creates the layout, optionally attaches it, and hands it to bind.
 * bind finds both children by ID and fails with the resource name of the missing one.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class PostreplyImageSelectHeadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton btnSelectImg;

    @NonNull
    public final TextView tvSaveRemind;

    private PostreplyImageSelectHeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnSelectImg,
            @NonNull TextView tvSaveRemind) {
        this.rootView = rootView;
        this.btnSelectImg = btnSelectImg;
        this.tvSaveRemind = tvSaveRemind;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostreplyImageSelectHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostreplyImageSelectHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the root is added by addView only when asked; parent may be
        // null only if attachToParent is false.
        View root = inflater.inflate(R.layout.postreply_image_select_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostreplyImageSelectHeadBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out and is reported by its ID.
        int id;
        // btn_select_img is checked before tv_save_remind, so if both are absent the error names
        // btn_select_img.
        missingId: {
            id = R.id.btn_select_img;
            ImageButton btnSelectImg = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectImg == null) {
                break missingId;
            }

            id = R.id.tv_save_remind;
            TextView tvSaveRemind = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveRemind == null) {
                break missingId;
            }

            // Casting to RelativeLayout throws ClassCastException for any other root type.
            return new PostreplyImageSelectHeadBinding((RelativeLayout) rootView, btnSelectImg, tvSaveRemind);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
