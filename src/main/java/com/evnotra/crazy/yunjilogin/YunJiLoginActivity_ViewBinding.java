/*
 * Binds the login screen's views into fields of a YunJiLoginActivity and routes clicks on the
 * login text and the back button to the activity's onClick, then undoes it all in unbind. Run the
 * constructor on the UI thread with the inflated root as source; unbind may run once, after which
 * the view fields are null and both listeners are removed.
 */
package com.evnotra.crazy.yunjilogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class YunJiLoginActivity_ViewBinding implements Unbinder {
  public YunJiLoginActivity target;

  public View backView;

  public View loginView;

  @UiThread
  public YunJiLoginActivity_ViewBinding(final YunJiLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The login view is both a field and a click target, so it is found once, cast for the field,
    // and kept in loginView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    loginView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    // The back button has no field in the activity, so backView is the only reference left for
    // clearing its listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YunJiLoginActivity target = this.target;
    // A second unbind fails here rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadIcon = null;
    target.mTvTitle = null;
    target.mTvUserName = null;
    target.mTvContent = null;
    target.mTvLogin = null;
    target.mTvTips = null;

    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
