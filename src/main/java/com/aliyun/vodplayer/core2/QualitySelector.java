/*
 * Picks a PlayInfo from a PlayInfoList for a quality label. Qualities are indexes 0 to 6 into f;
 * k() maps a label to its index, and l() rates a PlayInfo by URL markers and then by its largest
 * dimension. Mode d decides whether items are rated by l() (Mts) or by their definition label
 * (Saas). g() resolves the label, optionally to the nearest available one through b() and m(),
 * stores it in c, then prefers encrypted over normal items and mp4, flv, m3u8 in that order; e()
 * instead returns one item per definition.
 */
package com.aliyun.vodplayer.core2;

import android.text.TextUtils;

import com.alivc.player.VcPlayerLog;
import app.playinfo.PlayInfo;
import app.playinfo.PlayInfoList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 画质选择器,根据播放信息列表筛选出不同清晰度的播放信息
 */
public class QualitySelector {
    public static final String g = QualitySelector.class.getSimpleName();
    /**
     * Positions match k(): FD is 0 and OD is 6, so f[k(s)] gives back s for each of these labels.
     */
    public static final String[] f = new String[]{"FD", "LD", "SD", "HD", "2K", "4K", "OD"};
    /**
     * Offsets b() tries in order, so the lower of two equally distant qualities wins: selecting HD
     * (3) with only 2 and 4 available returns 2, SD.
     */
    public static final int[] e = new int[]{0, -1, 1, -2, 2, -3, 3, -4, 4, -5, 5, -6, 6};

    public PlayInfoList a;
    public String b;
    public b_2 d;
    /**
     * Label last resolved by g(), set even when no item matches; read by i().
     */
    public String c = "OD";

    /**
     * Defaults to Saas, which rates items by their definition label.
     */
    public QualitySelector(PlayInfoList playInfoList, String vid){
        this(playInfoList,vid,b_2.Saas);
    }
    public QualitySelector(PlayInfoList playInfoList,String vid,b_2 type){
        this.a = playInfoList;
        this.b = vid;
        this.d = type;
    }

    public enum b_2{
        Mts,
        Saas
    }
    //从播放地址解析出视频清晰度
    public static int h(String url) {
        // Returns 6 (OD) when the URL holds either fixed marker, else -1, also for null or empty
        // input.
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("S00000001-100000")) {
                return 6;
            }
            if (url.contains("S00000001-200000")) {
                return 6;
            }
        }
        return -1;
    }
    //根据分辨率获取清晰度
    public static int a(int resolution) {
        int returnResult = -1;
        // Caps are inclusive, and zero or negative input gives 0: 1080 falls to the 1280 cap and
        // yields 2 (SD), while anything above 3840 gives -1. This path never yields 6.
        if (resolution <= 640) {
            returnResult = 0;
        } else if (resolution <= 960) {
            returnResult = 1;
        } else if (resolution <= 1280) {
            returnResult = 2;
        } else if (resolution <= 1920) {
            returnResult = 3;
        } else if (resolution <= 2560) {
            returnResult = 4;
        } else if (resolution <= 3840) {
            returnResult = 5;
        }
        return returnResult;
    }

    /**
     * Exact, case-sensitive match; null or any other text gives -1.
     */
    public static int k(String qualityStr) {
        if ("FD".equals(qualityStr)) {
            return 0;
        } else if ("LD".equals(qualityStr)) {
            return 1;
        } else if ("SD".equals(qualityStr)) {
            return 2;
        } else if ("HD".equals(qualityStr)) {
            return 3;
        } else if("2K".equals(qualityStr)){
            return 4;
        } else if("4K".equals(qualityStr)){
            return 5;
        } else if("OD".equals(qualityStr)){
            return 6;
        }
        else {
            return -1;
        }
    }

    public static int l(PlayInfo playInfo){
        if(playInfo == null){
            return -1;
        }else{
            // The URL marker wins; the dimension is used only when no marker matches, so -1 comes
            // back only for a null item or a dimension above 3840.
            int qualityIndex = h(playInfo.getActivityName());
            if (qualityIndex == -1) {
                qualityIndex = a(playInfo.getMaxDimension());
            }
            return qualityIndex;
        }
    }
    /*
    播放器在可用的清晰度里，找到离selected index相近的一个清晰度。
     */
    public final int b(String qualityStr){
        // An unknown label gives -1 here, and the search then starts from -1, so it may still
        // return the nearest available index from 0 to 5.
        int selectIndex = k(qualityStr);
        List<Integer> availableIndexes = m();
        for (int i = 0; i < e.length; i++) {
            int index = selectIndex + e[i];
            if (availableIndexes.contains(index)) {
                return index;
            }
        }
        // Reached with 0 to 6 only when m() is empty, since the offsets cover the whole range; the
        // result may then be an unavailable index.
        return selectIndex;
    }
    /**
     * 获取视频vid
     *
     * @return vid
     */
    public String c() {
        return b;
    }

    public enum EncryptionMode{
        NormalOnly,
        EncryptionOnly,
        EncryptionNormal
    }
    /**
     * 根据类型过滤播放信息
     *
     * @param encryptionMode
     * @return List<PlayInfo>
     */
    public List<PlayInfo> e(EncryptionMode encryptionMode) {
        if (a == null) {
            VcPlayerLog.w(g, "mPlayInfoList == null");
            return null;
        }
        List<PlayInfo> playInfos = a.getPlayInfos();
        if (playInfos == null) {
            VcPlayerLog.w(g, "playInfos == null");
            return null;
        }

        // A null mode keeps neither kind, so the method ends up returning null.
        boolean needEncryptionVideo = encryptionMode == EncryptionMode.EncryptionNormal || encryptionMode == EncryptionMode.EncryptionOnly;
        boolean needNormalVideo = encryptionMode == EncryptionMode.EncryptionNormal || encryptionMode == EncryptionMode.NormalOnly;

        List<PlayInfo> normalInfo = new ArrayList<PlayInfo>();
        List<PlayInfo> encryInfo = new ArrayList<PlayInfo>();
        for (PlayInfo playInfo : playInfos) {
            if (playInfo.isEncrypted() && needEncryptionVideo) {
                encryInfo.add(playInfo);
            } else if (!playInfo.isEncrypted() && needNormalVideo) {
                normalInfo.add(playInfo);
            }
        }

        Map<String, PlayInfo> mapEncry = new HashMap<String, PlayInfo>();
        for (PlayInfo playInfo : encryInfo) {
            // For each definition a stored m3u8 item is kept, while any other stored item is
            // replaced by the next one: mp4, m3u8, flv for the same definition leave m3u8.
            PlayInfo info = mapEncry.get(playInfo.getDefinition());
            if (info != null && info.getFormat().equalsIgnoreCase("m3u8")) {
                continue;
            }
            mapEncry.put(playInfo.getDefinition(), playInfo);
        }

        Map<String, PlayInfo> mapNormal = new HashMap<String, PlayInfo>();
        for (PlayInfo playInfo : normalInfo) {
            PlayInfo info = mapNormal.get(playInfo.getDefinition());
            if (info != null && info.getFormat().equalsIgnoreCase("m3u8")) {
                continue;
            }
            mapNormal.put(playInfo.getDefinition(), playInfo);
        }
        Map<String, PlayInfo> map = new HashMap<String, PlayInfo>();
        map.putAll(mapNormal);
        // Encrypted entries go in last, so they replace normal ones of the same definition.
        map.putAll(mapEncry);

        Collection<PlayInfo> values = map.values();
        // An empty result is reported as null, not as an empty list.
        if (values == null || values.isEmpty()) {
            return null;
        }
        // Order follows the HashMap and is unspecified.
        return new ArrayList<PlayInfo>(map.values());
    }

    /**
     * 根据所选画质选择一个合适的视频播放信息，优先加密视频，其次不加密视频
     *
     * @param qualityParam 清晰度标签
     * @param isLabel      true 直接使用该清晰度；false 在可用清晰度中选择一个与之相近的
     * @return PlayInfo
     */
    public PlayInfo f(String qualityParam, boolean isLabel) {
        return g(qualityParam,isLabel,EncryptionMode.EncryptionNormal);
    }
    public PlayInfo g(String qualityParam, boolean isLabel,EncryptionMode encryptionMode) {
        if (a == null) {
            VcPlayerLog.w(g, "mPlayInfoList == null");
            return null;
        }

        List<PlayInfo> playInfos = a.getPlayInfos();
        if (playInfos == null) {
            VcPlayerLog.w(g, "playInfos == null");
            return null;
        }

        String finalQualityStr = qualityParam;
        // With isLabel false the label becomes the nearest available quality; an index of -1 turns
        // into a null label.
        if (!isLabel) {
            int finalQualityIndex = b(qualityParam);//选择一个与当前相近的画质
            finalQualityStr = finalQualityIndex == -1 ? null : f[finalQualityIndex];
        }
        VcPlayerLog.w(g, "finalQualityStr == " + finalQualityStr);
        // An unresolved label returns here, before c is changed.
        if (TextUtils.isEmpty(finalQualityStr)) {
            return null;
        }

        c = finalQualityStr;

        int quality = k(finalQualityStr);

        Map<String, PlayInfo> normalPlayInfos = new HashMap<String, PlayInfo>();
        Map<String, PlayInfo> encryPlayInfos = new HashMap<String, PlayInfo>();
        //获取需要选择的清晰度的所有播放信息
        for (PlayInfo item : playInfos) {
            // A later item of the same quality and lower-cased format replaces an earlier one.
            if (quality == (d == b_2.Mts?l(item):k(item.getDefinition()))) {
                if (item.isEncrypted()) {
                    encryPlayInfos.put(item.getFormat().toLowerCase(), item);
                } else {
                    normalPlayInfos.put(item.getFormat().toLowerCase(), item);
                }
            }
        }
        // Only mp4, flv and m3u8 can be chosen; other formats are grouped but never returned.
        if (encryptionMode == EncryptionMode.EncryptionNormal || encryptionMode == EncryptionMode.EncryptionOnly) {
            VcPlayerLog.w(g, "看看是否能播放加密视频");
            PlayInfo info = encryPlayInfos.get("mp4");
            VcPlayerLog.w(g, "mp4Info == " + info);

            if (info != null) {
                return info;
            }
            info = encryPlayInfos.get("flv");
            VcPlayerLog.w(g, "flvInfo == " + info);

            if (info != null) {
                return info;
            }
            info = encryPlayInfos.get("m3u8");
            VcPlayerLog.w(g, "m3u8Info == " + info);

            if (info != null) {
                return info;
            }
        }

        // A null mode skips both searches and falls through to the final null.
        if (encryptionMode == EncryptionMode.EncryptionOnly) {
            return null;
        }

        // 在不加密视频中查找
        if (encryptionMode == EncryptionMode.EncryptionNormal || encryptionMode == EncryptionMode.NormalOnly) {
            VcPlayerLog.w(g, "看看是否能播放不加密视频");
            PlayInfo info = normalPlayInfos.get("mp4");
            VcPlayerLog.w(g, "mp4Info == " + info);
            if (info != null) {
                return info;
            }
            info = normalPlayInfos.get("flv");
            VcPlayerLog.w(g, "flvInfo == " + info);

            if (info != null) {
                return info;
            }
            info = normalPlayInfos.get("m3u8");
            VcPlayerLog.w(g, "m3u8Info == " + info);

            if (info != null) {
                return info;
            }
        }

        if (encryptionMode == EncryptionMode.NormalOnly) {
            return null;
        }

        VcPlayerLog.w(g, "return null ");

        return null;
    }

    public String i() {
        return c;
    }

    /**
     * Collects distinct quality indexes in first-seen order, leaving out -1, and returns an empty
     * list rather than null when there is no data.
     */
    public final List<Integer> m(){
        List<Integer> result = new ArrayList<Integer>();
        List<PlayInfo> playInfos = a == null ? null : a.getPlayInfos();
        if (a == null || playInfos == null){
            return result;
        }
        for (PlayInfo item : playInfos){
            int index = d == b_2.Mts?l(item):k(item.getDefinition());
            if(index != -1 && !result.contains(index)){
                result.add(index);
            }
        }
        return result;
    }

    /**
     * Rates through l() whatever the mode, so a URL marker can make the result OD.
     */
    public static String d(PlayInfo playInfo) {
        if (playInfo == null) {
            return null;
        }
        int index = l(playInfo);
        if (index == -1) {
            return null;
        }
        return f[index];
    }

    /**
     * Uses only the definition label and returns null for a null item or an unknown label.
     */
    public static String j(PlayInfo playInfo) {
        if (playInfo == null) {
            return null;
        }
        int index = k(playInfo.getDefinition());
        if (index == -1) {
            return null;
        }
        return f[index];
    }
}
