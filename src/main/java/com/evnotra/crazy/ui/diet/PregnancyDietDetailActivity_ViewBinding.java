/*
 * Butterknife binding for the diet detail screen: the constructor looks up seven views under the
 * given root and assigns them to fields of the target activity. unbind nulls those same fields so
 * the activity stops holding the views. A binding instance is meant to be unbound once.
 */
package com.evnotra.crazy.ui.diet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.PullZooInListView;

import butterknife.internal.Utils;

public class PregnancyDietDetailActivity_ViewBinding implements Unbinder {
  public PregnancyDietDetailActivity target;

  @UiThread
  public PregnancyDietDetailActivity_ViewBinding(PregnancyDietDetailActivity target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.vBottomLine = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'vBottomLine'");
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", Button.class);
    target.rlTitleReal = Utils.findRequiredViewAsType(source, R.id.rl_title_real, "field 'rlTitleReal'", RelativeLayout.class);
    target.pzilDiet = Utils.findRequiredViewAsType(source, R.id.pzil_diet, "field 'pzilDiet'", PullZooInListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PregnancyDietDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.vBottomLine = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.btnTitleRight = null;
    target.rlTitleReal = null;
    target.pzilDiet = null;
  }
}
