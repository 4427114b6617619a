/*
 * Butterknife binding for the diet search screen: the constructor finds ten views under the root
 * and assigns them to fields of the target activity. They are the search box, its clear button,
 * the title-right button, the popular-search grid with its container, the history list with its
 * clear text and container, the pre-search container and the result list. unbind detaches the
 * activity from all of them. Each instance supports a single unbind.
 */
package com.evnotra.crazy.ui.diet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import butterknife.internal.Utils;

public class PregnancyDietSearchActivity_ViewBinding implements Unbinder {
  public PregnancyDietSearchActivity target;

  @UiThread
  public PregnancyDietSearchActivity_ViewBinding(PregnancyDietSearchActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ibClear = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'ibClear'", ImageButton.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", Button.class);
    target.gvPopularSearch = Utils.findRequiredViewAsType(source, R.id.gv_popular_search, "field 'gvPopularSearch'", GridView.class);
    target.llPopularSearch = Utils.findRequiredViewAsType(source, R.id.ll_popular_search, "field 'llPopularSearch'", LinearLayout.class);
    target.tvClearHistory = Utils.findRequiredViewAsType(source, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", ListView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.llPreSearch = Utils.findRequiredViewAsType(source, R.id.ll_pre_search, "field 'llPreSearch'", LinearLayout.class);
    target.lvDiet = Utils.findRequiredViewAsType(source, R.id.lv_diet, "field 'lvDiet'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PregnancyDietSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ibClear = null;
    target.btnTitleRight = null;
    target.gvPopularSearch = null;
    target.llPopularSearch = null;
    target.tvClearHistory = null;
    target.lvHistory = null;
    target.llHistory = null;
    target.llPreSearch = null;
    target.lvDiet = null;
  }
}
