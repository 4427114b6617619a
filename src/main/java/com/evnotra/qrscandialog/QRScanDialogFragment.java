package com.evnotra.qrscandialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The developer screen's QR code dialog. Scanning needs the camera, a device that is not rebuilt
 * here, so the dialog takes the code's text typed in and hands it to the listener on confirm; the
 * listener decides whether to dismiss.
 */
public class QRScanDialogFragment extends DialogFragment {

    /** Told the text of a scanned (here: entered) code. */
    public interface OnScanResultListener {
        void onScanResult(QRScanDialogFragment fragment, String result);
    }

    @Nullable
    private OnScanResultListener listener;

    public static QRScanDialogFragment show(FragmentManager manager, @Nullable OnScanResultListener listener) {
        QRScanDialogFragment fragment = new QRScanDialogFragment();
        fragment.listener = listener;
        fragment.show(manager, "QRScanDialogFragment");
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        EditText input = new EditText(inflater.getContext());
        input.setHint("二维码内容");
        input.setSingleLine(true);
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button confirm = new Button(inflater.getContext());
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!TextUtils.isEmpty(text) && listener != null) {
                listener.onScanResult(this, text);
            }
        });
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
