package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnotra.crazy.views.SupportNineImageSelectView;

import com.evnotra.crazy.R;

/**
 * A data-binding base for activity_ask_info (asking a doctor): question text, images, sex-and-age row and title. The concrete class is PostEditBindingImpl, which the mapper creates.
 */
public abstract class PostEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final SupportNineImageSelectView imageSelect;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout sexAgeLayout;

  @NonNull
  public final TextView sexAgeText;

  @NonNull
  public final TitleBackBinding titleBar;

  protected PostEditBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText contentEdit, SupportNineImageSelectView imageSelect, RelativeLayout rootLayout, RelativeLayout sexAgeLayout, TextView sexAgeText, TitleBackBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = contentEdit;
    this.imageSelect = imageSelect;
    this.rootLayout = rootLayout;
    this.sexAgeLayout = sexAgeLayout;
    this.sexAgeText = sexAgeText;
    this.titleBar = titleBar;
  }

  @NonNull
  public static PostEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<PostEditBinding>inflateInternal(inflater, R.layout.activity_ask_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PostEditBinding bind(@NonNull View view) {
    return (PostEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_ask_info);
  }
}
