/*
 * Binds the a_mydata layout to final, typed references: its root LinearLayout and twenty-two
 * children. Fourteen are TextViews; the rest are an ImageButton, an ImageView, a LinearLayout, a
 * RelativeLayout, a TableRow, two TableLayouts and one view held as plain View. inflate builds the
 * tree from the layout and hands its root to bind. bind finds every child by id in a fixed order
 * and builds the instance only if none is missing. Fields are final and public, so callers read
 * views straight from the binding.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AMydataBinding implements ViewBinding {

  /**
   * getRoot returns this view, and bind casts the root to LinearLayout unchecked, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivHead;

  /**
   * This field is looked up by the id rl_title. Snake-case ids become camel-case names here, so
   * search the layout for rl_title, not rlTitle.
   */
  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitleReal;

  /**
   * This field is typed only as View, so the lookup accepts any kind of view under rl_title_view,
   * and callers need a cast to use subtype methods.
   */
  @NonNull
  public final View rlTitleView;

  @NonNull
  public final TableRow tlHeadImg;

  @NonNull
  public final TextView tvArea;

  /**
   * tvBind and tvContact are TableLayout containers, not TextViews, even though they share the tv
   * prefix with the text fields.
   */
  @NonNull
  public final TableLayout tvBind;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TableLayout tvContact;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLabelBind;

  @NonNull
  public final TextView tvLabelBindDes;

  @NonNull
  public final TextView tvLabelContact;

  @NonNull
  public final TextView tvLabelContactDes;

  @NonNull
  public final TextView tvPrepareTime;

  @NonNull
  public final TextView tvRenameNotify;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvUserName;

  /**
   * The parameters come in the same order that bind finds the views. Many share the TextView type,
   * so swapping two of them would still compile but wire the wrong fields, and any added or
   * removed view must keep both lists in step.
   */
  private AMydataBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
      @NonNull ImageView ivHead, @NonNull LinearLayout rlTitle,
      @NonNull RelativeLayout rlTitleReal, @NonNull View rlTitleView, @NonNull TableRow tlHeadImg,
      @NonNull TextView tvArea, @NonNull TableLayout tvBind, @NonNull TextView tvBirthday,
      @NonNull TextView tvCancel, @NonNull TableLayout tvContact, @NonNull TextView tvEdit,
      @NonNull TextView tvLabelBind, @NonNull TextView tvLabelBindDes,
      @NonNull TextView tvLabelContact, @NonNull TextView tvLabelContactDes,
      @NonNull TextView tvPrepareTime, @NonNull TextView tvRenameNotify, @NonNull TextView tvSex,
      @NonNull TextView tvTitle, @NonNull TextView tvUid, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivHead = ivHead;
    this.rlTitle = rlTitle;
    this.rlTitleReal = rlTitleReal;
    this.rlTitleView = rlTitleView;
    this.tlHeadImg = tlHeadImg;
    this.tvArea = tvArea;
    this.tvBind = tvBind;
    this.tvBirthday = tvBirthday;
    this.tvCancel = tvCancel;
    this.tvContact = tvContact;
    this.tvEdit = tvEdit;
    this.tvLabelBind = tvLabelBind;
    this.tvLabelBindDes = tvLabelBindDes;
    this.tvLabelContact = tvLabelContact;
    this.tvLabelContactDes = tvLabelContactDes;
    this.tvPrepareTime = tvPrepareTime;
    this.tvRenameNotify = tvRenameNotify;
    this.tvSex = tvSex;
    this.tvTitle = tvTitle;
    this.tvUid = tvUid;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no container layout
   * parameters.
   */
  @NonNull
  public static AMydataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AMydataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done separately below, so the
    // returned root is the layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.a_mydata, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If any one of the twenty-two ids is not found under rootView, the whole bind stops with an
   * exception; no partly filled binding is ever returned.
   */
  @NonNull
  public static AMydataBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out leaves it naming the first missing view.
    // The remaining lookups are skipped.
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // Here the layout id iv_head maps to the camel-case local and field ivHead.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_real;
      RelativeLayout rlTitleReal = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleReal == null) {
        break missingId;
      }

      id = R.id.rl_title_view;
      View rlTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleView == null) {
        break missingId;
      }

      id = R.id.tl_head_img;
      TableRow tlHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (tlHeadImg == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvBind;
      TableLayout tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TableLayout tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_label_bind;
      TextView tvLabelBind = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBind == null) {
        break missingId;
      }

      id = R.id.tv_label_bind_des;
      TextView tvLabelBindDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBindDes == null) {
        break missingId;
      }

      id = R.id.tv_label_contact;
      TextView tvLabelContact = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelContact == null) {
        break missingId;
      }

      id = R.id.tv_label_contact_des;
      TextView tvLabelContactDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelContactDes == null) {
        break missingId;
      }

      id = R.id.tvPrepareTime;
      TextView tvPrepareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareTime == null) {
        break missingId;
      }

      id = R.id.tvRenameNotify;
      TextView tvRenameNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameNotify == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This line runs only after all twenty-two lookups succeed. A root of another type fails
      // here with a ClassCastException rather than the missing-view message.
      return new AMydataBinding((LinearLayout) rootView, ibBack, ivHead, rlTitle, rlTitleReal,
          rlTitleView, tlHeadImg, tvArea, tvBind, tvBirthday, tvCancel, tvContact, tvEdit,
          tvLabelBind, tvLabelBindDes, tvLabelContact, tvLabelContactDes, tvPrepareTime,
          tvRenameNotify, tvSex, tvTitle, tvUid, tvUserName);
    }
    // For example, if ibBack through tvEdit are found but tv_label_bind is absent, id holds
    // R.id.tv_label_bind. The message then names the resource spelling id/tv_label_bind, not the
    // field name tvLabelBind, so search the layout for that spelling.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
