/*
 * Binds the views of the fragment_post_event layout to typed public fields, so callers reach them
 * without their own id lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each of nineteen required child ids in a fixed order and stops at the first
 * one that is absent, throwing with that id's resource name. Only when every id is found does bind
 * call the private constructor, so each field of a returned instance is non-null and never
 * reassigned.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.TScrollView;
import com.evnotra.crazy.views.AdapterLinearLayout;

public final class FragmentPostEventBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it holds the same view object that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLeftNum;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final AdapterLinearLayout lv;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TScrollView sv;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvDayText;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvH;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLeftNum;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tvS;

  @NonNull
  public final View vBottomLine;

  /**
   * Private, so bind is the only way to get an instance; it only stores arguments that bind has
   * already checked for null.
   */
  private FragmentPostEventBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibShare, @NonNull LinearLayout llBottom, @NonNull LinearLayout llLeftNum,
      @NonNull LinearLayout llTime, @NonNull AdapterLinearLayout lv, @NonNull RelativeLayout rlLeft,
      @NonNull RelativeLayout rlTitle, @NonNull TScrollView sv, @NonNull TextView tvD,
      @NonNull TextView tvDayText, @NonNull TextView tvEnd, @NonNull TextView tvH,
      @NonNull TextView tvJoin, @NonNull TextView tvLeft, @NonNull TextView tvLeftNum,
      @NonNull TextView tvM, @NonNull TextView tvS, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibShare = ibShare;
    this.llBottom = llBottom;
    this.llLeftNum = llLeftNum;
    this.llTime = llTime;
    this.lv = lv;
    this.rlLeft = rlLeft;
    this.rlTitle = rlTitle;
    this.sv = sv;
    this.tvD = tvD;
    this.tvDayText = tvDayText;
    this.tvEnd = tvEnd;
    this.tvH = tvH;
    this.tvJoin = tvJoin;
    this.tvLeft = tvLeft;
    this.tvLeftNum = tvLeftNum;
    this.tvM = tvM;
    this.tvS = tvS;
    this.vBottomLine = vBottomLine;
  }

  /**
   * Returns the stored root, the same instance on every call; for an inflate-built binding it is
   * attached to a parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply layout params suited to parent without
    // adding the view, and makes inflate return the layout's own root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_post_event, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView, not rootView itself, so rootView must
   * be the view that contains these ids; a root that is not a LinearLayout fails at the final cast
   * with ClassCastException.
   */
  @NonNull
  public static FragmentPostEventBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if ib_back is present and ib_share
      // is absent, id still holds R.id.ib_share at the break, and the message names that entry.
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_share;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_left_num;
      LinearLayout llLeftNum = ViewBindings.findChildViewById(rootView, id);
      if (llLeftNum == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.lv;
      AdapterLinearLayout lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sv;
      TScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_d;
      TextView tvD = ViewBindings.findChildViewById(rootView, id);
      if (tvD == null) {
        break missingId;
      }

      id = R.id.tv_day_text;
      TextView tvDayText = ViewBindings.findChildViewById(rootView, id);
      if (tvDayText == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_h;
      TextView tvH = ViewBindings.findChildViewById(rootView, id);
      if (tvH == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_left_num;
      TextView tvLeftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNum == null) {
        break missingId;
      }

      id = R.id.tv_m;
      TextView tvM = ViewBindings.findChildViewById(rootView, id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tv_s;
      TextView tvS = ViewBindings.findChildViewById(rootView, id);
      if (tvS == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups have succeeded.
      return new FragmentPostEventBinding((LinearLayout) rootView, ibBack, ibShare, llBottom,
          llLeftNum, llTime, lv, rlLeft, rlTitle, sv, tvD, tvDayText, tvEnd, tvH, tvJoin, tvLeft,
          tvLeftNum, tvM, tvS, vBottomLine);
    }
    // Runs only on the break path; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
