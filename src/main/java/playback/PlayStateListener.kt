package playback

/**
 * Told how a voice clip's playback goes (the AI chat's voice rows listen to the music player through it):
 * 0 prepared, 1 playing, 2 paused, 3 idle, 4 ended.
 */
interface PlayStateListener {
    fun onVoicePlayStateChanged(state: Int)
}
