/*
 * Measures how many bytes this app's uid has sent and received since the previous check, and
 * reports the difference to AppMonitorWrapper. All callers share one singleton whose fields hold
 * the last sample. One path reads per-uid totals from TrafficStats. The other runs a shell to read
 * the xt_qtaguid stats table and can split totals by interface type. Both paths treat their first
 * successful call as a baseline only, then report deltas and move the baseline forward. Large
 * deltas trigger logging of the URL and socket counters, which every reporting call then clears.
 */
package com.alibaba.wxlib.track;

import android.net.TrafficStats;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.wxlib.log.BaseLog;
import com.alibaba.wxlib.util.AppMonitorWrapper;
import com.alibaba.wxlib.util.IMPrefsTools;
import com.alibaba.wxlib.util.SysUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class TrafficStatsManager {
    
    private static final String TAG = "TrafficStatsManager";
    
    /**
     * 15 * 1024 * 1024 = 15,728,640 bytes; a delta strictly above this triggers the alarm path in
     * both check methods.
     */
    private static final long MaxThreshold = 15 * 1024 * 1024;  // 流量使用量的阈值 15M
    
    private static final int TrafficStatsEventId = 24256;
    
    /**
     * Type values accepted by checkTrafficStats(int, String). The mobile and wlan values are also
     * matched as prefixes of the interface column, so an interface named wlan0 counts as wlan.
     */
    public static final String TYPE_ALL = "all";
    public static final String TYPE_MOBILE = "rmnet";
    public static final String TYPE_WLAN = "wlan";

    /**
     * 上一次统计的接收、发送字节
     **/
    private long mReceiveBytes;
    private long mSendBytes;

    /**
     * Per-interface baselines are only non-zero when the type is TYPE_ALL, because the single-type
     * path never adds to the mobile or wifi sums.
     */
    private long mMobileReceiveBytes;
    private long mMobileSendBytes;

    private long mWifiReceiveBytes;
    private long mWifiSendBytes;

    /**
     * 按URL记录的计数
     **/
    public static HashMap<String, Integer> sUrlCountMap = new HashMap<String, Integer>();

    /**
     * Eagerly created single instance, so every caller shares the baselines held in its fields.
     */
    private static TrafficStatsManager mInstance = new TrafficStatsManager();

    public static TrafficStatsManager getInstance() {
        return mInstance;
    }

    /**
     * Baseline for the TrafficStats path. It is kept apart from mReceiveBytes and mSendBytes, so
     * the two check methods never shift each other's deltas.
     */
    private long mRxBytes;
    private long mTxBytes;
    /**
     * Read from the process on first use by checkTrafficStats(); zero means not yet read.
     */
    private int myUid = 0;


    /**
     * 基于TrafficStats统计本应用的流量
     */
    public void checkTrafficStats() {
        try {
            if (myUid == 0) {
                myUid = android.os.Process.myUid();
            }
            // These are cumulative counters for the uid, not per-interval values, which is why the
            // stored baseline is subtracted below.
            long rxBytes = TrafficStats.getUidRxBytes(myUid);
            long txBytes = TrafficStats.getUidTxBytes(myUid);
            // UNSUPPORTED means the device cannot give per-uid counts; returning here leaves the
            // baseline untouched.
            if (rxBytes == TrafficStats.UNSUPPORTED || txBytes == TrafficStats.UNSUPPORTED) {
                // not support this kind of traffic stats
                return;
            }
            // Example: baseline rx 1000 and tx 500, now rx 3000 and tx 1500, so usedBytes is 3000
            // + 1500 - 1000 - 500 = 3000.
            long usedBytes = rxBytes + txBytes - mRxBytes - mTxBytes;
            // While either baseline is still zero, the call only stores the current counters, so
            // no delta is reported until the following call.
            if (mRxBytes == 0 || mTxBytes == 0) {
                mRxBytes = rxBytes;
                mTxBytes = txBytes;
                return;
            }
            // Reports send, recv and total for the interval, tagged with the current process name.
            AppMonitorWrapper.statCommit("Core", "TcpTraffic",
                                         new String[]{"appname"},
                                         new String[]{SysUtil.getCurProcessName(SysUtil.sApp)},
                                         new String[]{"send","recv","total"},
                                         new String[]{String.valueOf(txBytes - mTxBytes),String.valueOf(rxBytes - mRxBytes),String.valueOf(usedBytes)});
            if (usedBytes > MaxThreshold) {
                BaseLog.w("alarm", "Too large network traffic bytes:" + usedBytes);
                // Orders entries by count, highest first, because the comparator subtracts the
                // first value from the second.
                SortedSet<Map.Entry<String, Integer>> sd = new TreeSet<Map.Entry<String, Integer>>(
                        new Comparator<Map.Entry<String, Integer>>() {
                            @Override
                            public int compare(Map.Entry<String, Integer> arg0,
                                               Map.Entry<String, Integer> arg1) {
                                return compareByCountThenUrl(arg0, arg1);
                            }
                        });
                // Copies the entries while holding the map's own lock, the same lock used when the
                // map is cleared below.
                synchronized (sUrlCountMap) {
                    sd.addAll(sUrlCountMap.entrySet());
                }
                Map<String, String> retMap = new HashMap<String, String>();
                int count = 0;
                Iterator<Map.Entry<String, Integer>> i = sd.iterator();
                // Keeps at most 100 entries with a non-null URL, in descending count order.
                while (i.hasNext() && count < 100) {
                    Map.Entry<String, Integer> entry = i.next();
                    String curUrl = entry.getKey();
                    Integer curCnt = entry.getValue();
                    if (curUrl != null) {
                        retMap.put(curUrl, String.valueOf(curCnt));
                        count++;
                    }
                }
                BaseLog.w("test", "The entries:" + retMap.toString());

                // Command-keyed counts and response sizes from SocketTrafficStatsUtil are turned
                // into string maps only so they can be logged.
                Map<Integer, Integer> socketCountMap = SocketTrafficStatsUtil.getSocketTrafficStats();
                Map<String, String> cmdCount = new HashMap<String, String>();
                Set<Entry<Integer, Integer>> entrySet = socketCountMap.entrySet();
                for (Entry<Integer, Integer> entry : entrySet) {
                    cmdCount.put(String.valueOf(entry.getKey()),String.valueOf(entry.getValue()));
                }
                BaseLog.w("test", "The count of cmd:" + cmdCount.toString());

                socketCountMap = SocketTrafficStatsUtil.getSocketResponseTrafficStats();
                cmdCount = new HashMap<String, String>();
                entrySet = socketCountMap.entrySet();
                for (Entry<Integer, Integer> entry : entrySet) {
                    cmdCount.put(String.valueOf(entry.getKey()),String.valueOf(entry.getValue()));
                }
                BaseLog.w("test", "The size of cmd:" + cmdCount.toString());

                // The upload tag gets the stored account appended when one exists; otherwise the
                // bare prefix is used.
                String uid = IMPrefsTools.getStringPrefs(SysUtil.sApp, "account");
                if (!TextUtils.isEmpty(uid)) {
                    uid = "wxalarm_tcptraffic_"+uid;
                } else {
                    uid = "wxalarm_tcptraffic";
                }
                BaseLog.uploadIMLog(uid,null);
            }
            // Runs on every reporting call, not only after an alarm, so the URL and socket counts
            // always cover just the last interval.
            synchronized (sUrlCountMap) {
                sUrlCountMap.clear();
            }
            SocketTrafficStatsUtil.clear();


            BaseLog.d("test", "usedBytes:" + usedBytes + " rxbytes:" + (rxBytes - mRxBytes) + " txbytes:" + (txBytes - mTxBytes));
            // The baseline moves forward only after a full report. An exception above keeps the
            // old baseline, so the next delta spans both intervals.
            mRxBytes = rxBytes;
            mTxBytes = txBytes;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * @param uid  用户id,获取应用流量：Process.myUid()
     * @param type (参照TYPE_MOBILE、TYPE_WLAN、TYPE_ALL)
     */
    public void checkTrafficStats(int uid, String type) {
        // Refuses the main thread because this method starts a shell and blocks on waitFor.
        if(Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new RuntimeException("该方法不能在主线程调用!");
        }
        // A null or unknown type throws in debug builds; otherwise TYPE_MOBILE is used in its
        // place.
        if (null == type || (!type.equals(TYPE_ALL) && !type.equals(TYPE_MOBILE) && !type.equals(TYPE_WLAN))) {
            if (SysUtil.isDebug()) {
                throw new RuntimeException("流量统计必须指定类型!");
            } else {
                //FIXME 可能造成脏数据，暂时默认一个值。
                type = TYPE_MOBILE;
            }
        }

        Runtime runtime = Runtime.getRuntime();
        Process process = null;
        DataOutputStream dos = null;
        BufferedReader bufferedReader = null;
        try {
            String command[] = {"cat /proc/net/xt_qtaguid/stats"};
            // Starts sh, writes the cat command and then exit to its stdin, reads all output and
            // waits. Output is parsed only if the shell exits with code 0.
            process = runtime.exec("sh");
            dos = new DataOutputStream(process.getOutputStream());
            for (String tmpCmd : command) {
                if (tmpCmd != null) {
                    dos.write(tmpCmd.getBytes());
                    dos.writeBytes("\n");
                    dos.flush();
                }
            }
            dos.writeBytes("exit\n");
            dos.flush();
            BufferedReader processReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            StringBuilder output = new StringBuilder();
            String outputLine;
            while ((outputLine = processReader.readLine()) != null) {
                output.append(outputLine).append('\n');
            }
            if (process.waitFor() == 0) {
                String tempStr = "";
                bufferedReader = new BufferedReader(new StringReader(output.toString()));
                //记录当前的统计总量
                long curRecvBytes = 0;
                long curSendBytes = 0;

                long curMobileRecvBytes = 0;
                long curMobileSendBytes = 0;

                long curWifiRecvBytes = 0;
                long curWifiSendBytes = 0;

                int index = 0;
                while ((tempStr = bufferedReader.readLine()) != null) {
                    // The first line is the column header row and is skipped.
                    if (index == 0) {//去掉首行
                        index++;
                        continue;
                    }
                    index++;
                    // Fields are split on whitespace. Index 1 is taken as the interface name and
                    // index 3 as the uid, compared as a decimal string. A line with fewer than
                    // four fields throws, and the outer catch then drops the whole sample without
                    // touching the baselines.
                    String[] tmpStrArray = tempStr.split("\\s+");
                    String curUid = tmpStrArray[3];
                    if (curUid.equals(String.valueOf(uid))) {
                        if (type.equals(TYPE_ALL)) {
                            if (tmpStrArray[1].startsWith("wlan")) {
                                //统计wifi流量
                                curWifiRecvBytes += getRecTraffic(tmpStrArray);
                                curWifiSendBytes += getSendTraffic(tmpStrArray);
                            }
                            if (tmpStrArray[1].startsWith("rmnet")) {
                                //统计mobile流量
                                curMobileRecvBytes += getRecTraffic(tmpStrArray);
                                curMobileSendBytes += getSendTraffic(tmpStrArray);

                            }
                            // Recomputed after each matching line so the totals always equal wifi
                            // plus mobile. Rows for other interfaces are not counted for TYPE_ALL.
                            curSendBytes = curWifiSendBytes + curMobileSendBytes;
                            curRecvBytes = curWifiRecvBytes + curMobileRecvBytes;
                        } else {
                            // For a single type, rows are matched by interface prefix; for
                            // example, type rmnet matches both rmnet0 and rmnet_data1.
                            if (tmpStrArray[1].startsWith(type)) {
                                //统计流量
                                curRecvBytes += getRecTraffic(tmpStrArray);
                                curSendBytes += getSendTraffic(tmpStrArray);
                            }
                        }
                    }
                }
                // As in the TrafficStats path, the first sample is stored as a baseline without
                // any report.
                if (mReceiveBytes == 0 || mSendBytes == 0) {
                    //第一次统计
                    mReceiveBytes = curRecvBytes;
                    mSendBytes = curSendBytes;

                    mMobileReceiveBytes = curMobileRecvBytes;
                    mMobileSendBytes = curMobileSendBytes;

                    mWifiReceiveBytes = curWifiRecvBytes;
                    mWifiSendBytes = curWifiSendBytes;
                } else {
                    //不是第一次统计
                    long usedBytes = curSendBytes + curRecvBytes - mSendBytes - mReceiveBytes;
                    if(type.equals(TYPE_MOBILE)){
                        AppMonitorWrapper.statCommit("Core", "MobileTraffic",
                                                     new String[]{"appname"},
                                                     new String[]{SysUtil.getCurProcessName(SysUtil.sApp)},
                                                     new String[]{"send","recv","total"},
                                                     new String[]{String.valueOf(curSendBytes - mSendBytes),String.valueOf(curRecvBytes - mReceiveBytes),String.valueOf(usedBytes)});
                    }else if(type.equals(TYPE_WLAN)){
                        AppMonitorWrapper.statCommit("Core", "WlanTraffic",
                                                     new String[]{"appname"},
                                                     new String[]{SysUtil.getCurProcessName(SysUtil.sApp)},
                                                     new String[]{"send","recv","total"},
                                                     new String[]{String.valueOf(curSendBytes - mSendBytes),String.valueOf(curRecvBytes - mReceiveBytes),String.valueOf(usedBytes)});
                    }else if(type.equals(TYPE_ALL)){
                        // Example: mobile baselines send 100 and recv 400, now 300 and 900, gives
                        // curMobileTotal 300 + 900 - 100 - 400 = 700.
                        long curMobileTotal = curMobileSendBytes+curMobileRecvBytes - mMobileSendBytes - mMobileReceiveBytes;
                        long curWifiTotal = curWifiRecvBytes + curWifiSendBytes - mWifiReceiveBytes - mWifiSendBytes;
                        // TYPE_ALL reports the combined figures plus separate mobile and wlan
                        // figures, each measured against its own baseline.
                        AppMonitorWrapper.statCommit("Core", "TcpTraffic",
                                new String[]{"appname"},
                                new String[]{SysUtil.getCurProcessName(SysUtil.sApp)},
                                new String[]{"send","recv","total"},
                                new String[]{String.valueOf(curSendBytes - mSendBytes),String.valueOf(curRecvBytes - mReceiveBytes),String.valueOf(usedBytes)});
                        AppMonitorWrapper.statCommit("Core", "MobileTraffic",
                                new String[]{"appname"},
                                new String[]{SysUtil.getCurProcessName(SysUtil.sApp)},
                                new String[]{"send","recv","total"},
                                new String[]{String.valueOf(curMobileSendBytes - mMobileSendBytes),String.valueOf(curMobileRecvBytes - mMobileReceiveBytes),String.valueOf(curMobileTotal)});
                        AppMonitorWrapper.statCommit("Core", "WlanTraffic",
                                new String[]{"appname"},
                                new String[]{SysUtil.getCurProcessName(SysUtil.sApp)},
                                new String[]{"send","recv","total"},
                                new String[]{String.valueOf(curWifiSendBytes - mWifiSendBytes),String.valueOf(curWifiRecvBytes - mWifiReceiveBytes),String.valueOf(curWifiTotal)});
                    }

                    BaseLog.i(TAG, "traffic bytes used in 30min:" + usedBytes);
                    // Only the combined usedBytes is compared with the threshold, never the
                    // separate mobile or wifi totals.
                    if (usedBytes > MaxThreshold) {
                        BaseLog.w("alarm", "Too large network traffic bytes:" + usedBytes);
                        SortedSet<Map.Entry<String, Integer>> sd = new TreeSet<Map.Entry<String, Integer>>(
                                new Comparator<Map.Entry<String, Integer>>() {
                                    @Override
                                    public int compare(Map.Entry<String, Integer> arg0,
                                                       Map.Entry<String, Integer> arg1) {
                                        return compareByCountThenUrl(arg0, arg1);
                                    }
                                });
                        synchronized (sUrlCountMap) {
                            sd.addAll(sUrlCountMap.entrySet());
                        }
                        Map<String, String> retMap = new HashMap<String, String>();
                        int count = 0;
                        Iterator<Map.Entry<String, Integer>> i = sd.iterator();
                        while (i.hasNext() && count < 100) {
                            Map.Entry<String, Integer> entry = i.next();
                            String curUrl = entry.getKey();
                            Integer curCnt = entry.getValue();
                            if (curUrl != null) {
                                retMap.put(curUrl, String.valueOf(curCnt));
                                count++;
                            }
                        }
                        BaseLog.w("test", "The entries:" + retMap.toString());

                        Map<Integer, Integer> socketCountMap = SocketTrafficStatsUtil.getSocketTrafficStats();
                        Map<String, String> cmdCount = new HashMap<String, String>();
                        Set<Entry<Integer, Integer>> entrySet = socketCountMap.entrySet();
                        for (Entry<Integer, Integer> entry : entrySet) {
                            cmdCount.put(String.valueOf(entry.getKey()),String.valueOf(entry.getValue()));
                        }
                        BaseLog.w("test", "The count of cmd:" + cmdCount.toString());

                        socketCountMap = SocketTrafficStatsUtil.getSocketResponseTrafficStats();
                        cmdCount = new HashMap<String, String>();
                        entrySet = socketCountMap.entrySet();
                        for (Entry<Integer, Integer> entry : entrySet) {
                            cmdCount.put(String.valueOf(entry.getKey()),String.valueOf(entry.getValue()));
                        }
                        BaseLog.w("test", "The size of cmd:" + cmdCount.toString());

                        String logTag = IMPrefsTools.getStringPrefs(SysUtil.sApp, "account");
                        if (!TextUtils.isEmpty(logTag)) {
                            logTag = "wxalarm_tcptraffic_"+logTag;
                        } else {
                            logTag = "wxalarm_tcptraffic";
                        }
                        BaseLog.uploadIMLog(logTag,null);
                        // Counts one occurrence, passing usedBytes as the argument, after the log
                        // upload.
                        AppMonitorWrapper.counterCommit("Core", "TooLargeMobileTraffic", String.valueOf(usedBytes),1.0);
                    }
                    // Clearing happens only after a reported sample. Counts gathered before the
                    // first baseline therefore carry into the first reported interval.
                    synchronized (sUrlCountMap) {
                        sUrlCountMap.clear();
                    }
                    SocketTrafficStatsUtil.clear();
                    BaseLog.d("test", "usedBytes:" + usedBytes + " recBytes:" + (curRecvBytes - mReceiveBytes) + " sendBytes:" + (curSendBytes - mSendBytes));
                    // All six baselines advance together, so the next call measures from this
                    // sample.
                    mSendBytes = curSendBytes;
                    mReceiveBytes = curRecvBytes;

                    mMobileReceiveBytes = curMobileRecvBytes;
                    mMobileSendBytes = curMobileSendBytes;

                    mWifiReceiveBytes = curWifiRecvBytes;
                    mWifiSendBytes = curWifiSendBytes;
                }
            }
        } catch (Exception ee) {
            // Exceptions are only logged. Like a non-zero shell exit, they leave the baselines at
            // their last values.
            BaseLog.e(TAG, "getTraffic: " + ee.getMessage());
        } finally {
            if (process != null) {
                try {
                    process.getOutputStream().close();
                } catch (Exception e) {
                }
                try {
                    process.getInputStream().close();
                } catch (Exception e) {
                }
                try {
                    process.getErrorStream().close();
                } catch (Exception e) {
                }
                process.destroy();
            }
        }
    }

    /**
     * Reads column 5 as received bytes. A missing or non-numeric field yields 0, so one bad row
     * does not stop the sum.
     */
    private long getRecTraffic(String[] tmpStrArray) {
        long recTraffic = 0;
        try {
            recTraffic = Long.parseLong(tmpStrArray[5]);
        } catch (Exception e) {
        }
        return recTraffic;
    }

    /**
     * Same as getRecTraffic, but reads column 7 as sent bytes.
     */
    private long getSendTraffic(String[] tmpStrArray) {
        long sendTraffic = 0;
        try {
            sendTraffic = Long.parseLong(tmpStrArray[7]);
        } catch (Exception e) {
        }
        return sendTraffic;
    }

    private static int compareByCountThenUrl(Map.Entry<String, Integer> arg0,
                                             Map.Entry<String, Integer> arg1) {
        int diff = arg1.getValue() - arg0.getValue();
        if (diff != 0) {
            return diff;
        }
        String k0 = arg0.getKey();
        String k1 = arg1.getKey();
        if (k0 == null) {
            return k1 == null ? 0 : 1;
        }
        if (k1 == null) {
            return -1;
        }
        return k0.compareTo(k1);
    }


}
