/*
 * Binds a post-sending activity to its layout. Nine views found by id are stored in the activity:
 * the title bar, title and content inputs with their counters, an image selector, and a draft list
 * with its container. btn_back gets a debounced click listener. unbind nulls these fields and the
 * stored back view, and a second call throws.
 */
package com.evnotra.crazy.ui.communitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.SupportNineImageSelectView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the post editor's fields; the back button goes to the target's onBackPressed.
 */
public class CommunitySendPostNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there relies on this to reject a second call.
   */
  public CommunitySendPostNewActivity target;

  /**
   * The back button has no activity field; this reference exists only so unbind can detach its
   * listener.
   */
  public View viewBtnBack;

  /**
   * Any missing id or mismatched view class throws IllegalStateException, and the message names
   * the field from the description string.
   */
  @UiThread
  public CommunitySendPostNewActivity_ViewBinding(final CommunitySendPostNewActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnRight'", Button.class);
    target.etPostTitle = Utils.findRequiredViewAsType(source, R.id.send_post_et_post_title, "field 'etPostTitle'", EditText.class);
    target.tvTitleCounter = Utils.findRequiredViewAsType(source, R.id.tv_post_title_count, "field 'tvTitleCounter'", TextView.class);
    target.etPostContent = Utils.findRequiredViewAsType(source, R.id.send_post_et_post_content, "field 'etPostContent'", EditText.class);
    target.tvContentCounter = Utils.findRequiredViewAsType(source, R.id.tv_post_content_reminder, "field 'tvContentCounter'", TextView.class);
    target.imageSelectView = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imageSelectView'", SupportNineImageSelectView.class);
    target.lvDraft = Utils.findRequiredViewAsType(source, R.id.lv_draft, "field 'lvDraft'", ListView.class);
    target.rlDraftList = Utils.findRequiredViewAsType(source, R.id.rl_draft_list, "field 'rlDraftList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackPressed'");
    viewBtnBack = view;
    // Debounced: a quick second tap that arrives before the listener re-enables itself on the main
    // thread is dropped, so onBackPressed is not called twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunitySendPostNewActivity target = this.target;
    // Throws on a second unbind; target is cleared on the next line so that later calls hit this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnRight = null;
    target.etPostTitle = null;
    target.tvTitleCounter = null;
    target.etPostContent = null;
    target.tvContentCounter = null;
    target.imageSelectView = null;
    target.lvDraft = null;
    target.rlDraftList = null;

    // Clears the listener before dropping the view, so no view keeps a reference to the activity
    // afterwards.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
