/*
 * Lets the user pick one of four adjustment steps for a stored scale value and then save it. num
 * records which option is chosen, with 0 meaning none. scale holds the pending value and is
 * recomputed from the stored scale on every pick. The exit button saves scale and returns
 * RESULT_OK only after a pick; otherwise it asks the user to choose first.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evnotra.crazy.R;
import app.util.ViewUtils;

/**
 * 试纸拍照调整
 */
public class OvulationAjustment extends BaseFragmentActivity {

    /**
     * The rows take the clicks, and the matching image views only show which row is marked.
     */
    LinearLayout lvChoose1, lvChoose2, lvChoose3, lvChoose4;
    ImageView ivChoose1, ivChoose2, ivChoose3, ivChoose4;
    Button btnExit;

    //刻度缩放级别
    private int scale = 0;
    /**
     * Stays 0 until an option is tapped, and the exit button checks it before saving.
     */
    private int num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before the base onCreate runs, and scale then
        // starts from the stored value.
        setContentView(R.layout.a_ov_adjustment);
        initUI();
        scale = spfUtil.getScale();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("试纸拍照调整");

        lvChoose1 = (LinearLayout) ViewUtils.findViewOnClick(this,R.id.lvChoose1,this);
        lvChoose2 = (LinearLayout) ViewUtils.findViewOnClick(this,R.id.lvChoose2,this);
        lvChoose3 = (LinearLayout) ViewUtils.findViewOnClick(this,R.id.lvChoose3,this);
        lvChoose4 = (LinearLayout) ViewUtils.findViewOnClick(this,R.id.lvChoose4,this);

        btnExit = (Button) ViewUtils.findViewOnClick(this,R.id.btnExit,this);

        ivChoose1 = (ImageView) ViewUtils.findView(this,R.id.ivChoose1);
        ivChoose2 = (ImageView) ViewUtils.findView(this,R.id.ivChoose2);
        ivChoose3 = (ImageView) ViewUtils.findView(this,R.id.ivChoose3);
        ivChoose4 = (ImageView) ViewUtils.findView(this,R.id.ivChoose4);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lvChoose1:
                this.num = 1;
                // Each option recomputes scale from the stored value rather than the pending one,
                // so picks do not add up. With a stored 0, tapping option 4 twice still gives 4,
                // and switching from option 1 to option 3 gives 2, not -2.
                changeSelectByClick(num);
                break;
            case R.id.lvChoose2:
                this.num = 2;
                changeSelectByClick(num);
                break;
            case R.id.lvChoose3:
                this.num = 3;
                changeSelectByClick(num);
                break;
            case R.id.lvChoose4:
                this.num = 4;
                changeSelectByClick(num);
                break;
            case R.id.btnExit:
                // Exiting without any pick saves nothing and keeps the screen open.
                if( this.num != 0){
                    // The adjusted scale is persisted and RESULT_OK tells the caller an
                    // adjustment was made.
                    spfUtil.setScale(scale);
                    setResult(RESULT_OK);
                    finish();
                }else{
                    showToast("请选择调整项,然后再确定～");
                }
                break;
            default:break;
        }
    }

    /**
     * Options 1 to 4 mark one item and shift the scale from its stored value by -4, -2, +2 and
     * +4. For example, a scale of 0 with option 3 gives 2. Any other number clears all marks and
     * leaves the scale unchanged.
     */
    private void changeSelectByClick(int num) {
        if(num == 1){
            ivChoose1.setImageResource(R.drawable.common_btn_slt);
            ivChoose2.setImageResource(R.drawable.common_btn_slt_un);
            ivChoose3.setImageResource(R.drawable.common_btn_slt_un);
            ivChoose4.setImageResource(R.drawable.common_btn_slt_un);
            scale = spfUtil.getScale()-4;
        }else if(num == 2){
            ivChoose1.setImageResource(R.drawable.common_btn_slt_un);
            ivChoose2.setImageResource(R.drawable.common_btn_slt);
            ivChoose3.setImageResource(R.drawable.common_btn_slt_un);
            ivChoose4.setImageResource(R.drawable.common_btn_slt_un);
            scale = spfUtil.getScale()-2;
        }else if(num == 3){
            ivChoose1.setImageResource(R.drawable.common_btn_slt_un);
            ivChoose2.setImageResource(R.drawable.common_btn_slt_un);
            ivChoose3.setImageResource(R.drawable.common_btn_slt);
            ivChoose4.setImageResource(R.drawable.common_btn_slt_un);
            scale = spfUtil.getScale()+2;
        }else if(num == 4){
            ivChoose1.setImageResource(R.drawable.common_btn_slt_un);
            ivChoose2.setImageResource(R.drawable.common_btn_slt_un);
            ivChoose3.setImageResource(R.drawable.common_btn_slt_un);
            ivChoose4.setImageResource(R.drawable.common_btn_slt);
            scale = spfUtil.getScale()+4;
        }else{
            ivChoose1.setImageResource(R.drawable.common_btn_slt_un);
            ivChoose2.setImageResource(R.drawable.common_btn_slt_un);
            ivChoose3.setImageResource(R.drawable.common_btn_slt_un);
            ivChoose4.setImageResource(R.drawable.common_btn_slt_un);
        }
    }
}
