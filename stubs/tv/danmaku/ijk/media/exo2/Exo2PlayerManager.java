/*
 * Stand-in for GSYVideoPlayer's ExoPlayer engine (tv.danmaku.ijk.media.exo2): ExoPlayer is not on
 * the build, so the engine hands on to the platform MediaPlayer engine.
 */
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager extends com.shuyu.gsyvideoplayer.player.SystemPlayerManager {
}
