/*
 * Binds the fourteen child views of the ai_chat_photo_input_view layout, which, as in
 * AiChatInputViewBinding, is inflated directly into a parent supplied by the caller. inflate
 * attaches the layout's content to that parent and binds from it, so getRoot returns the host.
 * bind checks each view in field order and either returns a fully populated instance or throws
 * with the first missing ID. Compared with AiChatInputViewBinding, it adds tvSearch, spaceBottom2
 * and groupBottom, and has no question list, placeholder entries, report entry, clyMore or ivMore.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.aichat.widget.RecordButton;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class AiChatPhotoInputViewBinding implements ViewBinding {
  /**
   * Typed as View because it is the parent supplied to inflate, whatever that parent's class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecordButton btnRecord;

  @NonNull
  public final EditText etMsg;

  /**
   * This is a ConstraintLayout Group, so a visibility set on it applies to every view it
   * references.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceBottom2;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final BZRoundTextView tvSend;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewInputBg;

  private AiChatPhotoInputViewBinding(@NonNull View rootView, @NonNull RecordButton btnRecord,
      @NonNull EditText etMsg, @NonNull Group groupBottom, @NonNull ImageView ivExpand,
      @NonNull ImageView ivKeyboard, @NonNull ImageView ivVoice, @NonNull Space spaceBottom,
      @NonNull Space spaceBottom2, @NonNull Space spaceTop, @NonNull TextView tvSearch,
      @NonNull BZRoundTextView tvSend, @NonNull TextView tvTips, @NonNull View viewBg,
      @NonNull View viewInputBg) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.etMsg = etMsg;
    this.groupBottom = groupBottom;
    this.ivExpand = ivExpand;
    this.ivKeyboard = ivKeyboard;
    this.ivVoice = ivVoice;
    this.spaceBottom = spaceBottom;
    this.spaceBottom2 = spaceBottom2;
    this.spaceTop = spaceTop;
    this.tvSearch = tvSearch;
    this.tvSend = tvSend;
    this.tvTips = tvTips;
    this.viewBg = viewBg;
    this.viewInputBg = viewInputBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatPhotoInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null argument fails fast with the message "parent", despite the annotation, before the
    // inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached because parent is non-null. The returned view is not used, since
    // bind works from parent.
    inflater.inflate(R.layout.ai_chat_photo_input_view, parent);
    // Views are looked up among parent's children, so parent should not already contain other
    // views using these IDs; if it does, the earlier one is bound.
    return bind(parent);
  }

  @NonNull
  public static AiChatPhotoInputViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID first, so a break leaves id on the first absent view and skips the
    // rest. For example, with spaceBottom2 and tvSearch both missing, the message names
    // spaceBottom2.
    missingId: {
      id = R.id.btnRecord;
      RecordButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.etMsg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.groupBottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivKeyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.spaceBottom2;
      Space spaceBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom2 == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSend;
      BZRoundTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewInputBg;
      View viewInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBg == null) {
        break missingId;
      }

      // No root cast is made, so any view type is accepted as the root once all fourteen children
      // are found.
      return new AiChatPhotoInputViewBinding(rootView, btnRecord, etMsg, groupBottom, ivExpand,
          ivKeyboard, ivVoice, spaceBottom, spaceBottom2, spaceTop, tvSearch, tvSend, tvTips, viewBg,
          viewInputBg);
    }
    // The message carries the full resource name, for example one ending in id/tvSend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
