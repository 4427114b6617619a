package com.jalnolor.bluetoothsdk.model;

import android.content.Context;
import android.content.res.AssetManager;

import com.jalnolor.bluetoothsdk.util.Conversion;
import com.jalnolor.bluetoothsdk.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class OadFile {					// 文件信息描述结构定义，用于记录固件更新的信息

    /**
     * Fixed 256 KB buffer; a longer image is cut off at this size, and a shorter one leaves stale
     * bytes from any earlier load.
     */
    public final byte[] mFileBuffer = new byte[256 * 1024];		/* local copy of the image being programmed (allows maximum file to be 256 Kbytes) */

    public short ver;			/*  固件版本信息  */
    public short len;			/*  固件长度信息  */
    public byte[] uid = new byte[4]; 		/* Unique ID */
    public Character  imgType;	    		/* 'A' = image A, 'B' = image B */

    public OadFile() {
    }

    public byte[] getFileBuffer() {
        return mFileBuffer;
    }

    public short getVer() {
        return ver;
    }

    public void setVer(short ver) {
        this.ver = ver;
    }

    public short getLen() {
        return len;
    }

    public void setLen(short len) {
        this.len = len;
    }

    public byte[] getUid() {
        return uid;
    }

    public void setUid(byte[] uid) {
        this.uid = uid;
    }

    public Character getImgType() {
        return imgType;
    }

    public void setImgType(Character imgType) {
        this.imgType = imgType;
    }

    /*********************************************************************
     * @fn      loadFile
     *
     * @brief   Open & read in the entire .bin file into memory.
     *
     * @param   context     Android app context.
     * @param   fileName    String containing the .bin file to load.
     * @param   asset       if true, the file name provided is an asset in the /assets folder.
     *                      if false, the file name provided is a fully qualified filename.
     *
     * @return  Always returns false.
     */
    public boolean loadFile(Context context, String fileName, boolean asset) throws Exception {
        try {
            InputStream in;
            if (asset) {
                AssetManager mngr = context.getAssets();
                in = mngr.open(fileName);
            } else {
                File file = new File(fileName);
                in = new FileInputStream(file);

            }
            // A single read call may return fewer bytes than the file holds, so read until the
            // buffer is full or the stream ends.
            int total = 0;
            int n;
            while (total < mFileBuffer.length
                    && (n = in.read(mFileBuffer, total, mFileBuffer.length - total)) > 0) {
                total += n;
            }
            in.close();
        } catch (IOException e) {
            LogUtils.e("File open failed: " + fileName + ". IOException e = " + e.getMessage());
            throw new IOException("File open failed: " + fileName + ". IOException e = " + e.getMessage());
        }
        // interpret the file header
        ver = Conversion.buildUint16(mFileBuffer[5], mFileBuffer[4]);
        len = Conversion.buildUint16(mFileBuffer[7], mFileBuffer[6]);
        // The lowest version bit picks the image: odd means 'B', even means 'A', so ver 3 gives
        // 'B'.
        imgType = (ver & 0x01) == 0x01 ? 'B' : 'A';
        System.arraycopy(mFileBuffer, 8, uid, 0, 4);
        LogUtils.i("Image " + imgType + " selected.\n");
        // The header fields are the useful result; the return value is always false.
        return false;
    }
}
