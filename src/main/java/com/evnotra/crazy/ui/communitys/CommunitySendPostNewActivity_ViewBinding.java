package com.evnotra.crazy.ui.communitys;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.lib.libeditor.ContentEditorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the post editor; draft, vote, image, background and back clicks all go to target methods.
 */
public class CommunitySendPostNewActivity_ViewBinding implements Unbinder {
  public CommunitySendPostNewActivity target;

  public View viewTvDraft;

  public View viewTvVote;

  public View viewClMain;

  public View viewTvImg;

  public View viewBtnBack;

  @UiThread
  public CommunitySendPostNewActivity_ViewBinding(final CommunitySendPostNewActivity target,
      View source) {
    this.target = target;

    View view;
    // Every required lookup throws on a missing id or wrong class, so one stale id makes the whole
    // screen fail to bind.
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnRight'", Button.class);
    target.etPostTitle = Utils.findRequiredViewAsType(source, R.id.send_post_et_post_title, "field 'etPostTitle'", EditText.class);
    target.tvTitleCounter = Utils.findRequiredViewAsType(source, R.id.tv_post_title_count, "field 'tvTitleCounter'", TextView.class);
    target.editorView = Utils.findRequiredViewAsType(source, R.id.ce_1, "field 'editorView'", ContentEditorView.class);
    target.lvDraft = Utils.findRequiredViewAsType(source, R.id.lv_draft, "field 'lvDraft'", ListView.class);
    target.rlDraftList = Utils.findRequiredViewAsType(source, R.id.rl_draft_list, "field 'rlDraftList'", FrameLayout.class);
    target.tvSaveRemind = Utils.findRequiredViewAsType(source, R.id.tv_save_remind, "field 'tvSaveRemind'", TextView.class);
    // Bound as a CheckedTextView, so the draft toggle can show a checked state; the click handler
    // takes no view.
    view = Utils.findRequiredView(source, R.id.tv_draft, "field 'tvMyDraft' and method 'onDraftClick'");
    target.tvMyDraft = Utils.castView(view, R.id.tv_draft, "field 'tvMyDraft'", CheckedTextView.class);
    viewTvDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDraftClick();
      }
    });
    // Plain View binding; any view type with this id is accepted.
    target.llVote = Utils.findRequiredView(source, R.id.ll_vote, "field 'llVote'");
    target.groupCb = Utils.findRequiredViewAsType(source, R.id.group_cb, "field 'groupCb'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_vote, "field 'tvVote' and method 'onTvVoteClick'");
    target.tvVote = Utils.castView(view, R.id.tv_vote, "field 'tvVote'", CheckedTextView.class);
    viewTvVote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvVoteClick();
      }
    });
    // Exactly four option fields are bound; the vote options shown depend on these four ids being
    // in the layout.
    target.cbUnComfort = Utils.findRequiredViewAsType(source, R.id.cb_un_comfort, "field 'cbUnComfort'", CheckBox.class);
    target.etOption1 = Utils.findRequiredViewAsType(source, R.id.et_option1, "field 'etOption1'", EditText.class);
    target.etOption2 = Utils.findRequiredViewAsType(source, R.id.et_option2, "field 'etOption2'", EditText.class);
    target.etOption3 = Utils.findRequiredViewAsType(source, R.id.et_option3, "field 'etOption3'", EditText.class);
    target.etOption4 = Utils.findRequiredViewAsType(source, R.id.et_option4, "field 'etOption4'", EditText.class);
    // Clicks on the main container are routed to the activity, and the container has no target
    // field.
    view = Utils.findRequiredView(source, R.id.cl_main, "method 'onCLMainClick'");
    viewClMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLMainClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_img, "method 'onTvImgClick'");
    viewTvImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvImgClick();
      }
    });
    // The back button calls the activity's onBackPressed(), so any override of it also runs for
    // this button.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackPressed'");
    viewBtnBack = view;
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
    // Throws if unbind() was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRight = null;
    target.etPostTitle = null;
    target.tvTitleCounter = null;
    target.editorView = null;
    target.lvDraft = null;
    target.rlDraftList = null;
    target.tvSaveRemind = null;
    target.tvMyDraft = null;
    target.llVote = null;
    target.groupCb = null;
    target.tvVote = null;
    target.cbUnComfort = null;
    target.etOption1 = null;
    target.etOption2 = null;
    target.etOption3 = null;
    target.etOption4 = null;

    // Clears each listener before dropping the view, so no view keeps a reference to the activity
    // afterwards.
    viewTvDraft.setOnClickListener(null);
    viewTvDraft = null;
    viewTvVote.setOnClickListener(null);
    viewTvVote = null;
    viewClMain.setOnClickListener(null);
    viewClMain = null;
    viewTvImg.setOnClickListener(null);
    viewTvImg = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
