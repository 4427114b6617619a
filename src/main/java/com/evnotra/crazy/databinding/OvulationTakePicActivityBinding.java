/*
 * Binds the ovulation_take_pic_activity layout, whose root must be a ConstraintLayout, to typed
 * fields. bind looks up ten ids beneath the root in a fixed order. Two of them, l_paper_header and
 * ov_takepic_title, are included layouts, and the views found for them are bound again into
 * OvulationPaperSampleHeaderBinding and TitleBackBinding. The private constructor runs only after
 * every lookup succeeds, so no field of a returned binding is null; otherwise bind throws with the
 * first missing id's resource name.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.ovulation.CameraCapterView;

public final class OvulationTakePicActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFlash;

  @NonNull
  public final CameraCapterView ccvMask;

  @NonNull
  public final ImageButton ibTakePic;

  @NonNull
  public final ImageView ivCLineReference;

  @NonNull
  public final OvulationPaperSampleHeaderBinding lPaperHeader;

  @NonNull
  public final TitleBackBinding ovTakepicTitle;

  @NonNull
  public final SurfaceView sfvCarame;

  @NonNull
  public final TextView tv1;

  /**
   * Typed as plain View, so bind accepts any view class under v_bottom_bg without a cast failure;
   * the same holds for vTopBg.
   */
  @NonNull
  public final View vBottomBg;

  @NonNull
  public final View vTopBg;

  private OvulationTakePicActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFlash, @NonNull CameraCapterView ccvMask, @NonNull ImageButton ibTakePic,
      @NonNull ImageView ivCLineReference, @NonNull OvulationPaperSampleHeaderBinding lPaperHeader,
      @NonNull TitleBackBinding ovTakepicTitle, @NonNull SurfaceView sfvCarame,
      @NonNull TextView tv1, @NonNull View vBottomBg, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.cbFlash = cbFlash;
    this.ccvMask = ccvMask;
    this.ibTakePic = ibTakePic;
    this.ivCLineReference = ivCLineReference;
    this.lPaperHeader = lPaperHeader;
    this.ovTakepicTitle = ovTakepicTitle;
    this.sfvCarame = sfvCarame;
    this.tv1 = tv1;
    this.vBottomBg = vBottomBg;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvulationTakePicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvulationTakePicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root, not parent, since bind casts that root;
    // parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.ovulation_take_pic_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvulationTakePicActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed check breaks out of this labeled block leaving id at the id just tried, and the
    // code after the block reports it.
    missingId: {
      id = R.id.cb_flash;
      CheckBox cbFlash = ViewBindings.findChildViewById(rootView, id);
      if (cbFlash == null) {
        break missingId;
      }

      id = R.id.ccv_mask;
      CameraCapterView ccvMask = ViewBindings.findChildViewById(rootView, id);
      if (ccvMask == null) {
        break missingId;
      }

      id = R.id.ib_take_pic;
      ImageButton ibTakePic = ViewBindings.findChildViewById(rootView, id);
      if (ibTakePic == null) {
        break missingId;
      }

      id = R.id.iv_c_line_reference;
      ImageView ivCLineReference = ViewBindings.findChildViewById(rootView, id);
      if (ivCLineReference == null) {
        break missingId;
      }

      id = R.id.l_paper_header;
      View lPaperHeader = ViewBindings.findChildViewById(rootView, id);
      if (lPaperHeader == null) {
        break missingId;
      }
      // The included header is found as a plain View and then bound, so the field holds its nested
      // binding rather than the View.
      OvulationPaperSampleHeaderBinding binding_lPaperHeader = OvulationPaperSampleHeaderBinding.bind(lPaperHeader);

      id = R.id.ov_takepic_title;
      View ovTakepicTitle = ViewBindings.findChildViewById(rootView, id);
      if (ovTakepicTitle == null) {
        break missingId;
      }
      TitleBackBinding binding_ovTakepicTitle = TitleBackBinding.bind(ovTakepicTitle);

      id = R.id.sfv_carame;
      SurfaceView sfvCarame = ViewBindings.findChildViewById(rootView, id);
      if (sfvCarame == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.v_bottom_bg;
      View vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      id = R.id.v_top_bg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // Reached only when all ten lookups passed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new OvulationTakePicActivityBinding((ConstraintLayout) rootView, cbFlash, ccvMask,
          ibTakePic, ivCLineReference, binding_lPaperHeader, binding_ovTakepicTitle, sfvCarame,
          tv1, vBottomBg, vTopBg);
    }
    // For example, if cb_flash and ccv_mask are found but ib_take_pic is not, id holds
    // R.id.ib_take_pic and the message ends with package:id/ib_take_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
