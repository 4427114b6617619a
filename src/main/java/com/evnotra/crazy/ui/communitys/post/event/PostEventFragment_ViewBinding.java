/*
 * Looks up the views of the event post screen inside a given root view, stores them in the fields
 * of the given PostEventFragment, and sends clicks on the back, share and join views to that
 * fragment's single onViewClicked method. The constructor does every lookup at once on the UI
 * thread. unbind later reverses this by nulling each field and detaching the three listeners. The
 * constructor runs once and unbind at most once, since a second unbind throws.
 */
package com.evnotra.crazy.ui.communitys.post.event;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.TScrollView;
import com.evnotra.crazy.views.AdapterLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PostEventFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is also how it detects a
   * repeated call.
   */
  public PostEventFragment target;

  /**
   * Kept apart from target.ibBack so unbind can still reach the clickable views and remove their
   * listeners after the fragment's own fields are cleared.
   */
  public View ibBackView;
  public View ibShareView;
  public View tvJoinView;

  @UiThread
  public PostEventFragment_ViewBinding(final PostEventFragment target, View source) {
    this.target = target;

    // A required lookup throws an IllegalStateException naming the quoted field when the id is
    // missing from source. The typed variant also fails when the view is of another class, so a
    // layout without any of these ids fails here rather than later.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", AdapterLinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", TScrollView.class);
    View view;
    // Each clickable view is found once as a plain View and then cast for the typed field, so the
    // same reference serves the field, the listener and the listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    // The debouncing listener ignores further clicks until the re-enable it posts after a click
    // has run, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three clickable views share this callback, so the fragment must tell them apart by
        // clickedView, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
    view = Utils.findRequiredView(source, R.id.ib_share, "field 'ibShare' and method 'onViewClicked'");
    target.ibShare = Utils.castView(view, R.id.ib_share, "field 'ibShare'", ImageButton.class);
    ibShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onViewClicked'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tvD'", TextView.class);
    target.tvDayText = Utils.findRequiredViewAsType(source, R.id.tv_day_text, "field 'tvDayText'", TextView.class);
    target.tvH = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tvH'", TextView.class);
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tvM'", TextView.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'tvLeftNum'", TextView.class);
    target.llLeftNum = Utils.findRequiredViewAsType(source, R.id.ll_left_num, "field 'llLeftNum'", LinearLayout.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Reads this.target and clears it before touching any field, so a second call finds null and
    // throws instead of clearing the fields twice.
    PostEventFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lv = null;
    target.sv = null;
    target.ibBack = null;
    target.vBottomLine = null;
    target.ibShare = null;
    target.rlTitle = null;
    target.tvJoin = null;
    target.tvEnd = null;
    target.llBottom = null;
    target.tvLeft = null;
    target.tvD = null;
    target.tvDayText = null;
    target.tvH = null;
    target.tvM = null;
    target.tvS = null;
    target.llTime = null;
    target.tvLeftNum = null;
    target.llLeftNum = null;
    target.rlLeft = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment, so these views
    // no longer keep it reachable.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibShareView.setOnClickListener(null);
    ibShareView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
  }
}
