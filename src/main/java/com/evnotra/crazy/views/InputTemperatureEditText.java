package com.evnotra.crazy.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.databinding.InputTemperatureEditTextBinding;
import com.evnotra.crazy.utils.Tools;

import java.util.Locale;

/**
 * Temperature entry shown as five character cells: the typing goes to a hidden EditText and each
 * cell shows one character of it ("36.55", "98.60"). The unit is degrees Celsius or Fahrenheit;
 * a value is valid within 34..43 ℃ or 93.2..109.4 ℉, and every change reports validity through
 * the OnValidCallback. The initial value is given in Celsius, as stored, and shown in the current
 * unit.
 */
public class InputTemperatureEditText extends LinearLayout {

    public interface OnValidCallback {
        void onValid(boolean isValid);
    }

    private static final int MAX_CHARS = 5;
    private static final double MIN_CELSIUS = 34;
    private static final double MAX_CELSIUS = 43;
    private static final double MIN_FAHRENHEIT = 93.2;
    private static final double MAX_FAHRENHEIT = 109.4;

    private final InputTemperatureEditTextBinding binding;
    private final TextView[] cells;
    private boolean degreesCelsius = true;
    private double initData;
    private OnValidCallback onValidCallback;

    public InputTemperatureEditText(Context context) {
        this(context, null);
    }

    public InputTemperatureEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputTemperatureEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = InputTemperatureEditTextBinding.inflate(LayoutInflater.from(context), this);
        cells = new TextView[]{binding.tv1, binding.tv2, binding.tv3, binding.tv4, binding.tv5};
        EditText et = binding.etHide;
        et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_CHARS)});
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCells();
                notifyValid();
            }
        });
        // Tapping any cell gives the keyboard to the hidden field.
        setOnClickListener(v -> et.requestFocus());
        showUnit();
    }

    public EditText getEditText() {
        return binding.etHide;
    }

    public boolean isDegreesCelsius() {
        return degreesCelsius;
    }

    /** Switches the unit; a value already typed is converted to the new unit. */
    public void setDegreesCelsius(boolean degreesCelsius) {
        if (this.degreesCelsius == degreesCelsius) {
            showUnit();
            return;
        }
        Double current = parse();
        this.degreesCelsius = degreesCelsius;
        showUnit();
        if (current != null && current > 0) {
            double converted = degreesCelsius ? Tools.fahrenheitToCelsius(current) : Tools.celsiusToFahrenheit(current);
            setText(converted);
        } else {
            notifyValid();
        }
    }

    public void setOnValidCallback(OnValidCallback callback) {
        onValidCallback = callback;
        notifyValid();
    }

    public double getInitData() {
        return initData;
    }

    /** Fills the input with a stored reading in Celsius; 0 (no reading) leaves it empty. */
    public void setInitData(double celsius) {
        initData = celsius;
        if (celsius > 0) {
            setText(degreesCelsius ? celsius : Tools.celsiusToFahrenheit(celsius));
        } else {
            binding.etHide.setText("");
        }
    }

    /** The typed value in the current unit, 0 when nothing parsable is typed. */
    public double getResultValue() {
        Double value = parse();
        return value == null ? 0 : value;
    }

    public boolean isValid() {
        Double value = parse();
        if (value == null) {
            return false;
        }
        return degreesCelsius
                ? value >= MIN_CELSIUS && value <= MAX_CELSIUS
                : value >= MIN_FAHRENHEIT && value <= MAX_FAHRENHEIT;
    }

    private void setText(double value) {
        // Two decimals while they fit in the five cells, one for three-digit Fahrenheit values.
        String text = String.format(Locale.US, value >= 100 ? "%.1f" : "%.2f", value);
        if (text.length() > MAX_CHARS) {
            text = text.substring(0, MAX_CHARS);
        }
        binding.etHide.setText(text);
        binding.etHide.setSelection(text.length());
    }

    private Double parse() {
        String text = binding.etHide.getText().toString().trim();
        if (text.isEmpty() || ".".equals(text)) {
            return null;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void showCells() {
        String text = binding.etHide.getText().toString();
        for (int i = 0; i < cells.length; i++) {
            cells[i].setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
        }
    }

    private void showUnit() {
        binding.tvUnit.setText(degreesCelsius ? "℃" : "℉");
    }

    private void notifyValid() {
        if (onValidCallback != null) {
            onValidCallback.onValid(isValid());
        }
    }
}
