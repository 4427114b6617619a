/*
 * Search bar built from an inflated layout, with a front text label that gives way to an input row
 * holding clear, back and search buttons. Back, clear and search clicks and the keyboard's search
 * action all go to one optional listener as BUTTON_* flags. Typing non-blank text shows the clear
 * button, and if the label is still showing it switches to edit mode and raises the soft keyboard.
 * Child views are bound by ButterKnife right after inflation, so the fields are usable once a
 * constructor returns.
 */
package com.evnotra.crazy.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnotra.crazy.R;

import com.evnotra.lib.utilandview.utils.watcher.SimpleTextWatcher;

/**
 * 搜索栏 视图封装，代表一种搜索风格
 */

public class TopBarSearchWidget extends FrameLayout {

    /**
     * Flags passed to OnButtonClickListener to say which control fired.
     */
    public static final int BUTTON_BACK = 1; // 返回键
    public static final int BUTTON_CLEAN = 2; // 清除按钮
    public static final int BUTTON_SEARCH = 3; // 搜索按钮

    @BindView(R.id.ll_content)
    public LinearLayout llContent; // 包装TextView 和 EditText 的 容器
    @BindView(R.id.tv_front)
    public TextView tvFront; // 搜索栏 前置文本
    @BindView(R.id.et_search)
    public EditText etSearch;// 搜索输入框
    @BindView(R.id.ib_clean)
    public ImageButton ibClean;// 清除按钮
    @BindView(R.id.ib_back)
    public ImageButton ibBack;// 返回按钮
    @BindView(R.id.btn_search)
    public Button btnSearch;// 搜索按钮

    /**
     * Optional; while null, button clicks and search actions are dropped.
     */
    private OnButtonClickListener onButtonClickListener;

    public interface OnButtonClickListener {
        void onButtonClick(int flag);
    }

    public void setOnButtonClickListener(@Nullable OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public TopBarSearchWidget(Context context) {
        super(context);
        intit(context);
    }

    public TopBarSearchWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        intit(context);
    }

    public TopBarSearchWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intit(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TopBarSearchWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        intit(context);
    }

    private void intit(Context context) {
        // Inflation must come first: bind looks up the child views by id and wires the @OnClick
        // methods.
        inflate(context, R.layout.l_topbar_search_widget, this);
        ButterKnife.bind(this);
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Whitespace-only input counts as empty and hides the clear button.
                boolean isEmpty = TextUtils.isEmpty(s.toString().trim());
                ibClean.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

                //当内容发生改变后，状态从TextView  --> editeView
                if (tvFront.getVisibility() == View.VISIBLE && !isEmpty) {
                    doClickFront();
                }
            }
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
    }

    /**
     * Only the IME search action is consumed and reported as BUTTON_SEARCH; returning false for
     * others leaves them to the EditText.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            performButtonClick(BUTTON_SEARCH);
            return true;
        }
        return false;
    }

    private void performButtonClick(int flag) {
        if (onButtonClickListener != null) {
            onButtonClickListener.onButtonClick(flag);
        }
    }

    /**
     * Adds a watcher alongside the internal one; null is ignored.
     */
    public void addTextChangedListener(@Nullable TextWatcher textWatcher) {
        if (textWatcher != null) {
            etSearch.addTextChangedListener(textWatcher);
        }
    }

    @OnClick(R.id.ib_back)
    public void doClickBack() {
        performButtonClick(BUTTON_BACK);
    }

    /**
     * Setting empty text first runs afterTextChanged, hiding the clear button, before the listener
     * hears BUTTON_CLEAN.
     */
    @OnClick(R.id.ib_clean)
    public void doClickClean() {
        etSearch.setText("");
        performButtonClick(BUTTON_CLEAN);
    }

    /**
     * Swaps the label for the input row, focuses the field and asks for the soft keyboard; also
     * reached by typing and by toEditMode.
     */
    @OnClick(R.id.tv_front)
    public void doClickFront() {
        tvFront.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
        etSearch.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etSearch, 0);
    }

    @OnClick(R.id.btn_search)
    public void doClickSearch() {
        performButtonClick(BUTTON_SEARCH);
    }

    @NonNull
    public EditText getSearchEditText() {
        return etSearch;
    }

    @NonNull
    public String getSearchWord() {
        // Returns the untrimmed text, or "" once the bindings have been cleared.
        return etSearch != null ? etSearch.getText().toString() : "";
    }

    public void setSearchWord(@Nullable String searchWord) {
        etSearch.setText(searchWord);
        // Puts the cursor after the new text; null clears the field and puts the cursor at 0.
        etSearch.setSelection(searchWord != null ? searchWord.length() : 0);
    }

    public void toEditMode() {
        // Deferred with post, so the switch and keyboard request run on a later pass of the UI
        // thread's queue instead of immediately.
        post(this::doClickFront);
    }
}
