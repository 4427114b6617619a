/*
 * Links CommunityHomePage2Fragment's layout to its fields and click methods: the constructor looks
 * up the tab strip, the pager and three buttons in the source view and wires each button to its
 * fragment method through debouncing listeners. Each lookup is required and fails with its
 * description if the id is missing from the layout. unbind reverses all of this.
 */
package com.evnotra.crazy.communitys;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class CommunityHomePage2Fragment_ViewBinding<T extends CommunityHomePage2Fragment> implements Unbinder {
  protected T target;

  /**
   * Button views are kept so unbind can remove their listeners.
   */
  private View viewBtnSzlm;

  private View viewTvSearch;

  private View viewIbMine;

  @UiThread
  public CommunityHomePage2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_szlm, "method 'doGoToSZLM'");
    viewBtnSzlm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doViewClicked) {
        target.doGoToSZLM();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'doGoToSearch'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doViewClicked) {
        target.doGoToSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_mine, "method 'popupMinePlane'");
    viewIbMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doViewClicked) {
        // The clicked view is passed on so the popup can use it as its anchor.
        target.popupMinePlane(doViewClicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpContent = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the fragment.
    viewBtnSzlm.setOnClickListener(null);
    viewBtnSzlm = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIbMine.setOnClickListener(null);
    viewIbMine = null;

    this.target = null;
  }
}
