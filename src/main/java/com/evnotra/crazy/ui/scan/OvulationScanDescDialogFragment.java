package com.evnotra.crazy.ui.scan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** How to photograph a test paper, shown on the first visit of the scan screen and from its help. */
public class OvulationScanDescDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("拍照说明")
                .setMessage("1. 将试纸平放在光线充足处\n2. 让试纸的显色区位于扫描框内\n3. 保持手机平稳，对准后拍照")
                .setPositiveButton("知道了", (dialog, which) -> dismiss())
                .create();
    }
}
