/*
 * Binds the simple_video_player_view layout, which is inflated straight into a caller-supplied
 * parent, to its sound checkbox, seek bar and VideoView. Because the layout is added to parent,
 * the binding's root is parent itself and bind searches beneath it. There is no overload that
 * inflates without a parent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;


import xyz.doikki.videoplayer.player.VideoView;

public final class SimpleVideoPlayerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox cbSound;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final VideoView videoView;

  private SimpleVideoPlayerViewBinding(@NonNull View rootView, @NonNull CheckBox cbSound,
      @NonNull SeekBar seekBar, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.cbSound = cbSound;
    this.seekBar = seekBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this explicit check gives a null
    // parent a clear NullPointerException before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the layout to parent, which
    // is why bind receives parent rather than the inflated view.
    inflater.inflate(R.layout.simple_video_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SimpleVideoPlayerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cbSound;
      CheckBox cbSound = ViewBindings.findChildViewById(rootView, id);
      if (cbSound == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as the root here.
      return new SimpleVideoPlayerViewBinding(rootView, cbSound, seekBar, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
