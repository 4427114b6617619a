/*
 * Wraps a QuPlayer in a state machine, so prepare, start, pause, resume and stop reach the player
 * only in some states and are ignored in the others. A successful prepare moves idle to prepared.
 * start moves prepared to starting, pause moves starting or resumed to paused, and resume moves
 * paused to resumed. stop moves any of those four to stoped, and stoped can be prepared again.
 * Setters, getters, seekTo and dispose bypass the state and go straight to the player.
 */
package com.duanqu.qupai.mediaplayer;

import android.view.Surface;

public class QuPlayerExt {

    private QuPlayer player;
    /**
     * Begins at idle. Each state object replaces it after forwarding a call to the player.
     */
    private State state;

    /**
     * Only prepare acts here; start, pause, resume and stop before a successful prepare are
     * dropped.
     */
    private final State idle = new State() {
        @Override
        public int prepare() {
            int ret = player.prepare();
            // A failed prepare leaves the state at idle, so prepare can be retried.
            if( ret == 0 ) {
                state = prepared;
            }
            return ret;
        }

        @Override
        public void start() { }

        @Override
        public void pause() { }

        @Override
        public void resume() { }

        @Override
        public void stop() { }
    };

    /**
     * A repeated prepare returns 0 without preparing again, and pause and resume are ignored until
     * start.
     */
    private final State prepared = new State() {
        @Override
        public int prepare() {
            return 0;
        }

        @Override
        public void start() {
            player.start();
            state = starting;
        }

        @Override
        public void pause() {

        }

        @Override
        public void resume() {

        }

        @Override
        public void stop() {
            player.stop();
            state = stoped;
        }
    };

    /**
     * Playing after start; only pause and stop reach the player.
     */
    private final State starting = new State() {
        @Override
        public int prepare() {
            return 0;
        }

        @Override
        public void start() {

        }

        @Override
        public void pause() {
            player.pause();
            state = paused;
        }

        @Override
        public void resume() {

        }

        @Override
        public void stop() {
            player.stop();
            state = stoped;
        }
    };

    /**
     * Only resume and stop act, so start does not restart playback from this state.
     */
    private final State paused = new State() {
        @Override
        public int prepare() {
            return 0;
        }

        @Override
        public void start() {

        }

        @Override
        public void pause() {

        }

        @Override
        public void resume() {
            player.resume();
            state = resumed;
        }

        @Override
        public void stop() {
            player.stop();
            state = stoped;
        }
    };

    /**
     * Behaves like starting: pause and stop reach the player, and the rest are ignored.
     */
    private final State resumed = new State() {
        @Override
        public int prepare() {
            return 0;
        }

        @Override
        public void start() {

        }

        @Override
        public void pause() {
            player.pause();
            state = paused;
        }

        @Override
        public void resume() {

        }

        @Override
        public void stop() {
            player.stop();
            state = stoped;
        }
    };

    /**
     * Prepares the player again just as idle does; all other calls are ignored until then.
     */
    private final State stoped = new State() {
        @Override
        public int prepare() {
            int ret = player.prepare();
            if( ret == 0 ) {
                state = prepared;
            }
            return ret;
        }

        @Override
        public void start() {

        }

        @Override
        public void pause() {

        }

        @Override
        public void resume() {

        }

        @Override
        public void stop() {

        }
    };

    public QuPlayerExt() {
        player = QuPlayer.Factory.newInstance();
        state = idle;
    }

    public void setErrorListener(QuPlayer.OnErrorListener listener) {
        player.setErrorListener(listener);
    }

    public void setInfoListener(QuPlayer.OnInfoListener listener) {
        player.setInfoListener(listener);
    }

    public void setSeekCompleteListener(QuPlayer.OnSeekCompleteListener listener) {
        player.setSeeCompleteListener(listener);
    }

    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    public void setDataSource(DataSpec source) {
        player.setDataSource(source);
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public void setMute(boolean mute) {
        player.setMute(mute);
    }

    public void setVolume(int dB) {
        player.setVolumeLevel(dB);
    }

    public int getMaxVolumeLevel() {
        return player.getMaxVolumeLevel();
    }

    public int getMinVolumeLevel() {
        return player.getMinVolumeLevel();
    }

    public int getVolumeLevel() {
        return player.getVolumeLevel();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPositon();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void setDataCache(DataCache dataCache) {
        player.setDataCache(dataCache);
    }

    public int prepare() {
        return state.prepare();
    }

    public void start() {
        state.start();
    }

    public void pause() {
        state.pause();
    }

    public void seekTo(long post) {
        // Forwarded in every state, including idle and stoped.
        player.seekTo(post);
    }

    public void resume() {
        state.resume();
    }

    public void stop() {
        state.stop();
    }

    public void dispose() {
        // Leaves state unchanged.
        player.dispose();
    }
}
