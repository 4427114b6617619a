// Stand-in for the Qupai recorder SDK: writes one log line to a file (appending) or to an open writer.
package com.duanqu.qupai.logger;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public class IOUtil {
    public static void writeToFileSingleLine(String path, String line) {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(path, true));
            writer.write(line);
            writer.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Does nothing when the writer is not open yet. */
    public static void writeToStreamSingleLine(BufferedWriter writer, String line) {
        if (writer == null) return;
        try {
            writer.write(line);
            writer.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
