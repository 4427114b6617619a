// Stand-in for the Qupai recorder SDK: reads a whole Reader into a String.
package com.duanqu.qupai.utils;

import java.io.IOException;
import java.io.Reader;

public class IOUtil {
    public static String toString(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[4096];
        int n;
        while ((n = reader.read(buf)) != -1) {
            sb.append(buf, 0, n);
        }
        return sb.toString();
    }
}
