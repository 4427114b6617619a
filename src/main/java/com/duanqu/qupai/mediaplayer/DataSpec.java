/*
 * Immutable description of a media source, passed to QuPlayer.setDataSource: a path plus start
 * position, length, flags and a type code.
 */
package com.duanqu.qupai.mediaplayer;

public class DataSpec {

    static final public int MEDIA_TYPE_STREAM = 1;

	public final String path;
	public final int hashCode;
	public final long position;
	public final long length;
	public final boolean seekable;
	public final boolean cacheable;
	public final boolean recyclable;
	public final int type;

	public DataSpec(String path, long position, long length, boolean seekable, boolean cacheable, boolean recyclable, int type) {
		this.path = path;
		// Computed once from path, so a null path throws NullPointerException here.
		this.hashCode = path.hashCode();
		this.position = position;
		this.length = length;
		this.seekable = seekable;
		this.cacheable = cacheable;
		this.recyclable = recyclable;
		this.type = type;
	}

	public DataSpec(String path, int type) {
		// Defaults to start 0, length Long.MAX_VALUE and all three flags false.
		this(path, 0, Long.MAX_VALUE, false, false,false, type);
	}
	
	public DataSpec(String path) {
		// Type 0, not MEDIA_TYPE_STREAM.
		this(path, 0, Long.MAX_VALUE, false, false,false, 0);
	}

}
