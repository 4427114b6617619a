/*
 * Holds typed references to a ConstraintLayout root and twenty-three children of
 * R.layout.community_sendpost_new_layout, one of them wrapped in a nested TitleBackBinding instead
 * of kept as a view. Both inflate methods build the view tree and pass it to bind. bind resolves
 * each id in the order written, hands the included section to TitleBackBinding.bind, and either
 * returns a holder or throws naming the first missing id. Fields are final and set once, so a
 * holder always points at the views it was built with.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.libeditor.ContentEditorView;

public final class CommunitySendpostNewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbUnComfort;

  @NonNull
  public final ContentEditorView ce1;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final EditText etOption1;

  @NonNull
  public final EditText etOption2;

  @NonNull
  public final EditText etOption3;

  @NonNull
  public final EditText etOption4;

  @NonNull
  public final FrameLayout flUnComfort;

  /**
   * Found by id like the other children even though it is a ConstraintLayout helper, and just as
   * required: a layout without R.id.group_cb makes bind throw.
   */
  @NonNull
  public final Group groupCb;

  /**
   * Not a view but a nested binding, built by TitleBackBinding.bind from the view found under
   * R.id.l_include_title.
   */
  @NonNull
  public final TitleBackBinding lIncludeTitle;

  @NonNull
  public final LinearLayout llVote;

  @NonNull
  public final ListView lvDraft;

  @NonNull
  public final FrameLayout rlDraftList;

  @NonNull
  public final EditText sendPostEtPostTitle;

  @NonNull
  public final CheckedTextView tvDraft;

  @NonNull
  public final TextView tvImg;

  @NonNull
  public final TextView tvPostTitleCount;

  @NonNull
  public final TextView tvSaveRemind;

  @NonNull
  public final CheckedTextView tvVote;

  @NonNull
  public final TextView tvVoteLabel;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View vDivider3;

  /**
   * Private and called only from bind after every lookup has passed, so no field is null. Its
   * parameter order has to match the argument list in bind, since several neighbours such as the
   * four EditText options share a type and a swap would still compile.
   */
  private CommunitySendpostNewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbUnComfort, @NonNull ContentEditorView ce1,
      @NonNull ConstraintLayout clMain, @NonNull EditText etOption1, @NonNull EditText etOption2,
      @NonNull EditText etOption3, @NonNull EditText etOption4, @NonNull FrameLayout flUnComfort,
      @NonNull Group groupCb, @NonNull TitleBackBinding lIncludeTitle,
      @NonNull LinearLayout llVote, @NonNull ListView lvDraft, @NonNull FrameLayout rlDraftList,
      @NonNull EditText sendPostEtPostTitle, @NonNull CheckedTextView tvDraft,
      @NonNull TextView tvImg, @NonNull TextView tvPostTitleCount, @NonNull TextView tvSaveRemind,
      @NonNull CheckedTextView tvVote, @NonNull TextView tvVoteLabel, @NonNull View vDivider,
      @NonNull View vDivider2, @NonNull View vDivider3) {
    this.rootView = rootView;
    this.cbUnComfort = cbUnComfort;
    this.ce1 = ce1;
    this.clMain = clMain;
    this.etOption1 = etOption1;
    this.etOption2 = etOption2;
    this.etOption3 = etOption3;
    this.etOption4 = etOption4;
    this.flUnComfort = flUnComfort;
    this.groupCb = groupCb;
    this.lIncludeTitle = lIncludeTitle;
    this.llVote = llVote;
    this.lvDraft = lvDraft;
    this.rlDraftList = rlDraftList;
    this.sendPostEtPostTitle = sendPostEtPostTitle;
    this.tvDraft = tvDraft;
    this.tvImg = tvImg;
    this.tvPostTitleCount = tvPostTitleCount;
    this.tvSaveRemind = tvSaveRemind;
    this.tvVote = tvVote;
    this.tvVoteLabel = tvVoteLabel;
    this.vDivider = vDivider;
    this.vDivider2 = vDivider2;
    this.vDivider3 = vDivider3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySendpostNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySendpostNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent yields layout params for the root, while false keeps the returned view the
    // inflated root rather than parent; attachment is done by hand next.
    View root = inflater.inflate(R.layout.community_sendpost_new_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySendpostNewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing only the earliest is reported;
      // e.g. with both ce_1 and tv_img absent, the error names ce_1 because id still holds it
      // after the break.
      id = R.id.cb_un_comfort;
      CheckBox cbUnComfort = ViewBindings.findChildViewById(rootView, id);
      if (cbUnComfort == null) {
        break missingId;
      }

      id = R.id.ce_1;
      // ContentEditorView is looked up like any framework view; the result is cast to it on
      // assignment, so a different view type under R.id.ce_1 throws ClassCastException.
      ContentEditorView ce1 = ViewBindings.findChildViewById(rootView, id);
      if (ce1 == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.et_option1;
      EditText etOption1 = ViewBindings.findChildViewById(rootView, id);
      if (etOption1 == null) {
        break missingId;
      }

      id = R.id.et_option2;
      EditText etOption2 = ViewBindings.findChildViewById(rootView, id);
      if (etOption2 == null) {
        break missingId;
      }

      id = R.id.et_option3;
      EditText etOption3 = ViewBindings.findChildViewById(rootView, id);
      if (etOption3 == null) {
        break missingId;
      }

      id = R.id.et_option4;
      EditText etOption4 = ViewBindings.findChildViewById(rootView, id);
      if (etOption4 == null) {
        break missingId;
      }

      id = R.id.fl_un_comfort;
      FrameLayout flUnComfort = ViewBindings.findChildViewById(rootView, id);
      if (flUnComfort == null) {
        break missingId;
      }

      id = R.id.group_cb;
      Group groupCb = ViewBindings.findChildViewById(rootView, id);
      if (groupCb == null) {
        break missingId;
      }

      id = R.id.l_include_title;
      // Fetched as a plain View; a null here is reported under R.id.l_include_title before
      // TitleBackBinding is ever tried.
      View lIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lIncludeTitle == null) {
        break missingId;
      }
      // Exceptions from TitleBackBinding.bind are not caught, so a failure inside the included
      // section leaves this method as it is, not through the missingId path.
      TitleBackBinding binding_lIncludeTitle = TitleBackBinding.bind(lIncludeTitle);

      id = R.id.ll_vote;
      LinearLayout llVote = ViewBindings.findChildViewById(rootView, id);
      if (llVote == null) {
        break missingId;
      }

      id = R.id.lv_draft;
      ListView lvDraft = ViewBindings.findChildViewById(rootView, id);
      if (lvDraft == null) {
        break missingId;
      }

      id = R.id.rl_draft_list;
      FrameLayout rlDraftList = ViewBindings.findChildViewById(rootView, id);
      if (rlDraftList == null) {
        break missingId;
      }

      id = R.id.send_post_et_post_title;
      EditText sendPostEtPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendPostEtPostTitle == null) {
        break missingId;
      }

      id = R.id.tv_draft;
      CheckedTextView tvDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.id.tv_img;
      TextView tvImg = ViewBindings.findChildViewById(rootView, id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tv_post_title_count;
      TextView tvPostTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitleCount == null) {
        break missingId;
      }

      id = R.id.tv_save_remind;
      TextView tvSaveRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveRemind == null) {
        break missingId;
      }

      id = R.id.tv_vote;
      CheckedTextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      id = R.id.tv_vote_label;
      TextView tvVoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteLabel == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.v_divider_3;
      View vDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, else ClassCastException;
      // clMain is a separate ConstraintLayout found among the root's descendants.
      return new CommunitySendpostNewLayoutBinding((ConstraintLayout) rootView, cbUnComfort, ce1,
          clMain, etOption1, etOption2, etOption3, etOption4, flUnComfort, groupCb,
          binding_lIncludeTitle, llVote, lvDraft, rlDraftList, sendPostEtPostTitle, tvDraft, tvImg,
          tvPostTitleCount, tvSaveRemind, tvVote, tvVoteLabel, vDivider, vDivider2, vDivider3);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException, which is why callers can use every
    // field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
