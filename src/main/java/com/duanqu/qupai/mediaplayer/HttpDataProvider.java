/*
 * Reads a byte range of an HTTP or HTTPS resource through HttpURLConnection for Loader. open sends
 * a Range request that starts at currentFileOffset and ends at contentEnd when one is set, accepts
 * only a 2xx reply, and works out the body length from Content-Length and Content-Range.
 * internalRead fills a buffer and advances the offset. read also reconnects when seek has moved
 * currentFileOffset away from the position the last read reached. Failures come back as return
 * codes, -1 or a value from Errno.errno, and are not thrown.
 */
package com.duanqu.qupai.mediaplayer;

import android.text.TextUtils;
import android.util.Log;

import com.duanqu.qupai.jni.AccessedByNative;
import com.duanqu.qupai.media.Errno;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * net disk date source
 * support http and https resource type
 */
@AccessedByNative
class HttpDataProvider {

    private static final String TAG = "HttpDataProvider";

    /**
     * Stays null when the constructor's URI is malformed; open then returns -1.
     */
    private URL url;
    private HttpURLConnection connection;
    private InputStream inputStream;
    /**
     * Lets read skip reconnecting until some open has succeeded.
     */
    private boolean opened;

    private int connectTimeout = DEFAULT_CONNECT_TIMEOUT_MILLIS;
    private int readTimeout = DEFAULT_READ_TIMEOUT_MILLIS;

    private static final int DEFAULT_CONNECT_TIMEOUT_MILLIS = 8 * 1000;
    private static final int DEFAULT_READ_TIMEOUT_MILLIS = 8 * 1000;

    /**
     * Position in the resource of the next byte to be read; seek and setRange move it, and
     * internalRead advances it.
     */
    private long currentFileOffset = 0;
    /**
     * Position reached by the last internalRead; read compares it with currentFileOffset to detect
     * a seek.
     */
    private long httpDataOffset = 0;
    /**
     * Leading bytes to discard when the server answered 200 with the whole resource instead of the
     * requested range.
     */
    private long bytesToSkip = 0;
    private long contentLength;
    /**
     * Exclusive end offset that caps reads. It is also written into the Range header, where 0
     * means no end is sent.
     */
    private long contentEnd;

    /**
     * Finds the first all-capital word with a space on each side, so a message containing "
     * ETIMEDOUT " yields ETIMEDOUT after trimming.
     */
    private static final String ERRNO_MATCHER = " [A-Z]+ ";

    /**
     * Matches "bytes first-last/total" only; a header with "*" as the total does not match and is
     * ignored.
     */
    private static final Pattern CONTENT_RANGE_HEADER =
            Pattern.compile("^bytes (\\d+)-(\\d+)/(\\d+)$");

    public HttpDataProvider(String uri) {
        try {
            url = new URL(uri);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public long getCurrentFileOffset() {
        return currentFileOffset;
    }

    /**
     * Returns 0 on success. On failure the connection is already closed.
     */
    public int open() {
        if (url == null) {
            return -1;
        }
        try {
            connection = makeConnection(url);
        } catch (IOException e) {
            Log.e(TAG, e.toString());
            // The cause's text is searched for an errno name; an exception without a cause maps to
            // -1.
            if (e.getCause() != null) {
                return getErrno(e.getCause().toString());
            } else {
                return -1;
            }
        }

        // Check for a valid response code.
        int responseCode;
        try {
            responseCode = connection.getResponseCode();
        } catch (IOException e) {
            closeConnectionQuietly();
            if (e.getCause() == null) {
                return -1;
            }
            return getErrno(e.getCause().toString());
        }
        // Any reply outside 200–299 fails with -1, whatever the status.
        if (responseCode < 200 || responseCode > 299) {
            closeConnectionQuietly();
            return -1;
        }

        // A 206 needs no skip. A 200 carries the resource from byte 0, so the bytes before the
        // wanted offset are discarded: offset 5000 with a 200 reply gives bytesToSkip 5000.
        bytesToSkip = responseCode == 200
                && currentFileOffset != 0 ? currentFileOffset : 0;

        // Open the connection.
        try {
            inputStream = connection.getInputStream();
        } catch (IOException e) {
            closeConnectionQuietly();
            if (e.getCause() == null) {
                return -1;
            }
            return getErrno(e.getCause().toString());
        }
        opened = true;

        contentLength = getContentLength(connection);
        // Example: a 206 with Content-Range bytes 1000-4999/8000 at offset 1000 gives length 4000
        // and contentEnd 5000. An unknown length (-1) leaves contentEnd as it was.
        if( contentLength >= 0 ) {
            contentEnd =  currentFileOffset + contentLength;
        }
        return 0;
    }

    /**
     * Only moves the offset; the next read reconnects because it then differs from httpDataOffset.
     */
    public void seek(long newFileOffset) {
        currentFileOffset = newFileOffset;
    }

    /**
     * Takes effect only on the next open; Loader closes and reopens right after calling this.
     */
    public void setRange(long offset,long endOffset) {
        currentFileOffset = offset;
        contentEnd = endOffset;
    }

    /**
     * offset is the start index in buf, not a file position. bytesToSkip is nonzero only right
     * after an open that got a 200 reply, and it is cleared once applied.
     */
    public int read(byte[] buf,long offset, int bufSize) {
        if( currentFileOffset != httpDataOffset && opened ) {
            closeConnectionQuietly();
            int ret = open();
            if( ret != 0 ) {
                return ret;
            }
        }
        skipRead((int) bytesToSkip);
        bytesToSkip = 0;
        return internalRead(buf,(int)offset,bufSize);
    }

    public long getContentLength() {
        return contentLength;
    }

    public void close() {
        closeConnectionQuietly();
    }

    /**
     * Opens a connection requesting the current byte range.
     *
     * @param url The {@link URL} to be opened.
     * @return The established connection.
     * @throws IOException If an error occurs
     */
    private HttpURLConnection makeConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);

        // Offset 1000 gives "bytes=1000-", or "bytes=1000-5000" when contentEnd is 5000.
        String rangeHeader = "bytes=" + currentFileOffset + "-";
        if( contentEnd != 0 ) {
            rangeHeader += contentEnd;
        }
        Log.i(TAG,rangeHeader);
        connection.setRequestProperty("Range",rangeHeader);
        connection.setDoOutput(false);
        connection.connect();
        return connection;
    }

    public HttpURLConnection getConnection() {
        return connection;
    }

    /**
     * Returns -1 when neither header yields a value. When both exist and disagree, Content-Length
     * 300 with Content-Range bytes 100-199/1000 gives max(300, 100) = 300, capped by 1000 - 100 =
     * 900, so 300.
     */
    private static long getContentLength(HttpURLConnection connection) {

        long contentLength = -1;
        String contentLengthHeader = connection.getHeaderField("Content-Length");
        if (!TextUtils.isEmpty(contentLengthHeader)) {
            try {
                contentLength = Long.parseLong(contentLengthHeader);
            } catch (NumberFormatException e) {
                Log.e(TAG, "Unexpected Content-Length [" + contentLengthHeader + "]");
            }
        }

        String contentRangeHeader = connection.getHeaderField("Content-Range");
        if (!TextUtils.isEmpty(contentRangeHeader)) {
            Matcher matcher = CONTENT_RANGE_HEADER.matcher(contentRangeHeader);
            if (matcher.find()) {
                try {
                    long first = Long.parseLong(matcher.group(1));
                    long last = Long.parseLong(matcher.group(2));
                    long total = Long.parseLong(matcher.group(3));
                    // A range that is reversed or ends past the total is rejected, keeping
                    // whatever Content-Length gave, possibly -1.
                    if (first > last || last >= total) {
                        Log.e(TAG, "Unexpected Content-Range [" + contentRangeHeader + "]");
                        return contentLength;
                    }
                    long contentLengthFromRange = last - first + 1;
                    if (contentLength < 0) {
                        // No usable Content-Length: fall back to the length from Content-Range.
                        contentLength = contentLengthFromRange;
                    } else if (contentLength != contentLengthFromRange) {
                        // The headers disagree: take the larger value, within the size of the resource.
                        Log.w(TAG, "Inconsistent headers [" + contentLengthHeader + "] ["
                                + contentRangeHeader + "]");
                        contentLength = Math.min(Math.max(contentLength, contentLengthFromRange),
                                total - first);
                    }
                } catch (NumberFormatException e) {
                    Log.e(TAG, "Unexpected Content-Range [" + contentRangeHeader + "]");
                }
            }
        }
        return contentLength;
    }

    /**
     * Closes the current connection quietly.
     */
    public void closeConnectionQuietly() {
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Exception e) {
                Log.e(TAG, "Unexpected error while disconnecting", e);
            }
            // Clearing the field makes repeated calls do nothing.
            connection = null;
        }
    }

    /**
     * Discards up to bytesSkipped bytes into a scratch buffer of that size. Returns how many were
     * discarded, which is fewer at end of stream or on an IOException.
     */
    public int skipRead(int bytesSkipped) {
        if (bytesSkipped <= 0) {
            return 0;
        }
        byte dummy[] = new byte[bytesSkipped];
        int read = 0;
        while (read < bytesSkipped) {
            try {
                int count = inputStream.read(dummy, read, bytesSkipped - read);
                if (count == -1) {
                    break;
                }
                read += count;
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
        }
        return read;
    }

    /**
     * Returns 0 once currentFileOffset has reached contentEnd, and -1 on an IOException. Otherwise
     * it keeps reading until readLength bytes arrive or the stream ends. With contentEnd 5000,
     * offset 4990 and bufSize 32768, it reads at most 10 bytes. The cap applies only when the
     * length is known.
     */
    public int internalRead(byte[] buf,int offset,int bufSize) {
        int readLength = bufSize;
        if( contentLength >= 0 && contentEnd == currentFileOffset ) {
            return 0;
        }
        if( contentLength >= 0 && contentEnd - currentFileOffset < bufSize ) {
            readLength = (int) (contentEnd - currentFileOffset);
        }
        int read = 0;
        while( readLength > read ) {
            try {
                int count = inputStream.read(buf, offset + read, readLength - read);
                if( count == -1 ) {
                    break;
                }
                read += count;
            } catch (IOException e) {
                e.printStackTrace();
                return -1;
            }
        }
        currentFileOffset += read;
        // Keeps the two offsets equal so read does not reconnect for plain sequential reading.
        httpDataOffset = currentFileOffset;
        return read;
    }

    private int getErrno(String errMsg) {
        int errno;
        Matcher matcher = Pattern.compile(ERRNO_MATCHER).matcher(errMsg);
        if( matcher.find() ) {
            String err = matcher.group();
            errno = Errno.errno(err.trim());
        }else {
            errno = -1;
        }
        Log.e(TAG, "Errno " + errno);
        return errno;
    }

}
