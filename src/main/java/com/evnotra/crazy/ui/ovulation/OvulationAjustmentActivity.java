/*
 * Lets the user pick one of four preset nudges for the photo frame, saves the adjusted frame
 * scale, and returns RESULT_OK to whoever opened it through launchForResult. The generated binding
 * class fills rgPosition and sends exit-button clicks to onExitBtnClick, which checks that a
 * choice exists before changing the stored value.
 */
package com.evnotra.crazy.ui.ovulation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;

/**
 * Description:试纸拍照调整
 */

public class OvulationAjustmentActivity extends BaseFragmentActivity {
    @BindView(R.id.rg_position)
    RadioGroup rgPosition;

    public static void launchForResult(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, OvulationAjustmentActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_ov_adjustment);
        ButterKnife.bind(this);
        initUI();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("试纸拍照调整");
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_exit)
    void onExitBtnClick(View view) {
        // RadioGroup reports -1 when nothing is checked. In that case the screen stays open and
        // only shows a hint, so the caller gets no result until a choice is confirmed.
        if (rgPosition.getCheckedRadioButtonId() == -1) {
            showToast("请选择调整项,然后再确定～");
        } else {
            ajustScaleByCheckedPosition();
            setResult(RESULT_OK);
            finish();
        }

    }

    /**
     * 根据调整项调整拍照时的框框大小
     */
    private void ajustScaleByCheckedPosition() {
        // Reads the stored scale, shifts it by a fixed step and writes it back. For example, a
        // stored 10 becomes 6 with rb_up and 12 with rb_down_lite. The value is not clamped, so
        // repeated adjustments accumulate.
        int scale = spfUtil.getOvulationFrameScale();
        switch (rgPosition.getCheckedRadioButtonId()) {
            case R.id.rb_up:
                scale = scale - 4;
                break;
            case R.id.rb_up_lite:
                scale = scale - 2;
                break;
            case R.id.rb_down:
                scale = scale + 4;
                break;
            case R.id.rb_down_lite:
                scale = scale + 2;
                break;
            default:
                break;
        }

        spfUtil.setOvulationFrameScale(scale);

    }

}
