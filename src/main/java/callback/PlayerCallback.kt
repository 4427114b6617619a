package callback

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException

/** A MusicPlayer's player events: loading started or stopped, a new item playing, a playback error. */
interface PlayerCallback {
    fun onLoadingChanged(isLoading: Boolean)

    fun onMediaItemChanged(mediaItem: MediaItem)

    fun onPlayerError(error: PlaybackException)
}
