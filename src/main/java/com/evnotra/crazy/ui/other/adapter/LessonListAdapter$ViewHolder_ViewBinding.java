/*
 * Fills and clears the five view fields of a LessonListAdapter.ViewHolder. The constructor looks
 * up each id in the source row and casts it to its widget type, and unbind nulls the fields so the
 * holder stops holding the row's views.
 */
package com.evnotra.crazy.ui.other.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class LessonListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LessonListAdapter.ViewHolder target;

  @UiThread
  public LessonListAdapter$ViewHolder_ViewBinding(LessonListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or has
    // the wrong type, instead of leaving the field null.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvHusband = Utils.findRequiredViewAsType(source, R.id.tv_husband, "field 'tvHusband'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvIntro = null;
    target.tvHusband = null;
    target.tvNumber = null;
  }
}
