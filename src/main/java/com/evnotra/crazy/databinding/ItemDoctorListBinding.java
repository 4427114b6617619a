/*
 * Holds typed references to the views of the item_doctor_list layout so callers can reach them
 * without their own findViewById calls. Both inflate overloads create the layout and pass its root
 * to bind. bind looks up each required child by id, casts the root to RelativeLayout and hands
 * everything to the private constructor. bind can also be called directly on a view tree that is
 * already inflated. Every field is final, so a binding describes one view tree, and a different
 * root needs a fresh bind call.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ItemDoctorListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDoctorHeadIcon;

  @NonNull
  public final LinearLayout llNameAndContent;

  /**
   * Unlike the other fields, rlItem is not looked up by id: bind assigns the root itself here, so
   * rlItem and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvChoosedPerson;

  @NonNull
  public final TextView tvChoosedPersonRight;

  @NonNull
  public final TextView tvDoctorConsult;

  @NonNull
  public final TextView tvDoctorGoodAt;

  @NonNull
  public final TextView tvDoctorHosptialName;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorPrice;

  @NonNull
  public final TextView tvDoctorTitle;

  /**
   * Only stores references; all null and type checks happen in bind before this is reached.
   */
  private ItemDoctorListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDoctorHeadIcon,
      @NonNull LinearLayout llNameAndContent, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvChoosedPerson, @NonNull TextView tvChoosedPersonRight,
      @NonNull TextView tvDoctorConsult, @NonNull TextView tvDoctorGoodAt,
      @NonNull TextView tvDoctorHosptialName, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorPrice, @NonNull TextView tvDoctorTitle) {
    this.rootView = rootView;
    this.ivDoctorHeadIcon = ivDoctorHeadIcon;
    this.llNameAndContent = llNameAndContent;
    this.rlItem = rlItem;
    this.tvChoosedPerson = tvChoosedPerson;
    this.tvChoosedPersonRight = tvChoosedPersonRight;
    this.tvDoctorConsult = tvDoctorConsult;
    this.tvDoctorGoodAt = tvDoctorGoodAt;
    this.tvDoctorHosptialName = tvDoctorHosptialName;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorPrice = tvDoctorPrice;
    this.tvDoctorTitle = tvDoctorTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater can still build layout params for parent
    // while attaching stays optional below; parent must be non-null when attachToParent is true,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_doctor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this labeled block it still names the
    // view that was missing; lookups stop at the first miss and later ids are never tried.
    missingId: {
      id = R.id.iv_doctor_head_icon;
      // findChildViewById searches the descendants of rootView, not rootView itself, which is why
      // the root is taken by cast below rather than by id.
      ImageView ivDoctorHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorHeadIcon == null) {
        break missingId;
      }

      id = R.id.ll_name_and_content;
      LinearLayout llNameAndContent = ViewBindings.findChildViewById(rootView, id);
      if (llNameAndContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout; this is only
      // reached after the first two lookups succeed.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_choosed_person;
      TextView tvChoosedPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosedPerson == null) {
        break missingId;
      }

      id = R.id.tv_choosed_person_right;
      TextView tvChoosedPersonRight = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosedPersonRight == null) {
        break missingId;
      }

      id = R.id.tv_doctor_consult;
      TextView tvDoctorConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorConsult == null) {
        break missingId;
      }

      id = R.id.tv_doctor_good_at;
      TextView tvDoctorGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorGoodAt == null) {
        break missingId;
      }

      id = R.id.tv_doctor_hosptial_name;
      TextView tvDoctorHosptialName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorHosptialName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_price;
      TextView tvDoctorPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorPrice == null) {
        break missingId;
      }

      id = R.id.tv_doctor_title;
      TextView tvDoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorTitle == null) {
        break missingId;
      }

      return new ItemDoctorListBinding((RelativeLayout) rootView, ivDoctorHeadIcon,
          llNameAndContent, rlItem, tvChoosedPerson, tvChoosedPersonRight, tvDoctorConsult,
          tvDoctorGoodAt, tvDoctorHosptialName, tvDoctorName, tvDoctorPrice, tvDoctorTitle);
    }
    // Reached only through a break; for example, if tv_doctor_price is absent, the eight lookups
    // before it succeed and the message ends with a name of the form package:id/tv_doctor_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
