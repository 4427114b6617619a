/*
 * Binds a layout whose root is a single TextView and exposes that same view a second time as
 * communityListStickText.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class CommunityListStickAdBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final TextView communityListStickText;

  private CommunityListStickAdBinding(@NonNull TextView rootView,
      @NonNull TextView communityListStickText) {
    this.rootView = rootView;
    this.communityListStickText = communityListStickText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityListStickAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityListStickAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the TextView itself is returned. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.community_list_stick_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityListStickAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the root is cast directly, and a root that is not a TextView
    // throws ClassCastException.
    TextView communityListStickText = (TextView) rootView;

    return new CommunityListStickAdBinding((TextView) rootView, communityListStickText);
  }
}
