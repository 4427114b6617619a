/*
 * Receives camera preview frames in pooled buffers, keeps only the newest one while idle, and
 * hands frames to a VideoWriter with microsecond timestamps while recording. Buffers come from
 * dequeueBuffer and return through enqueueBuffer or cancelBuffer. enqueueBuffer runs luma
 * detection, notifies frame listeners, then, under recordLock, either replaces the saved sample or
 * writes the frame. The first saved sample posts a ready message to a handler made on the
 * constructing thread, and start may only run after that. start then posts to the preview handler,
 * which setBuffersGeometry must have created, and blocks until that handler sets _Recording.
 */
package com.duanqu.qupai.camera;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.duanqu.qupai.android.camera.PreviewQueue;
import com.duanqu.qupai.buffer.ByteArrayHolder;
import com.duanqu.qupai.buffer.ByteBufferAllocator;
import com.duanqu.qupai.buffer.ShareableByteBuffer;
import com.duanqu.qupai.buffer.SynchronizedPool;
import com.duanqu.qupai.recorder.VideoWriter;
import com.duanqu.qupai.utils.Assert;
import com.duanqu.qupai.utils.ProgressIndicator;
import com.duanqu.qupai.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

public class PreviewSource9 implements PreviewQueue,
                                       SynchronizedPool.OnBufferAvailableListener,
                                       VideoSource,ProgressIndicator{
    /**
     * Receives the raw bytes of every enqueued frame, recording or not, on the thread that calls
     * enqueueBuffer.
     */
    public interface OnFrameBackListener {

        public void onFrame(byte[] frame);
    }

    private static final String TAG = "PreviewSource9";

    private final SynchronizedPool<ShareableByteBuffer> _Alloc;
    private final PreviewColorDetector9                 _ColorDetector = new PreviewColorDetector9();
    private List<OnFrameBackListener>                   onFrameBackListeners = new ArrayList<PreviewSource9.OnFrameBackListener>();
    /**
     * Monitor shared by stop and the branch in enqueueBuffer, so once stop returns, later frames
     * go back to saveSample instead of the writer.
     */
    public Object                                       recordLock     = new Object();
    /**
     * Newest frame seen while not recording; held here until a newer frame replaces and releases
     * it, or until doRecordStart writes it as the first recorded frame.
     */
    private ShareableByteBuffer                         _LastSample;

    private boolean                                     _Ready;
    private boolean                                     _Recording;
    private long                                        _RecordStartTimestamp;

    private VideoWriter                                 _Writer;
    private Handler                                     _PreviewHandler;
    private PreviewQueue.OnBufferAvailableListener      _OnBufferAvailableListener;

    private static final int WHAT_RECORD_START     = 0;
    private static final int WHAT_RECORD_STOP      = 1;

    private static final int WHAT_READY            = 3;

    /**
     * Runs on the looper of the thread that built the object, through _UIHandler, and only handles
     * the ready message.
     */
    private static final Handler.Callback CALLBACK = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            PreviewSource9 source = (PreviewSource9) msg.obj;

            switch (msg.what){
                case WHAT_READY:
                    source.onReady();
                    break;
                default:
                    throw new IllegalArgumentException("invalid message: " + msg.what);
            }
            return true;
        }
    };

    /**
     * Runs on the looper of the thread that called setBuffersGeometry; unknown message codes
     * throw.
     */
    private static final Handler.Callback PREVIEW_CALLBACK = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            PreviewSource9 source = (PreviewSource9) msg.obj;

            switch (msg.what){
                case WHAT_RECORD_START:
                    source.doRecordStart();
                    break;
                case WHAT_RECORD_STOP:
                    source.doRecordStop();
                    break;
                default:
                    throw new IllegalArgumentException("invalid message: " + msg.what);
            }
            return true;
        }
    };

    public PreviewSource9(int previewWidth, int previewHeight, Rect dataCrop, Matrix previewDataDisplayMatrix, int releasableBufferCount) {

        _Width = previewWidth;
        _Height = previewHeight;

        // Total bytes for all pool buffers at 1.5 bytes per pixel, e.g. 640x480 with 10 buffers
        // gives 460800 * 10 = 4608000.
        final int size = previewWidth * previewHeight * 3 / 2 * releasableBufferCount;
        try {
            // Allocates and discards an array that large; any Throwable, including an
            // out-of-memory error, is only logged so construction goes on.
            Log.e(TAG, "heap grown: " + (new byte[size].toString()));
        } catch (Throwable throwable) {
            Log.e(TAG, "growing-heap hack failed", throwable);
        }

        final int bufferSize = previewWidth * previewHeight * 3 / 2;

        final ByteBufferAllocator allocator = new ByteBufferAllocator(bufferSize, false);
        // Pool capped at releasableBufferCount buffers of bufferSize bytes each, reporting freed
        // buffers back to onBufferAvailable.
        _Alloc = new SynchronizedPool<ShareableByteBuffer>(allocator, this, releasableBufferCount);

        _DataCrop.set(dataCrop);
        _ColorDetector.reset(previewWidth, previewHeight);
        _DisplayMatrix.set(previewDataDisplayMatrix);

    }

    @Override
    public boolean isReady() {
        return _Ready;
    }
    public void addFrameBackListener(OnFrameBackListener onFrameBackListener){
        // Duplicates are ignored, so each listener gets each frame once.
        if(!onFrameBackListeners.contains(onFrameBackListener)){
            onFrameBackListeners.add(onFrameBackListener);
        }
    }
    public void removeFrameBackListener(OnFrameBackListener onFrameBackListener){
        onFrameBackListeners.remove(onFrameBackListener);
    }
    @Override
    public void start(long timestamp) {
        // timestamp must be in microseconds on the System.nanoTime()/1000 clock, since frame pts
        // is that clock minus it; _Ready is cleared so another start needs a fresh ready message.
        Assert.assertFalse(_Recording);
        Assert.assertTrue(_Ready);
        _Ready = false;

        _RecordStartTimestamp = timestamp;

        // Cleared so frames of the new recording are not dropped by a limit hit in an earlier one.
        mDurationLimitReached=false;
        sendToPreviewHandler(WHAT_RECORD_START);

        synchronized (this) {

            // block until the preview handler has switched to recording
            while (!_Recording) {
                ThreadUtil.wait(this);
            }
        }
    }

    @Override
    public void stop() {
        Assert.assertTrue(_Recording);
        synchronized (this.recordLock) {
            // Only flips the flag; enqueueBuffer then routes frames to saveSample, whose first
            // call posts ready again because _LastSample was consumed on start.
            _Recording = false;
        }
    }

    private final Handler _UIHandler = new Handler(CALLBACK);
    /**
     * video duration progress
     */
    private long mDuration = 0;
    private long mDurationLimit = 0;
    /**
     * Roughly one frame at 30 fps (33 ms), added to the latest pts to estimate duration.
     */
    private long mTimeInterval = 1000/30;
    private boolean mDurationLimitReached = false;
	private ProgressIndicator.ProgressListener mProgressListener = null;

    @Override
     public void setDurationLimit(long milliseconds) {
        mDurationLimit = milliseconds;
    }
    @Override
    public long getDuration() {
        return mDuration;
    }
    @Override
    public void setProgressListener(ProgressIndicator.ProgressListener listener) {
        this.mProgressListener = listener;
    }

    private void writeSample(final ShareableByteBuffer rd, final long pts) {
        Log.v(TAG, "recording frame " + rd);
        // After the limit, frames are released instead of written, so the pool regains them.
        if(mDurationLimitReached){
        	rd.release();
        	return;
        }
        // pts is in microseconds; e.g. pts 2000000 gives 2000 + 33 = 2033 ms.
        mDuration = pts/1000+mTimeInterval;	// approximately
        _Writer.write(rd, pts);
        if(this.mProgressListener!=null){
        	Log.e(TAG, "onprogress timestamp" + pts);
        	this.mProgressListener.onProgress(pts/1000);
        	// A limit of 0 means none, and the check only runs when a progress listener is set;
        	// with 15000 ms the frame at pts 15000000 is still written and later ones are dropped.
        	if(mDurationLimit!=0&&!mDurationLimitReached){
        		if(pts>=(this.mDurationLimit*1000))
        		{
        			this.mProgressListener.onLimitReached();
        			mDurationLimitReached = true;
        		}
        	}
        }
    }

    private void saveSample(ShareableByteBuffer rd) {

        boolean isFirstSample;

        // Only one saved frame is kept; the older one goes back to the pool.
        synchronized (this) {
            if (_LastSample != null) {
                _LastSample.release();
                isFirstSample = false;
            } else {
                isFirstSample = true;
            }

            _LastSample = rd;
        }

        // first saved sample: report readiness
        if (isFirstSample) {
            sendToUIHandler(WHAT_READY);
        }
    }

    /**
     * this method is called in the preview thread
     */
    private void doRecordStart() {
        // Requires a saved frame, which is why start insists on _Ready first.
        Assert.assertNotNull(_LastSample);
        Assert.assertFalse(_Recording);

        synchronized (this) {
            _Recording = true;

            // Wakes start, which waits on this monitor until _Recording is true.
            notifyAll();
        }
        // The saved frame is stamped with the time this message runs, not its capture time.
        final long timestamp = System.nanoTime() / 1000L - _RecordStartTimestamp;
        writeSample(_LastSample, timestamp);
        // Cleared without release because the writer now has it; the next saveSample therefore
        // counts as a first sample.
        _LastSample = null;
    }

    private void doRecordStop() {
        Assert.assertNull(_LastSample);
        Assert.assertTrue(_Recording);

        synchronized (this) {
            // Handles the stop message on the preview thread and wakes anyone waiting on this
            // monitor.
            _Recording = false;

            notifyAll();
        }
    }

    private void onReady() {
        _Ready = true;
    }

    @Override
    public ByteArrayHolder dequeueBuffer() {

        // The caller must hand this buffer back through enqueueBuffer or cancelBuffer.
        return _Alloc.allocate();
    }

    @Override
    public void cancelBuffer(ByteArrayHolder window) {

        final ShareableByteBuffer srd = (ShareableByteBuffer) window;
        // Returns the unused buffer to the pool.
        srd.release();
    }

    @Override
    public void enqueueBuffer(ByteArrayHolder window) {


        // Runs on every frame, recording or not; a true result only logs the new luma range.
        if (_ColorDetector.addSample(window.getByteArray())) {
            Log.i(TAG, "color changed: min: " +
                       _ColorDetector.getLumaValueMin()
                       + " max: " +
                       _ColorDetector.getLumaValueMax());
        }
        final ShareableByteBuffer rd = (ShareableByteBuffer) window;
        // Taken before the listeners run, so time spent in them does not shift pts.
        final long ts = System.nanoTime() / 1000L - _RecordStartTimestamp;

		for (OnFrameBackListener onFrameBackListener : onFrameBackListeners) {
			onFrameBackListener.onFrame(window.getByteArray());
		}
        
        synchronized (recordLock) {
				if (!_Recording) {
					saveSample(rd);
				} else {
					writeSample(rd, ts);
				}
			
		}
    }

    @Override
    public void setVideoWriter(VideoWriter writer) {
        _Writer = writer;
    }

    @Override
    public VideoWriter getVideoWriter() {
        return _Writer;
    }

    private final Matrix _DisplayMatrix = new Matrix();

    @Override
    public Matrix getDisplayMatrix(Matrix matrix) {
        // Copies into the caller's matrix, so the internal one is not exposed.
        matrix.set(_DisplayMatrix);
        return matrix;
    }

    private final Rect _DataCrop = new Rect();

    @Override
    public Rect getDataCrop() {
        // Returns the internal Rect itself, so changes by callers alter it.
        return _DataCrop;
    }

    private int _Width;

    @Override
    public int getWidth() {
        return _Width;
    }

    private int _Height;

    @Override
    public int getHeight() {
        return _Height;
    }

    @Override
    public void setBuffersGeometry(final int width,
                                   final int height,
                                   int format) {

        Assert.assertNull(_PreviewHandler);
        // Geometry must match the constructor's size and format is unused; the preview handler is
        // created once, on the calling thread's looper, where doRecordStart and doRecordStop then
        // run.
        Assert.assertEquals(_Width, width);
        Assert.assertEquals(_Height, height);

        _PreviewHandler = new Handler(PREVIEW_CALLBACK);
    }

    @Override
    public synchronized void setOnBufferAvailableListener(PreviewQueue.OnBufferAvailableListener l) {
        _OnBufferAvailableListener = l;
    }

    @Override
    public synchronized void onBufferAvailable(final SynchronizedPool<?> pool) {
        if (_OnBufferAvailableListener != null) {
            _OnBufferAvailableListener.onBufferAvailable(this);
        }
    }

    private void sendToUIHandler(int what) {
        // The instance rides in msg.obj so the static callbacks know which object to act on.
        _UIHandler.obtainMessage(what, this).sendToTarget();
    }

    private void sendToPreviewHandler(int what) {
        _PreviewHandler.obtainMessage(what, this).sendToTarget();
    }
}
