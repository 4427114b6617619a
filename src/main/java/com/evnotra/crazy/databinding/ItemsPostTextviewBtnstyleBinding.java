/*
 * Binds items_post_textview_btnstyle, whose whole layout is a single TextView. getRoot hands that
 * view back, and there are no child fields to resolve.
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

public final class ItemsPostTextviewBtnstyleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemsPostTextviewBtnstyleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsPostTextviewBtnstyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsPostTextviewBtnstyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.items_post_textview_btnstyle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsPostTextviewBtnstyleBinding bind(@NonNull View rootView) {
    // There are no children to find, so bind checks only for null, throwing a NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView makes this cast throw ClassCastException.
    return new ItemsPostTextviewBtnstyleBinding((TextView) rootView);
  }
}
