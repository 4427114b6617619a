/*
 * Stand-in for the tracking SDK's service helper that BzRemoteService records events through.
 * Entries are kept in the app's own tracking record (BuryRecorder); packing stamps the record with
 * the pack time; there is no tracking server here, so an upload leaves the record on the device.
 */
package tracker.core.lib.service;

import android.content.Context;
import android.os.Bundle;

import com.evnotra.bury.record.BuryRecorder;

public class ServiceHelper {

    private static final int STATUS_PACKED = 1;
    private static ServiceHelper instance;

    private final BuryRecorder recorder;

    private ServiceHelper(Context context) {
        recorder = BuryRecorder.getInstance(context);
    }

    public static synchronized ServiceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceHelper(context);
        }
        return instance;
    }

    /** Keeps one entry: its action and value (a JSON text). */
    public void saveLog(Bundle entry) {
        recorder.add(entry.getString("action", "") + "\t" + entry.getString("value", ""));
    }

    public void packData() {
        recorder.setTime(System.currentTimeMillis());
        recorder.setStatus(STATUS_PACKED);
    }

    /** No tracking server: the packed entries stay in the record. */
    public void uploadData() {
        packData();
    }
}
