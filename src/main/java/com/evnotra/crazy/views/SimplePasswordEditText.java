/*
 * Collects a four-character code typed into an inner EditText and shows progress by checking one
 * CheckedTextView slot per character. Each edit moves the EditText's text into builder and empties
 * the field. A key listener removes the last character on delete, and the slots follow builder's
 * length. When builder reaches max_len, the registered OnNumCompleListener receives the whole
 * code.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evnotra.crazy.R;

public class SimplePasswordEditText extends LinearLayout {

    private EditText mEditText;

    private int max_len = 4;

    CheckedTextView[] itemViews;

    /**
     * Holds the characters entered so far. Its length decides which slot is checked, and nothing
     * is appended once it holds max_len characters.
     */
    StringBuilder builder;

    public SimplePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        builder = new StringBuilder();

        initWidget(context);

    }

    private void initWidget(Context context) {

        // The layout is inflated with a null parent and then added with explicit match-parent
        // width and wrap-content height layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.l_passwordinput, null);

        itemViews = new CheckedTextView[] {
                (CheckedTextView) view.findViewById(R.id.ctv_sdk2_pwd_one),
                (CheckedTextView) view.findViewById(R.id.ctv_sdk2_pwd_two),
                (CheckedTextView) view.findViewById(R.id.ctv_sdk2_pwd_three),
                (CheckedTextView) view.findViewById(R.id.ctv_sdk2_pwd_four)
        };

        mEditText = (EditText) view.findViewById(R.id.sdk2_pwd_edit_simple);
        mEditText.addTextChangedListener(mTextWatcher);
        mEditText.setOnKeyListener(keyListener);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable e) {

            // 判断字数是否超过限制
            if (e.toString().length() == 0)
                return;
            if (builder.length() < max_len) {
                // The field content is appended one character at a time, up to max_len. So text
                // arriving several characters together, e.g. "12" into an empty builder, checks
                // slots 1 and 2.
                String text = e.toString();
                for (int i = 0; i < text.length() && builder.length() < max_len; i++) {
                    builder.append(text.charAt(i));
                    setTextValue();
                }
            }
            // Emptying the field leaves builder as the only store of the input. It also discards
            // anything typed once the code is full.
            e.delete(0, e.length());
        }
    };

    View.OnKeyListener keyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Reacting only on key up handles each press once. Returning true consumes the event.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
                delTextValue();
                return true;
            }
            return false;
        }
    };

    private void setTextValue() {

        String value = builder.toString();
        int len = value.length();
        if (len <= max_len) {
            // Slot len - 1 marks the newest character; for example, the third character checks
            // itemViews[2].
            itemViews[len - 1].setChecked(true);
        }

        if (len == max_len) {
            Log.i("test", "回调");
            if (mListener != null)
                mListener.onNumCompleted(value);
        }

    }

    //强制隐藏键盘
    public void hideSoftInput(){
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }


    private void delTextValue() {
        String str = builder.toString();
        int length = str.length();
        if (length == 0)
            return;
        // Removes the last character and unchecks its slot. For example, from "123" builder
        // becomes "12" and itemViews[2] is unchecked.
        if (length > 0 && length <= max_len) {
            builder.delete(length - 1, length);
        }

        itemViews[length - 1].setChecked(false);

    }

    public interface OnNumCompleListener {
        public void onNumCompleted(String num);
    }

    public OnNumCompleListener mListener;

    public void setOnNumCompleListener(OnNumCompleListener listener) {
        this.mListener = listener;
    }

    public void clearEdit() {
        // builder is emptied whatever it holds, and every slot is unchecked.
        if (builder != null) {
            builder.delete(0, builder.length());
        }
        for (CheckedTextView view : itemViews) {
            view.setChecked(false);
        }
    }

    public EditText getEditText() {

        return mEditText;
    }
}
