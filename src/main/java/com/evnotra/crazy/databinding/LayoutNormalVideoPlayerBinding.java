/*
 * Ties a video-player layout to typed fields for its seventeen child views, so callers reach the
 * seek bar, progress wheel, image views and text views without their own id lookups. Both inflate
 * overloads end in bind, which resolves every id under the root and only then calls the private
 * constructor, so an instance exists only when every view was found. The root is kept as a
 * RelativeLayout and handed out by getRoot.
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

public final class LayoutNormalVideoPlayerBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts it to RelativeLayout, so a root of another type fails
   * there with ClassCastException instead of later.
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
   * Private so that instances come only from bind, after every view was found; it stores the
   * references it is given and checks nothing itself.
   */
  private LayoutNormalVideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull TextView current, @NonNull ImageView fullscreen,
      @NonNull ImageView ivNormalVideoPlayerMore, @NonNull ImageView ivNormalVideoPlayerPause,
      @NonNull ImageView ivNormalVideoPlayerSelections, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutTop, @NonNull ProgressWheel loading, @NonNull SeekBar progress,
      @NonNull ImageView start, @NonNull RelativeLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull ImageView thumbImage, @NonNull TextView title,
      @NonNull TextView total) {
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
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout rather than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the root is left detached for the caller to add.
   */
  @NonNull
  public static LayoutNormalVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly; with false, parent may be null.
   */
  @NonNull
  public static LayoutNormalVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout_ attributes. Attaching stays false and is done by hand below so that inflate returns
    // the layout's own root, not the parent, and that root is what bind receives.
    View root = inflater.inflate(R.layout.layout_normal_video_player, parent, false);
    if (attachToParent) {
      // addView with one argument appends the root as the parent's last child, keeping the layout
      // params set during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and fails on the first one that is
   * absent; for example, if back is found but back_tiny is not, the search stops at back_tiny and
   * the later ids are never tried.
   */
  @NonNull
  public static LayoutNormalVideoPlayerBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, skipping the
    // constructor call.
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

      // Reached only when all seventeen lookups succeeded; the root must itself be a
      // RelativeLayout for this cast to work.
      return new LayoutNormalVideoPlayerBinding((RelativeLayout) rootView, back, backTiny, current,
          fullscreen, ivNormalVideoPlayerMore, ivNormalVideoPlayerPause,
          ivNormalVideoPlayerSelections, layoutBottom, layoutTop, loading, progress, start,
          surfaceContainer, thumb, thumbImage, title, total);
    }
    // Turns the numeric id into its resource name so the message says which view is missing;
    // getResourceName throws Resources.NotFoundException if the id has no name. The error is
    // thrown as NullPointerException although the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
