/*
 * A FrameLayout that inflates custom_picker and exposes three NumberPickers (left, middle, right),
 * two separator texts and a unit text. The constructor gives each picker a range of 0 to 100 and a
 * value of 10. Callers then reshape the widget with setSingle or setShowDouble, set ranges and
 * starting values, and read each picker back on its own. The layout must hold all six ids, or the
 * constructor fails when it calls setMinValue on a null picker.
 */
package com.evnotra.crazy.views.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

public class CustomPicker extends FrameLayout {

    private NumberPicker pickerLeft, pickerRight, pickerMiddle;
    private TextView tvMid_1,tvMid_2, tvUnit;
    private Context mContext;

    public CustomPicker(Context context) {
        // Passes null attrs so both constructors take the same inflate path.
        this(context, null);
    }

    public CustomPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // attachToRoot is true, so the inflated views become children of this frame before
        // findViewById looks them up.
        LayoutInflater.from(mContext).inflate(R.layout.custom_picker, this, true);
        pickerLeft = (NumberPicker) findViewById(R.id.picker_left);
        pickerMiddle = (NumberPicker) findViewById(R.id.picker_middle);
        pickerRight = (NumberPicker) findViewById(R.id.picker_right);

        tvMid_1 = (TextView) findViewById(R.id.tv_mid_1);
        tvMid_2 = (TextView) findViewById(R.id.tv_mid_2);
        tvUnit = (TextView) findViewById(R.id.tv_unit);
        pickerLeft.setMinValue(0);
        pickerLeft.setMaxValue(100);
        pickerLeft.setValue(10);

        pickerMiddle.setMinValue(0);
        pickerMiddle.setMaxValue(100);
        pickerMiddle.setValue(10);

        pickerRight.setMinValue(0);
        pickerRight.setMaxValue(100);
        pickerRight.setValue(10);

    }
    /**
     * 设置最大值
     */
    public void setMaxVaule(int minLeft,int minMid,int minRight){
        pickerLeft.setMaxValue(minLeft);
        pickerMiddle.setMaxValue(minLeft);
        pickerRight.setMaxValue(minMid);
        pickerMiddle.setMaxValue(minRight);
    }
    /**
     * 设置是否显示为单文本
     */
    public void setSingle(){
        // Leaves only the right picker and the unit visible; the hidden pickers keep their values,
        // so getLeftValue and getMiddleValue still return them.
        pickerLeft.setVisibility(View.GONE);
        pickerMiddle.setVisibility(View.GONE);
        tvMid_1.setVisibility(View.GONE);
        tvMid_2.setVisibility(View.GONE);
    }
    /**
     * 设置是否显示为两个小数点的值
     */
    public void setShowDouble(){
        // Hides the middle picker and turns the first separator into a decimal point, so left and
        // right read as whole and fractional parts; for example, 36 and 5 show as 36.5.
        pickerMiddle.setVisibility(View.GONE);
        tvMid_1.setText(".");
        tvMid_2.setVisibility(View.GONE);
    }

    /**
     * The argument order is left, right, middle, not the on-screen order; setMinValue uses the
     * same order.
     */
    public void setInitValue(int left,int right,int middle){
        pickerLeft.setValue(left);
        pickerRight.setValue(right);
        pickerMiddle.setValue(middle);
    }
    public void setMinValue(int left,int right,int middle){
        pickerLeft.setMinValue(left);
        pickerRight.setMinValue(right);
        pickerMiddle.setMinValue(middle);
    }
    /**
     * 单位
     */
    public void setUnit(String unit){
        // Only changes the text; the unit is never part of any returned value.
        tvUnit.setText(unit);
    }

    public int getLeftValue(){
        return pickerLeft.getValue();
    }
    public int getRightValue(){
        return pickerRight.getValue();
    }

    public int getMiddleValue(){
        return pickerMiddle.getValue();
    }


}
