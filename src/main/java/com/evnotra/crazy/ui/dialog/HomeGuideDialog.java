package com.evnotra.crazy.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evnotra.crazy.entity.HomeGuideBean;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.ImageLoader;

/**
 * The guide picture that the server picks for the user's new stage. A tap on the picture opens
 * the guide's page and closes the dialog; a tap outside only closes it.
 */
public class HomeGuideDialog extends DialogFragment {
    private HomeGuideBean guide;

    public static HomeGuideDialog newInstance(@NonNull HomeGuideBean guide) {
        HomeGuideDialog dialog = new HomeGuideDialog();
        dialog.guide = guide;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        ImageView picture = new ImageView(requireContext());
        picture.setAdjustViewBounds(true);
        dialog.setContentView(picture, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (guide == null) {
            // Rebuilt after a process restart without its guide: nothing to show.
            dismissAllowingStateLoss();
            return dialog;
        }
        if (!TextUtils.isEmpty(guide.getPic())) {
            ImageLoader.getInstance().loadImage(requireContext(), guide.getPic(), picture);
        }
        picture.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(guide.getUrl())) {
                CommonActivity.openUrl(v.getContext(), guide.getUrl());
            }
            dismissAllowingStateLoss();
        });
        return dialog;
    }
}
