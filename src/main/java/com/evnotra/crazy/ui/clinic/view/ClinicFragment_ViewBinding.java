/*
 * Binds ClinicFragment's six view fields from its root and routes clicks on btn_mine, ll_error and
 * ib_ask to target.onClick through ButterKnife's DebouncingOnClickListener. The three clickable
 * views are also kept in fields so unbind can remove their listeners; unbind then nulls the
 * fragment fields and the target, and a second call throws.
 */
package com.evnotra.crazy.ui.clinic.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class ClinicFragment_ViewBinding<T extends ClinicFragment> implements Unbinder {
  protected T target;

  private View viewLlError;

  private View viewIbAsk;

  private View viewBtnMine;

  @UiThread
  @SuppressWarnings("ConstantConditions")
  public ClinicFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: findRequiredView finds it, then castView checks
    // its type, both naming the field and method in any exception.
    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_mine, "field 'btnMine' and method 'onClick'");
    target.btnMine = Utils.castView(view, R.id.btn_mine, "field 'btnMine'", ImageButton.class);
    viewBtnMine = view;
    // The debouncing listener ignores rapid repeated clicks before passing one on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lvClinic = Utils.findRequiredViewAsType(source, R.id.lv_clinic, "field 'lvClinic'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_error, "field 'llError' and method 'onClick'");
    target.llError = Utils.castView(view, R.id.ll_error, "field 'llError'", LinearLayout.class);
    viewLlError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_ask, "field 'ibAsk' and method 'onClick'");
    target.ibAsk = Utils.castView(view, R.id.ib_ask, "field 'ibAsk'", ImageButton.class);
    viewIbAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAsk = Utils.findRequiredViewAsType(source, R.id.ll_ask, "field 'llAsk'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.btnMine = null;
    target.lvClinic = null;
    target.llError = null;
    target.ibAsk = null;
    target.llAsk = null;

    // Clearing each listener releases the anonymous class that holds target, so these views no
    // longer reference the fragment.
    viewBtnMine.setOnClickListener(null);
    viewBtnMine = null;
    viewLlError.setOnClickListener(null);
    viewLlError = null;
    viewIbAsk.setOnClickListener(null);
    viewIbAsk = null;

    // Nulling target last makes any later unbind fail with the IllegalStateException above.
    this.target = null;
  }
}
