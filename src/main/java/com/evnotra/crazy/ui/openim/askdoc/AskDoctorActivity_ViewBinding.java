/*
 * Connects AskDoctorActivity's public view fields to views found under a layout root. Clicks on
 * the input box, submit, camera and album views go to listener objects built from this binding and
 * the activity. The constructor fills the fields and attaches the listeners, and unbind undoes
 * both. A second unbind throws, because the first one sets target to null.
 */
package com.evnotra.crazy.ui.openim.askdoc;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import app.shared.main.module.im.askdoc.EtInputClickListener;
import app.shared.main.module.im.askdoc.SubmitClickListener;
import app.shared.main.module.im.askdoc.TakePhotoClickListener;
import app.shared.main.module.im.askdoc.PickImageClickListener;

public class AskDoctorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses null to mean the bindings are already cleared.
   */
  public AskDoctorActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners even after the
   * activity's fields are cleared.
   */
  public View viewEtInput;
  public View viewTvSubmit;
  public View viewBtnCamera;
  public View viewBtnAlbum;

  @UiThread
  public AskDoctorActivity_ViewBinding(final AskDoctorActivity target, View source) {
    this.target = target;

    View view;
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnRight'", Button.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDoc = Utils.findRequiredViewAsType(source, R.id.tv_doc, "field 'tvDoc'", TextView.class);
    target.tvSuport = Utils.findRequiredViewAsType(source, R.id.tv_suport, "field 'tvSuport'", TextView.class);
    target.ivPartnerPic = Utils.findRequiredViewAsType(source, R.id.iv_partner_pic, "field 'ivPartnerPic'", ImageView.class);
    target.tvSuport2 = Utils.findRequiredViewAsType(source, R.id.tv_suport2, "field 'tvSuport2'", TextView.class);
    target.rlDoctorInfo = Utils.findRequiredViewAsType(source, R.id.rl_doctor_info, "field 'rlDoctorInfo'", RelativeLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", LRecyclerView.class);
    // et_input is found once, cast for the field, and the same view gets the click listener;
    // tv_submit below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'doClickEtInput'");
    target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", EditText.class);
    viewEtInput = view;
    view.setOnClickListener(new EtInputClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'doClickSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new SubmitClickListener(this,target));
    // llBtnConter is declared as a plain View, so it needs no cast.
    target.llBtnConter = Utils.findRequiredView(source, R.id.ll_btn_conter, "field 'llBtnConter'");
    // The camera and album buttons have no field on the activity; only their listeners and this
    // binding's references hold them.
    view = Utils.findRequiredView(source, R.id.btn_camera, "method 'doTakePhoto'");
    viewBtnCamera = view;
    view.setOnClickListener(new TakePhotoClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_album, "method 'doPickImage'");
    viewBtnAlbum = view;
    view.setOnClickListener(new PickImageClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AskDoctorActivity target = this.target;
    // Stops a second unbind from running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvDoc = null;
    target.tvSuport = null;
    target.ivPartnerPic = null;
    target.tvSuport2 = null;
    target.rlDoctorInfo = null;
    target.rlvList = null;
    target.etInput = null;
    target.tvSubmit = null;
    target.llBtnConter = null;

    // Listeners are removed through the saved views, because the activity's fields were set to
    // null above.
    viewEtInput.setOnClickListener(null);
    viewEtInput = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewBtnCamera.setOnClickListener(null);
    viewBtnCamera = null;
    viewBtnAlbum.setOnClickListener(null);
    viewBtnAlbum = null;
  }
}
