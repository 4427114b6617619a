/*
 * Records 16-bit mono PCM at 44100 Hz and passes each chunk to an optional amplitude listener and
 * AudioWriter. onSetup creates the AudioRecord and a direct buffer, and onCreate starts recording
 * and a self-reposting read loop. onStart and onStop only decide whether chunks are forwarded.
 * onDestroy releases the recorder and ends the loop.
 */
package com.duanqu.qupai.media;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.duanqu.qupai.android.permission.PermissionChecker;
import com.duanqu.qupai.recorder.AudioWriter;

import java.nio.ByteBuffer;

public class AudioCapture extends ACaptureDevice {
    private static final String TAG = "AudioCapture";

    private static final int WHAT_READ = 0;

    /**
     * The callback is static and shared by all instances, so every posted message must carry its
     * target AudioCapture in msg.obj.
     */
    private static final Handler.Callback _HandlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            final AudioCapture capture = (AudioCapture) msg.obj;

            switch (msg.what) {
                case WHAT_READ:
                    capture.doReadData();
                    break;
            }

            return false;
        }
    };

    private int _SampleRate = 44100;
    private int _SampleSize;

    private boolean _Recording = false;

    private AudioRecord _Recorder;
    private ByteBuffer _Buffer;
    private int _BufferSize;


    private final PermissionChecker _Permission;

    private AudioWriter _Writer;

    private OnAmplitudeChangeListener _OnAmplitudeChangeListener;

    private final Handler _Handler = new Handler(getLooper(), _HandlerCallback);


    private long mStartTime;

    /**
     * Timestamp in microseconds relative to mStartTime, stamped on every written chunk; 0 means it
     * has not yet been computed.
     */
    private long mStartTimeRelative;

    public interface OnAmplitudeChangeListener {
        public void onAmplitudeChange(AudioCapture capture, int amplitude);
    }

    public int getSampleRate() {
        return _SampleRate;
    }

    public AudioCapture() {
        this(null, null);
    }

    public AudioCapture(Looper looper, String debugName) {
        this(looper, debugName, null);
    }
    public AudioCapture(Looper looper, String debugName, PermissionChecker permissionChecker) {
        super(looper, debugName);
        this._Permission = permissionChecker;
    }

    public void setAudioWriter(AudioWriter writer) {
        _Writer = writer;
    }
    public void setStartTime(long startTime){
        mStartTime = startTime;
    }
    public void setOnAmplitudeChangeListener(OnAmplitudeChangeListener lis) {
        _OnAmplitudeChangeListener = lis;
    }

    public AudioWriter getAudioWriter() {
        return _Writer;
    }

    public int getBufferSize() {
        return _BufferSize;
    }

    @Override
    protected boolean onSetup() {
        _BufferSize = AudioRecord.getMinBufferSize(
                _SampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (_BufferSize <= 0) {
            return false;
        }
        Log.i(TAG, "audio buffer size: " + _BufferSize);

        // Bytes per sample frame: 16 * 1 / 8 = 2.
        _SampleSize = getSampleDepth() * getChannelCount() / 8;

        _Recorder = AudioUtil.getRecorder(MediaRecorder.AudioSource.DEFAULT,
                _SampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, _BufferSize);

        if (_Recorder == null) {
            return false;
        }

        // A direct buffer of exactly the minimum size, so each read fills at most this capacity.
        _Buffer = ByteBuffer.allocateDirect(_BufferSize);
        return true;
    }


    public int getChannelCount() {
        return 1;
    }

    public int getSampleDepth() {
        return 16;
    }

    @Override
    protected boolean onCreate() {

        // The privileged operation brackets only startRecording, and the finally block ends it
        // whether starting succeeds or throws.
        final Object operation;

        if (_Permission != null) {
            operation = _Permission.startPrivilegedOperation(
                    android.Manifest.permission.RECORD_AUDIO);
        } else {
            operation = null;
        }

        try {
            _Recorder.startRecording();
        } catch (Throwable thr) {
            Log.e(TAG, "startRecording failed", thr);
            _Recorder.release();
            _Recorder = null;

            return false;
        } finally {
            if (_Permission != null) {
                _Permission.stopPrivilegedOperation(operation);
            }
        }

        // Starts the read loop, which needs onSetup to have succeeded because _Recorder and
        // _Buffer are created there.
        _Handler.obtainMessage(WHAT_READ, this).sendToTarget();

        return true;
    }

    @Override
    protected boolean onStart() {
        _Recording = true;
        // Resetting to 0 makes the next written chunk take a fresh timestamp. writeSavedSample
        // then forwards the chunk still held in the buffer.
        mStartTimeRelative=0;
        // mark the first frame time
        writeSavedSample();
        return true;
    }

    @Override
    protected void onStop() {
        _Recording = false;
    }

    @Override
    protected void onDestroy() {
        try {
            // Stop failures are only logged, so release and the cleanup below still run.
            _Recorder.stop();
        } catch (Throwable thr) {
            Log.e(TAG, "stop failed", thr);
        }
        _Recorder.release();
        _Recorder = null;

        clearSavedSample();
        // Removing pending WHAT_READ messages ends the self-reposting read loop.
        clearRead();
    }

    private void writeSample(ByteBuffer b) {
        if(_OnAmplitudeChangeListener != null) {
            int amplitude = AudioSampleUtil.getAmplitude(b.asShortBuffer());
            _OnAmplitudeChangeListener.onAmplitudeChange(this, amplitude);

        }

        if(_Writer != null) {
            // The timestamp is computed once per start and reused for later chunks. For example, a
            // nanoTime of 5,000,000,000 ns gives 5,000,000 us, and with mStartTime at 4,000,000
            // the stamp is 1,000,000.
            if(mStartTimeRelative == 0) {
                mStartTimeRelative = System.nanoTime() / 1000 - mStartTime;
            }
            _Writer.write(b, mStartTimeRelative);
        }

        // A limit of 0 marks the buffer as consumed, so writeSavedSample will not send it again.
        b.limit(0);
    }

    private void writeSavedSample() {
        if (_Buffer.limit() == 0) {
            return;
        }

        writeSample(_Buffer);
    }

    private void clearSavedSample() {
        _Buffer.limit(0);
    }

    private void doReadData() {

        // Reads up to capacity bytes; ret is the byte count, or a negative error code.
        final int ret = _Recorder.read(_Buffer, _Buffer.capacity());
        if(ret < 0) {
            Log.e(TAG, "AudioRecord read error: " + ret);
            // Returning here skips the re-post, so a read error ends the loop.
            return;
        }

        _Buffer.limit(ret);
        _Buffer.position(0);
        // While not recording, the chunk just read stays in the buffer with its limit set, so
        // onStart can write the most recent one.
        if (!_Recording) {
            // noop
        } else {
            writeSample(_Buffer);
        }

        // Queues the next read, keeping the loop running until clearRead removes it.
        _Handler.obtainMessage(WHAT_READ, this).sendToTarget();
    }

    private void clearRead() {
        _Handler.removeMessages(WHAT_READ);
    }

}
