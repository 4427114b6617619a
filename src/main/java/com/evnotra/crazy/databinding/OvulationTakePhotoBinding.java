/*
 * Gives typed field access to every required view of the ovulation_take_photo layout, whose root
 * must be a LinearLayout. The inflate overloads build that layout and hand its root to bind. bind
 * resolves each id in turn beneath the root, turns the included ov_takepic_title view into a
 * TitleBackBinding, and only then calls the private constructor. Because construction happens only
 * after all twelve lookups pass, no field of a returned binding is null; a missing id ends in a
 * NullPointerException naming it.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class OvulationTakePhotoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, so the root inflated by inflate and this
   * field are the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final FrameLayout fOvulationPreviewClick;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final ImageView mDraw;

  @NonNull
  public final FrameLayout myFramelayout;

  @NonNull
  public final SurfaceView mySurfaceView;

  @NonNull
  public final Button ovHdOrSd;

  @NonNull
  public final TextView ovMySuggest;

  /**
   * The same id and binding type are used in the result and take-pic bindings, so title handling
   * can treat all three screens alike.
   */
  @NonNull
  public final TitleBackBinding ovTakepicTitle;

  @NonNull
  public final LinearLayout ovulationDraw;

  @NonNull
  public final TextView ovulationPreviewPicHelp;

  @NonNull
  public final LinearLayout takepicContent;

  private OvulationTakePhotoBinding(@NonNull LinearLayout rootView, @NonNull Button btnPhoto,
      @NonNull FrameLayout fOvulationPreviewClick, @NonNull LinearLayout l1, @NonNull ImageView mDraw,
      @NonNull FrameLayout myFramelayout, @NonNull SurfaceView mySurfaceView,
      @NonNull Button ovHdOrSd, @NonNull TextView ovMySuggest,
      @NonNull TitleBackBinding ovTakepicTitle, @NonNull LinearLayout ovulationDraw,
      @NonNull TextView ovulationPreviewPicHelp, @NonNull LinearLayout takepicContent) {
    this.rootView = rootView;
    this.btnPhoto = btnPhoto;
    this.fOvulationPreviewClick = fOvulationPreviewClick;
    this.l1 = l1;
    this.mDraw = mDraw;
    this.myFramelayout = myFramelayout;
    this.mySurfaceView = mySurfaceView;
    this.ovHdOrSd = ovHdOrSd;
    this.ovMySuggest = ovMySuggest;
    this.ovTakepicTitle = ovTakepicTitle;
    this.ovulationDraw = ovulationDraw;
    this.ovulationPreviewPicHelp = ovulationPreviewPicHelp;
    this.takepicContent = takepicContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvulationTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvulationTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's root, which bind casts to LinearLayout; parent,
    // when present, only supplies layout params here.
    View root = inflater.inflate(R.layout.ovulation_take_photo, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvulationTakePhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A missing view breaks out of this block with id left at the id just tried; views are checked
    // in the listed order, so only the first absent one is reported.
    missingId: {
      id = R.id.btnPhoto;
      Button btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.f_ovulation_preview_click;
      FrameLayout fOvulationPreviewClick = ViewBindings.findChildViewById(rootView, id);
      if (fOvulationPreviewClick == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.mDraw;
      ImageView mDraw = ViewBindings.findChildViewById(rootView, id);
      if (mDraw == null) {
        break missingId;
      }

      id = R.id.myFramelayout;
      FrameLayout myFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (myFramelayout == null) {
        break missingId;
      }

      id = R.id.mySurfaceView;
      // The SurfaceView is only looked up here; bind does nothing with its surface, so callers set
      // that up after binding.
      SurfaceView mySurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (mySurfaceView == null) {
        break missingId;
      }

      id = R.id.ov_hd_or_sd;
      Button ovHdOrSd = ViewBindings.findChildViewById(rootView, id);
      if (ovHdOrSd == null) {
        break missingId;
      }

      id = R.id.ov_my_suggest;
      TextView ovMySuggest = ViewBindings.findChildViewById(rootView, id);
      if (ovMySuggest == null) {
        break missingId;
      }

      id = R.id.ov_takepic_title;
      View ovTakepicTitle = ViewBindings.findChildViewById(rootView, id);
      if (ovTakepicTitle == null) {
        break missingId;
      }
      // The include's root is found as a View and then bound, so the constructor gets the nested
      // TitleBackBinding.
      TitleBackBinding binding_ovTakepicTitle = TitleBackBinding.bind(ovTakepicTitle);

      id = R.id.ovulation_draw;
      LinearLayout ovulationDraw = ViewBindings.findChildViewById(rootView, id);
      if (ovulationDraw == null) {
        break missingId;
      }

      id = R.id.ovulation_preview_pic_help;
      TextView ovulationPreviewPicHelp = ViewBindings.findChildViewById(rootView, id);
      if (ovulationPreviewPicHelp == null) {
        break missingId;
      }

      id = R.id.takepic_content;
      LinearLayout takepicContent = ViewBindings.findChildViewById(rootView, id);
      if (takepicContent == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new OvulationTakePhotoBinding((LinearLayout) rootView, btnPhoto,
          fOvulationPreviewClick, l1, mDraw, myFramelayout, mySurfaceView, ovHdOrSd, ovMySuggest,
          binding_ovTakepicTitle, ovulationDraw, ovulationPreviewPicHelp, takepicContent);
    }
    // For example, if btnPhoto is absent the first check breaks at once, id still holds
    // R.id.btnPhoto, and the message ends with a name of the form package:id/btnPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
