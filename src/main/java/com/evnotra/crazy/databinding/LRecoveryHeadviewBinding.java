/*
 * Binds the header layout l_recovery_headview, whose RelativeLayout root holds an avatar, some
 * baby details, a height, a weight and an hfq row. inflate creates the tree and passes its root to
 * bind. bind looks up the children in a fixed order and either returns a binding with every field
 * set or throws a NullPointerException naming the first absent id. The root is exposed twice: once
 * through getRoot and once as rlHasbaby.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public final class LRecoveryHeadviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final LinearLayout llBabyInfos;

  @NonNull
  public final FrameLayout llTitle1;

  /**
   * The same object as rootView, because bind assigns the root itself to this field.
   */
  @NonNull
  public final RelativeLayout rlHasbaby;

  @NonNull
  public final RelativeLayout rlHfq;

  @NonNull
  public final TextView tvBabyAge;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHfq;

  @NonNull
  public final TextView tvWeight;

  /**
   * All eleven references come from bind. Keeping this private guarantees none of them is null.
   */
  private LRecoveryHeadviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civHead, @NonNull LinearLayout llBabyInfos,
      @NonNull FrameLayout llTitle1, @NonNull RelativeLayout rlHasbaby,
      @NonNull RelativeLayout rlHfq, @NonNull TextView tvBabyAge, @NonNull TextView tvBabyName,
      @NonNull TextView tvHeight, @NonNull TextView tvHfq, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.llBabyInfos = llBabyInfos;
    this.llTitle1 = llTitle1;
    this.rlHasbaby = rlHasbaby;
    this.rlHfq = rlHfq;
    this.tvBabyAge = tvBabyAge;
    this.tvBabyName = tvBabyName;
    this.tvHeight = tvHeight;
    this.tvHfq = tvHfq;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance held in rlHasbaby.
    return rootView;
  }

  @NonNull
  public static LRecoveryHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so layout params come from the layout's own root
    // attributes alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LRecoveryHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as this layout's root. When attachToParent
    // is true, addView is done separately, and it throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.l_recovery_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LRecoveryHeadviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Every step sets id before its lookup, so a break always reports the view that was just
    // searched for. The one exception is rlHasbaby, which needs no lookup.
    missingId: {
      id = R.id.civ_head;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.ll_baby_infos;
      LinearLayout llBabyInfos = ViewBindings.findChildViewById(rootView, id);
      if (llBabyInfos == null) {
        break missingId;
      }

      id = R.id.ll_title1;
      FrameLayout llTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (llTitle1 == null) {
        break missingId;
      }

      // No lookup is made here, so id is not updated and this step can never break out. rlHasbaby
      // is simply the root cast to RelativeLayout, which throws a ClassCastException if the root
      // is of another type.
      RelativeLayout rlHasbaby = (RelativeLayout) rootView;

      // If rl_hfq is missing, the earlier views civ_head, ll_baby_infos and ll_title1 have already
      // been found, and the exception names rl_hfq.
      id = R.id.rl_hfq;
      RelativeLayout rlHfq = ViewBindings.findChildViewById(rootView, id);
      if (rlHfq == null) {
        break missingId;
      }

      id = R.id.tv_baby_age;
      TextView tvBabyAge = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyAge == null) {
        break missingId;
      }

      id = R.id.tv_baby_name;
      TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_hfq;
      TextView tvHfq = ViewBindings.findChildViewById(rootView, id);
      if (tvHfq == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. Both fields then point at the same view.
      return new LRecoveryHeadviewBinding((RelativeLayout) rootView, civHead, llBabyInfos, llTitle1,
          rlHasbaby, rlHfq, tvBabyAge, tvBabyName, tvHeight, tvHfq, tvWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
