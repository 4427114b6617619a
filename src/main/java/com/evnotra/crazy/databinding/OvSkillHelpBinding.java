/*
 * Binds the views of the ov_skill_help layout, whose root is a ScrollView, into typed final
 * fields. Callers either inflate the layout through an inflate overload or pass an already
 * inflated root to bind. Both paths end in bind, which looks up each child by id and hands them
 * all to the private constructor. A binding exists only with every field present, so callers need
 * no null checks; if any lookup fails, bind throws instead of returning.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.HtmlTextView;

public final class OvSkillHelpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final ImageView ivHelpPic;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout lvSkill;

  /**
   * This is the layout root itself rather than a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ScrollView ovSkillPic;

  @NonNull
  public final ImageView skillImg1;

  @NonNull
  public final ImageView skillImg3;

  @NonNull
  public final HtmlTextView tvDescFour;

  @NonNull
  public final HtmlTextView tvDescOne;

  @NonNull
  public final HtmlTextView tvDescThree;

  @NonNull
  public final HtmlTextView tvDescTwo;

  /**
   * Private, so bind is the only way to create a binding, and only after all lookups succeed.
   */
  private OvSkillHelpBinding(@NonNull ScrollView rootView, @NonNull Button btnGo,
      @NonNull ImageView ivHelpPic, @NonNull LinearLayout llContent, @NonNull LinearLayout llTop,
      @NonNull LinearLayout lvSkill, @NonNull ScrollView ovSkillPic, @NonNull ImageView skillImg1,
      @NonNull ImageView skillImg3, @NonNull HtmlTextView tvDescFour,
      @NonNull HtmlTextView tvDescOne, @NonNull HtmlTextView tvDescThree,
      @NonNull HtmlTextView tvDescTwo) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.ivHelpPic = ivHelpPic;
    this.llContent = llContent;
    this.llTop = llTop;
    this.lvSkill = lvSkill;
    this.ovSkillPic = ovSkillPic;
    this.skillImg1 = skillImg1;
    this.skillImg3 = skillImg3;
    this.tvDescFour = tvDescFour;
    this.tvDescOne = tvDescOne;
    this.tvDescThree = tvDescThree;
    this.tvDescTwo = tvDescTwo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OvSkillHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvSkillHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // view is added explicitly below; bind then receives the same root either way.
    View root = inflater.inflate(R.layout.ov_skill_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvSkillHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, and
    // control falls to the throw after it; the return inside runs only when every lookup succeeds.
    missingId: {
      id = R.id.btnGo;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.iv_help_pic;
      ImageView ivHelpPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpPic == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.lvSkill;
      LinearLayout lvSkill = ViewBindings.findChildViewById(rootView, id);
      if (lvSkill == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root is taken directly. The cast throws
      // ClassCastException if the layout's root is not a ScrollView, and because no id is recorded
      // here, that failure never reaches the missing-id message.
      ScrollView ovSkillPic = (ScrollView) rootView;

      id = R.id.skillImg1;
      ImageView skillImg1 = ViewBindings.findChildViewById(rootView, id);
      if (skillImg1 == null) {
        break missingId;
      }

      id = R.id.skillImg3;
      ImageView skillImg3 = ViewBindings.findChildViewById(rootView, id);
      if (skillImg3 == null) {
        break missingId;
      }

      id = R.id.tv_desc_four;
      HtmlTextView tvDescFour = ViewBindings.findChildViewById(rootView, id);
      if (tvDescFour == null) {
        break missingId;
      }

      id = R.id.tv_desc_one;
      HtmlTextView tvDescOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDescOne == null) {
        break missingId;
      }

      id = R.id.tv_desc_three;
      HtmlTextView tvDescThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDescThree == null) {
        break missingId;
      }

      id = R.id.tv_desc_two;
      HtmlTextView tvDescTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTwo == null) {
        break missingId;
      }

      return new OvSkillHelpBinding((ScrollView) rootView, btnGo, ivHelpPic, llContent, llTop,
          lvSkill, ovSkillPic, skillImg1, skillImg3, tvDescFour, tvDescOne, tvDescThree, tvDescTwo);
    }
    // For example, if tv_desc_two is absent, id still holds R.id.tv_desc_two here and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
