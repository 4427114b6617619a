/*
 * Extracts a zip file into a directory, by default the zip's own folder. Every public entry point
 * ends in unzip, which opens the file through a CRC32-checked stream and hands the ZipInputStream
 * to extractEntries. That loop resolves each entry under the target directory and rejects any
 * entry whose canonical path leaves it. It then creates missing parent folders and either makes
 * the directory or copies the bytes with writeEntry. Existing files are overwritten, and errors
 * propagate to the caller.
 */
package app.util;

import androidx.annotation.NonNull;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压工具
 */
public class ZipUtils {
    public static final int BUFFER_SIZE = 2048;

    /**
     * 解压文件到其所在的文件夹
     */
    public static void unzipToParent(@NonNull File zipFile) throws Exception {
        unzipToDir(zipFile, zipFile.getAbsoluteFile().getParent());
    }

    public static void unzip(@NonNull File zipFile, @NonNull File dirFile) throws Exception {
        CheckedInputStream cis;
        ZipInputStream zis;
        cis = new CheckedInputStream(new FileInputStream(zipFile), new CRC32());
        zis = new ZipInputStream(cis);
        try {
            extractEntries(dirFile, zis);
        } finally {
            // Closing zis closes the wrapped streams as well; this runs even if extraction throws.
            zis.close();
        }
    }

    public static void unzipToDir(@NonNull File zipFile, @NonNull String path) throws Exception {
        unzip(zipFile, new File(path));
    }

    public static void extractEntries(@NonNull File workingDir,
                                      @NonNull ZipInputStream zipInputStream) throws Exception {
        ZipEntry zipEntry;
        String szName;
        while ((zipEntry = zipInputStream.getNextEntry()) != null) {
            szName = workingDir.getPath() + File.separator + zipEntry.getName();
            File file = new File(szName);
            // 防止条目路径跳出目标文件夹
            String dirPath = workingDir.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(dirPath)) {
                throw new SecurityException("Zip entry outside target dir: " + zipEntry.getName());
            }
            createParentDirs(file);
            if (zipEntry.isDirectory()) {
                file.mkdirs();
            } else {
                // 写出条目内容到文件
                writeEntry(file, zipInputStream);
            }
            // closeEntry skips any unread bytes, so getNextEntry starts at the next entry's
            // header.
            zipInputStream.closeEntry();
        }
    }

    public static void unzipToParent(@NonNull String zipPath) throws Exception {
        unzipToParent(new File(zipPath));
    }

    public static void unzipToDir(@NonNull String zipPath,
                                  @NonNull String outPath) throws Exception {
        unzipToDir(new File(zipPath), outPath);
    }

    //---------------------------------files

    public static void writeEntry(@NonNull File file,
                                  @NonNull ZipInputStream zipInputStream) throws Exception {
        BufferedOutputStream bufOutS = new BufferedOutputStream(new FileOutputStream(file));
        byte[] buffer = new byte[BUFFER_SIZE];
        int len;

        try {
            // read returns -1 at the end of the current entry, not of the archive, so only this
            // entry's bytes are copied.
            while ((len = zipInputStream.read(buffer, 0, BUFFER_SIZE)) != -1) {
                bufOutS.write(buffer, 0, len);
            }
        } finally {
            bufOutS.close();
        }
    }

    public static void createParentDirs(@NonNull File file) {
        File parent = file.getParentFile();
        // Recurses up to the first existing ancestor, then mkdir creates each missing folder from
        // the top down.
        if (!parent.exists()) {
            createParentDirs(parent);
            parent.mkdir();
        }
    }
}
