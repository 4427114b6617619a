/*
 * Binds the a_main layout, a RelativeLayout root, to typed fields for a content container, a
 * calendar button, a guide image, hospital tag and upgrade rows, four tab radio buttons in a
 * RadioGroup, a round tag text and a tab background view. The inflate overloads build the tree and
 * pass its root to bind. bind looks up all twelve children by id in field order. It returns a
 * binding only when each is found, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.communitys.view.BubbleRadioButton;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class AMainBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flContent;

  @NonNull
  public final ImageButton ibCalendar;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final LinearLayout llHospitalTag;

  @NonNull
  public final LinearLayout llUpgrade;

  /**
   * Typed as BubbleRadioButton, not plain RadioButton, so that subclass's own members are
   * reachable; the id must point at that class in the layout.
   */
  @NonNull
  public final BubbleRadioButton rbBbs;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbHospital;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final BZRoundTextView tvHospitalTag;

  /**
   * Declared as plain View, so callers cast if they need a widget type.
   */
  @NonNull
  public final View vTabBg;

  private AMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout flContent,
      @NonNull ImageButton ibCalendar, @NonNull ImageView ivGuide,
      @NonNull LinearLayout llHospitalTag, @NonNull LinearLayout llUpgrade,
      @NonNull BubbleRadioButton rbBbs, @NonNull RadioButton rbHome, @NonNull RadioButton rbHospital,
      @NonNull RadioButton rbMine, @NonNull RadioGroup rgTab, @NonNull BZRoundTextView tvHospitalTag,
      @NonNull View vTabBg) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ibCalendar = ibCalendar;
    this.ivGuide = ivGuide;
    this.llHospitalTag = llHospitalTag;
    this.llUpgrade = llUpgrade;
    this.rbBbs = rbBbs;
    this.rbHome = rbHome;
    this.rbHospital = rbHospital;
    this.rbMine = rbMine;
    this.rgTab = rgTab;
    this.tvHospitalTag = tvHospitalTag;
    this.vTabBg = vTabBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below and fails with a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.a_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AMainBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Every step stores its id before the lookup, so breaking out on a null leaves id naming that
    // view; with both fl_content and v_tab_bg missing, fl_content is reported.
    missingId: {
      id = R.id.fl_content;
      RelativeLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ib_calendar;
      ImageButton ibCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ibCalendar == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.llHospitalTag;
      LinearLayout llHospitalTag = ViewBindings.findChildViewById(rootView, id);
      if (llHospitalTag == null) {
        break missingId;
      }

      id = R.id.llUpgrade;
      LinearLayout llUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (llUpgrade == null) {
        break missingId;
      }

      id = R.id.rb_bbs;
      BubbleRadioButton rbBbs = ViewBindings.findChildViewById(rootView, id);
      if (rbBbs == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_hospital;
      RadioButton rbHospital = ViewBindings.findChildViewById(rootView, id);
      if (rbHospital == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.tvHospitalTag;
      // The found view is assigned to the BZRoundTextView type, so the layout must declare that
      // class under this id.
      BZRoundTextView tvHospitalTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalTag == null) {
        break missingId;
      }

      id = R.id.v_tab_bg;
      View vTabBg = ViewBindings.findChildViewById(rootView, id);
      if (vTabBg == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException even
      // after all lookups succeed.
      return new AMainBinding((RelativeLayout) rootView, flContent, ibCalendar, ivGuide,
          llHospitalTag, llUpgrade, rbBbs, rbHome, rbHospital, rbMine, rgTab, tvHospitalTag, vTabBg);
    }
    // Reached only through a break; getResourceName gives the full name of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
