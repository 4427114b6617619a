/*
 * Captures mono 16-bit PCM with AudioRecord, encodes it to AAC with a MediaCodec and hands the
 * encoded packets to an AudioPacketWriter. The encoder is built and started in the constructor.
 * The lifecycle hooks split the rest: onSetup builds the recorder, onCreate starts it and posts
 * the first read, onStart and onStop switch encoding on and off, and onDestroy releases both and
 * cancels pending reads. Reading is a WHAT_READ message that reposts itself on the handler's
 * looper. Each doReadData reads one chunk, zeroes it when muted, encodes it while recording, pads
 * with silence when capture falls behind, then posts the next read.
 */
package com.duanqu.qupai.media;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.duanqu.qupai.android.permission.PermissionChecker;
import com.duanqu.qupai.logger.data.collect.EncoderCollector;
import com.duanqu.qupai.logger.event.LiveEventBus;
import com.duanqu.qupai.recorder.AudioPacketWriter;
import com.duanqu.qupai.trim.codec.MediaCodecUtil;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class AudioMediaCodecRecorder extends ACaptureDevice {
    private static final String TAG = "AudioMediaCodecRecorder";
    private static final int WHAT_READ    = 0;
    /**
     * The constructor always overwrites this default with its sampleRate argument.
     */
    private int _SampleRate         = 44100;
    private final int CHANNEL_COUNT = 1;
    private final int AAC_PROFILE   = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
    //调试数据搜集用
    private EncoderCollector mEncoderCollector = new EncoderCollector();
    private AudioRecord _Recorder;
    private ByteBuffer _Buffer;
    private AudioPacketWriter _Writer;
    private final PermissionChecker _Permission;
    private boolean _Recording = false;
    private MediaCodec mAACEncoder;
    MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
    private final int AACExtraDataLength = 2;
    /**
     * Two-byte AAC decoder config filled by generateAACExtraData; writeSample compares the codec's
     * own config output against it.
     */
    private byte[] mAACExtraData = new byte[AACExtraDataLength];
    /**
     * Microseconds from mStartTime to the first encoded read after onStart. Zero means "not yet
     * set", and every written packet gets this same value as its time.
     */
    private long mStartTimeRelative;
    /**
     * Sample count reported to the writer for each encoded packet.
     */
    private static final int AACSampleCountDefault = 1024;
    /**
     * Volatile so that a setMute from another thread is seen by the read loop.
     */
    private volatile boolean mMute = false;
    private long mStartTime;
    private Handler mAudioCaptureHandler;
    /**
     * Counts 16-bit mono samples fed to the encoder since onStart, padding included; doReadData
     * turns it into written time.
     */
    private long mCurrentSamples;   //当前写入的采样数

    /**
     * Always 1, matching CHANNEL_COUNT; doReadData uses it in the padding byte count.
     */
    public int getChannelCount() {
        return 1;
    }

    public int getSampleRate() {
        return _SampleRate;
    }

    public AudioMediaCodecRecorder(final PermissionChecker p, int sampleRate, int outputBitrate, boolean mute) {
        this(null,null,p,sampleRate,outputBitrate,mute);
    }

    public AudioMediaCodecRecorder(final Looper looper, String tag, final PermissionChecker p, int sampleRate, int outputBitrate, boolean mute) {
        super(looper,tag);
        mMute = mute;
        _Permission = p;
        _SampleRate = sampleRate;
        // Every read runs on this handler, so doReadData, writeSample and the encoder calls share
        // one thread.
        mAudioCaptureHandler = new Handler(getLooper(),_HandlerCallback);
        generateAACExtraData();

        try {
            mAACEncoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException("Unable to create AAC encoder", e);
        }
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, CHANNEL_COUNT);
        format.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
        format.setInteger(MediaFormat.KEY_BIT_RATE, outputBitrate);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, AAC_PROFILE);
        // No surface or crypto is given, because input arrives as PCM byte buffers that
        // writeSample queues.
        mAACEncoder.configure(format,null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mAACEncoder.start();
    }

    public void setAudioWriter(AudioPacketWriter writer) {
        _Writer = writer;
    }

    public void start(AudioPacketWriter writer,long startTime) {
        // The writer and start time are set before the inherited start(), so the first encoded
        // read already uses them.
        setAudioWriter(writer);
        setStartTime(startTime);
        start();
    }

    public AudioPacketWriter getAudioWriter() {
        return _Writer;
    }

    public void setStartTime(long mStartTime) {
        this.mStartTime = mStartTime;
    }

    @Override
    protected boolean onSetup() {
        final int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        final int encodeFormat = AudioFormat.ENCODING_PCM_16BIT;
        final int minBufferSize = AudioRecord.getMinBufferSize(_SampleRate, channelConfig, encodeFormat);
        // getMinBufferSize returns a negative error code for unsupported parameters, so setup
        // fails here.
        if (minBufferSize <= 0) {
            return false;
        }

        // Example with minBufferSize 3584: the first term is 19*3584=68096, and the inner min is
        // min(71680, 37*3584=132608)=71680. The result is max(68096,71680)=71680, always a whole
        // multiple of minBufferSize and above 64 KiB.
        final int bufferSize = Math.max(
            /* 保证缓冲区大小至少为 64k */
                (64 * 1024 / minBufferSize + 1) * minBufferSize,
                Math.min(
                        /* 最大延迟为 20个 frame */
                        20 * minBufferSize,
                         /* 上限 128k */
                        (128 * 1024 / minBufferSize + 1) * minBufferSize));

        _Recorder = AudioUtil.getRecorder(
                MediaRecorder.AudioSource.DEFAULT,_SampleRate,channelConfig,encodeFormat,bufferSize);

        if (_Recorder == null) {
            return false;
        }

        // Each read takes at most one minimum-size chunk, which keeps the time per read short.
        _Buffer = ByteBuffer.allocateDirect(minBufferSize);

        return true;
    }

    @Override
    protected boolean onCreate() {
        Object token = null;

        if (_Permission != null) {
            // The token brackets only startRecording and is released in finally whether the start
            // succeeds or fails.
            token = _Permission.startPrivilegedOperation("android.permission.RECORD_AUDIO");
        }

        try {
            _Recorder.startRecording();
            LiveEventBus.getInstance().dispatchEvent(1,null);
        } catch (Throwable ex) {
            Log.e(TAG, "startRecording failed", ex);
            // On failure the recorder is released and nulled, and no read is posted.
            _Recorder.release();
            _Recorder = null;
            LiveEventBus.getInstance().dispatchEvent(16,null);
            return false;
        } finally {
            if (_Permission != null) {
                _Permission.stopPrivilegedOperation(token);
            }
        }

        // Starts the read loop; it runs whether or not recording is on, and reads are discarded
        // while _Recording is false.
        mAudioCaptureHandler.obtainMessage(WHAT_READ,this).sendToTarget();
        return true;
    }

    @Override
    protected boolean onStart() {
        _Recording = true;
        mCurrentSamples = 0;
        // Resetting to zero makes the next read take a new first-write offset.
        mStartTimeRelative = 0;
        return true;
    }

    @Override
    protected void onStop() {
        _Recording = false;
        mCurrentSamples = 0;
    }

    @Override
    protected void onDestroy() {
        // The encoder goes first. onDestroy leaves mAACEncoder null, so a second call would fail.
        mAACEncoder.stop();
        mAACEncoder.release();
        mAACEncoder = null;
        try {
            // stop can throw if the recorder is in the wrong state; the error is logged and
            // release still runs.
            _Recorder.stop();
        } catch (Throwable ex) {
            Log.e(TAG, "stop failed", ex);
        }

        _Recorder.release();
        _Recorder = null;
        clearSavedSample();
        clearRead();
    }

    private void writeSample(final ByteBuffer samples) {
        // Counts from limit, not from limit minus position, so callers pass a buffer whose
        // position is 0.
        mCurrentSamples += samples.limit() / 2;
        ByteBuffer[] inputBuffers = mAACEncoder.getInputBuffers();
        while(samples.limit() != samples.position()) {
            // A timeout of -1 blocks until an input buffer frees up.
            final int inputBufferIndex = mAACEncoder.dequeueInputBuffer(-1);
            if (inputBufferIndex>=0) {
                ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                inputBuffer.clear();
                int limit = samples.limit();
                int startPos = samples.position();
                // Limits samples to what fits in this input buffer, then restores the limit, so a
                // large chunk spans several input buffers.
                samples.limit(Math.min(startPos + inputBuffer.capacity(),limit));
                inputBuffer.put(samples);
                samples.limit(limit);
                // Every input is queued with presentation time 0 and no flags.
                mAACEncoder.queueInputBuffer(inputBufferIndex, 0, inputBuffer.position(), 0, 0);
            } else {
                Log.e(TAG,"Failed to dequeue input buffers from audio media codec!");
                break;
            }
        }

        // Resets position and limit so the caller can reuse the buffer.
        samples.clear();
        // A zero timeout drains only what is ready now; the negative INFO_ codes also end the
        // loop.
        int outputBufferIndex = mAACEncoder.dequeueOutputBuffer(mBufferInfo, 0);
        ByteBuffer[] outputBuffers = mAACEncoder.getOutputBuffers();
        while (outputBufferIndex>=0) {
            ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];
            // The config buffer is only checked against mAACExtraData and is never written out.
            if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                byte[] outData = new byte[mBufferInfo.size];
                outputBuffer.get(outData);
                if (!Arrays.equals(mAACExtraData,outData)) {
                    Log.e(TAG, "AAC extra data generated differs with config data outputted by media codec!");
                    Log.e(TAG,"Media codec config data is " + outData[0] + "," + outData[1]);
                }
            } else {
                _Writer.write(outputBuffer, mStartTimeRelative, mBufferInfo.size, mBufferInfo.offset,AACSampleCountDefault);
            }
            // Counts every drained buffer, the config buffer included.
            mEncoderCollector.addAudioEncoderFrameCount(1);
            mAACEncoder.releaseOutputBuffer(outputBufferIndex,false);
            outputBufferIndex = mAACEncoder.dequeueOutputBuffer(mBufferInfo, 0);
        }
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    private final Handler.Callback _HandlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(final Message message) {
            // The recorder instance travels in message.obj rather than being taken from the
            // enclosing class.
            AudioMediaCodecRecorder thiz = (AudioMediaCodecRecorder)message.obj;

            switch (message.what) {
                case WHAT_READ:
                    try{
                    thiz.doReadData();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An exception skips the repost at the end of doReadData, so the read loop
                        // stops.
                        LiveEventBus.getInstance().dispatchEvent(25,null);
                    }
                    break;
            }
            return false;
        }
    };

    private void generateAACExtraData() {
        int samplingFreqIndex = MediaCodecUtil.getSamplingFrequencyIndex(_SampleRate);
        if (samplingFreqIndex < 0) {
            samplingFreqIndex = 4; //44.1KHZ
        }
        // With AACObjectLC (2) and index 4, byte 0 is (2<<3)|(4>>1)=0x12 and byte 1 is
        // (0<<7)|(1<<3)=0x08. In order, the bits hold the object type, the sampling index split
        // across both bytes, then the channel count.
        mAACExtraData[0] = (byte) (AAC_PROFILE<<3 & 0xF8 | (samplingFreqIndex>>1));
        mAACExtraData[1] = (byte) ((samplingFreqIndex<<7) & 0x80 | (CHANNEL_COUNT<<3) & 0xFF);
    }

    public byte[] getAACExtraData() {
        // Returns the internal array itself, not a copy.
        return mAACExtraData;
    }

    private void clearSavedSample() {
        _Buffer.limit(0);
    }

    private void doReadData() {
        long readStart = System.nanoTime()/1000000; // ms
        // Reads up to capacity bytes into the direct buffer and returns the count or a negative
        // error.
        final int n = _Recorder.read(_Buffer,_Buffer.capacity());
        long readEnd = System.nanoTime()/1000000;

        if (n < 0) {
            Log.e(TAG,"AudioRecord read error: " + n);
            // Returning here skips the repost, so a read error ends the loop.
            return;
        } else {
            _Buffer.limit(n);
            _Buffer.position(0);
            if (mMute) {
                // A new byte array is all zeros, so n bytes of silence overwrite what was read.
                byte[] sampleMute = new byte[n];
                _Buffer.put(sampleMute);
                _Buffer.position(0);
            }

            if (_Recording) {
                //如果是第一次写入Sample，记录时间
                if (mStartTimeRelative == 0) {
                    // Both terms are microseconds. A result of exactly 0 would be taken again on
                    // the next read.
                    mStartTimeRelative = System.nanoTime()/1000 - mStartTime;
                }
                writeSample(_Buffer);
            }
            // a slow read may leave the audio behind; fill the gap with silence
            if (readEnd-readStart>20) {
                // Time already fed, in microseconds: 44100 samples at 44100 Hz give 1,000,000.
                long hasWroteTime =  1000000L * mCurrentSamples / _SampleRate;
                long currentTimeMill = System.nanoTime()/1000;
                // Microseconds of wall time since the first write that no fed samples cover.
                long delayMill = currentTimeMill - mStartTime - mStartTimeRelative - hasWroteTime;
                if (delayMill >= 500000) {
                    // Bytes of silence needed. At 44100 Hz, 600000 µs gives 26460 samples, so
                    // 52920 bytes.
                    long audioWroteLackSamples = _SampleRate * delayMill /1000000*getChannelCount()*2;
                    if (_Recording) {
                        // Absolute puts zero the whole buffer without moving its position.
                        for (int i = 0; i < _Buffer.capacity(); i++) {
                            _Buffer.put(i, (byte)0);
                        }
                        // Only whole buffers are written. With 52920 bytes and capacity 3584, that
                        // is 14 buffers (50176 bytes), and the remaining 2744 are dropped.
                        while (audioWroteLackSamples >= _Buffer.capacity()) {
                            _Buffer.limit(_Buffer.capacity());
                            _Buffer.position(0);
                            writeSample(_Buffer);
                            audioWroteLackSamples -= _Buffer.capacity();
                        }
                        Log.i(TAG,"Audio capture delay is over " + delayMill/1000 + "ms, add muted data!");
                    }
                }
            }
        }
        // Reposting keeps the loop running; clearRead in onDestroy removes any pending read.
        mAudioCaptureHandler.obtainMessage(WHAT_READ,this).sendToTarget();
    }

    private void clearRead(){
        // Only queued reads are removed; a read already running still finishes.
        mAudioCaptureHandler.removeMessages(WHAT_READ);
    }
}
