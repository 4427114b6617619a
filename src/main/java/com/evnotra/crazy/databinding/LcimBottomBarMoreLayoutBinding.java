/*
 * Binds the bottom bar more layout: a LinearLayout root, exposed also as inputBarLayoutMore, that
 * holds one EmojiPanel child. inflate loads the layout unattached, adds it to the parent when
 * asked, and calls bind. bind checks for the panel and throws with its resource name if it is
 * absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.leancloud.EmojiPanel;

public final class LcimBottomBarMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiPanel inputBarLayoutEmotion;

  /**
   * The same object as rootView, because bind fills this field from the root rather than by a
   * lookup.
   */
  @NonNull
  public final LinearLayout inputBarLayoutMore;

  private LcimBottomBarMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiPanel inputBarLayoutEmotion, @NonNull LinearLayout inputBarLayoutMore) {
    this.rootView = rootView;
    this.inputBarLayoutEmotion = inputBarLayoutEmotion;
    this.inputBarLayoutMore = inputBarLayoutMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LcimBottomBarMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LcimBottomBarMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, and it needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.lcim_bottom_bar_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LcimBottomBarMoreLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // This is the only lookup, so input_bar_layout_emotion is the only ID the exception can
      // name.
      id = R.id.input_bar_layout_emotion;
      EmojiPanel inputBarLayoutEmotion = ViewBindings.findChildViewById(rootView, id);
      if (inputBarLayoutEmotion == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the panel
      // has already been found.
      LinearLayout inputBarLayoutMore = (LinearLayout) rootView;

      return new LcimBottomBarMoreLayoutBinding((LinearLayout) rootView, inputBarLayoutEmotion,
          inputBarLayoutMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
