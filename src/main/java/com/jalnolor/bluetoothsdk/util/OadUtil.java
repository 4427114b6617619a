/*
 * Sends a firmware image over a BLE GATT link. sendOadHead writes a 12-byte header and sets the
 * block count. sendBlock (in batches) or sendNextBlock (one at a time) then write 18-byte packets
 * to the block characteristic, each a two-byte block index plus 16 image bytes built in the reused
 * mOadBuffer. Progress lives in mProgInfo's iBlocks and iBytes and in nBlock, so sendOadHead must
 * run before any block is sent.
 */
package com.jalnolor.bluetoothsdk.util;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.jalnolor.bluetoothsdk.model.OadFile;

/**
 * OadUtil工具类
 *
 */
public class OadUtil {

    public BluetoothGatt bluetoothGatt;
    // OAD handle
    public BluetoothGattCharacteristic oadHeadReqCharacteristic;
    public BluetoothGattCharacteristic oadBlockReqCharacteristic;
    public ProgInfo mProgInfo = new ProgInfo();
    public OadFile mOadFile;
    public final byte[] mOadBuffer = new byte[ProgInfo.OAD_BUFFER_SIZE];

    public boolean OAD_COMPLETE = false;
    public boolean mProgramming = false;
    public int nBlock = 0; // Number of blocks in the currently open image
    public int oadIndex = 0;
    /**
     * Static, so shared by all instances; sendBlock lowers it to the size of a short final batch.
     */
    public static int SUM = 16;//单次发送OAD传输CCCD通知数量
    /**
     * Set only when sendBlock gives up on a batch; with startIndex 0 it equals the blocks of that
     * batch left unsent.
     */
    public int oadCountNum = 0; // 不能一次发送完一个区块的数据内容的buffer
    /**
     * Pause after a refused write; sendBlock drops it to 1 and nothing here restores it.
     */
    public long sleepMillis =  3 ;

    public static class ProgInfo {
        // Bytes per block (without OAD block counter)
        public static final int OAD_BLOCK_SIZE = 16;
        // Size of OAD buffer = counter bytes + data
        public static final int OAD_BUFFER_SIZE = 2 + OAD_BLOCK_SIZE;
        // Size of programmable flash
        public static final int FILE_BUFFER_SIZE = 0x40000; // 256KB
        public static final int HAL_FLASH_WORD_SIZE = 4;
        public static final int OAD_IMG_HDR_SIZE = 8;

        public int iBytes = 0;
        public short iBlocks = 0;
        public short nBlocks = 0;
        public int iTimeElapsed = 0;
        public int mTick = 0;

        /**
         * Restarts progress at block 0 and derives the block total from the length, e.g. len 4096
         * gives nBlocks 1024.
         */
        public void init(int len) {
            iBytes = 0;
            iBlocks = 0;
            iTimeElapsed = 0;
            mTick = 0;
            nBlocks = (short) (len / HAL_FLASH_WORD_SIZE);
        }
    }

    public OadUtil(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic oadHeadReqCharacteristic, BluetoothGattCharacteristic oadBlockReqCharacteristic, OadFile oadFile) {
        this.bluetoothGatt = bluetoothGatt;
        this.oadHeadReqCharacteristic = oadHeadReqCharacteristic;
        this.oadBlockReqCharacteristic = oadBlockReqCharacteristic;
        this.mOadFile = oadFile;
    }

    public short getCurrentIndex() {
        return mProgInfo.iBlocks;
    }

    public int getnBlock() {
        return nBlock;
    }

    /**
     * Keeps iBytes equal to iBlocks * 16 so the next copy reads the matching offset, e.g. index 5
     * resumes at byte 80.
     */
    public void resetBlockIndex(short i) {
        mProgInfo.iBlocks = i;
        mProgInfo.iBytes = mProgInfo.iBlocks * ProgInfo.OAD_BLOCK_SIZE;
    }

    /**
     * Sends one batch of blocks starting at block i; after six refused writes in a row the batch
     * stops early and sets oadCountNum.
     */
    public void sendBlock(short i, int endIndex, int startIndex){
        mProgInfo.iBlocks = i;
        mProgInfo.iBytes = mProgInfo.iBlocks * ProgInfo.OAD_BLOCK_SIZE;
        boolean isSuccess;
        int count = 0;  // 单次重试次数
        int countSum = 0; // 总重试次数

        // endIndex counts blocks from the current index and is clipped near the end, e.g. iBlocks
        // 100, endIndex 16 and nBlock 110 give endIndex 10 and SUM 10.
        if (mProgInfo.iBlocks + endIndex > nBlock) {
            endIndex = nBlock - mProgInfo.iBlocks;
            SUM = endIndex;
        }

        for (int j = startIndex; j < endIndex; j++) {
            mOadBuffer[0] = Conversion.loUint16(mProgInfo.iBlocks);
            mOadBuffer[1] = Conversion.hiUint16(mProgInfo.iBlocks);
            System.arraycopy(mOadFile.getFileBuffer(), mProgInfo.iBytes, mOadBuffer, 2, ProgInfo.OAD_BLOCK_SIZE);
            oadBlockReqCharacteristic.setValue(mOadBuffer);
            // Tries the write once, pausing sleepMillis after a refusal; the retry limit is
            // handled by the branch below.
            isSuccess = bluetoothGatt.writeCharacteristic(oadBlockReqCharacteristic);
            if (!isSuccess) {
                try {
                    Thread.sleep(sleepMillis);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // A refused write repeats the same block until the retry limit is reached.
            if (isSuccess) {
                count = 0;
                mProgInfo.iBlocks ++;
                mProgInfo.iBytes += ProgInfo.OAD_BLOCK_SIZE;
            } else {
                // After three refusals in a row or nine in the batch, later pauses shrink to 1 ms;
                // the sleep above has already used the old value.
                if (count > 2 || countSum > 8){
                    sleepMillis = 1;
                }
                // Undoing the loop step makes the next pass resend the same block, since iBlocks
                // and iBytes were not advanced.
                j--;
                count ++;
                countSum ++;
                if (count < 6){
                    LogUtils.e("ww-----onCharacteristicChanged progress!###### 写数据失败 重试次数 "
                            + countSum + " 单次重试 " + count + " 休眠时间 "+sleepMillis);
                } else {
                    // j is already decremented, so with startIndex 0 a give-up at j = 3 of
                    // endIndex 16 gives 16 - 2 - 1 = 13, blocks 3 to 15.
                    oadCountNum = endIndex - j - 1 + startIndex;
                    break;
                }
            }
        }
    }

    /**
     * Writes the block at the current index and advances only on success, so after a false return
     * the caller can call again for the same block.
     */
    public boolean  sendNextBlock() {
        mOadBuffer[0] = Conversion.loUint16(mProgInfo.iBlocks);
        mOadBuffer[1] = Conversion.hiUint16(mProgInfo.iBlocks);
        System.arraycopy(mOadFile.getFileBuffer(), mProgInfo.iBytes, mOadBuffer, 2, ProgInfo.OAD_BLOCK_SIZE);
        oadBlockReqCharacteristic.setValue(mOadBuffer);
        boolean sendResult = bluetoothGatt.writeCharacteristic(oadBlockReqCharacteristic);
        if (!sendResult) return false;
        mProgInfo.iBlocks++;
        mProgInfo.iBytes += ProgInfo.OAD_BLOCK_SIZE;
        return true;
    }

    /**
     * 根据规则发送OAD Header文件
     */
    public void sendOadHead() {
        mProgramming = true;
        // Header layout: bytes 0-1 version, 2-3 length, 4-7 the file's uid, 8-11 fixed values.
        byte[] buf = new byte[12];
        buf[0] = Conversion.loUint16(mOadFile.getVer());
        buf[1] = Conversion.hiUint16(mOadFile.getVer());
        buf[2] = Conversion.loUint16(mOadFile.getLen());
        buf[3] = Conversion.hiUint16(mOadFile.getLen());
        System.arraycopy(mOadFile.getUid(), 0, buf, 4, 4);
        buf[8] = 12;
        buf[9] = 0;
        buf[10] = 0x0F;
        buf[11] = 0;
        oadHeadReqCharacteristic.setValue(buf);
        boolean result = bluetoothGatt.writeCharacteristic(oadHeadReqCharacteristic);
        LogUtils.i("ww-----onCharacteristicChanged OAD_REQUEST startProgramming!######3==>" + BleUtils.byte2hex(buf) + "-->result:" + result);
        // init Program Info
        mProgInfo.init(mOadFile.getLen());
        nBlock = mProgInfo.nBlocks;
    }

}
