/*
 * Maps elapsed play time onto a looping position inside an original start–stop interval. The
 * per-play duration starts equal to the original length and can be capped by a maximum. When it is
 * shorter and the flag is nonzero, the interval plays faster to fit.
 */
package com.duanqu.qupai.player.play;

import android.util.Log;

/**
 * Description: interval animation data block, when in split the length of a block, to quickly determine whether need to switch A list of picture a list of CD
 */
public class AnimationBlock {
    private long mOriginStart;
    private long mOriginStop;
    private long mMinPlayDuration;
    private long mMaxPlayDuration;
    private long mOriginDuartion;
    private int mFlag;//Sign whether the adaptive time-bar alignment, including fast and slow, if the fast play
    private long mPerPlayDuration;

    public AnimationBlock( long start, long stop,long minPlayDuration, long maxPlayDuration, int flag ) {
        mOriginStart = start;
        mOriginStop = stop;
        mMinPlayDuration = minPlayDuration;
        mMaxPlayDuration = maxPlayDuration;
        mFlag = flag;
        mOriginDuartion = mOriginStop - mOriginStart;
        // Starts equal to the original length, so crossTime loops at normal speed until
        // setPerPlayDuration changes it.
        mPerPlayDuration = mOriginStop - mOriginStart;
    }

    /**
     * Copies every field, including the current per-play duration.
     */
    public AnimationBlock( AnimationBlock animationBlock ){
        this.mOriginStart = animationBlock.mOriginStart;
        this.mOriginStop = animationBlock.mOriginStop;
        this.mMinPlayDuration = animationBlock.mMinPlayDuration;
        this.mMaxPlayDuration = animationBlock.mMaxPlayDuration;
        this.mFlag = animationBlock.mFlag;
        this.mOriginDuartion = animationBlock.mOriginDuartion;
        this.mPerPlayDuration = animationBlock.mPerPlayDuration;
    }

    /**
     * If start equals stop, the modulo by zero throws ArithmeticException.
     */
    public long crossTime(long time){
        if(mPerPlayDuration >= mOriginDuartion){
            long r = mOriginStart + time % mOriginDuartion;
            return r > mOriginStop ? mOriginStop : r;
        }

        if(mFlag == 0){
            long r = mOriginStart + time % mOriginDuartion;
            return r > mOriginStop ? mOriginStop : r;
        }
        else {
            Log.i(TAG, "faster");
            //fast， time *（duartion / perPlayDuration）
            double correntDuration = time * (mOriginDuartion * 1.0) / mPerPlayDuration;
            long r = mOriginStart + (long) correntDuration % mOriginDuartion;
            return r > mOriginStop ? mOriginStop : r;
        }
    }

    /**
     * A max of 0 means no cap; otherwise, with max 400, an input of 500 becomes 400. The minimum
     * is not applied here.
     */
    public void setPerPlayDuration(long perPlayCount) {
        if(mMaxPlayDuration != 0 && perPlayCount > mMaxPlayDuration)
            mPerPlayDuration = mMaxPlayDuration;
        else
            mPerPlayDuration = perPlayCount;
    }

    public long getPerPlayDuration(){
        return mPerPlayDuration;
    }

    /**
     * Recomputed from start and stop, so it equals the length stored at construction.
     */
    public long getOriginDuration(){
        return mOriginStop-mOriginStart;
    }

    public long getFlag(){
        return mFlag;
    }

    public long getMinPlayDuration(){
        return mMinPlayDuration;
    }

    public long getMaxPlayDuration(){
        return mMaxPlayDuration;
    }

    private static final String TAG = "AnimationBlock";
}
