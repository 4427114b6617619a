/*
 * Edits one text value for a calling screen. It takes the starting text from the "extra_data"
 * extra and an optional "title" extra for the top bar. Half a second after creation it toggles the
 * soft keyboard. Saving returns the trimmed text under "extra_data" with RESULT_OK and closes the
 * screen. Going back with any text asks first whether to save.
 */
package com.evnotra.crazy.ui.communitys;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import app.util.ViewUtils;

@SuppressWarnings("unused")
public class EditTextActivity extends BaseFragmentActivity {

    private Button mSureBtn = null; // 完成按钮
    private EditText mContentEditText = null; // 编辑框

    /**
     * Message 10 toggles the soft keyboard; toggleSoftInput flips its current state rather than
     * forcing it shown.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void initUI() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        setTopBar();
        setTopBarTitle("填写信息");
        mSureBtn = (Button) ViewUtils.findView(this, R.id.btn_title_right);
        mContentEditText = (EditText) ViewUtils.findView(this, R.id.edit_edit_text);

        if (getIntent() != null) {
            mContentEditText.setText(getIntent().getStringExtra("extra_data"));
            if (getIntent().hasExtra("title")) {
                // The title is read as a CharSequence extra and cast to String for the top bar.
                setTopBarTitle((String) getIntent().getCharSequenceExtra("title"));
            }
        }
        mSureBtn.setText("保存");
        mSureBtn.setVisibility(View.VISIBLE);
        // The activity itself is the listener, and onClick routes by view id.
        mSureBtn.setOnClickListener(this);
        // Delays the keyboard toggle by 500 ms after the layout is set.
        handler.sendMessageDelayed(handler.obtainMessage(10), 500);
    }

    // 保存当前的内容
    private void saveContent() {
        Intent intent = new Intent();
        // Trimming means "  abc " comes back as "abc" and whitespace-only input comes back empty.
        intent.putExtra("extra_data", mContentEditText.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // The length test is on the untrimmed text, so content of only spaces still
                // triggers the save prompt.
                if (mContentEditText.getText().toString().length() > 0) {
                    new AlertDialog.Builder(this).setMessage("是否保存")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    saveContent();
                                }
                            }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).create().show();
                } else {
                    finish();
                }
                break;
            case R.id.btn_title_right:
                saveContent();
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }


}
