/*
 * Callback contract for playback events: loading-state changes, playback errors that may arrive as
 * null, and moves to a new media item.
 */
package app.player.listener;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;

public interface PlayerListener {
    // 加载状态
    public void onLoadingChanged(boolean isLoading);
    // 播放过程错误信息
    public void onPlayerError(@Nullable PlaybackException error);
    //播放歌曲改变
    public void onMediaItemTransition(@NotNull MediaItem item);
}
