package playback

/**
 * Told when a MusicPlayer's playback state changes: 0 prepared, 1 ready and playing, 2 ready but
 * paused, 3 idle, 4 ended, 5 moved on to the next item by itself.
 */
interface PlayStateListener {
    fun onStateChanged(state: Int)
}
