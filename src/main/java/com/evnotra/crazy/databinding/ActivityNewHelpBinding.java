/*
 * Binds the activity_new_help layout: a LinearLayout root holding a PlayVideoHelpFooter, a
 * TabLayout and a ViewPager. Callers either inflate through one of the overloads or bind a tree
 * they already have. bind casts the root, then finds the three children by id, and throws with the
 * name of the first id that is missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.PlayVideoHelpFooter;
import com.google.android.material.tabs.TabLayout;

public final class ActivityNewHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set by the cast in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout activityNewHelp;

  @NonNull
  public final PlayVideoHelpFooter phf1;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final ViewPager vpContent;

  private ActivityNewHelpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityNewHelp, @NonNull PlayVideoHelpFooter phf1,
      @NonNull TabLayout tl, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.activityNewHelp = activityNewHelp;
    this.phf1 = phf1;
    this.tl = tl;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout attributes be resolved
    // against that parent.
    View root = inflater.inflate(R.layout.activity_new_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This assignment comes before id is set, but it cannot lead to the missing-id report: the
      // cast either succeeds or throws ClassCastException, and every break below follows an
      // assignment to id, which is why Java accepts the later use of id.
      LinearLayout activityNewHelp = (LinearLayout) rootView;

      id = R.id.phf_1;
      PlayVideoHelpFooter phf1 = ViewBindings.findChildViewById(rootView, id);
      if (phf1 == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as activityNewHelp.
      return new ActivityNewHelpBinding((LinearLayout) rootView, activityNewHelp, phf1, tl,
          vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
