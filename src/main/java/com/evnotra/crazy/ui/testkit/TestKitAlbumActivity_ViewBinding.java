/*
 * Connects a TestKitAlbumActivity to the views of its layout and later releases them. The
 * constructor looks up four views in source by id and assigns them to the target's fields.
 * findRequiredViewAsType throws if an id is absent or its view has another type. unbind clears the
 * fields again and may run only once.
 */
package com.evnotra.crazy.ui.testkit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.OvulationTouchImageView;

public class TestKitAlbumActivity_ViewBinding implements Unbinder {
  public TestKitAlbumActivity target;

  @UiThread
  public TestKitAlbumActivity_ViewBinding(TestKitAlbumActivity target, View source) {
    this.target = target;

    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", Button.class);
    target.ovulationTouchImageView = Utils.findRequiredViewAsType(source, R.id.ov_touch_image_view, "field 'ovulationTouchImageView'", OvulationTouchImageView.class);
    target.ctlTop = Utils.findRequiredViewAsType(source, R.id.ctl_top, "field 'ctlTop'", ConstraintLayout.class);
    target.ivOvulationDemo = Utils.findRequiredViewAsType(source, R.id.iv_ovulation_demo, "field 'ivOvulationDemo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestKitAlbumActivity target = this.target;
    // The target reference is the only guard: it is nulled first, so a second unbind throws
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTitleRight = null;
    target.ovulationTouchImageView = null;
    target.ctlTop = null;
    target.ivOvulationDemo = null;
  }
}
