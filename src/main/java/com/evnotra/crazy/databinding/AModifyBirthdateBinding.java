/*
 * Binds the a_modify_birthdate layout: a LinearLayout root holding a ListView, a RelativeLayout
 * and a TextView, each kept in a public final field. Both inflate overloads lead to bind, which
 * looks the three views up in a fixed order and builds the binding only when every one is found.
 * Callers can therefore read the fields without null checks.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AModifyBirthdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvModifyHistory;

  @NonNull
  public final RelativeLayout rlModifyBirthday;

  @NonNull
  public final TextView tvModifyBirthday;

  /**
   * Private so that bind is the only way to build an instance; it stores the views exactly as
   * given.
   */
  private AModifyBirthdateBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvModifyHistory, @NonNull RelativeLayout rlModifyBirthday,
      @NonNull TextView tvModifyBirthday) {
    this.rootView = rootView;
    this.lvModifyHistory = lvModifyHistory;
    this.rlModifyBirthday = rlModifyBirthday;
    this.tvModifyBirthday = tvModifyBirthday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AModifyBirthdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AModifyBirthdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the result is the layout root rather than parent; the optional
    // attach follows.
    View root = inflater.inflate(R.layout.a_modify_birthdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AModifyBirthdateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run ListView, RelativeLayout, TextView. If lv_modify_history is found but
    // rl_modify_birthday is not, id still holds R.id.rl_modify_birthday when the break fires, so
    // the error names that id and the TextView is never searched.
    missingId: {
      id = R.id.lv_modify_history;
      ListView lvModifyHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvModifyHistory == null) {
        break missingId;
      }

      id = R.id.rl_modify_birthday;
      RelativeLayout rlModifyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlModifyBirthday == null) {
        break missingId;
      }

      id = R.id.tv_modify_birthday;
      TextView tvModifyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyBirthday == null) {
        break missingId;
      }

      return new AModifyBirthdateBinding((LinearLayout) rootView, lvModifyHistory,
          rlModifyBirthday, tvModifyBirthday);
    }
    // getResourceName turns the numeric id into its full resource name, which the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
