/*
 * Inflates or wraps the a_pregnancy_diet_detail layout and exposes a PullZooInListView plus a
 * nested TitleBackBinding for the ilTitleBar view. bind finds ilTitleBar as a plain View and wraps
 * it with TitleBackBinding.bind, then looks up pzil_diet. A missing id raises a
 * NullPointerException naming that resource.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.PullZooInListView;

public final class APregnancyDietDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding object instead of a view; the title bar's own views are reached through it.
   */
  @NonNull
  public final TitleBackBinding ilTitleBar;

  @NonNull
  public final PullZooInListView pzilDiet;

  private APregnancyDietDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TitleBackBinding ilTitleBar, @NonNull PullZooInListView pzilDiet) {
    this.rootView = rootView;
    this.ilTitleBar = ilTitleBar;
    this.pzilDiet = pzilDiet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static APregnancyDietDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static APregnancyDietDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_pregnancy_diet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static APregnancyDietDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ilTitleBar;
      // Only the id is checked here, so a plain View type is enough; the typed children are
      // resolved by TitleBackBinding.bind.
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      // Built before pzil_diet is searched, so this nested bind runs even when pzil_diet turns out
      // to be missing.
      TitleBackBinding binding_ilTitleBar = TitleBackBinding.bind(ilTitleBar);

      id = R.id.pzil_diet;
      PullZooInListView pzilDiet = ViewBindings.findChildViewById(rootView, id);
      if (pzilDiet == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; otherwise ClassCastException is thrown.
      return new APregnancyDietDetailBinding((FrameLayout) rootView, binding_ilTitleBar, pzilDiet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
