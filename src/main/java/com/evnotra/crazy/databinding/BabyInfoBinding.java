package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

/**
 * Data binding for activity_baby_info (editing one baby): avatar, name, sex and birthday rows and the submit and delete buttons. The layout has no variables.
 */
public class BabyInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etBabyName;

  @NonNull
  public final TitleBackBinding includeTitle;

  @NonNull
  public final ImageView ivBabyAvatar;

  @NonNull
  public final RelativeLayout rlBabyAvatar;

  @NonNull
  public final RelativeLayout rlBabyBirthday;

  @NonNull
  public final RelativeLayout rlBabyName;

  @NonNull
  public final RelativeLayout rlBabySex;

  @NonNull
  public final TextView tvBabyBirthday;

  @NonNull
  public final TextView tvBabySex;

  @NonNull
  public final TextView tvNameHint;

  private long mDirtyFlags = 0x1L;

  /** Used by the data-binding mapper for a view inflated from activity_baby_info. */
  public BabyInfoBinding(@Nullable Object bindingComponent, @NonNull View root) {
    this(bindingComponent, root, findViews(root));
  }

  private BabyInfoBinding(Object bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, 0);
    this.btnDelete = (Button) views[0];
    this.btnSubmit = (Button) views[1];
    this.etBabyName = (EditText) views[2];
    this.includeTitle = (TitleBackBinding) views[3];
    this.ivBabyAvatar = (ImageView) views[4];
    this.rlBabyAvatar = (RelativeLayout) views[5];
    this.rlBabyBirthday = (RelativeLayout) views[6];
    this.rlBabyName = (RelativeLayout) views[7];
    this.rlBabySex = (RelativeLayout) views[8];
    this.tvBabyBirthday = (TextView) views[9];
    this.tvBabySex = (TextView) views[10];
    this.tvNameHint = (TextView) views[11];
    setRootTag(root);
    invalidateAll();
  }

  private static Object[] findViews(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_baby_name;
      EditText etBabyName = ViewBindings.findChildViewById(rootView, id);
      if (etBabyName == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleView == null) {
        break missingId;
      }
      TitleBackBinding includeTitle = TitleBackBinding.bind(includeTitleView);

      id = R.id.iv_baby_avatar;
      ImageView ivBabyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyAvatar == null) {
        break missingId;
      }

      id = R.id.rl_baby_avatar;
      RelativeLayout rlBabyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlBabyAvatar == null) {
        break missingId;
      }

      id = R.id.rl_baby_birthday;
      RelativeLayout rlBabyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlBabyBirthday == null) {
        break missingId;
      }

      id = R.id.rl_baby_name;
      RelativeLayout rlBabyName = ViewBindings.findChildViewById(rootView, id);
      if (rlBabyName == null) {
        break missingId;
      }

      id = R.id.rl_baby_sex;
      RelativeLayout rlBabySex = ViewBindings.findChildViewById(rootView, id);
      if (rlBabySex == null) {
        break missingId;
      }

      id = R.id.tv_baby_birthday;
      TextView tvBabyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyBirthday == null) {
        break missingId;
      }

      id = R.id.tv_baby_sex;
      TextView tvBabySex = ViewBindings.findChildViewById(rootView, id);
      if (tvBabySex == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      return new Object[] {btnDelete, btnSubmit, etBabyName, includeTitle, ivBabyAvatar, rlBabyAvatar, rlBabyBirthday, rlBabyName, rlBabySex, tvBabyBirthday, tvBabySex, tvNameHint};
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /** The layout declares no variables, so no id is accepted. */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /** No observable fields are bound, so no change concerns this binding. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /** With no variables there is no expression to apply: a pass only clears the pending state. */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static BabyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BabyInfoBinding>inflateInternal(inflater, R.layout.activity_baby_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BabyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BabyInfoBinding bind(@NonNull View view) {
    return (BabyInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_baby_info);
  }
}
