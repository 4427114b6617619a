/*
 * Wraps the views of the lcim_chat_input_bottom_bar_layout layout: its root LinearLayout and three
 * views found under it by id, held as final fields so callers look them up only once. Both inflate
 * overloads create the hierarchy and pass its root to bind, and bind can also be called on an
 * existing view. bind checks each required view in turn and throws a NullPointerException naming
 * the first one absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;


public final class LcimChatInputBottomBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind casts the root itself instead of looking up a child, so this
   * field and getRoot return one view.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CheckBox cbEmoji;

  @NonNull
  public final ImageView inputBarBtnAction;

  @NonNull
  public final TextView inputBarBtnSendText;

  private LcimChatInputBottomBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull CheckBox cbEmoji,
      @NonNull ImageView inputBarBtnAction, @NonNull TextView inputBarBtnSendText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cbEmoji = cbEmoji;
    this.inputBarBtnAction = inputBarBtnAction;
    this.inputBarBtnSendText = inputBarBtnSendText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LcimChatInputBottomBarLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id before searching, so after a break id holds the first missing view; e.g.
    // if cb_emoji exists but input_bar_btn_action does not, the error names input_bar_btn_action
    // and input_bar_btn_send_text is never searched.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout bottomLayout = (LinearLayout) rootView;

      id = R.id.cb_emoji;
      CheckBox cbEmoji = ViewBindings.findChildViewById(rootView, id);
      if (cbEmoji == null) {
        break missingId;
      }

      id = R.id.input_bar_btn_action;
      ImageView inputBarBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (inputBarBtnAction == null) {
        break missingId;
      }

      id = R.id.input_bar_btn_send_text;
      TextView inputBarBtnSendText = ViewBindings.findChildViewById(rootView, id);
      if (inputBarBtnSendText == null) {
        break missingId;
      }

      return new LcimChatInputBottomBarLayoutBinding((LinearLayout) rootView, bottomLayout,
          cbEmoji, inputBarBtnAction, inputBarBtnSendText);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LcimChatInputBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent fails at parent.addView with a
   * NullPointerException.
   */
  @NonNull
  public static LcimChatInputBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here, and bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.lcim_chat_input_bottom_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
