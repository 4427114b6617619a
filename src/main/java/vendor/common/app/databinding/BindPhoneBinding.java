package vendor.common.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.TitleBackBinding;

/**
 * Holds typed references to the views of R.layout.bind_phone, the phone binding dialog.
 */
public final class BindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Button btnSendCode;
  @NonNull
  public final Button btnSubmit;
  @NonNull
  public final View dividerPassword;
  @NonNull
  public final EditText etCode;
  @NonNull
  public final EditText etPassword;
  @NonNull
  public final EditText etPhone;
  @NonNull
  public final LinearLayout layoutNoPassword;
  @NonNull
  public final LinearLayout layoutPassword;
  @NonNull
  public final TitleBackBinding titleBar;
  @NonNull
  public final TextView tvCountry;
  @NonNull
  public final TextView tvTogglePassword;

  private BindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendCode,
      @NonNull Button btnSubmit, @NonNull View dividerPassword, @NonNull EditText etCode,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull LinearLayout layoutNoPassword,
      @NonNull LinearLayout layoutPassword, @NonNull TitleBackBinding titleBar,
      @NonNull TextView tvCountry, @NonNull TextView tvTogglePassword) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.btnSubmit = btnSubmit;
    this.dividerPassword = dividerPassword;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.layoutNoPassword = layoutNoPassword;
    this.layoutPassword = layoutPassword;
    this.titleBar = titleBar;
    this.tvCountry = tvCountry;
    this.tvTogglePassword = tvTogglePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneBinding bind(@NonNull View rootView) {
    int id = R.id.btn_send_code;
    missing: {
      Button btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) break missing;
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) break missing;
      id = R.id.divider_password;
      View dividerPassword = rootView.findViewById(id);
      if (dividerPassword == null) break missing;
      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) break missing;
      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) break missing;
      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) break missing;
      id = R.id.layout_no_password;
      LinearLayout layoutNoPassword = rootView.findViewById(id);
      if (layoutNoPassword == null) break missing;
      id = R.id.layout_password;
      LinearLayout layoutPassword = rootView.findViewById(id);
      if (layoutPassword == null) break missing;
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) break missing;
      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) break missing;
      id = R.id.tv_toggle_password;
      TextView tvTogglePassword = rootView.findViewById(id);
      if (tvTogglePassword == null) break missing;
      return new BindPhoneBinding((LinearLayout) rootView, btnSendCode, btnSubmit, dividerPassword,
          etCode, etPassword, etPhone, layoutNoPassword, layoutPassword,
          TitleBackBinding.bind(titleBar), tvCountry, tvTogglePassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
