/*
 * Binds the bottom bar text layout: a LinearLayout root with seven required descendants, namely
 * two ImageButtons, an LCIMRecordButton, an EditText, a ConstraintLayout, an ImageView and a
 * TextView. Both inflate overloads inflate without attaching, add the root to the parent if
 * requested, and call bind. bind fetches the seven views in a fixed order and either builds the
 * instance with all of them or throws, naming the first missing ID.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.leancloud.LCIMRecordButton;

public final class LcimBottomBarTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton inputBarBtnKeyboard;

  @NonNull
  public final LCIMRecordButton inputBarBtnRecord;

  @NonNull
  public final ImageButton inputBarBtnVoice;

  @NonNull
  public final EditText inputBarEtContent;

  @NonNull
  public final ConstraintLayout inputBarLlContent;

  @NonNull
  public final ImageView ivQuoteDel;

  @NonNull
  public final TextView tvInputQuote;

  /**
   * Private, so bind is the only caller and every argument is known to be non-null. The argument
   * order in bind must follow these parameters.
   */
  private LcimBottomBarTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton inputBarBtnKeyboard, @NonNull LCIMRecordButton inputBarBtnRecord,
      @NonNull ImageButton inputBarBtnVoice, @NonNull EditText inputBarEtContent,
      @NonNull ConstraintLayout inputBarLlContent, @NonNull ImageView ivQuoteDel,
      @NonNull TextView tvInputQuote) {
    this.rootView = rootView;
    this.inputBarBtnKeyboard = inputBarBtnKeyboard;
    this.inputBarBtnRecord = inputBarBtnRecord;
    this.inputBarBtnVoice = inputBarBtnVoice;
    this.inputBarEtContent = inputBarEtContent;
    this.inputBarLlContent = inputBarLlContent;
    this.ivQuoteDel = ivQuoteDel;
    this.tvInputQuote = tvInputQuote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LcimBottomBarTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not derived from any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LcimBottomBarTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView below. Passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.lcim_bottom_bar_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LcimBottomBarTextLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is overwritten before each lookup, so the break leaves the failing ID in it. When
      // several views are absent, the earliest in this sequence is the one reported.
      id = R.id.input_bar_btn_keyboard;
      ImageButton inputBarBtnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (inputBarBtnKeyboard == null) {
        break missingId;
      }

      id = R.id.input_bar_btn_record;
      // The generic lookup casts at this assignment, so a view under this ID that is not an
      // LCIMRecordButton throws ClassCastException instead of returning null.
      LCIMRecordButton inputBarBtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (inputBarBtnRecord == null) {
        break missingId;
      }

      id = R.id.input_bar_btn_voice;
      ImageButton inputBarBtnVoice = ViewBindings.findChildViewById(rootView, id);
      if (inputBarBtnVoice == null) {
        break missingId;
      }

      id = R.id.input_bar_et_content;
      EditText inputBarEtContent = ViewBindings.findChildViewById(rootView, id);
      if (inputBarEtContent == null) {
        break missingId;
      }

      id = R.id.input_bar_ll_content;
      // The view found under this ID must be a ConstraintLayout or a subclass of it, or the
      // assignment cast throws.
      ConstraintLayout inputBarLlContent = ViewBindings.findChildViewById(rootView, id);
      if (inputBarLlContent == null) {
        break missingId;
      }

      id = R.id.iv_quote_del;
      ImageView ivQuoteDel = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteDel == null) {
        break missingId;
      }

      id = R.id.tv_input_quote;
      TextView tvInputQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvInputQuote == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root cast still throws if the layout's
      // root is not a LinearLayout.
      return new LcimBottomBarTextLayoutBinding((LinearLayout) rootView, inputBarBtnKeyboard,
          inputBarBtnRecord, inputBarBtnVoice, inputBarEtContent, inputBarLlContent, ivQuoteDel,
          tvInputQuote);
    }
    // For example, if tv_input_quote is missing, the message ends in :id/tv_input_quote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
