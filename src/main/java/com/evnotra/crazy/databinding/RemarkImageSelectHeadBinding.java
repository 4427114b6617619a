/*
 * Wraps the image-select header layout in an object with typed fields for its image button and its
 * alarm icon and text. The inflate overloads inflate the layout and hand its root to bind, and
 * bind can also be called alone on a root inflated elsewhere. bind resolves each required child by
 * id and returns an instance only once all three were found, so no field of a built binding is
 * ever null.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

/**
 * 图片选择组件的头部.
 */
public final class RemarkImageSelectHeadBinding implements ViewBinding {
    /**
     * Root of the layout and the value getRoot returns; bind casts the given root to
     * RelativeLayout, so a root of any other type fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton btnSelectImg;
    @NonNull
    public final ImageView ivAlarm;
    @NonNull
    public final TextView tvAlarm;

    private RemarkImageSelectHeadBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton btnSelectImg, @NonNull ImageView ivAlarm,
            @NonNull TextView tvAlarm) {
        this.rootView = rootView;
        this.btnSelectImg = btnSelectImg;
        this.ivAlarm = ivAlarm;
        this.tvAlarm = tvAlarm;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemarkImageSelectHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemarkImageSelectHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply the root's layout params
        // without adding the root yet; the add happens just below and only on request, so parent
        // must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.remark_image_select_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemarkImageSelectHeadBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.btn_select_img;
            ImageButton btnSelectImg = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectImg == null) {
                break missingId;
            }

            id = R.id.iv_alarm;
            ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
            if (ivAlarm == null) {
                break missingId;
            }

            id = R.id.tv_alarm;
            TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarm == null) {
                break missingId;
            }

            return new RemarkImageSelectHeadBinding((RelativeLayout) rootView, btnSelectImg,
                    ivAlarm, tvAlarm);
        }
        // id still holds the lookup that failed: if btn_select_img is found but iv_alarm is not,
        // id was last set to R.id.iv_alarm and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
