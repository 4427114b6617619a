/*
 * Binds the a_hormonehelp layout to three children: a PlayVideoHelpFooter from the app's views
 * package, a material TabLayout and a ViewPager. inflate creates the tree and passes it to bind.
 * bind resolves the children in order and returns the holder only when all three exist; otherwise
 * it throws, naming the first missing id. Linking the tabs to the pager is left to callers.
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

public final class AHormonehelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlayVideoHelpFooter phf1;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final ViewPager vpContent;

  private AHormonehelpBinding(@NonNull LinearLayout rootView, @NonNull PlayVideoHelpFooter phf1,
      @NonNull TabLayout tl, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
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
  public static AHormonehelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AHormonehelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.a_hormonehelp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AHormonehelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the shared throw after the block; only the success path returns
    // from inside it.
    missingId: {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new AHormonehelpBinding((LinearLayout) rootView, phf1, tl, vpContent);
    }
    // Example: if tl and vp_content are both absent, the lookups stop at tl, so id holds R.id.tl
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
