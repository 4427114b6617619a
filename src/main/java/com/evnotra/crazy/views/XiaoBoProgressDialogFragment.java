/*
 * A frameless progress dialog that shows an animated image and an optional message. launch creates
 * it, stores the message and shows it under a fixed tag. Once the view exists, onViewCreated makes
 * the window background transparent, starts the image's frame animation and shows the message if
 * one was given.
 */
package com.evnotra.crazy.views;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;

public class XiaoBoProgressDialogFragment extends DialogFragment {
    private ImageView ivXiaobo;
    private TextView tvInfo;
    private String info;

    /**
     * Returns the shown fragment so the caller can dismiss it later.
     */
    public static XiaoBoProgressDialogFragment launch(FragmentManager fragmentManager, @Nullable String info) {
        XiaoBoProgressDialogFragment progressDialogFragment = new XiaoBoProgressDialogFragment();
        progressDialogFragment.setInfo(info);
        progressDialogFragment.show(fragmentManager, "XiaoBoProgressDialogFragment");
        return progressDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.d_xiaobo_progress_dialog, container, false);
        ivXiaobo = (ImageView) view.findViewById(R.id.iv_xiaobo);
        tvInfo = (TextView) view.findViewById(R.id.tv_info);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            info = savedInstanceState.getString("info");
        }
        // Theme 0 keeps the default dialog theme; only the frame is dropped.
        setStyle(STYLE_NO_FRAME, 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("info", info);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Color 0 is fully transparent, so only the layout's own content is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The cast requires the layout's image drawable to be an AnimationDrawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivXiaobo.getDrawable();
        animationDrawable.start();
        // Null or empty info leaves the layout's default text in place.
        if (!TextUtils.isEmpty(info)){
            tvInfo.setText(info);
        }
    }

    /**
     * Read only in onViewCreated, so it must be set before the view is created for the text to
     * appear.
     */
    public void setInfo(String info) {
        this.info = info;
    }
}
