/*
 * A promotional dialog that inflates its layout, hides the login hint, fills the ad strip from the
 * ad slot keyed "pregnancyGift" and routes both buttons to this class's onClick. The get-gift
 * button is hidden when the app config turns that feature off. Tapping it opens
 * PregnantGiftDataActivity and then dismisses, while the cancel button only dismisses.
 */
package com.evnotra.crazy.ui.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.activity.PregnantGiftDataActivity;
import com.evnotra.crazy.utils.AdDisplayHelper;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import app.util.ViewUtils;

public class GetPregnantBigGiftDialogFragment extends CartoonStyledDialogFragment implements View.OnClickListener {
    public DialogInterface.OnCancelListener onCancelListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.d_calendar_pregnant, container, false);

        // INVISIBLE rather than GONE keeps the hint's space in the layout.
        ViewUtils.findView(v, R.id.tv_login_suggest).setVisibility(View.INVISIBLE);
        AutoScrollADDisplayer adDisplayer = (AutoScrollADDisplayer) ViewUtils.findView(v, R.id.ad_displayer);
        AdDisplayHelper.getInstance().display(adDisplayer, "pregnancyGift", 0);

        ViewUtils.findViewOnClick(v, R.id.btn_login_cancle, this);
        View btnGetGift = ViewUtils.findViewOnClick(v, R.id.btn_getgift, this);
        //根据版本配置去设置是否显示
        if (!CrazyApplication.getInstance().getCrazyConfig().showHaoyunlibao()) {
            btnGetGift.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_cancle:
                dismiss();
                break;
            case R.id.btn_getgift:
                // The new screen is launched first and the dialog is dismissed afterwards.
                getActivity().startActivity(new Intent(getActivity(), PregnantGiftDataActivity.class));
                dismiss();

                break;

            default:
                break;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (onCancelListener != null)
            onCancelListener.onCancel(dialog);
    }
}
