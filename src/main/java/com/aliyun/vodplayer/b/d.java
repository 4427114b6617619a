/*
 * Tracks the player's current PlayerState and decides whether a requested action may run in it.
 * Callers record each new state through b(), which also logs it, and ask c() before acting. c()
 * checks the action against a fixed table of allowed states, logs a warning on refusal or a debug
 * line on approval, and returns the verdict.
 */
package com.aliyun.vodplayer.b;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

public class d {
    public static final String b = d.class.getSimpleName();
    public void b(IAliyunVodPlayer.PlayerState state) {
        this.a = state;
        VcPlayerLog.d(b,"播放器状态"+this.a);
    }

    /**
     * Starts at Idle, so before any b() call only Prepare, Stop, Release and NoLimit pass c().
     */
    public IAliyunVodPlayer.PlayerState a = IAliyunVodPlayer.PlayerState.Idle;

    public enum a_2{
        Prepare,
        Start,
        Pause,
        Release,
        Stop,
        Seek,
        ChangeQuality,
        NoLimit
    }
    public boolean c(a_2 action){
        // Stays false for a null action, since no branch matches it.
        boolean pass = false;
        if(action == a_2.Prepare){
            // Prepare is refused while Prepared, Started, Paused or in Error.
            if(a == IAliyunVodPlayer.PlayerState.Idle || a == IAliyunVodPlayer.PlayerState.Stopped || a == IAliyunVodPlayer.PlayerState.Replay || a == IAliyunVodPlayer.PlayerState.ChangeQuality || a == IAliyunVodPlayer.PlayerState.Completed){
                pass = true;
            }
        }else if(action == a_2.Start){
            if(a == IAliyunVodPlayer.PlayerState.Prepared || a == IAliyunVodPlayer.PlayerState.Paused || a == IAliyunVodPlayer.PlayerState.Started){
                pass = true;
            }
        }else if(action == a_2.Seek){
            if(a == IAliyunVodPlayer.PlayerState.Started || a == IAliyunVodPlayer.PlayerState.Paused || a == IAliyunVodPlayer.PlayerState.Prepared){
                pass = true;
            }
        }else if(action == a_2.ChangeQuality){
            // Unlike Seek, quality change is also allowed from Stopped and Error, but not from
            // Prepared.
            if(a == IAliyunVodPlayer.PlayerState.Started || a == IAliyunVodPlayer.PlayerState.Paused || a == IAliyunVodPlayer.PlayerState.Stopped || a == IAliyunVodPlayer.PlayerState.Error){
                pass = true;
            }
        }else if(action == a_2.Pause){
            if(a == IAliyunVodPlayer.PlayerState.Started){
                pass = true;
            }
        }else if(action == a_2.Stop || action == a_2.Release){
            // Stop and Release pass in every state, Error included.
            pass = true;
        } else if(action == a_2.NoLimit){
            // NoLimit is refused only in the Error state.
            if(a != IAliyunVodPlayer.PlayerState.Error){
                pass = true;
            }
        }

        if(!pass){
            VcPlayerLog.w(b,"播放器无法在"+a+"状态下进行"+action+"的操作");
        }else {
            VcPlayerLog.d(b,"播放器进行"+action);
        }
        return pass;
    }

    public IAliyunVodPlayer.PlayerState a() {
        return a;
    }
}
