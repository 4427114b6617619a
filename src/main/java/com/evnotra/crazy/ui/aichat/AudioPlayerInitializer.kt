/*
 * Gets a MusicPlayer from MusicPlayer.obtain each time it is invoked.
 */
package com.evnotra.crazy.ui.aichat

import com.evnotra.crazy.utils.music.MusicPlayer

object AudioPlayerInitializer : () -> MusicPlayer {

    override fun invoke(): MusicPlayer {
        return MusicPlayer.obtain()
    }
}
