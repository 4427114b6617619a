/*
 * Holds typed references to the dialog_sex layout: a RelativeLayout root, a NumberPicker under the
 * id sexWheel, and three TextViews. The inflate overloads create the tree and defer to bind, which
 * searches each child in a fixed order and throws, naming the first one absent, if any child
 * cannot be found.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

public final class DialogSexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberPicker sexWheel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvTitle;

  private DialogSexBinding(@NonNull RelativeLayout rootView, @NonNull NumberPicker sexWheel,
      @NonNull TextView tvCancel, @NonNull TextView tvConfig, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sexWheel = sexWheel;
    this.tvCancel = tvCancel;
    this.tvConfig = tvConfig;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attachment is manual below, and
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // For example, with sexWheel and tv_cancel present but tv_config absent, id is R.id.tv_config
    // at the break, tv_title is never searched, and the message names tv_config.
    missingId: {
      id = R.id.sexWheel;
      NumberPicker sexWheel = ViewBindings.findChildViewById(rootView, id);
      if (sexWheel == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_config;
      TextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException for a root
      // that is not a RelativeLayout.
      return new DialogSexBinding((RelativeLayout) rootView, sexWheel, tvCancel, tvConfig, tvTitle);
    }
    // getResourceName gives the qualified package:type/entry name of the stored id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
