// Stand-in for the Qupai recorder SDK: a buffer backed by a byte array (camera preview frames).
package com.duanqu.qupai.buffer;

public interface ByteArrayHolder {
    byte[] getByteArray();
}
