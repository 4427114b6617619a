/*
 * Downloads a resource into a DataCache on a dedicated HandlerThread. start posts a load message;
 * doLoad then opens the HTTP stream, sizes and realizes the cache, and copies 32 KiB chunks into
 * it. Copying continues until the cache reports completion or stop sets the interrupt flag.
 * Between chunks it follows seek requests from the cache, and when the stream runs dry it asks the
 * cache for a block still missing. setDataCache must precede start, and every listener callback
 * runs on the loader thread.
 */
package com.duanqu.qupai.mediaplayer;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

public class Loader{

    private static final String TAG = "Loader";

    private static final int DATA_SIZE = 32 * 1024;

    /* msg what */
    private static final int WHAT_LOAD = 1;
    private static final int WHAT_START = 2;
    private static final int WHAT_STOP = 3;
    private static final int WHAT_ERROR = 4;
    private static final int WHAT_PROGRESS = 5;

    private HttpDataProvider _HttpDataProvider;
    private DataCache _DataCache;
    private HandlerThread _Thread;
    private Handler _Handler;
    /**
     * Volatile because stop writes it on the caller's thread while doLoad reads it on the loader
     * thread.
     */
    private volatile boolean _Interrupted;

    public interface OnCacheInfo {
        void onStart();
        void onError(int error);
        void onProgress(int progress);
        void onStop();
    }

    private OnCacheInfo _CacheInfoListener;

    private final Handler.Callback CALLBACK = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_LOAD:
                    doLoad();
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    public Loader(String uri) {
        _HttpDataProvider = new HttpDataProvider(uri);
        // Each Loader starts its own thread here, and all doLoad work runs on that thread's
        // looper.
        _Thread = new HandlerThread("Loadable");
        _Thread.start();
        _Handler = new Handler(_Thread.getLooper(),CALLBACK);
    }

    public void setCacheInfoListener(OnCacheInfo listener) {
        _CacheInfoListener = listener;
    }

    public void setDataCache(DataCache cache) {
        _DataCache = cache;
    }

    public void start() {
        _Interrupted = false;
        _Handler.sendEmptyMessage(WHAT_LOAD);
    }

    /**
     * The flag makes the copy loop exit before its next chunk. join then blocks until doLoad
     * returns, including any read still in progress. Once the thread has ended, a later start
     * cannot run doLoad.
     */
    public void stop() {
        _Interrupted = true;
        _Thread.quit();
        try {
            _Thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void doLoad() {
        int ret;
        if( _CacheInfoListener != null ) {
            _CacheInfoListener.onStart();
        }
        ret = _HttpDataProvider.open();
        // Both failure paths report the error and then onStop, and they turn off cache blocking.
        if (ret != 0) {
            if( _CacheInfoListener != null ) {
                _CacheInfoListener.onError(ret);
                _CacheInfoListener.onStop();
            }
            _DataCache.setWriteBlocking(false);
            _DataCache.setReadBlocking(false);
            return;
        }

        long length = _HttpDataProvider.getContentLength();
        Log.d(TAG,TAG + " length " + length);

        // length can be -1 here when the server gave no usable length.
        _DataCache.setCacheSize(length);
        ret = _DataCache.realize();
        if (ret < 0) {
            _HttpDataProvider.close();
            if( _CacheInfoListener != null ) {
                _CacheInfoListener.onError(ret);
                _CacheInfoListener.onStop();
            }
            _DataCache.setWriteBlocking(false);
            _DataCache.setReadBlocking(false);
            return;
        }
        byte[] buffer = new byte[DATA_SIZE];
        long totalSize = 0;
        long cfo;
        while (!_DataCache.completed() && !_Interrupted ) {

            if (_DataCache.needSeek()) {
                long seekPos = _DataCache.seekToPosition();
                Log.i(TAG, TAG + " seek to pos " +seekPos);
                // A seek is followed only when the cache names a block to fill. The provider then
                // reconnects for exactly that range.
                if( _DataCache.findUselessBlock(seekPos) ) {
                    long start = _DataCache.getUselessBlockPos();
                    long end = start + _DataCache.getUselessBlockLength();
                    Log.d(TAG,TAG + " start " + start + " end " + end);
                    _HttpDataProvider.setRange(start, end);
                    _HttpDataProvider.closeConnectionQuietly();
                    _HttpDataProvider.open();
                }
            }

            // Captured before the read because internalRead advances the offset, and write needs
            // the chunk's starting position.
            cfo = _HttpDataProvider.getCurrentFileOffset();
            int readSize = _HttpDataProvider.internalRead(buffer, 0,
                    DATA_SIZE);
            // 0 means the current range is finished and -1 means a read error. In both cases the
            // cache is asked for any missing block from offset 0, and loading ends when none
            // remains.
            if (readSize <= 0) {
                if( !_DataCache.findUselessBlock(0) ) {
                    break;
                }
                long start = _DataCache.getUselessBlockPos();
                long end = start + _DataCache.getUselessBlockLength();
                Log.d(TAG,TAG + " ret start " + start + " end " + end);
                _HttpDataProvider.setRange(start, end);
                _HttpDataProvider.closeConnectionQuietly();
                _HttpDataProvider.open();
                continue;
            }
            Log.d(TAG,TAG + " write cfo "+ cfo + " buf_size " + readSize + " total size " + totalSize);
            if( _CacheInfoListener != null ) {
                // Percent from the chunk's start offset: cfo 16384 with length 65536 reports 25.
                _CacheInfoListener.onProgress((int) (100 * cfo /length));
            }
            _DataCache.write(cfo, buffer, readSize);
            totalSize += readSize;
        }
        Log.d(TAG,TAG + " total size " + totalSize);
        // Reported whenever the loop ends, including after an interrupt or an early break.
        if( _CacheInfoListener != null ) {
            _CacheInfoListener.onProgress(100);
        }
        _HttpDataProvider.close();
        if( _CacheInfoListener != null ) {
            _CacheInfoListener.onStop();
        }
    }
}
