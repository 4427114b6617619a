/*
 * Drives a firmware upload to a device over the SPOTA GATT service: writes the memory device and
 * GPIO map, sets the patch length, streams the image block by block in chunks, and finally writes
 * an end or reboot signal. All steps are writes on one BluetoothGatt handle and share the public
 * counters and flags below. A caller enables status notifications, then calls handleNextBlock once
 * per chunk until it returns true; each call issues at most one GATT write. The flags move
 * strictly forward (lastBlock, then preparedForLastBlock, then lastBlockSent, then endSignalSent),
 * so an instance serves one upload only.
 */
package com.jalnolor.bluetoothsdk.util;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Build;

import com.jalnolor.bluetoothsdk.model.OtaFile;

import java.util.Date;

public class AkyOtaUtil {

    /**
     * Written as a 32-bit unsigned value at offset 0 of the memory-device characteristic once the
     * last block has gone out.
     */
    public static final int END_SIGNAL = 0xfe000000;
    /**
     * Written the same way as END_SIGNAL, but only by sendRebootSignal, which handleNextBlock
     * never calls.
     */
    public static final int REBOOT_SIGNAL = 0xfd000000;
    /**
     * Wall-clock start time in milliseconds, set by setSpotaMemDev.
     */
    public long uploadStart;
    public int blockCounter = 0; // Counter that keeps track of current block being uploaded.  Range = 0 to numberOfBlocks
    public int chunkCounter = -1;  // Counter keeps track of chunk number for current block. Range = -1 to chunksPerBlockCount-1
    /**
     * True once blockCounter points at the final block; sendBlock may set it twice.
     */
    public boolean lastBlock = false;
    public boolean lastBlockSent = false;
    /**
     * Set by setPatchLength so that the shorter length for the final block is written only once.
     */
    public boolean preparedForLastBlock = false;
    public boolean endSignalSent = false;
    public boolean rebootsignalSent = false;
    public BluetoothGatt bluetoothGatt;
    public OtaFile upgradeFile;

    /**
     * The block size of 240 bytes is pushed into the OtaFile here, so its block and chunk layout
     * is fixed before any block is read.
     */
    public AkyOtaUtil(BluetoothGatt mbluetoothGatt, OtaFile mUpgradeFile) {
        this.bluetoothGatt = mbluetoothGatt;
        this.upgradeFile = mUpgradeFile;
        setFileBlockSize(240);
    }

    /**
     * Asks for high connection priority on API 21 and above so chunks go out faster, then enables
     * status notifications both locally and on the device by writing the client configuration
     * descriptor.
     */
    public void enableNotifications() {
        LogUtils.d("Enable SPOTA_SERV_STATUS notifications");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LogUtils.d("Connection parameters update request (high)");
            bluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
        }

        BluetoothGattCharacteristic enableCharacteristic = bluetoothGatt.getService(BleParam.SPOTA_SERVICE_UUID).getCharacteristic(BleParam.SPOTA_SERV_STATUS_UUID);
        bluetoothGatt.setCharacteristicNotification(enableCharacteristic, true);
        BluetoothGattDescriptor descriptor = enableCharacteristic.getDescriptor(BleParam.CLIENT_CONFIG_DESCRIPTOR);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        bluetoothGatt.writeDescriptor(descriptor);
    }

    public int getChunkCounter() {
        return chunkCounter;
    }

    /**
     * Counts completed blocks only, so it stays at the previous value while a block is still being
     * chunked.
     */
    public float getProgress() {
        return (float) blockCounter / upgradeFile.getNumberOfBlocks() * 100;
    }

    /**
     * Returns true only after the end signal has gone out; each false return means one write was
     * started. Before the final block it just sends the next chunk.
     */
    public boolean handleNextBlock() {
        if (!lastBlock) {
            sendBlock();
        }
        else {
            // The final block needs a new patch length only when the image size is not a whole
            // number of blocks; for example 1000 bytes with blocks of 240 leaves 40, so 40 is
            // written first, while 960 bytes leaves 0 and the step is skipped.
            if (!preparedForLastBlock && (upgradeFile.getNumberOfBytes() % upgradeFile.getFileBlockSize()) != 0) {
                setPatchLength();
            }
            else if (!lastBlockSent) {
                sendBlock();
            }
            else if (!endSignalSent) {
                sendEndSignal();
            }
            else {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends exactly one chunk per call and returns the percentage for the block in progress,
     * computed before any counter moves: block index 1 of 4 gives (1 + 1) / 4 * 100 = 50.
     */
    public float sendBlock() {
        float percentage = (float) (blockCounter + 1) / upgradeFile.getNumberOfBlocks() * 100;
        // We send data in chunks of 20 bytes.
        // Send one block, one chunk at a time
        if (!lastBlockSent) {    // if we have not yet sent last block
            // Re-read on every call, so the block for the current blockCounter is fetched for each
            // chunk.
            byte[][] currentBlock = upgradeFile.getBlock(blockCounter);   // list of chunkArrays for current block of data
            chunkCounter++;         // chunkCounter starts at 0 for each block
            int chunkNumber = chunkCounter;
            if (chunkCounter == 0) {
                LogUtils.d("Current block: " + (blockCounter + 1) + " of " + upgradeFile.getNumberOfBlocks());
            }

            boolean lastChunkInTheLastBlockSet = false;
            if (chunkCounter == currentBlock.length - 1) {  // This is the last chunk for this block
                // Set chunkCounter to -1 so it starts back at zero for next block
                chunkCounter = -1;
                lastChunkInTheLastBlockSet = true;
            }
            // chunkNumber keeps the index from before the possible reset to -1, so the last chunk
            // is still read from its real position.
            byte[] currentChunk = currentBlock[chunkNumber]; // currentBlock = list of chunks
            upgradeFile.getChunksPerBlockCount();
            LogUtils.d("Sending block " + (blockCounter + 1) + ", chunk " + (chunkNumber + 1) + " of " + currentBlock.length + ", size " + currentChunk.length);

            BluetoothGattCharacteristic patchDataChar = bluetoothGatt.getService(BleParam.SPOTA_SERVICE_UUID).getCharacteristic(BleParam.SPOTA_PATCH_DATA_UUID);
            patchDataChar.setValue(currentChunk);
            // Write without response lets chunks go out without waiting for an acknowledgement per
            // write.
            patchDataChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            LogUtils.d("writeCharacteristic: " + bluetoothGatt.writeCharacteristic(patchDataChar));

            // Runs after the final chunk of any block. Example with 3 blocks: after block 0,
            // blockCounter becomes 1; after block 1 it becomes 2 and 2 + 1 == 3 sets lastBlock;
            // after block 2 lastBlock is already true, so lastBlockSent is set and blockCounter
            // stays at 2.
            if (lastChunkInTheLastBlockSet) {

                // We set lastBlock more than once so it is important that
                // lastBlock is set before blockCounter is incremented below.
                if (upgradeFile.getNumberOfBlocks() == 1) {
                    lastBlock = true;
                }

                // Increment block counter or set lastBlockSent to true
                if (!lastBlock) {
                    blockCounter++;
                }
                else {
                    lastBlockSent = true;
                }

                // Mark the next block as the last one if it is
                if ((blockCounter + 1) == upgradeFile.getNumberOfBlocks()) {
                    // This may mark lastBlock while blockCounter has just advanced, which is why
                    // the single-block check above has to run first.
                    lastBlock = true;
                }
            }
        }
        return percentage;
    }

    public void sendEndSignal() {
        LogUtils.d("sendEndSignal");
        BluetoothGattCharacteristic memDevChar = bluetoothGatt.getService(BleParam.SPOTA_SERVICE_UUID).getCharacteristic(BleParam.SPOTA_MEM_DEV_UUID);
        // Setting endSignalSent is what makes the next handleNextBlock call return true.
        memDevChar.setValue(END_SIGNAL, BluetoothGattCharacteristic.FORMAT_UINT32, 0);
        bluetoothGatt.writeCharacteristic(memDevChar);
        endSignalSent = true;
    }

    public void sendRebootSignal() {
        LogUtils.d("sendRebootSignal");
        BluetoothGattCharacteristic memDevChar = bluetoothGatt.getService(BleParam.SPOTA_SERVICE_UUID).getCharacteristic(BleParam.SPOTA_MEM_DEV_UUID);
        memDevChar.setValue(REBOOT_SIGNAL, BluetoothGattCharacteristic.FORMAT_UINT32, 0);
        bluetoothGatt.writeCharacteristic(memDevChar);
        rebootsignalSent = true;
    }

    /**
     * Chunk size always comes from DEFAULT_FILE_CHUNK_SIZE, so only the block size can vary.
     */
    public void setFileBlockSize(int blockSize) {
        upgradeFile.setFileBlockSize(blockSize, BleParam.DEFAULT_FILE_CHUNK_SIZE);
    }

    /**
     * Writes the full block size as a 16-bit value, or the remainder for the final block; with
     * 1000 bytes and blocks of 240 that is 40, logged as 0x0028.
     */
    public void setPatchLength() {
        int blockSize = upgradeFile.getFileBlockSize();
        if (lastBlock) {
            blockSize = upgradeFile.getNumberOfBytes() % upgradeFile.getFileBlockSize();
            preparedForLastBlock = true;
        }
        LogUtils.d("setPatchLength: " + blockSize + " - " + String.format("%#06x", blockSize));
        BluetoothGattCharacteristic patchLengthChar = bluetoothGatt.getService(BleParam.SPOTA_SERVICE_UUID).getCharacteristic(BleParam.SPOTA_PATCH_LEN_UUID);
        patchLengthChar.setValue(blockSize, BluetoothGattCharacteristic.FORMAT_UINT16, 0);
        bluetoothGatt.writeCharacteristic(patchLengthChar);
    }

    public void setSpotaGpioMap() {
        // With the defaults the packed map is 0x03000104.
        int gpioMap = getMemParamsSPI();
        LogUtils.d("setSpotaGpioMap: " + String.format("%#010x", gpioMap));
        BluetoothGattCharacteristic gpioMapChar = bluetoothGatt.getService(BleParam.SPOTA_SERVICE_UUID).getCharacteristic(BleParam.SPOTA_GPIO_MAP_UUID);
        gpioMapChar.setValue(gpioMap, BluetoothGattCharacteristic.FORMAT_UINT32, 0);
        bluetoothGatt.writeCharacteristic(gpioMapChar);
    }

    public void setSpotaMemDev(String memoryName) {
        LogUtils.d("Uploading " + upgradeFile.getFileName() + " to " + memoryName + ".\nPlease wait until the process is completed.");
        LogUtils.d(String.format("Firmware CRC: %#04x", (upgradeFile.getCrc() & 0xff)));
        LogUtils.d("Upload size: " + upgradeFile.getNumberOfBytes() + " bytes");
        LogUtils.d("Chunk size: " + upgradeFile.getFileChunkSize() + " bytes");
        LogUtils.d("Acquire wake lock");
        // Stamps uploadStart here, so elapsed time counts from the memory-device write.
        uploadStart = new Date().getTime();
        BluetoothGattCharacteristic memorychar = bluetoothGatt.getService(BleParam.SPOTA_SERVICE_UUID).getCharacteristic(BleParam.SPOTA_MEM_DEV_UUID);
        // With the defaults this is 19 shifted into the top byte with bank 0, giving 0x13000000.
        int memoryDevValue = getSpotaMemDev();
        memorychar.setValue(memoryDevValue, BluetoothGattCharacteristic.FORMAT_UINT32, 0);
        bluetoothGatt.writeCharacteristic(memorychar);
        LogUtils.d("setSpotaMemDev: " + String.format("%#010x", memoryDevValue));
    }

    // SPI GPIO map: MISO | MOSI | CS | SCK, one byte each
    private int getMemParamsSPI() {
        int mosi = BleParam.DEFAULT_MOSI_VALUE;
        int miso = BleParam.DEFAULT_MISO_VALUE;
        int cs = BleParam.DEFAULT_CS_VALUE;
        int sck = BleParam.DEFAULT_SCK_VALUE;
        return (miso << 24) | (mosi << 16) | (cs << 8) | sck;
    }

    // Memory device: external SPI type in the high byte, image bank in the low bits
    private int getSpotaMemDev() {
        int memoryType = BleParam.MEMORY_TYPE_EXTERNAL_SPI;
        int memoryBank = BleParam.DEFAULT_MEMORY_BANK;
        return (memoryType << 24) | memoryBank;
    }
}
