/*
 * Reads a UTF-8 string appended to the end of a file. The string is located backwards from an
 * eight-byte MAGIC marker and the two-byte little-endian length just before it. readTrailerString
 * seeks from the file end, checks the marker with isMagic, reads the length through
 * readLittleEndianShort, then reads that many bytes ahead of the length.
 */
package app.util.file;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("all")
public class TrailerReader {
    public static final byte[] MAGIC = {108, 116, 108, 111, 118, 101, 122, 104};

    public static boolean isMagic(byte[] magic) {
        // An array of the wrong length is rejected before the bytes are compared one by one.
        if (magic.length != MAGIC.length) {
            return false;
        }

        for (int index = 0; index < MAGIC.length; ++index) {
            if (magic[index] != MAGIC[index]) {
                return false;
            }
        }
        return true;

    }

    // File end layout: [payload][payload length, little-endian short][magic]
    public static String readTrailerString(File file){
        String view = null;
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            long length = randomAccessFile.length();
            byte[] magic = new byte[MAGIC.length];
            // A file shorter than the marker gives a negative offset; the failed seek is printed
            // and null is returned.
            long offset = length - magic.length;
            randomAccessFile.seek(offset);
            randomAccessFile.readFully(magic);
            if (isMagic(magic)) {
                offset = offset - 2;
                randomAccessFile.seek(offset);

                short extraInfoSize = readLittleEndianShort(randomAccessFile);

                // The length is a signed short, so sizes above 32767 read as negative and, like
                // zero, return the empty string. In a 100-byte file the marker spans bytes 92–99
                // and the length bytes 90–91, so a length of 10 means payload bytes 80–89.
                if (extraInfoSize > 0) {
                    offset -= extraInfoSize;
                    randomAccessFile.seek(offset);
                    byte[] extraInfoBytes = new byte[extraInfoSize];
                    randomAccessFile.readFully(extraInfoBytes);
                    view = new String(extraInfoBytes, "UTF-8");
                } else {
                    return "";
                }
            }else{
                return "";
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            try {
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Null here means an exception occurred; a missing marker or an empty payload gives the
        // empty string instead.
        return view;
    }

    public static short readLittleEndianShort(DataInput dataInput) throws IOException {
        byte[] data = new byte[2];
        dataInput.readFully(data);
        ByteBuffer byteBuffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        return byteBuffer.getShort(0);
    }
}
