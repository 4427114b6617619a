/*
 * Gives typed references to the views of the activity_ask_info layout, whose root is a
 * RelativeLayout. inflate builds that layout and hands its root to bind. bind looks up each
 * required child by ID, wraps the title view in its own TitleBackBinding, and builds the object
 * only when nothing is missing. The root is stored twice, as the private rootView and as the
 * public rlRoot.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.clinic.view.DoctorDetailView;
import com.evnotra.crazy.views.imageselect.SupportNineImageSelectView;

public final class ActivityAskInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DoctorDetailView clDoctor;

  @NonNull
  public final EditText etAskinfoContent;

  @NonNull
  public final FrameLayout flDoctorContener;

  /**
   * Not a view but the binding of the title layout, so callers reach its inner views through this
   * object.
   */
  @NonNull
  public final TitleBackBinding icTitle;

  @NonNull
  public final SupportNineImageSelectView imgSelect;

  /**
   * Same object as the one getRoot returns; bind fills it by casting the root, not by lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlSexAndAge;

  @NonNull
  public final TextView tvSexAndAge;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies it.
   */
  @NonNull
  public final View viewLine;

  private ActivityAskInfoBinding(@NonNull RelativeLayout rootView, @NonNull DoctorDetailView clDoctor,
      @NonNull EditText etAskinfoContent, @NonNull FrameLayout flDoctorContener,
      @NonNull TitleBackBinding icTitle, @NonNull SupportNineImageSelectView imgSelect,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlSexAndAge,
      @NonNull TextView tvSexAndAge, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clDoctor = clDoctor;
    this.etAskinfoContent = etAskinfoContent;
    this.flDoctorContener = flDoctorContener;
    this.icTitle = icTitle;
    this.imgSelect = imgSelect;
    this.rlRoot = rlRoot;
    this.rlSexAndAge = rlSexAndAge;
    this.tvSexAndAge = tvSexAndAge;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. Attaching happens by hand below, so bind
    // receives the layout root rather than the parent, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_ask_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_doctor;
      DoctorDetailView clDoctor = ViewBindings.findChildViewById(rootView, id);
      if (clDoctor == null) {
        break missingId;
      }

      id = R.id.et_askinfo_content;
      EditText etAskinfoContent = ViewBindings.findChildViewById(rootView, id);
      if (etAskinfoContent == null) {
        break missingId;
      }

      id = R.id.fl_doctor_contener;
      FrameLayout flDoctorContener = ViewBindings.findChildViewById(rootView, id);
      if (flDoctorContener == null) {
        break missingId;
      }

      id = R.id.ic_title;
      // A null here reports ic_title as missing before TitleBackBinding.bind is ever called.
      View icTitle = ViewBindings.findChildViewById(rootView, id);
      if (icTitle == null) {
        break missingId;
      }
      // The found view becomes the root passed to TitleBackBinding.bind, and only the resulting
      // binding is kept.
      TitleBackBinding binding_icTitle = TitleBackBinding.bind(icTitle);

      id = R.id.img_select;
      SupportNineImageSelectView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById never matches the root itself. No id is set here,
      // so a wrong root type throws ClassCastException instead of the missing-view message.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_sex_and_age;
      RelativeLayout rlSexAndAge = ViewBindings.findChildViewById(rootView, id);
      if (rlSexAndAge == null) {
        break missingId;
      }

      id = R.id.tv_sex_and_age;
      TextView tvSexAndAge = ViewBindings.findChildViewById(rootView, id);
      if (tvSexAndAge == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast here repeats the one for rlRoot, so both fields hold the same RelativeLayout.
      return new ActivityAskInfoBinding((RelativeLayout) rootView, clDoctor, etAskinfoContent,
          flDoctorContener, binding_icTitle, imgSelect, rlRoot, rlSexAndAge, tvSexAndAge, viewLine);
    }
    // If, say, cl_doctor and et_askinfo_content exist but fl_doctor_contener does not, id holds
    // R.id.fl_doctor_contener, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
