/*
 * A ConstraintLayout that inflates a three-row login form and re-dresses the same views for
 * phone-only, verification-code or password entry. The mode field, set by the switchTo methods,
 * decides which rows show, what tvFunction does on click, and which getters return field text; the
 * other getters return an empty string. The area code is held in areaCode and shown as text in
 * tvContent1. It is updated by the picker dialog, by setAreaCodeText parsing or directly by
 * setAreaCode. initView applies no mode layout, so a switchTo method must run before the form
 * matches mode.
 */
package com.evnotra.crazy.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.LLoginTableBinding;
import com.evnotra.lib.utilandview.dialog.areacodepicker.AreaCodeSelectorFragment;
import com.evnotra.lib.utilandview.dialog.areacodepicker.CountryEntity;

import java.util.regex.Pattern;

/**
 * 登录页面的表格公共View
 */
public class LoginTableView extends ConstraintLayout {

    /**
     * The three values mode can take. The getters and setPhone branch on them.
     */
    public static final int MODE_PHONE = 0;
    public static final int MODE_VERIFY_CODE = 1;
    public static final int MODE_PASSWORD = 2;

    public LLoginTableBinding binding;
    /**
     * Starts as MODE_VERIFY_CODE even though no switchTo method has configured the views for it
     * yet.
     */
    public int mode = MODE_VERIFY_CODE;
    /**
     * initView immediately sets this to the value parsed from its default label, which is also
     * "86".
     */
    public String areaCode = "86";

    public LoginTableView(Context context) {
        super(context);
        initView(context);
    }

    public LoginTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoginTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void showAreaCodePicker(View view) {
        // Requires the view's context to be a FragmentActivity, otherwise the cast throws. The
        // chosen country goes to onCountrySelected.
        AreaCodeSelectorFragment.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), entity -> onCountrySelected(entity));
    }

    public static void onGetCodeClick(View view) {

    }

    public void addInputWatcher(TextWatcher listener) {
        // etInput2 holds the phone number in phone and code modes and the account in password
        // mode, so the watcher sees both.
        binding.etInput2.addTextChangedListener(listener);
    }

    public void performFunctionClick() {
        // Fires whichever listener the last switchTo method attached: the password toggle or the
        // get-code handler.
        binding.tvFunction.performClick();
    }

    @SuppressLint("SetTextI18n")
    public final void initView(Context context) {
        // Passing this as the parent attaches the inflated rows directly inside this layout.
        binding = LLoginTableBinding.inflate(LayoutInflater.from(context), this);
        // Goes through setAreaCodeText so areaCode is parsed from the label: "中国(+86)" yields
        // "86".
        setAreaCodeText("中国(+86)");
        binding.tvContent1.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        binding.tvContent1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_arrow_pink, 0);
        binding.tvContent1.setOnClickListener(this::showAreaCodePicker);
    }

    public String getAccount() {
        // The account is read from etInput2 only in password mode. In the other modes, etInput2
        // holds a phone number instead.
        return mode == MODE_PASSWORD ? getTrimmedText(binding.etInput2) : "";
    }

    @NonNull
    public String getAreaCode() {
        // setAreaCode can store null, so this getter falls back to "86" rather than returning
        // null.
        return areaCode == null ? "86" : areaCode;
    }

    public String getAreaCodeText() {
        return binding.tvContent1.getText().toString();
    }

    public EditText getEtInput2() {
        return binding.etInput2;
    }

    public String getPassword() {
        // In password mode etInput3 holds the password; in verification-code mode the same field
        // holds the code.
        return mode == MODE_PASSWORD ? getTrimmedText(binding.etInput3) : "";
    }

    public String getPhone() {
        // MODE_PHONE and MODE_VERIFY_CODE both read the phone number from etInput2.
        return mode != MODE_PASSWORD ? getTrimmedText(binding.etInput2) : "";
    }

    public String getVerifyCode() {
        return mode == MODE_VERIFY_CODE ? getTrimmedText(binding.etInput3) : "";
    }

    public boolean isPhoneMode() {
        return mode == MODE_PHONE;
    }

    public final boolean isNumeric(@NonNull String str) {
        // Accepts one or more ASCII digits only. An empty string or text like "138a" fails, so the
        // switchTo methods clear such input.
        return Pattern.compile("^[0-9]\\d*$")
                .matcher(str)
                .matches();
    }

    public final void onCountrySelected(CountryEntity entity) {
        this.areaCode = entity.getCode();
        // Writes the label in the same "Name(+Code)" form that parseAreaCode reads back.
        binding.tvContent1.setText(entity.getName() + "(+" + entity.getCode() + ")");
    }

    public final void togglePasswordVisible(View view) {
        // The current state is read from the button text, so the toggle only works after
        // switchToPasswordMode has set it to "显示密码".
        if (binding.tvFunction.getText().equals("显示密码")) {
            binding.tvFunction.setText("隐藏密码");
            binding.etInput3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            binding.tvFunction.setText("显示密码");
            binding.etInput3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Moves the cursor to the end after the input type change; an empty field puts it at 0.
        binding.etInput3.setSelection(binding.etInput3.getText() == null ? 0 : binding.etInput3.getText().length());
    }

    @NonNull
    public final String getTrimmedText(@NonNull EditText editText) {
        // A null Editable is treated as empty text; otherwise surrounding whitespace is removed.
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    public final String parseAreaCode(@NonNull String str) {
        int positiveIndex = str.indexOf("+");
        // Needs a '+' that is not the first character and has at least one character after it. The
        // final character is dropped as the closing bracket. "(+86)" gives "86", while "+86" gives
        // "".
        if (str.length() > 1 && positiveIndex > 0 && str.length() > positiveIndex + 1) {
            return str.substring(positiveIndex + 1, str.length() - 1);
        }
        return "";
    }

    public void switchToPhoneMode() {
        mode = MODE_PHONE;
        binding.tvLabelTitle.setText("选择登录，体验更多功能");

        binding.tvLabelRow1.setText("国家/地区");
        binding.tvLabelRow1.setVisibility(VISIBLE);
        binding.tvContent1.setVisibility(VISIBLE);
        binding.vDivider1.setVisibility(VISIBLE);

        binding.tvLabelRow2.setText("手机号");
        binding.tvLabelRow2.setVisibility(VISIBLE);
        binding.etInput2.setVisibility(VISIBLE);
        String phone = getTrimmedText(binding.etInput2);
        // Existing text is kept only if it is all digits, so an account name typed in password
        // mode is cleared when switching back.
        binding.etInput2.setText(isNumeric(phone) ? phone : null);
        binding.etInput2.setSelection(binding.etInput2.length());
        binding.vDivider2.setVisibility(VISIBLE);

        // Row 3 and the function button are removed with GONE, so the form shrinks to two rows in
        // this mode.
        binding.tvLabelRow3.setVisibility(GONE);
        binding.etInput3.setVisibility(GONE);
        binding.vDivider3.setVisibility(GONE);
        binding.tvFunction.setVisibility(GONE);

        binding.etInput2.setHint("请填写手机号码");
        binding.etInput2.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public void switchToPasswordMode() {
        mode = MODE_PASSWORD;
        binding.tvLabelTitle.setText("密码登录");

        // Row 1's label is GONE, but its content and divider are only INVISIBLE, so they still
        // take up layout space.
        binding.tvLabelRow1.setVisibility(GONE);
        binding.tvContent1.setVisibility(INVISIBLE);
        binding.vDivider1.setVisibility(INVISIBLE);

        binding.tvLabelRow2.setVisibility(INVISIBLE);
        binding.etInput2.setVisibility(VISIBLE);
        binding.etInput2.setHint("输入手机号或邮箱或用户名");
        binding.etInput2.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.vDivider2.setVisibility(VISIBLE);
        // Unlike the phone and code modes, existing etInput2 text is kept without the digit check,
        // since an account can be any text.
        binding.etInput2.setSelection(binding.etInput2.length());

        binding.tvLabelRow3.setVisibility(INVISIBLE);
        binding.etInput3.setVisibility(VISIBLE);
        binding.etInput3.setHint("输入密码");
        // Clearing etInput3 stops a verification code left from the previous mode from being sent
        // as a password.
        binding.etInput3.setText(null);
        binding.vDivider3.setVisibility(VISIBLE);
        binding.tvFunction.setVisibility(VISIBLE);
        binding.tvFunction.setText("显示密码");
        // Replaces the previous mode's listener on tvFunction, so a click now toggles password
        // visibility.
        binding.tvFunction.setOnClickListener(this::togglePasswordVisible);

        binding.etInput3.setHint("请填写密码");
        binding.etInput3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void switchToVerifyCodeMode() {
        mode = MODE_VERIFY_CODE;
        binding.tvLabelTitle.setText("验证码登录");

        binding.tvLabelRow1.setText("国家/地区");
        binding.tvLabelRow1.setVisibility(VISIBLE);
        binding.tvContent1.setVisibility(VISIBLE);
        binding.vDivider1.setVisibility(VISIBLE);

        binding.tvLabelRow2.setText("手机号");
        binding.tvLabelRow2.setVisibility(VISIBLE);
        binding.etInput2.setVisibility(VISIBLE);
        // The input type is set before the digit check, so the field is already numeric-phone when
        // it is refilled.
        binding.etInput2.setInputType(InputType.TYPE_CLASS_PHONE);
        String phone = getTrimmedText(binding.etInput2);
        binding.etInput2.setText(isNumeric(phone) ? phone : null);
        binding.etInput2.setSelection(binding.etInput2.length());
        binding.vDivider2.setVisibility(VISIBLE);

        binding.tvLabelRow3.setText("验证码");
        binding.tvLabelRow3.setVisibility(VISIBLE);
        binding.etInput3.setVisibility(VISIBLE);
        binding.etInput3.setHint("请填写验证码");
        // Clears any password left in etInput3 before it becomes the code field.
        binding.etInput3.setText(null);
        binding.etInput3.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.vDivider3.setVisibility(VISIBLE);
        binding.tvFunction.setVisibility(VISIBLE);
        binding.tvFunction.setText("获取验证码");
        binding.tvFunction.setOnClickListener(LoginTableView::onGetCodeClick);
    }

    public void setAreaCode(String areaCode) {
        // Only the stored code changes; the tvContent1 label keeps its old text. Null is allowed
        // because getAreaCode falls back to "86".
        this.areaCode = areaCode;
    }

    public void setAreaCodeText(String areaCodeText) {
        // Text that lacks the "(+code)" form leaves areaCode as an empty string, while the label
        // still shows the text.
        this.areaCode = parseAreaCode(areaCodeText);
        binding.tvContent1.setText(areaCodeText);
    }

    public void setPhone(String phone) {
        // In password mode etInput2 holds an account, so a phone number passed here is ignored.
        if (mode != MODE_PASSWORD) {
            binding.etInput2.setText(phone);
        }
    }

    public void setTransformationMethod(TransformationMethod method) {
        // Affects only etInput2, the phone or account field. etInput3 is handled through its input
        // type instead.
        binding.etInput2.setTransformationMethod(method);
    }
}
