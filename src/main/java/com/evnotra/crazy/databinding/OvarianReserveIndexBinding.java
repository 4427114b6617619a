/*
 * Binds the ovarian_reserve_index layout: a title bar, an add button, two labels, a ViewPager and
 * an included empty-state layout, all under a ConstraintLayout root. bind finds each child by id.
 * For the clEmpty container it also runs OvarianReserveEmptyLayoutBinding.bind, so the nested
 * views are exposed as a binding of their own. The result is built only when every lookup,
 * including the nested one, succeeds.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.TitleBarView;

public final class OvarianReserveIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding rather than a view; its getRoot gives the clEmpty container itself.
   */
  @NonNull
  public final OvarianReserveEmptyLayoutBinding clEmpty;

  @NonNull
  public final ImageButton ibAddBtn;

  @NonNull
  public final ViewPager rvPager;

  @NonNull
  public final TitleBarView tbvTitleBar;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  /**
   * Private; reached only from bind, with the nested binding already resolved.
   */
  private OvarianReserveIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull OvarianReserveEmptyLayoutBinding clEmpty, @NonNull ImageButton ibAddBtn,
      @NonNull ViewPager rvPager, @NonNull TitleBarView tbvTitleBar, @NonNull TextView tvLabel1,
      @NonNull TextView tvLabel2) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.ibAddBtn = ibAddBtn;
    this.rvPager = rvPager;
    this.tbvTitleBar = tbvTitleBar;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvarianReserveIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvarianReserveIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ovarian_reserve_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvarianReserveIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.clEmpty;
      View clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups. A view missing inside clEmpty therefore
      // throws from there, naming the nested id, even if ibAddBtn or the labels are also absent.
      OvarianReserveEmptyLayoutBinding binding_clEmpty = OvarianReserveEmptyLayoutBinding.bind(clEmpty);

      // ibAddBtn, tvLabel1 and tvLabel2 reuse ids that also exist inside clEmpty.
      // findChildViewById returns the first match in the root's child order, which may be the copy
      // inside clEmpty.
      id = R.id.ibAddBtn;
      ImageButton ibAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (ibAddBtn == null) {
        break missingId;
      }

      id = R.id.rvPager;
      ViewPager rvPager = ViewBindings.findChildViewById(rootView, id);
      if (rvPager == null) {
        break missingId;
      }

      id = R.id.tbvTitleBar;
      TitleBarView tbvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbvTitleBar == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      return new OvarianReserveIndexBinding((ConstraintLayout) rootView, binding_clEmpty, ibAddBtn,
          rvPager, tbvTitleBar, tvLabel1, tvLabel2);
    }
    // Only ids from this block reach here; ids missing in the nested layout are reported by
    // OvarianReserveEmptyLayoutBinding.bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
