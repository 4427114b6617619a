/*
 * Holds the views of the expected_birthdate_activity layout. Its RelativeLayout root contains a
 * back button, a radio button, a right-hand text view and a NoScrollViewPager. Both inflate
 * overloads end in bind, which resolves the four children by ID one after another. bind builds the
 * holder only when every child was found; otherwise it throws with the name of the first missing
 * ID.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.NoScrollViewPager;

/**
 * 预产期
 */
public final class ExpectedBirthdateActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RadioButton rbCalculateExpectedBirthDate;

  @NonNull
  public final TextView tvRight;

  /**
   * Typed as the project's NoScrollViewPager, so call sites need no cast.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  private ExpectedBirthdateActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull RadioButton rbCalculateExpectedBirthDate,
      @NonNull TextView tvRight, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rbCalculateExpectedBirthDate = rbCalculateExpectedBirthDate;
    this.tvRight = tvRight;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpectedBirthdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpectedBirthdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expected_birthdate_activity, parent, false);
    // A true flag with a null parent reaches parent.addView, so callers must pass a parent
    // whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpectedBirthdateActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID btn_back is also looked up in ExTemperatureBinding. Each binding searches only
      // beneath its own root, so the two lookups never see each other's views.
      id = R.id.btn_back;
      ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rbCalculateExpectedBirthDate;
      RadioButton rbCalculateExpectedBirthDate = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbCalculateExpectedBirthDate == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = (NoScrollViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The constructor receives only views that passed the null checks, matching the @NonNull
      // fields. A failed check never gets this far.
      return new ExpectedBirthdateActivityBinding((RelativeLayout) rootView, btnBack,
          rbCalculateExpectedBirthDate, tvRight, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
