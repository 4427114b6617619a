/*
 * Binds a fullscreen video-player layout to eighteen typed child-view fields, the seventeen of the
 * regular player layout plus one more TextView. inflate loads the layout and hands its root to
 * bind, which checks every id before the private constructor runs, so a binding never holds a
 * partial set of views. The root must be a RelativeLayout and is what getRoot returns.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.ProgressWheel;

public final class LayoutNormalVideoPlayerFullscreenBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as RelativeLayout; it gets this type only through the cast
   * in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivNormalVideoPlayerMore;

  @NonNull
  public final ImageView ivNormalVideoPlayerPause;

  @NonNull
  public final ImageView ivNormalVideoPlayerSelections;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ProgressWheel loading;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * The one view beyond the regular player's set; bind looks it up last, so it is reported missing
   * only when all seventeen earlier views were found.
   */
  @NonNull
  public final TextView tvNormalVideoHorizontalFullscreenSelections;

  /**
   * Only bind calls this, and only after all eighteen references were found non-null; it stores
   * them without further checks.
   */
  private LayoutNormalVideoPlayerFullscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull ImageView backTiny, @NonNull TextView current,
      @NonNull ImageView fullscreen, @NonNull ImageView ivNormalVideoPlayerMore,
      @NonNull ImageView ivNormalVideoPlayerPause, @NonNull ImageView ivNormalVideoPlayerSelections,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull ProgressWheel loading, @NonNull SeekBar progress, @NonNull ImageView start,
      @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull ImageView thumbImage, @NonNull TextView title, @NonNull TextView total,
      @NonNull TextView tvNormalVideoHorizontalFullscreenSelections) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.current = current;
    this.fullscreen = fullscreen;
    this.ivNormalVideoPlayerMore = ivNormalVideoPlayerMore;
    this.ivNormalVideoPlayerPause = ivNormalVideoPlayerPause;
    this.ivNormalVideoPlayerSelections = ivNormalVideoPlayerSelections;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.progress = progress;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImage = thumbImage;
    this.title = title;
    this.total = total;
    this.tvNormalVideoHorizontalFullscreenSelections = tvNormalVideoHorizontalFullscreenSelections;
  }

  /**
   * Gives ViewBinding users the root with its concrete RelativeLayout type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root with no parent: the root's layout_ attributes are not turned into
   * layout params, and the caller decides where and how to add it.
   */
  @NonNull
  public static LayoutNormalVideoPlayerFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it; with false,
   * parent may be null.
   */
  @NonNull
  public static LayoutNormalVideoPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, which
    // is the view bind needs; parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.layout_normal_video_player_fullscreen, parent, false);
    if (attachToParent) {
      // The one-argument addView puts the root at the end of parent's child list.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves eighteen ids under rootView one after another and throws on the first absent one;
   * with all present it builds the binding.
   */
  @NonNull
  public static LayoutNormalVideoPlayerFullscreenBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break leaves it holding the id that failed.
    int id;
    // Any break from this block skips the constructor and falls through to the exception below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_normal_video_player_more;
      ImageView ivNormalVideoPlayerMore = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalVideoPlayerMore == null) {
        break missingId;
      }

      id = R.id.iv_normal_video_player_pause;
      ImageView ivNormalVideoPlayerPause = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalVideoPlayerPause == null) {
        break missingId;
      }

      id = R.id.iv_normal_video_player_selections;
      ImageView ivNormalVideoPlayerSelections = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalVideoPlayerSelections == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressWheel loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Looked up after total, so a layout lacking both total and this view reports only total.
      id = R.id.tv_normal_video_horizontal_fullscreen_selections;
      TextView tvNormalVideoHorizontalFullscreenSelections =
          ViewBindings.findChildViewById(rootView, id);
      if (tvNormalVideoHorizontalFullscreenSelections == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; a root that is not a RelativeLayout makes this
      // cast throw ClassCastException.
      return new LayoutNormalVideoPlayerFullscreenBinding((RelativeLayout) rootView, back, backTiny,
          current, fullscreen, ivNormalVideoPlayerMore, ivNormalVideoPlayerPause,
          ivNormalVideoPlayerSelections, layoutBottom, layoutTop, loading, progress, start,
          surfaceContainer, thumb, thumbImage, title, total,
          tvNormalVideoHorizontalFullscreenSelections);
    }
    // Converts the failing id to its resource name for the message; the exception type is
    // NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
