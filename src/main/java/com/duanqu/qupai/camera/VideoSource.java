/*
 * Contract for a recordable frame source: a caller checks isReady, sets a writer, an optional
 * progress listener and a duration limit, brackets recording with start and stop, and reads
 * geometry for display.
 */
package com.duanqu.qupai.camera;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.duanqu.qupai.recorder.VideoWriter;
import com.duanqu.qupai.utils.ProgressIndicator;

public interface VideoSource {

	public boolean isReady();

	/**
	 * originMicros is the zero point that frame times are measured from.
	 */
	public void start(long originMicros);

	public void stop();

	public void setDurationLimit(long milliseconds);
	
	public long getDuration();
	
	public void setVideoWriter(VideoWriter writer);

	public void setProgressListener(ProgressIndicator.ProgressListener listener);
	public VideoWriter getVideoWriter();

	public Matrix getDisplayMatrix(Matrix matrix);

	public Rect getDataCrop();

	public int getWidth();

	public int getHeight();
}
