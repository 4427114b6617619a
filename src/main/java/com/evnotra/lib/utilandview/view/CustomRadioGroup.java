package com.evnotra.lib.utilandview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Radio group of the payment options, whose radios sit in their option rows: checking one unchecks the others,
 * however deep they sit (RadioGroup itself does so only for its direct children).
 */
public class CustomRadioGroup extends RadioGroup {

    public CustomRadioGroup(Context context) {
        super(context);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<RadioButton> radios = new ArrayList<>();
        collectRadios(this, radios);
        for (RadioButton radio : radios) {
            radio.setOnCheckedChangeListener((button, checked) -> {
                for (RadioButton other : radios) {
                    if (checked && other != button) {
                        other.setChecked(false);
                    }
                }
            });
        }
    }

    private static void collectRadios(View view, List<RadioButton> radios) {
        if (view instanceof RadioButton) {
            radios.add((RadioButton) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRadios(((ViewGroup) view).getChildAt(i), radios);
            }
        }
    }
}
