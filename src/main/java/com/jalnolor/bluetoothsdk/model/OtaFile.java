/*
 * Loads a firmware image for over-the-air update and cuts it into blocks of chunks for sending.
 * getByFilePath opens an asset or a file, and the constructor reads the whole stream into bytes;
 * init then appends a one-byte XOR checksum as the last byte. setFileBlockSize must be called
 * before getBlock, because it fixes the block and chunk sizes, counts the blocks and builds the
 * blocks array. Until then blocks is null and numberOfBlocks is -1. The stream stays open until
 * close is called.
 */
package com.jalnolor.bluetoothsdk.model;

import com.jalnolor.bluetoothsdk.SdkContextHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class OtaFile {

    public int fileBlockSize = 0;
    public int fileChunkSize = 20;
    public int chunksPerBlockCount;
    public byte[][][] blocks;
    public int numberOfBlocks = -1;
    public byte[] bytes;
    public String fileName;
    public int bytesAvailable;
    public InputStream inputStream;
    public byte crc;
    public int totalChunkCount;

    public OtaFile(String fileName, InputStream inputStream) throws IOException {
        this.fileName = fileName;
        this.inputStream = inputStream;
        // available() sizes the buffer, so it is assumed to report the whole image size for this
        // stream.
        bytesAvailable = inputStream.available();
        init();
    }

    /**
     * 计算CRC
     */
    private byte calculateCrc() throws IOException {
        // XOR of every image byte, leaving out the spare last slot; for bytes 0x01 and 0x03 the
        // result is 0x02. Bytes that a short read left at zero do not change it.
        byte crc = 0;
        for (int i = 0; i < bytesAvailable; i++)
            crc ^= Byte.valueOf(bytes[i]).intValue();

        int unsignedCrc = crc & 0xFF;
        String s = String.format("Fimware CRC: %#04x", unsignedCrc);

        return crc;
    }

    private void initBlocks() {
        initBlocksSuota();
    }

    /**
     * 初始化blocks
     */
    private void initBlocksSuota() {
        int chunksInBlock, blockSize, byteOffset;

        byteOffset = totalChunkCount = 0;
        blocks = new byte[numberOfBlocks][][];
        for (int i = 0; i < numberOfBlocks; i++) {
            // Only the last block can be short. With 46 bytes and a block size of 40, block 1
            // starts at offset 40, and 40 + 40 > 46, so it holds 46 % 40 = 6 bytes in one chunk.
            if (byteOffset + fileBlockSize > getNumberOfBytes()) {
                blockSize = getNumberOfBytes() % fileBlockSize;
                chunksInBlock = blockSize / fileChunkSize + (blockSize % fileChunkSize == 0 ? 0 : 1);
            } else {
                blockSize = fileBlockSize;
                chunksInBlock = chunksPerBlockCount;
            }
            blocks[i] = new byte[chunksInBlock][];
            // byteOffset keeps the byte offset across all blocks
            for (int offset = 0, y = 0; offset < blockSize; offset += fileChunkSize, y++) {
                int chunkSize = fileChunkSize;
                // The final chunk of a short block takes only the leftover bytes, for example 6
                // when the chunk size is 20, so no chunk runs past its block.
                if (offset + chunkSize > blockSize)
                    chunkSize = blockSize % fileChunkSize;
                blocks[i][y] = Arrays.copyOfRange(bytes, byteOffset, byteOffset + chunkSize);
                totalChunkCount++;
                byteOffset += chunkSize;
            }
        }
    }

    public void close() {
        if (inputStream != null)
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    public byte[][] getBlock(int block) {
        return blocks[block];
    }

    public int getChunksPerBlockCount() {
        return chunksPerBlockCount;
    }

    public byte getCrc() {
        return crc;
    }

    public int getFileBlockSize() {
        return fileBlockSize;
    }

    public int getFileChunkSize() {
        return fileChunkSize;
    }

    public String getFileName() {
        return fileName;
    }

    public int getNumberOfBlocks() {
        return numberOfBlocks;
    }

    public int getNumberOfBytes() {
        // Counts the appended checksum byte too, so block sizes and counts cover the image plus
        // its CRC.
        return bytes.length;
    }

    public int getTotalChunkCount() {
        return totalChunkCount;
    }

    /**
     * 初始化bytes,crc
     */
    public void init() throws IOException {
        // The extra slot holds the checksum written after the image.
        bytes = new byte[bytesAvailable + 1];
        int read = 0;
        while (read < bytesAvailable) {
            int n = inputStream.read(bytes, read, bytesAvailable - read);
            if (n < 0)
                break;
            read += n;
        }
        crc = calculateCrc();
        bytes[bytesAvailable] = crc;
    }

    /**
     * 设置FileBlockSize,FileChunkSize,chunksPerBlockCount,numberOfBlock
     */
    public void setFileBlockSize(int fileBlockSize, int fileChunkSize) {
        // A block is never smaller than one chunk. If the block exceeds the whole image plus CRC,
        // it is cut down to that size, and the chunk size is cut down with it.
        this.fileBlockSize = Math.max(fileBlockSize, fileChunkSize);
        this.fileChunkSize = fileChunkSize;

        if (this.fileBlockSize > getNumberOfBytes()) {
            this.fileBlockSize = getNumberOfBytes();

            if (fileChunkSize > this.fileBlockSize)
                this.fileChunkSize = this.fileBlockSize;
        }

        // Both counts round up: a block of 40 and a chunk of 20 give 2 chunks per block, and 46
        // bytes give 46 / 40 + 1 = 2 blocks. A chunk size of zero throws ArithmeticException here.
        chunksPerBlockCount = this.fileBlockSize / this.fileChunkSize + (this.fileBlockSize % this.fileChunkSize == 0 ? 0 : 1);
        numberOfBlocks = getNumberOfBytes() / this.fileBlockSize + (getNumberOfBytes() % this.fileBlockSize == 0 ? 0 : 1);
        initBlocks();
    }

    public static OtaFile getByFilePath(String filePath) throws IOException {
        String fileName;
        InputStream inputStream;
        // Paths with the android_asset URL prefix are opened from the app's assets through the
        // context kept by SdkContextHolder, and the rest of the path becomes the name. Any other
        // path is opened as a file and named by its last component.
        if (filePath.startsWith("file:///android_asset/")) {
            fileName = filePath.replace("file:///android_asset/", "");
            inputStream = SdkContextHolder.getInstance().getContext().getAssets().open(fileName);

        } else {
            File file = new File(filePath);
            fileName = file.getName();
            inputStream = new FileInputStream(file);
        }
        return new OtaFile(fileName, inputStream);
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

}
