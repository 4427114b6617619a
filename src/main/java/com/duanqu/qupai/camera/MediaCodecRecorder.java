/*
 * Encodes camera frames to H.264 through a MediaCodec input surface and passes each encoded packet
 * to a PacketWriter. init configures and starts the codec, setInput attaches the surface to a
 * camera, start opens input, and stop closes input and blocks until output catches up. The
 * camera's render callback counts input frames and pushes one timestamp per frame, and the codec
 * output sink translates them back in writeFrame while counting written and dropped frames. These
 * counts are shared between the render callback and the codec sink under this object's monitor,
 * and stop waits on that monitor until writeFrame notifies it.
 */
package com.duanqu.qupai.camera;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import com.duanqu.qupai.android.camera.CameraClient;
import com.duanqu.qupai.android.camera.CameraSurfaceController;
import com.duanqu.qupai.android.media.MediaCodecSession;
import com.duanqu.qupai.android.media.TimestampTranslator;
import com.duanqu.qupai.logger.data.collect.DataCollectTrunk;
import com.duanqu.qupai.logger.data.collect.EncoderCollector;
import com.duanqu.qupai.recorder.PacketWriter;
import com.duanqu.qupai.utils.ProgressIndicator;
import com.duanqu.qupai.utils.ThreadUtil;

import java.io.IOException;
import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class MediaCodecRecorder
        implements CameraSurfaceController.Callback, ProgressIndicator {

    private static final String TAG = "MediaCodecRecorder";
    private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;

    /**
     * Number of written frames required before the input can be hidden or stop can return; the
     * no-arg constructor sets it to 0.
     */
    private final int _MinFrameCount;
    private MediaFormat _Format;

    private Surface mSurface;
    private MediaCodecSession mEncoder;
    private byte[] mConfigData = null;
    private PacketWriter mWriter = null;
    private long mStartTime = 0L;
    private long mDuration = 0L;
    private long mDurationLimit = 0L;
    /**
     * Added to the latest frame's timestamp in milliseconds to give mDuration, so that frame is
     * counted as lasting this long.
     */
    private long mTimeInterval = 33L;
    private boolean mDurationLimitReached = false;
    private EncoderCollector mEncoderCollector = new EncoderCollector();
    private ProgressListener mProgressListener = null;
    private CodecStatusChangeCallback mCodecChangeCallback = null;

    /**
     * True between start and stop; while it is set, hasMoreOutput_l reports more output whatever
     * the counts are.
     */
    private boolean mInputActive;
    private int mInputFrameCount;
    private int mOutputFrameCount;
    private int mOutputDropCount;

    private final TimestampTranslator _Timestamp = new TimestampTranslator();
    private CameraSurfaceController mSurfaceController;

    public MediaCodecRecorder(int minFrameCount) {
        _MinFrameCount = minFrameCount;
    }

    @Override
    public void setDurationLimit(long durationLimit) {
        mDurationLimit = durationLimit;
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    @Override
    public void setProgressListener(ProgressListener progressListener) {
        synchronized (this) {
            mProgressListener = progressListener;
        }
    }

    @Deprecated
    public PacketWriter getPacketWriter(){
        return mWriter;
    }

    /**
     * Dimensions must be multiples of 2, or multiples of 16 on the few device models listed.
     * Example: 360 by 640 passes normally but fails on those models, since 360 % 16 = 8.
     */
    public static boolean isResolutionSupported(int width, int height) {
        int multiple = 2;
        if (Build.MODEL.equals("HONOR H30-L02")
                || Build.MODEL.equals("HM 2A")
                || Build.MODEL.equals("2014501")
                || Build.MODEL.equals("GT-N7108")) {
            multiple = 16;
        }
        return (width % multiple == 0) && (height % multiple == 0);
    }


    public MediaCodecRecorder(){
        this(0);
    }

    /**
     * Returns false only when no AVC encoder can be created. Otherwise it configures the encoder
     * for surface input, starts the session with SinkImpl as the output sink and fires
     * onCodecStart. It must run before getWidth, getHeight, getInputSurface and setInput.
     */
    public boolean init(int width, int height, int frame_rate, int bit_rate, int iframe_interval) {
        Log.i(TAG, "Media codec recorder resolution is " + width + "/" + height
                + ", frame rate is " + frame_rate
                + ", bit rate is " + bit_rate);

        MediaCodec encoder;
        try {
            encoder = MediaCodec.createEncoderByType(MIME_TYPE);
        } catch (IOException e) {
            Log.e(TAG, "", e);
            return false;
        }

        _Format  = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
        _Format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        _Format.setInteger(MediaFormat.KEY_BIT_RATE, bit_rate);
        _Format.setInteger(MediaFormat.KEY_WIDTH, width);
        _Format.setInteger(MediaFormat.KEY_HEIGHT, height);
        _Format.setInteger(MediaFormat.KEY_FRAME_RATE, frame_rate);
        _Format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iframe_interval);
        _Format.setInteger(MediaFormat.KEY_PROFILE,
                MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
        _Format.setInteger(MediaFormat.KEY_LEVEL,
                MediaCodecInfo.CodecProfileLevel.AVCLevel31);
        _Format.setInteger(MediaFormat.KEY_FLAC_COMPRESSION_LEVEL, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            _Format.setInteger(MediaFormat.KEY_SLICE_HEIGHT, height); /* should be equal to height */
            _Format.setInteger(MediaFormat.KEY_STRIDE, width); /* should be equal to width */
        }

        encoder.configure(_Format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

        mSurface = encoder.createInputSurface();

        mEncoder = new MediaCodecSession(encoder, new SinkImpl());
        mEncoder.start();
        if (mCodecChangeCallback != null) {
            mCodecChangeCallback.onCodecStart();
        }

        return true;
    }

    public Surface getInputSurface() {
        return mSurface;
    }

    public void setInput (CameraSurfaceController surfaceController) {
        mSurfaceController = surfaceController;
    }

    /**
     * Needs init to have run, since it registers mSurface and sizes the controller from the
     * configured format; this recorder then receives the controller's render callbacks.
     */
    public void setInput (CameraClient camera, boolean fullscreen) {

        mSurfaceController = camera.addSurface(mSurface);
        mSurfaceController.setCallback(this);
        mSurfaceController.setResolution(getWidth(), getHeight());
        mSurfaceController.addFlag(1);

        int method = 240;
        if (!fullscreen) {
            method = 112;
        }
        mSurfaceController.setDisplayMethod(method);
    }

    /**
     * Throws while input is active, so stop must be called first.
     */
    public void removeInput (CameraClient camera ) {
        if (mInputActive) {
            throw new IllegalStateException("cannot remove input when encoder is running");
        }

        camera.removeSurface(mSurface);
        mSurfaceController.setVisible(false);
    }

    public int getWidth() {
        return _Format.getInteger(MediaFormat.KEY_WIDTH);
    }

    public int getHeight() {
        return _Format.getInteger(MediaFormat.KEY_HEIGHT);
    }

    /**
     * start_time must share the base and units of System.nanoTime() / 1000, because
     * onSurfaceRendered subtracts it from that value to get microseconds since start. The counts
     * and the limit flag are reset here, so each start begins a fresh session.
     */
    public void start(PacketWriter writer, long start_time){
        mWriter = writer;
        mStartTime = start_time;

        synchronized (this) {
            mInputActive = true;
            mOutputFrameCount = 0;
            mOutputDropCount = 0;
            mInputFrameCount = 0;
            mDurationLimitReached = false;

            if (null != mSurfaceController) {
                mSurfaceController.setVisible(true);
            }
        }
    }

    /**
     * Closes input and hides it if enough frames are already written. It then waits on this
     * monitor until hasMoreOutput_l turns false, which writeFrame signals with notifyAll, and
     * finally drops the progress listener.
     */
    public void stop(){
        long start = System.nanoTime()/1000000;

        synchronized (this) {
            mInputActive = false;
            doStopIfPossible_l();

            while (hasMoreOutput_l()) {
                ThreadUtil.wait(this);
            }

            setProgressListener(null);
        }

        long end = System.nanoTime()/1000000;
        Log.i(TAG, "It takes " + (end - start) + "ms to stop video recorder!");
        Log.i(TAG, "Frame count = " + mOutputFrameCount +", duration = " + mDuration + "ms!");
    }

    public void release() {
        if(mEncoder!=null){
            mEncoder.stop();
            mEncoder.release();
            mEncoder=null;
        }
        if(mSurface!=null){
            mSurface.release();
            mSurface=null;
        }
    }

    public void setCodecStatusChangeCallback(CodecStatusChangeCallback callback){
        mCodecChangeCallback = callback;
    }

    @Override // implements CameraSurfaceController.Callback
    public void onSurfaceRendered() {

        synchronized (this) {
            // A frame can still be rendered after output is complete. It gets Long.MIN_VALUE, the
            // value writeFrame checks for to drop a frame, and is not counted as input; hiding the
            // input is tried again.
            if(!hasMoreOutput_l()) {
                _Timestamp.pushTimestamp(Long.MIN_VALUE);
                Log.w(TAG, "MediaCodecRecorder has already been stopped");
                doStopIfPossible_l();
                return;
            }

            mInputFrameCount++;

            final long currentTime = System.nanoTime() / 1000;
            final long timestamp = currentTime - mStartTime;

            _Timestamp.pushTimestamp(timestamp);

            // Example: a frame rendered 1,000,000 us after start gives 1000 ms plus the 33 ms
            // interval, a duration of 1033 ms.
            mDuration = timestamp / 1000 + mTimeInterval;
            if (null != mProgressListener) {
                mProgressListener.onProgress(timestamp / 1000); //ms
                // Fires once per start, because only start clears mDurationLimitReached; a limit
                // of 0 disables it.
                if (mDurationLimit != 0 && !mDurationLimitReached && mDuration >= mDurationLimit) {
                    mProgressListener.onLimitReached();
                    mDurationLimitReached = true;
                }
            }

            // After stop, each frame that is still rendered retries hiding the input until the
            // minimum frame count has been written.
            if (!mInputActive) {
                doStopIfPossible_l();
            }
        }
    }

    /**
     * Always called with this monitor held. Hiding the controller waits until _MinFrameCount
     * frames are written, so with a positive minimum, rendering continues after stop until enough
     * output exists.
     */
    private void doStopIfPossible_l() {
        if (mOutputFrameCount < _MinFrameCount) {
            Log.w(TAG, "cannot stop before min frame count is reached: "
                    + mOutputFrameCount + " vs " + _MinFrameCount);
        } else {
            mSurfaceController.setVisible(false);
        }
    }

    /**
     * Output is still expected while input is active, while fewer than _MinFrameCount frames are
     * written, or while written plus dropped frames trail rendered frames. Example: 30 rendered,
     * 28 written and 1 dropped gives 29 < 30, so the result is true.
     */
    private boolean hasMoreOutput_l(){
        if (mInputActive) {
            return true;
        }

        if (mOutputFrameCount < _MinFrameCount) {
            return true;
        }

        if (mOutputFrameCount + mOutputDropCount >= mInputFrameCount){
            return false;
        }
        return true;
    }

    /**
     * Frames marked Long.MIN_VALUE are skipped without being counted, matching their uncounted
     * renders. Every other frame is either written or counted as dropped, which keeps the
     * arithmetic in hasMoreOutput_l balanced.
     */
    private void writeFrame(MediaCodec.BufferInfo info, ByteBuffer buf) {

        final long stamp = _Timestamp.translate(info.presentationTimeUs);
        if (Long.MIN_VALUE == stamp) {
            Log.w(TAG, "dropping a frame marked to be ignored");
            return;
        }
        mWriter.configure(getWidth(), getHeight(), mConfigData);
        boolean  is_sync_point = (info.flags & MediaCodec.BUFFER_FLAG_SYNC_FRAME) != 0;
        // The stream must begin on a key frame. Non-key frames that arrive before the first
        // written frame are counted as drops.
        if (! is_sync_point && 0 == mOutputFrameCount) {
            synchronized (this) {
                mOutputDropCount++;
            }
            Log.w(TAG, "dropped a non-key frame");
            return;
        }

        if (0 == mOutputFrameCount) {
            Log.e(TAG, "First video frame available is at " + System.nanoTime() / 1000000);
        }
        mWriter.write(buf, info.size, info.offset, stamp, is_sync_point);

        synchronized (this) {
            mOutputFrameCount++;
            if (! hasMoreOutput_l()) {
                notifyAll();
            }
        }
    }
    private void setCodecSpecificData(MediaCodec.BufferInfo info, ByteBuffer buf) {
        mConfigData = new byte[info.size];
        buf.get(mConfigData, info.offset, info.size);
    }

    private class SinkImpl extends MediaCodecSession.Sink {
        @Override
        protected void onEndOfStream() {
        }
        @Override
        protected void onOutputBuffer(int index, MediaCodec.BufferInfo info, ByteBuffer buffer) {
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                // codec config data (sps, pps, ...): skip the bytes before the
                // current position, then keep the rest as codec specific data
                byte[] buf = new byte[buffer.position()];
                buffer.get(buf);

                setCodecSpecificData(info, buffer);
            } else {
                // The encoder cost is recorded only when the clock is past the collector's start
                // time, which keeps the value positive.
                long currentTime = System.currentTimeMillis();
                long encodeStartTime = DataCollectTrunk.getInstance().getVideoEncoderStartTime();
                if (currentTime > encodeStartTime) {
                    mEncoderCollector.setVideoEncoderCostTime(
                            currentTime - encodeStartTime);
                }
                mEncoderCollector.addVideoEncoderFrameCount(1);
                mEncoderCollector.addVideoEncoderDataSize(info.size);
                writeFrame(info, buffer);
            }

            // Every output buffer, whether config data or a frame, is returned to the codec after
            // handling.
            mEncoder.releaseOutputBuffer(index);
        }
    }

    public interface CodecStatusChangeCallback {
        void onCodecStart();

        void onCodecStop();
    }

}
