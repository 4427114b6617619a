/*
 * Base dialog fragment that applies the cartoon dialog theme, sizes the window to 280dp wide with
 * content height, and records which cartoon drawable a subclass should show. Subclasses read
 * cartoonRes when they build their views, so setCartoonPic must be called before the view is
 * created.
 */
package com.evnotra.crazy.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.ViewGroup;
import android.view.Window;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.utils.DensityUtil;

public class CartoonStyledDialogFragment extends DialogFragment {
    public final static int LOADING = 0;
    public final static int WARNING = 1;
    protected int cartoonRes = R.drawable.dialog_cartoon_1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyleCartoon);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            // The size is set in onStart, after the dialog's window exists; dip2px turns 280dp
            // into pixels for the current screen.
            window.setLayout(DensityUtil.dip2px(280.0F),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected CartoonStyledDialogFragment setCartoonPic(int which) {
        switch (which) {
            case LOADING:
                cartoonRes = R.drawable.dialog_cartoon_1;
                break;
            case WARNING:
                cartoonRes = R.drawable.dialog_cartoon_2;
                break;
            // Any value other than LOADING or WARNING falls back to the LOADING picture.
            default:
                cartoonRes = R.drawable.dialog_cartoon_1;
                break;

        }
        return this;
    }
}
