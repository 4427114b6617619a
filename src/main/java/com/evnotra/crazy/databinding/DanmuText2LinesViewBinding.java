/*
 * Binds the danmu_text_2_lines_view layout. Its root is itself a BZRoundTextView and no child
 * views are looked up, so the binding holds only that root.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class DanmuText2LinesViewBinding implements ViewBinding {
  @NonNull
  private final BZRoundTextView rootView;

  private DanmuText2LinesViewBinding(@NonNull BZRoundTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BZRoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DanmuText2LinesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DanmuText2LinesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that its own root, not the parent, reaches bind and the
    // cast there. Attaching happens only afterwards, when it is asked for.
    View root = inflater.inflate(R.layout.danmu_text_2_lines_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DanmuText2LinesViewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast. A non-null root that is
    // not a BZRoundTextView fails the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DanmuText2LinesViewBinding((BZRoundTextView) rootView);
  }
}
