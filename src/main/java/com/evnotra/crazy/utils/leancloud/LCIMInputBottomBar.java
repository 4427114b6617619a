package com.evnotra.crazy.utils.leancloud;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.R;

/**
 * The chat page's input bar: the text row (lcim_bottom_bar_text_layout) above the button row
 * (lcim_chat_input_bottom_bar_layout). The send button hands the typed text to the listener and
 * clears the field; blank text is not sent.
 */
public class LCIMInputBottomBar extends LinearLayout {

    /** Receives the text the user sends. */
    public interface OnSendTextListener {
        void onSendText(@NonNull String text);
    }

    public EditText contentEditText;
    public TextView sendTextButton;
    @Nullable
    private OnSendTextListener onSendTextListener;

    public LCIMInputBottomBar(Context context) {
        this(context, null);
    }

    public LCIMInputBottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.lcim_bottom_bar_text_layout, this, true);
        inflater.inflate(R.layout.lcim_chat_input_bottom_bar_layout, this, true);
        contentEditText = findViewById(R.id.input_bar_et_content);
        sendTextButton = findViewById(R.id.input_bar_btn_send_text);
        sendTextButton.setOnClickListener(v -> sendText());
    }

    public void setOnSendTextListener(@Nullable OnSendTextListener listener) {
        this.onSendTextListener = listener;
    }

    private void sendText() {
        String text = contentEditText.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || onSendTextListener == null) {
            return;
        }
        contentEditText.setText("");
        onSendTextListener.onSendText(text);
    }
}
