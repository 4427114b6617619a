/*
 * Binds BabyGrowthActivity's views in the Butter Knife style. The constructor looks up each
 * required view in source, stores it in the activity's fields, and wires debounced click listeners
 * that call the activity's handler methods. The View fields keep the clickable views so that
 * unbind can later detach their listeners. unbind nulls the activity's view fields and the held
 * views, and calling it a second time throws IllegalStateException.
 */
package com.evnotra.crazy.ui.baby;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BabyGrowthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  public BabyGrowthActivity target;

  /**
   * Clickable views are kept here, apart from target's fields, so their listeners can still be
   * removed after unbind has nulled the target's fields.
   */
  public View btnBackView;

  public View tvAddBabyView;

  public View tvAskDocView;

  public View tvBabyVaccineView;

  public View tvBabyPhotoView;

  @UiThread
  public BabyGrowthActivity_ViewBinding(final BabyGrowthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field and method in that error. castView then checks that the view is an ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBtnBackClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it has re-enabled itself,
    // so rapid taps call onBtnBackClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBackClicked();
      }
    });
    // Views with no click handler are found and cast in one step, and they need no listener
    // cleanup in unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ask_doc, "field 'tvAskDoc' and method 'onTvAskDocClicked'");
    target.tvAskDoc = Utils.castView(view, R.id.tv_ask_doc, "field 'tvAskDoc'", TextView.class);
    tvAskDocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAskDocClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baby_photo, "field 'tvBabyPhoto' and method 'onTvBabyPhotoClicked'");
    target.tvBabyPhoto = Utils.castView(view, R.id.tv_baby_photo, "field 'tvBabyPhoto'", TextView.class);
    tvBabyPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvBabyPhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baby_vaccine, "field 'tvBabyVaccine' and method 'onTvBabyVaccineClicked'");
    target.tvBabyVaccine = Utils.castView(view, R.id.tv_baby_vaccine, "field 'tvBabyVaccine'", TextView.class);
    tvBabyVaccineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvBabyVaccineClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_baby, "field 'tvAddBaby' and method 'onTvAddBabyClicked'");
    target.tvAddBaby = Utils.castView(view, R.id.tv_add_baby, "field 'tvAddBaby'", TextView.class);
    tvAddBabyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAddBabyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the rest of the method can still
    // reach the activity.
    BabyGrowthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.rvContent = null;
    target.tvAskDoc = null;
    target.tvBabyPhoto = null;
    target.tvBabyVaccine = null;
    target.tvAddBaby = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // the views no longer keep it reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvAskDocView.setOnClickListener(null);
    tvAskDocView = null;
    tvBabyPhotoView.setOnClickListener(null);
    tvBabyPhotoView = null;
    tvBabyVaccineView.setOnClickListener(null);
    tvBabyVaccineView = null;
    tvAddBabyView.setOnClickListener(null);
    tvAddBabyView = null;
  }
}
