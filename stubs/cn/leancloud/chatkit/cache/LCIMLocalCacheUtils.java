// Stand-in for the chat kit's LCIMLocalCacheUtils: fetches a file (e.g. a voice message) to a local
// path in the background, unless it is there already.
package cn.leancloud.chatkit.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class LCIMLocalCacheUtils {
    public static void downloadFileAsync(final String url, final String localPath) {
        if (url == null || localPath == null || new File(localPath).exists()) {
            return;
        }
        new Thread(() -> {
            File target = new File(localPath);
            File part = new File(localPath + ".part");
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                part.delete();
                return;
            }
            part.renameTo(target);
        }, "lcim-download").start();
    }
}
