/*
 * Trims, crops and re-encodes a media file with Android MediaCodec, and writes the result through
 * a shared RecorderTask. Callers first set the input, output, trim window, crop, output size and
 * codec settings. They then call realize() to build the pipeline, start() to run it, stop() to
 * flush and finish, and release() to dispose of the task. Video flows from the extractor to the
 * decoder, then to RendererSession (rotate, crop, scale), then to the encoder's input surface and
 * PacketWriter; audio is either decoded to PCM for mov output or copied as compressed packets on a
 * background thread. Limit-reached events from both tracks are passed to the constructor's looper,
 * where completion fires once both tracks are done.
 */
package com.duanqu.qupai.trim.codec;

import android.annotation.TargetApi;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import com.duanqu.qupai.recorder.AudioPacketWriter;
import com.duanqu.qupai.recorder.AudioWriter;
import com.duanqu.qupai.recorder.PacketWriter;
import com.duanqu.qupai.recorder.RecorderTask;
import com.duanqu.qupai.trim.Transcoder;
import com.duanqu.qupai.utils.ProgressIndicator;
import com.duanqu.qupai.utils.ThreadUtil;

import java.io.File;
import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MediaCodecTransCoder implements Transcoder {
    private static final String TAG = "MediaCodecTransCoder";
    /**
     * Must be called before realize(), because initAudio compares mOutputFormat with "mov" and a
     * null value there would fail. The format is whatever follows the last dot, so
     * "/sdcard/out.mov" gives "mov"; a path without a dot makes lastIndexOf return -1, and the
     * whole string is used.
     */
    public void setOutputURL(final String url) {
        // the output container format is taken from the file extension
        mOutputFormat = url.substring(url.lastIndexOf(".") + 1);
        mTask.setOutPut(url, mOutputFormat);
    }

    public static final String OUTPUT_SUPPORTED_MEDIA_FORMAT_MP4 = "mp4";
    public static final String OUTPUT_SUPPORTED_MEDIA_FORMAT_MOV = "mov";

    private String mOutputFormat;

    private final AssetManager mAsset;
    private Transcoder.OnProgressListener mProgressListener;
    public void setProgressListener(OnProgressListener listener) {
        mProgressListener = listener;
    }
    private Transcoder.OnCompletionListener mCompletionListener;
    public void setCompletionListener(OnCompletionListener listener) {
        mCompletionListener = listener;
    }

    /**
     * The looper passed here runs both the RecorderTask and the handler that delivers progress and
     * completion, so the caller's listeners are invoked on that looper's thread.
     */
    public MediaCodecTransCoder(AssetManager asset, Looper looper) {
        mAsset = asset;
        mVideoExtractor = new CodecExtractor();
        mAudioExtractor = new CodecExtractor();
        mTask = new RecorderTask(looper, false);
        mEventHandle = new Handler(looper, CALLBACK);
    }

    /**
     * Trim start and length in microseconds, filled by setTrim; both extractors seek to mSeekToUs,
     * and the encoder and decoders receive mDurationUs as their duration limit.
     */
    private long mSeekToUs;
    private long mDurationUs;

    /**
     * Opens the same file in two extractors so the video and audio tracks can be read at
     * independent positions. Each extractor enables only the stream it will read: 1 for video and
     * 2 for audio, the same codes MediaExtractorImpl.enableStream uses. Throws
     * IllegalArgumentException if the path does not exist.
     */
    public void setInputURL(String url) {
        final File file = new File(url);
        if (!file.exists()) {
            throw new IllegalArgumentException("not found " + url);
        }

        mVideoExtractor.setDataSource(url);
        mVideoExtractor.enableStream(1);
        mAudioExtractor.setDataSource(url);
        mAudioExtractor.enableStream(2);
    }

    /**
     * Times are microseconds, and to is expected at or after from; from 2,000,000 and to 5,000,000
     * keep a 3,000,000 µs window that starts at 2 s.
     */
    public void setTrim(long from ,long to) {
        mSeekToUs = from;
        mDurationUs = to - from;
    }

    private Extractor mVideoExtractor;
    private Extractor mAudioExtractor;

    /**
     * Crop as given by the caller, before mapRect converts it by the source rotation; mapRect
     * reads right and bottom as the crop's width and height rather than edge coordinates.
     */
    private int mCLeft;
    private int mCTop;
    private int mCRight;
    private int mCBottom;

    @Override
    public void setCrop(int left, int top, int right, int bottom) {
        mCLeft = left;
        mCTop = top;
        mCRight = right;
        mCBottom = bottom;
    }

    // set output size
    private int mOutputVideoWidth;
    private int mOutputVideoHeight;

    @Override
    public void setRotate(int rotate) {
        
    }

    @Override
    public void setOutputSize(int width, int height) {
        mOutputVideoWidth = width;
        mOutputVideoHeight = height;
    }

    private RendererSession mRenderer;

    @Override
    public void setScale(int mode, int flags) {
    }

    private boolean mHasVideo;
    private boolean mHasAudio;

    private int mInputVideoWidth;
    private int mInputVideoHeight;

    /**
     * Must run after setInputURL, setOutputURL, setTrim and the other setters, since initVideo and
     * initAudio read their values. A missing track has its limit flag preset to true, so the
     * completion check in CALLBACK waits only on the tracks that exist. Always returns 0.
     */
    @Override
    public int realize() {
        mHasVideo = mVideoExtractor.getVideoIndex() >= 0;
        mHasAudio = mAudioExtractor.getAudioIndex() >= 0;
        if (mHasVideo) {
            mVideoLimitReached = false;
            initVideo();
        } else {
            mVideoLimitReached = true;
        }
        if (mHasAudio) {
            mAudioLimitReached = false;
            initAudio();
        } else {
            mAudioLimitReached = true;
        }

        return 0;
    }

    public long getDurationUs() {
        return mDurationUs;
    }

    /**
     * Reports the displayed width, so for any rotation other than 0 or ±180 the stored height is
     * returned; a 1920x1080 stream with rotation 90 reports 1080.
     */
    @Override
    public int getVideoWidth() {
        final MediaFormat format = mVideoExtractor.getVideoFormat();
        int rotation = format.getInteger("rotation-degrees");
        switch (rotation) {
            case 0 :
            case 180 :
            case -180:
                return format.getInteger("width");

        }
        return format.getInteger("height");
    }

    /**
     * Mirror of getVideoWidth; the same 1920x1080 stream rotated 90 reports 1920.
     */
    @Override
    public int getVideoHeight() {
        final MediaFormat format = mVideoExtractor.getVideoFormat();
        int rotation = format.getInteger("rotation-degrees");
        switch (rotation) {
            case 0 :
            case 180 :
            case -180:
                return format.getInteger("height");

        }
        return format.getInteger("width");
    }

    @Override
    public int getVideoRotate() {
        return 0;
    }

    /**
     * Only stores the values, which take effect when realize() builds the encoder format, so this
     * must be called before realize().
     */
    @Override
    public void setVideoCodec(int bitrate, int frameRate, int keyFrameInterval) {
        mBitRate = bitrate;
        mFrameRate = frameRate;
        mIFrameInterval = keyFrameInterval;
    }

    private MediaCodecTrackVideoEncoder mVideoEncoder;
    private MediaCodecTrackVideoDecoder mVideoDecoder;
    private MediaCodecTrackAudioEncoder mAudioEncoder;
    private MediaCodecTrackAudioDecoder mAudioDecoder;
    private DealAAC mDealAAC;
    private PacketWriter mVideoWriter;
    private AudioWriter mPCMWriter;
    private AudioPacketWriter mAACWriter;
	/**
	 * Video encoder defaults, which setVideoCodec replaces.
	 */
	private String mMimeType = "video/avc";
	private int mBitRate = 2500000;
	private int mFrameRate = 3;
	private int mIFrameInterval = 1;
	private String mAudioMimeType = "audio/mp4a-latm";
	private int mSampleRate = 16000;
	private int mChannelCount = 1;
	private int mAudioBitRate = 96000;

    public void initAudioCodec(int sampleRate, int channelCount, int bitrate) {
        mSampleRate = sampleRate;
        mChannelCount = channelCount;
        mAudioBitRate = bitrate;
    }

    /**
     * Builds the video chain from back to front. The encoder is created first because its input
     * surface becomes the renderer's output, and the renderer is started before the decoder is
     * created because the decoder renders into it. The crop is converted to input-frame
     * coordinates with the source rotation before it is handed to the renderer.
     */
    private void initVideo() {
        final MediaFormat input = mVideoExtractor.getVideoFormat();
        mVideoExtractor.seekTo(mSeekToUs, mVideoExtractor.getVideoIndex());
        int rotation = input.getInteger("rotation-degrees");
        mInputVideoWidth = input.getInteger("width");
        mInputVideoHeight = input.getInteger("height");
        Rect crop = mapRect(mCLeft, mCTop, mCRight, mCBottom,
                rotation, mInputVideoWidth, mInputVideoHeight);

        mVideoWriter = new PacketWriter(mTask);
        mRenderer = new RendererSession(mAsset);
        mVideoEncoder = new MediaCodecTrackVideoEncoder(mRenderer, mVideoWriter);
        // Encoder and decoder share the same duration limit, and only the encoder's limit callback
        // sets mVideoLimitReached.
        mVideoEncoder.setDurationLimit(mDurationUs);
        mVideoEncoder.setProgressListener(mInternalVEProgressListener);
        MediaFormat enFormat = MediaCodecUtil.initVideoFormat(mMimeType, mOutputVideoWidth,
                mOutputVideoHeight, mBitRate, mFrameRate, mIFrameInterval,
				MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        mVideoEncoder.initCodec(enFormat);

        final Surface surface = mVideoEncoder.getInputSurface();
        mRenderer.setInputSize(mInputVideoWidth, mInputVideoHeight);
        mRenderer.setOutputSize(mOutputVideoWidth, mOutputVideoHeight);
        mRenderer.setRotate(rotation);
        mRenderer.crop(crop);
        mRenderer.setOutputSurface(surface);
        mRenderer.start();
        mVideoDecoder = new MediaCodecTrackVideoDecoder(mVideoExtractor, mRenderer);
        mVideoDecoder.setDurationLimit(mDurationUs);
        mVideoDecoder.mSeekToUs = mSeekToUs;
        mVideoDecoder.initCodec(input);
    }

    /**
     * Picks the audio path by output format. For mov, the track is decoded to PCM and written
     * through AudioWriter, and the decoder's limit callback marks audio done. For any other
     * format, the compressed samples are copied unchanged by DealAAC, so the writer is configured
     * from the input's own sample rate, channel count and csd-0 rather than the values from
     * initAudioCodec.
     */
    private void initAudio() {
        final MediaFormat input = mAudioExtractor.getAudioFormat();
        mAudioExtractor.seekTo(mSeekToUs, mAudioExtractor.getAudioIndex());
        if (mOutputFormat.equals(OUTPUT_SUPPORTED_MEDIA_FORMAT_MOV)) {
            mPCMWriter = new AudioWriter(mTask);
            mAudioDecoder = new MediaCodecTrackAudioDecoder(mAudioExtractor, mPCMWriter);
            mAudioDecoder.setDurationLimit(mDurationUs);
            mAudioDecoder.mSeekToUs = mSeekToUs;
            mAudioDecoder.setProgressListener(mInternalADProgressListener);
            mAudioDecoder.initCodec(input);
        } else {
            mAACWriter = new AudioPacketWriter(mTask);
            int inRate = input.getInteger("sample-rate");
            int inChannel = input.getInteger("channel-count");
            ByteBuffer csd0 = input.getByteBuffer("csd-0");
            mAACWriter.configure(inRate, inChannel, csd0.array());
            // Constructing DealAAC starts its thread and queues the first read at once, so packet
            // copying begins here in realize(), before start() is called.
            mDealAAC = new DealAAC();
        }
    }

    private RecorderTask mTask;

    /**
     * Starts the writer task before any codec, so the task is running when the codecs begin. The
     * copy path for non-mov output needs no start here, because DealAAC already began in
     * realize().
     */
    public void start() {
        mTask.start(null);
        if (mHasVideo) {
            mVideoDecoder.start();
            mVideoEncoder.start();
        }
        if (mHasAudio && mOutputFormat.equals(OUTPUT_SUPPORTED_MEDIA_FORMAT_MOV)) {
            mAudioDecoder.start();
        }
    }

    /**
     * Shuts down producers before consumers: each decoder stops before the stage it feeds, the
     * writers then receive end-of-stream, and the RecorderTask stops last, after every track has
     * written EOS.
     */
    public void stop() {
        Log.w(TAG, "MediaCodecTransCoder stop now");
        if (mHasVideo) {
            mVideoDecoder.stop();
            Log.d(TAG, "video decoder stopped");
            mRenderer.stop();
            mVideoEncoder.stop();
            Log.d(TAG, "video encoder stopped");
            mVideoWriter.writeEOS();
            Log.d(TAG, "video writer writeEOSed");
        }
        if (mHasAudio) {
            if (mOutputFormat.equals(OUTPUT_SUPPORTED_MEDIA_FORMAT_MOV)) {
                mAudioDecoder.stop();
                Log.d(TAG, "audio decoder stopped");
                mPCMWriter.writeEOS();
                Log.d(TAG, "pcm writer writeEOSed");
            } else {
                mDealAAC.release();
                mAACWriter.writeEOS();
                Log.d(TAG, "deal aac stopped");
            }
        }
        mTask.stop();
        Log.w(TAG, "MediaCodecTransCoder stopped");
    }

    /**
     * Leaves the task reference null, so start() or stop() must not be called after release.
     */
    public void release() {
        mTask.dispose();
        mTask = null;
    }

    @Override
    public void cancel() {

    }

    /**
     * Converts the caller's crop to the unrotated input frame. cRight and cBottom act as the
     * crop's width and height and are returned in the Rect's right and bottom slots, swapped for
     * 90 and 270 degrees. Example: rotation 180, a 1280x720 input and a crop of left 100, top 50,
     * width 400, height 300 give left 1280-400-100 = 780 and top 720-300-50 = 370. Unlisted
     * rotations take the default branch and pass through unchanged.
     */
    private Rect mapRect(int cLeft, int cTop, int cRight, int cBottom,
                         int rotation, int width, int height) {
        int tmpLeft;
        int tmpTop;
        int tmpRight;
        int tmpBottom;
        switch (rotation) {
            case 0:
            default:
                tmpLeft = cLeft;
                tmpTop = cTop;
                tmpRight = cRight;
                tmpBottom = cBottom;
                break;
            case 90:
                tmpLeft = cTop;
                tmpTop = height - cRight - cLeft;
                tmpRight = cBottom;
                tmpBottom = cRight;
                break;
            case 180:
                tmpLeft = width - cRight - cLeft;
                tmpTop = height - cBottom - cTop;
                tmpRight = cRight;
                tmpBottom = cBottom;
                break;
            case 270:
            case -90:
                tmpLeft = width - cBottom - cTop;
                tmpTop = cLeft;
                tmpRight = cBottom;
                tmpBottom = cRight;
                break;
        }
        return new Rect(tmpLeft, tmpTop, tmpRight, tmpBottom);
    }

    private static final int WHAT_CODEC_PROGRESS = 1;
    private static final int WHAT_CODEC_LIMIT_REACHED = 2;

    /**
     * Whatever thread the encoder calls from, this listener only posts messages, so the caller's
     * listeners run on the constructor's looper; progress is narrowed to int to fit Message.arg1.
     */
    private ProgressIndicator.ProgressListener mInternalVEProgressListener = new ProgressIndicator.ProgressListener() {
        @Override
        public void onProgress(long value) {
            mEventHandle.obtainMessage(WHAT_CODEC_PROGRESS, (int)value, 0).sendToTarget();
        }

        @Override
        public void onLimitReached() {
            mVideoLimitReached = true;
            mEventHandle.obtainMessage(WHAT_CODEC_LIMIT_REACHED).sendToTarget();
        }
    };

    /**
     * Receives limit events from the PCM decoder (mov) and from DealAAC, which calls
     * onLimitReached directly; audio progress is dropped, so the reported progress comes from
     * video alone.
     */
    private ProgressIndicator.ProgressListener mInternalADProgressListener = new ProgressIndicator.ProgressListener() {
        @Override
        public void onProgress(long value) {

        }

        @Override
        public void onLimitReached() {
            mAudioLimitReached = true;
            mEventHandle.obtainMessage(WHAT_CODEC_LIMIT_REACHED).sendToTarget();
        }
    };

    private Handler mEventHandle;
    /**
     * Each limit message re-checks both flags, so onCompletion runs on the message that finds both
     * tracks done, whichever track that is.
     */
    private Handler.Callback CALLBACK = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_CODEC_PROGRESS:
                    if (mProgressListener != null)
                        mProgressListener.onProgress(msg.arg1);
                    return false;
                case WHAT_CODEC_LIMIT_REACHED:
                    if (mVideoLimitReached && mAudioLimitReached && mCompletionListener != null) {
                        Log.e(TAG, "media transcoder finish!!!!!");
                        mVideoLimitReached = false;
                        mAudioLimitReached = false;
                        mCompletionListener.onCompletion();
                    }
                    return false;
            }
            return false;
        }
    };

    private boolean mVideoLimitReached;
    private boolean mAudioLimitReached;

    /**
     * Copies compressed audio samples from mAudioExtractor to mAACWriter on its own HandlerThread,
     * one sample per message. It reschedules itself every 20 ms until the stream or the trim
     * window ends.
     */
    private class DealAAC {

        private static final int WHAT_DEAL_AAC = 17;
        private static final int WHAT_STOP     = 18;

        private final Handler.Callback CALLBACK = new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {

                    case WHAT_DEAL_AAC:
                        doDeal();
                        return false;
                    case WHAT_STOP:
                        doQuit();
                        return false;
                }
                return false;
            }

        };

        private final HandlerThread mThread;
        private final Handler mHandler;

        public DealAAC() {
            mThread = new HandlerThread("DealAAC-Thread");
            mThread.start();
            mHandler = new Handler(mThread.getLooper(), CALLBACK);
            mHandler.obtainMessage(WHAT_DEAL_AAC).sendToTarget();
        }

        /**
         * Posts the quit message, then blocks until the thread ends; Looper.quit drops any
         * WHAT_DEAL_AAC still queued, so no copy runs after release returns.
         */
        public void release() {
            mHandler.obtainMessage(WHAT_STOP, this).sendToTarget();
            ThreadUtil.join(mThread);
        }

        /**
         * A negative read result or a sample past the window end calls onLimitReached and
         * schedules no further read, which ends the loop. Samples before mSeekToUs are dropped,
         * since a seek can land earlier than the trim start. Example with mSeekToUs 2,000,000 and
         * mDurationUs 3,000,000: a sample at 1,980,000 is skipped, one at 4,990,000 is written,
         * and one at 5,010,000 stops the copy.
         */
        private void doDeal() {
            final SampleData sample = new SampleData();
            final int result = mAudioExtractor.readSampleData(sample);
            if (result < 0) {
                mInternalADProgressListener.onLimitReached();
                return;
            }
            Log.v(TAG, "sample size " + sample.size + " timeUs " + sample.timeUs);
            if (sample.timeUs < mSeekToUs) {
                mHandler.sendEmptyMessageDelayed(WHAT_DEAL_AAC, 20);
                return;
            }
            if (sample.timeUs > mSeekToUs + mDurationUs) {
                mInternalADProgressListener.onLimitReached();
                return;
            }
            final ByteBuffer buffer = ByteBuffer.allocateDirect(sample.size);
            buffer.put(sample.data);
            mAACWriter.write(buffer, 0, sample.size, 0, 1024);
            mHandler.sendEmptyMessageDelayed(WHAT_DEAL_AAC, 20);
        }

        private void doQuit() {
            mThread.quit();
        }

    }

}
