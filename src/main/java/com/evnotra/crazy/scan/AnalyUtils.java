/*
 * Locates two dark vertical bands in a bitmap and turns their relative grayness into a clamped
 * integer level. getLuaResult copies pixels into a row-major DataSet grid and tries up to three
 * gray thresholds. For each threshold it takes every column's longest dark run, groups
 * neighbouring runs of similar length into zones, keeps the tall narrow ones and pairs them by
 * position, height, gap and clear sides; reddish marks then set the type, and type 1 levels are
 * smoothed through readings stored via SPUtil. getManualLuaResult works on fixed regions from
 * column 286 or 384 and falls back to a per-column colour search. Thresholds are static fields
 * shared by all instances.
 */
package com.evnotra.crazy.scan;

import com.evnotra.crazy.ui.scan.AnalyzeResult;
import com.evnotra.crazy.ui.scan.ContinusLine;
import com.evnotra.crazy.ui.scan.ContinusZone;
import com.evnotra.crazy.ui.scan.LuaOvResultNew;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.evnotra.crazy.entity.DataSet;
import com.evnotra.crazy.entity.LhEntity;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances hold only the context and the two length tolerances; every detection threshold is
 * static, so changing one affects all instances.
 */
public class AnalyUtils {
    private static final String TAG = AnalyUtils.class.getSimpleName();
    public static Bitmap lastBitmap = null;

    private static AnalyUtils instance = null;
    /**
     * Holds the gray limit of the most recent analyzeZones call, shared by every instance.
     */
    public static int currentThreshold = 0;
    /**
     * Amount by which red must exceed both green and blue for a pixel to count in findLine's
     * reddish mode; findZonesWithMode applies it, so checkPairLayout and isTwoZoneLayout use it.
     */
    public static int lineThreshold = 10;
    /**
     * Stricter red-excess threshold, used only by hasManualMarker for its first zone search in the
     * right-hand region.
     */
    public static int zoneThreshold = 50;
    /**
     * When true, isValidPair also rejects pairs whose tZone has a lower mean red than mean green.
     */
    public static boolean strictMode = false;
    /**
     * Largest number of rows between two runs in one column that mergeLines still bridges; the
     * test is inclusive, so a gap of exactly 2 merges.
     */
    public static int gapTolerance = 2;
    public static int maxZoneLength = 450;

    /**
     * Only resolveStableLevel reads this, to build its SPUtil; instances from create() or the
     * no-argument constructor leave it null.
     */
    private Context context = null;

    /**
     * Allowed difference between a new column run's length and its group's mean length in
     * isLengthConsistent: the short value in gray mode, the long one in reddish mode.
     */
    private int shortLengthTolerance = 10;
    private int longLengthTolerance = 20;

    public AnalyUtils() {

    }

    public AnalyUtils(Context context) {
        this.context = context;
     }

    public static AnalyUtils create() {
        return new AnalyUtils();
    }

    public static AnalyUtils createWithContext(Context context) {
        return new AnalyUtils(context);
    }

    /**
     * Keeps the first attempt whose result reports success; if none succeeds, the last attempt's
     * result is returned, and the source bitmap is attached in every case.
     */
    public AnalyzeResult analyze(Bitmap bitmap){
        //结构化的点阵数据
        List<List<DataSet>> grid = toDataSetGrid(bitmap);

        //计算灰度，进行二值化判断
        int aveGray = averageGrayAtRatio(grid, 0.5f);
        // Each threshold is the mean gray of the leftmost part of the middle row; for a
        // 200-pixel-wide bitmap the 0.5, 0.25 and 0.16 ratios average 100, 50 and 32 pixels.
        int aveGray3 = averageGrayAtRatio(grid, 0.25f);
        int aveGray4 = averageGrayAtRatio(grid, 0.16f);

        // The 0.16 threshold is tried first, then 0.25, then 0.5, so later attempts run only when
        // earlier ones fail.
        AnalyzeResult result = analyzeZones(grid, aveGray4);

        DebugLog.logDebug("gray:gray4->"+aveGray4);

        if(!result.isSuccess()) {
            result = analyzeZones(grid, aveGray3);

            DebugLog.logDebug("gray:gray3->"+aveGray3);

            if(!result.isSuccess()) {
                result = analyzeZones(grid, aveGray);
                DebugLog.logDebug("gray:gray->"+aveGray);
            }
        }
        result.setBitmap(bitmap);

        return result;
    }

    /**
     * Produces the positions of the two zones and a level for the whole bitmap; when no pair is
     * found, the result keeps the (0, 0, 0) values it was built with, plus the bitmap.
     */
    public LuaOvResultNew getLuaResult(Bitmap bitmap){
        Log.d("test2","getLuaResult");

        long timeStart = System.currentTimeMillis();
        //默认值
        LuaOvResultNew luaResult = new LuaOvResultNew(0,0,0);
        luaResult.setBitmap(bitmap);
        AnalyzeResult result = analyze(bitmap);
        Log.d("test2","time:"+(timeStart - System.currentTimeMillis()));

        //若找到两条ZONE
        if(result != null && result.cZone != null && result.tZone != null) {

            // Each position is the midpoint column between a zone's first and last line: columns
            // 40 and 47 give 40 + 7/2 = 43. cZone sets xRight and tZone sets xLeft.
            ContinusZone cz = result.getcZone();
            ContinusZone tz = result.gettZone();

            //横坐标(x轴表示各行位置)
            int xRight = cz.beginL.xOry + (cz.endL.xOry - cz.beginL.xOry)/2;
            int xLeft = tz.beginL.xOry + (tz.endL.xOry - tz.beginL.xOry)/2;

            luaResult.setxRight(xRight);
            luaResult.setxLeft(xLeft);

            //判定阳性阴性
            boolean isKEY = result.type == 1;

            //两条线关系
            int lh = 0;

            // Type 1, set when checkPairLayout passes, uses the deviation-based formula and then
            // the persisted smoothing; other types use calcLh directly with no history.
            if(isKEY) {

                lh = calcLhFromZones(cz, tz);

                int callibratedLh = resolveStableLevel(this.context,lh);

                // A -1 means the reading was parked in the second stored list to wait for a
                // matching one, so positions and level are all reported as zero and the type is
                // left unset.
                if(callibratedLh==-1){
                    luaResult.setxRight(0);
                    luaResult.setxLeft(0);
                    luaResult.setLh(0);
                    return luaResult;
                }
                lh = callibratedLh;

            } else {
                lh = calcLh(cz, tz);
            }

            //返回结果
            luaResult.setLh(lh);
            luaResult.setType(result.type);

            DebugLog.logDebug("getResult:"+luaResult.toString());

        }

        return luaResult;
    }

    /**
     * Smooths type 1 levels using two persisted lists of timestamped readings and a stored stable
     * level, all kept through SPUtil, so each result depends on earlier calls. List 1 collects the
     * readings of the current session, and list 2 parks a single reading whose level disagrees
     * with the stable level. Returns the level to report, or -1 when the current reading was
     * parked.
     */
    private int resolveStableLevel(Context context, int currentLh) {
        SPUtil sp=new SPUtil(context);
        List<LhEntity> firstGroup=sp.getLhList(1);
        List<LhEntity> secondGroup=sp.getLhList(2);
        LhEntity currentLevelTimestamp=new LhEntity(currentLh,System.currentTimeMillis());

        DebugLog.logDebug("stable:current-"+currentLevelTimestamp.toString());
        DebugLog.logDebug("stable:exist-"+sp.getLhListText(1));
        DebugLog.logDebug("stable:new-"+sp.getLhListText(2));

        boolean stableLevelChanged=false;
        int stableLevel=sp.getStableLh();
        // No history yet: the reading starts list 1 and becomes the stable level at once.
        if(firstGroup==null||firstGroup.size()==0){
            sp.addLh(currentLevelTimestamp,1);
            stableLevel=currentLh;
            stableLevelChanged=true;
        }else{
            LhEntity firstLevelTimestamp=firstGroup.get(0);
            // 3 * 3 * 1000 * 60 ms is 540000 ms, nine minutes; once the oldest reading in list 1
            // is older than that, both lists are dropped and the current reading restarts the
            // session as the new stable level.
            long thirdTS=3*3*1000*60;
            long gap=System.currentTimeMillis()-firstLevelTimestamp.timestamp;
            if(gap>thirdTS){
                sp.clearLhList(1);
                sp.clearLhList(2);
                sp.addLh(currentLevelTimestamp,1);
                stableLevel=currentLh;
                stableLevelChanged=true;
            }else{
                // In a recent session the action depends on how many readings list 1 already
                // holds; a size outside 1 to 3 stores nothing and leaves the step-by-one rule
                // below.
                switch (firstGroup.size()){
                    case 3:
                        // Three readings: a reading at the same LhEntity level as the stored
                        // stable level discards any parked reading and leaves the stable level to
                        // the step-by-one rule.
                        if(currentLevelTimestamp.getLevel()== LhEntity.getLevel(sp.getStableLh())){
                            sp.clearLhList(2);
                        }else{
                            // First divergent reading: park it in list 2 and return -1, so the
                            // caller reports nothing this time.
                            if(secondGroup==null||secondGroup.size()==0){
                                sp.addLh(currentLevelTimestamp,2);
                                stableLevel=-1;
                                stableLevelChanged=true;
                            }else{
                                LhEntity secondLevelTimestamp=secondGroup.get(0);
                                // A second divergent reading at the parked one's level is
                                // accepted: the new stable level is their mean (30 and 36 give
                                // 33), and list 1 is rebuilt as the parked reading plus the
                                // current one twice, three entries again. A different level just
                                // discards the parked reading.
                                if(currentLevelTimestamp.getLevel()==secondLevelTimestamp.getLevel()){
                                    stableLevel=(secondLevelTimestamp.lh+currentLh)/2;
                                    sp.clearLhList(1);
                                    sp.addLh(secondLevelTimestamp,1);
                                    sp.addLh(currentLevelTimestamp,1);
                                    sp.addLh(currentLevelTimestamp,1);
                                    sp.clearLhList(2);
                                    stableLevelChanged=true;
                                }else{
                                    sp.clearLhList(2);
                                    stableLevelChanged=false;
                                }
                            }

                        }
                        break;
                    // Two readings: every branch appends the current reading, making three; the
                    // stable level changes only when the reading's level differs from the first
                    // entry's.
                    case 2:
                        LhEntity fLevelTimestamp=firstGroup.get(0);
                        LhEntity sLevelTimestamp=firstGroup.get(1);
                        if(currentLevelTimestamp.getLevel()==fLevelTimestamp.getLevel()&&currentLevelTimestamp.getLevel()==sLevelTimestamp.getLevel()){
                            sp.addLh(currentLevelTimestamp,1);
                        }
                        if(currentLevelTimestamp.getLevel()==fLevelTimestamp.getLevel()&&currentLevelTimestamp.getLevel()!=sLevelTimestamp.getLevel()){
                            sp.addLh(currentLevelTimestamp,1);
                        }
                        // Matches only the second entry: the stable level becomes the mean of the
                        // two, e.g. 20 and 25 give 22 by integer division.
                        if(currentLevelTimestamp.getLevel()!=fLevelTimestamp.getLevel()&&currentLevelTimestamp.getLevel()==sLevelTimestamp.getLevel()){
                            sp.addLh(currentLevelTimestamp,1);
                            stableLevel=(sLevelTimestamp.lh+currentLevelTimestamp.lh)/2;
                            stableLevelChanged=true;
                        }
                        // Matches neither entry: the current reading becomes the stable level
                        // outright.
                        if(currentLevelTimestamp.getLevel()!=fLevelTimestamp.getLevel()&&currentLevelTimestamp.getLevel()!=sLevelTimestamp.getLevel()){
                            sp.addLh(currentLevelTimestamp,1);
                            stableLevel=currentLh;
                            stableLevelChanged=true;
                        }
                        break;
                    case 1:

                        // One reading: a matching level is appended twice, filling list 1 to three
                        // at once, while a different level is appended once and meets the
                        // two-reading rules on the next call.
                        LhEntity fLevel=firstGroup.get(0);
                        if(currentLevelTimestamp.getLevel()==fLevel.getLevel()){
                            sp.addLh(currentLevelTimestamp,1);
                            sp.addLh(currentLevelTimestamp,1);
                        }else{
                            sp.addLh(currentLevelTimestamp,1);
                        }

                        break;
                }
            }
        }
        int curStableLevel=sp.getStableLh();

        // When no branch set a new value, the stable level moves one step toward the reading:
        // stored 30 with reading 45 gives 31, with reading 12 gives 29. A stored 1 is not lowered
        // to 0, and an equal reading leaves it unchanged.
        if(stableLevel!=-1&&!stableLevelChanged&&curStableLevel!=-1){
            if(currentLh>curStableLevel){
                stableLevel=curStableLevel+1;
            }else if(currentLh<curStableLevel){
                if(curStableLevel-1>0){
                    stableLevel=curStableLevel-1;
                }
            }
        }

        // The stored stable level is written only when it changes, and this line never stores -1.
        if(stableLevel!=-1&&stableLevel!=curStableLevel){
            sp.setStableLh(stableLevel);
        }

        return stableLevel;
    }

    /**
     * Builds a list of rows indexed by y, each a list of pixels indexed by x, and records each
     * pixel's y so it can still be placed after being copied into a run.
     */
    private List<List<DataSet>> toDataSetGrid(Bitmap bitmap) {
        List<List<DataSet>> roiData2dGrid = new ArrayList<>();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        for (int y = 0; y < height; y++) {
            List<DataSet> row = new ArrayList<>();
            for (int x = 0; x < width; x++) {
                row.add(new DataSet(
                        y,
                        Color.red(bitmap.getPixel(x, y)),
                        Color.green(bitmap.getPixel(x, y)),
                        Color.blue(bitmap.getPixel(x, y))
                ));
            }
            roiData2dGrid.add(row);
        }

        return roiData2dGrid;
    }

    /**
     * Returns the integer mean gray of the first ratio share of the middle row: a 200-pixel row
     * with ratio 0.25 averages columns 0 to 49. An empty grid returns 0.
     */
    public int averageGrayAtRatio(List<List<DataSet>> mRoiData2dGrid, float ratio) {
        if(mRoiData2dGrid == null || mRoiData2dGrid.size() == 0) {
            return 0;
        }
        int middleRowIndex = mRoiData2dGrid.size() / 2;
        int aveCount = (int)(mRoiData2dGrid.get(middleRowIndex).size() * ratio);
        List<DataSet> row = mRoiData2dGrid.get(middleRowIndex);
        int graySum = 0;
        for(int i = 0; i < aveCount; i ++ ) {
            DataSet ds = row.get(i);
            graySum += AnalyUtils.create().toGray(ds.r, ds.g, ds.b);
        }

        return graySum / aveCount;
    }

    /**
     * Runs one detection attempt at a given gray limit: it finds dark zones, keeps the tall narrow
     * ones, then walks them left to right and stops at the first zone that pairs with its
     * neighbour or with the zone after that. Type is 1 only when a pair was found and
     * checkPairLayout passes, otherwise 0. Returns null for an empty grid.
     */
    public AnalyzeResult analyzeZones(List<List<DataSet>> data2dGrid, int grayLimit) {
        if(data2dGrid == null || data2dGrid.size() == 0) {
            return null;
        }
        currentThreshold = grayLimit;
        // rowCount is the length of the first row, i.e. the number of columns; it bounds the
        // column scan and is the base of the 0.66 position limit.
        int rowCount = data2dGrid.get(0).size();
        //按照灰度条件寻找合适的ZONE（基于每一竖列寻找符合条件的竖线并筛选）
        List<ContinusZone> czListAll = findZones(data2dGrid, grayLimit, rowCount);
        //封装竖线信息
        StringBuffer estimate = new StringBuffer("");
        //过滤竖线，找出同级（长度宽度匹配）竖线并封装
        czListAll = filterVerticalZones(czListAll, estimate);
        //竖线封装为结果类
        AnalyzeResult result = new AnalyzeResult(null, null, null);
        //找到两条竖线（C和T）
        if(czListAll != null && czListAll.size() > 1) {
            ContinusZone cz, tz, t2z;
            // Zones arrive in increasing column order, so for zones A, B, C the tries are (A,B),
            // (A,C), then (B,C); the first valid pairing ends the search.
            for(int i = 0; i < czListAll.size() -1; i ++){
                //两竖线相邻，判断是否满足C和T的要求
                cz = czListAll.get(i);
                tz = czListAll.get(i + 1);
                //t2z是另一条竖线
                t2z = i + 2 < czListAll.size() ? czListAll.get(i + 2) : null;
                //若两线满足配对要求，确定C和T线，结束循环
                if(isValidPair(data2dGrid, cz, tz, rowCount, grayLimit)) {
                    DebugLog.logDebug("相邻两条！");

                    //结果封装（tz记为C线，cz记为T线）
                    estimate.append("C线:x:" + tz.beginL.xOry +
                            "-横向:" + (tz.endL.xOry - tz.beginL.xOry) +
                            "-纵向:" + ((tz.beginL.length + tz.endL.length) / 2) + "\n");

                    estimate.append("T线:x:" + cz.beginL.xOry +
                            "-横向:" + (cz.endL.xOry - cz.beginL.xOry) +
                            "-纵向:" + ((cz.beginL.length + cz.endL.length) / 2) + "\n");

                    //封装分析结果，跳出循环
                    result = new AnalyzeResult(cz, tz, null);
                    break;
                }
                //若不满足，建立另一关系
                else if(t2z != null && isValidPair(data2dGrid, cz, t2z, rowCount, grayLimit)) {
                    DebugLog.logDebug("间隔一个！");

                    estimate.append("C线:x:" + t2z.beginL.xOry +
                            "-横向:" + (t2z.endL.xOry - t2z.beginL.xOry) +
                            "-纵向:" + ((t2z.beginL.length + t2z.endL.length) / 2) + "\n");
                    estimate.append("T线:x:" + cz.beginL.xOry +
                            "-横向:" + (cz.endL.xOry - cz.beginL.xOry) +
                            "-纵向:" + ((cz.beginL.length + cz.endL.length) / 2) + "\n");

                    result = new AnalyzeResult(cz, t2z, null);
                    break;
                }
            }
        }

        //检验关系
        boolean checkResult = false;
        // The layout check runs only for a found pair, so an attempt without a pair always gets
        // type 0.
        if(result.cZone != null && result.tZone != null) {
            checkResult = checkPairLayout(data2dGrid, result.cZone, result.tZone);
        }

        int keyCriterionVal = averageRed(result.cZone) - averageGreen(result.cZone);

        result.type = checkResult ? 1 : 0;

        return result;
    }

    /**
     * Decides type 1 from reddish zones across the whole grid, found with the lineThreshold
     * red-excess test (the gray limit 0 is ignored in that mode). It passes when fewer than 10
     * reddish zones start right of cZone's end and either a squarish mark lies in a window right
     * of cZone or the rightmost reddish zone is a wide, clearly red bar.
     */
    private boolean checkPairLayout(List<List<DataSet>> data2dGrid, ContinusZone cZone, ContinusZone tZone) {
        if(data2dGrid == null || cZone == null || tZone == null) {
            return false;
        }

        boolean result = false;
        int rowCount = data2dGrid.get(0).size();
        // avgHeight holds the greatest mean line length among the reddish zones, as
        // averageZoneHeight computes it.
        List<ContinusZone> czListAll = findZonesWithMode(data2dGrid, 0, rowCount, true);
        float avgHeight = averageZoneHeight(czListAll);

        List<ContinusZone> markList = new ArrayList<>();
        int plentyOldCount = 0;

        // Counts reddish zones that start right of cZone's end; 10 or more makes both branches
        // below fail.
        for(ContinusZone zone: czListAll) {
            if(zone.beginL.xOry > cZone.endL.xOry) {
                plentyOldCount += 1;
            }
        }

        for(ContinusZone zone: czListAll) {

            // zh / zw is integer division before the float conversion, so height 25 and width 10
            // give 2.0, and height 9 and width 10 give 0, which the 1 to 3 range rejects.
            int zh = zone.getHeight();
            int zw = zone.getWidth();
            // 整数相除后的高宽比
            float ratio = zh/zw;

            // The mark must start inside an open window measured from cZone's end by d = cZone end
            // minus tZone begin: with cZone ending at column 150 and tZone beginning at 120, d is
            // 30 and the start must lie in columns 181 to 239.
            if(zone.getWidth() > 2 &&
                    ratio >= 1 && ratio <= 3 &&
                    zone.getHeight() > avgHeight/2 && zone.beginL.xOry > cZone.endL.xOry +(cZone.endL.xOry - tZone.beginL.xOry)
                    && zone.beginL.xOry < cZone.endL.xOry +(cZone.endL.xOry - tZone.beginL.xOry)*3
                    ) {
                markList.add(zone);
            }
        }

        ContinusZone suspectMarkZone = null;

        // Only the first qualifying zone, the leftmost, is kept as the suspected mark.
        if(markList.size() > 0) {
            suspectMarkZone = markList.get(0);
        }


        //新老疑似阳性判定标志标志竖线数量判定
        boolean oldCriterion = plentyOldCount < 10;

        //阳性判定
        if(suspectMarkZone != null && oldCriterion) {
            result = true;
        } else {

            // Fallback: the last reddish zone, the rightmost, must be taller than half the
            // greatest height, wider than tall but narrower than half the grid, and have a mean
            // red more than 40 above its mean green; with no zones mkC is -1 and fails.
            ContinusZone manualMarkZone = null;
            boolean manualCriterion = false;

            if(czListAll != null && czListAll.size() > 0) {
                manualMarkZone = czListAll.get(czListAll.size() - 1);
            }

            //最后一条竖线的红绿差
            int mkC = manualMarkZone == null ? -1 : (averageRed(manualMarkZone) - averageGreen(manualMarkZone));

            if(manualMarkZone != null
                    && manualMarkZone.getHeight() > avgHeight/2
                    && manualMarkZone.getWidth() > manualMarkZone.getHeight()
                    && manualMarkZone.getWidth() < rowCount/2 //过于长的直接排除掉
                    && mkC > 40 //平均R值与G值的差
                    ){
                //手动阳性判定标志
                manualCriterion = true;
            }

            //阳性判定手动标志竖线
            result = manualCriterion&&oldCriterion;

        }


        return result;
    }

    /**
     * Keeps zones more than 4 wide, taller than wide and taller than a third of the greatest mean
     * line length in the list: with a tallest zone of 60, the height must exceed 20. Each kept
     * zone adds a line of column, width and mean line length to estimate. The input list must not
     * be null.
     */
    public List<ContinusZone> filterVerticalZones(List<ContinusZone> czListAll, StringBuffer estimate) {
        List<ContinusZone> czListVertical = new ArrayList<>();
        int htZone = averageZoneHeight(czListAll);

        ContinusZone zone;
        int x, wh, hz;

        for(int i = 0, j = czListAll.size(); i < j; i ++) {
            zone = czListAll.get(i);
            wh = zone.getWidth();
            hz = zone.getHeight();

            if(wh > 4 && hz > htZone / 3 && hz > wh) {
                czListVertical.add(zone);
                x = zone.beginL.xOry;
                wh = zone.endL.xOry - zone.beginL.xOry;
                hz = zone.beginL.length;
                estimate.append("x:" + x + "-横向:" + wh + "-纵向:" + ((hz + zone.endL.length) / 2) + "\n");
            }
        }

        return czListVertical;
    }

    /**
     * Gray-mode zone search; the threshold argument matters only in reddish mode.
     */
    public List<ContinusZone> findZones(List<List<DataSet>> data2dGrid, int grayLimit, int rowCount) {
        return findZonesWithMode(data2dGrid, grayLimit, rowCount, false);
    }

    /**
     * isKeyCriterion selects reddish mode, where grayLimit is ignored and lineThreshold is the red
     * excess required.
     */
    public List<ContinusZone> findZonesWithMode(List<List<DataSet>> data2dGrid, int grayLimit, int rowCount, boolean isKeyCriterion) {
        return findZonesWithThreshold(data2dGrid, grayLimit, rowCount, isKeyCriterion, lineThreshold);
    }



    /**
     * Scans columns 0 to rowCount - 1, takes each column's longest run from findLine and groups
     * consecutive runs whose length stays near the group's mean into a ContinusZone of first line,
     * last line and all lines. Returns zones in increasing column order, an empty list when no
     * column has a run, or null for an empty grid.
     */
    public List<ContinusZone> findZonesWithThreshold(List<List<DataSet>> data2dGrid, int grayLimit, int rowCount, boolean isKeyCriterion, int threshold) {
        if(data2dGrid == null || data2dGrid.size() == 0) {
            return null;
        }

        //封装竖线信息
        List<ContinusLine> lineList = new ArrayList<>();
        //封装找到的竖线相关信息
        List<ContinusZone> zoneList = new ArrayList<>();

        //封装竖线
        ContinusLine line;
        //封装竖线
        ContinusLine virtualFirstZone = null;
        //遍历每列
        for(int i = 0; i < rowCount; i ++) {
            //检索一竖行，判断是否达标
            line = this.findLine(data2dGrid, i, grayLimit, isKeyCriterion, threshold);
            // A column without a run is skipped without closing the current group, so a zone can
            // span columns that had no run at all.
            if(line != null) {
                //若起始竖线为空
                if(virtualFirstZone == null) {
                    lineList.add(line);
                    virtualFirstZone = line;
                } //若起始竖线存在，判断此检索达标竖线与此竖线的关系
                else {
                    //若符合要求，将此达标竖线加入列表，等待竖列（Zone）封装
                    if(isLengthConsistent(lineList, line, isKeyCriterion)) {
                        // In key mode the allowed length difference is 20 instead of 10, so
                        // reddish groups accept larger length changes.
                        lineList.add(line);
                    }
                    //  若不符合要求
                    else {
                        // A run too different in length closes the group and starts a new one with
                        // itself.
                        ContinusLine endLine = lineList.get(lineList.size() - 1);
                        List<ContinusLine> lineListTmp;
                        //封装找到的竖线信息
                        ContinusZone cz;

                        //保存暂存竖线队列（解决不达标竖线问题）
                        lineListTmp = new ArrayList<>();
                        // The lines are copied because lineList is cleared and reused for the next
                        // group right after.
                        lineListTmp.addAll(lineList);
                        //添加达标竖线
                        cz = new ContinusZone(virtualFirstZone, endLine, lineListTmp);
                        zoneList.add(cz);
                        //清空当前竖线队列
                        lineList.clear();

                        //将此达标竖线加入竖线队列，进行新轮判断
                        lineList.add(line);
                        virtualFirstZone = line;
                    }

                }


            }
        }

        //保存最后一组竖线
        if(lineList.size() > 0) {

            // The group still open when the scan ends is flushed as the last zone.
            ContinusLine endLine = lineList.get(lineList.size() - 1);
            List<ContinusLine> lineListTmp;
            ContinusZone cz;

            lineListTmp = new ArrayList<>();
            lineListTmp.addAll(lineList);
            cz = new ContinusZone(virtualFirstZone, endLine, lineListTmp);

            zoneList.add(cz);
        }

        return zoneList;
    }

    /**
     * Rejects pairs where either zone starts beyond 0.66 of the width (198 for 300 columns). It
     * then requires mean line lengths within 5 of each other, a horizontal gap strictly between
     * 0.8 and 2 times the taller mean, and few dark pixels beside both zones.
     */
    private boolean isValidPair(List<List<DataSet>> mRoiData2dGrid, ContinusZone cZone, ContinusZone tZone, int rowCount, int grayLimit) {
        boolean result = false;
        if(cZone.beginL.xOry > rowCount * 0.66
                || tZone.beginL.xOry > rowCount * 0.66 //tz不能出现在后三分之一
                || (strictMode && averageRed(tZone) - averageGreen(tZone) < 0)) //严格模式，红色平均值-绿色平均值 < 0
            return result;

        //两竖线间水平距离
        int gapX = tZone.beginL.xOry - cZone.endL.xOry;
        // A zone's mean line length uses only its first and last lines, not all of them.
        int chC = (cZone.beginL.length + cZone.endL.length) / 2;
        int chT = (tZone.beginL.length + tZone.endL.length) / 2;

        //高度差不能过大，阈值设置为5
        if (Math.abs(chC - chT) <= 5) {
            //stdLine为高度较高竖线
            int stdLine = chC > chT ? chC : chT;
            // For mean lengths 40 and 37 the taller is 40, so the gap from cZone's end to tZone's
            // start must be over 32 and under 80.
            if (gapX > stdLine * 0.8 && gapX < stdLine * 2) {
                // tZone goes in as checkSides' first zone and cZone as its second; both get the
                // same side test.
                if (checkSides(mRoiData2dGrid, tZone, cZone, grayLimit)) {
                    result = true;
                } else {
                    DebugLog.logDebug("two sides not right!!");
                }
            }
        }

        return result;
    }

    /**
     * Manual pairing without the position limit or side test: mean line lengths and widths must
     * each differ by at most 5, cZone's integer height-to-width ratio must be at least 4 and
     * tZone's at most 10, and the gap must lie strictly between 0.5 and 2 times the taller mean.
     * Each failure is logged with its reason.
     */
    private boolean isValidManualPair(List<List<DataSet>> data2dGrid, ContinusZone cZone, ContinusZone tZone, int rowCount, int grayLimit) {
        boolean result = false;

        //两竖线间水平距离
        int gapX = tZone.beginL.xOry - cZone.endL.xOry;
        int chC = (cZone.beginL.length + cZone.endL.length) / 2;
        int chT = (tZone.beginL.length + tZone.endL.length) / 2;

        if(Math.abs(chC - chT) > 5) {
            DebugLog.logDebug("manual-C线和T线的长度差大于5");
        } else if(Math.abs(cZone.getWidth() - tZone.getWidth()) > 5) {
            DebugLog.logDebug("manual-C线和T线的宽度差大于5");
        } else if(cZone.getHeight()/cZone.getWidth() < 4 || tZone.getHeight()/tZone.getWidth() > 10) {
            DebugLog.logDebug("manual-C线和T线的长宽比例不对-");
        } else {
            //stdLine为高度较高竖线
            int stdLine = chC > chT ? chC : chT;
            // For mean lengths 40 and 38, the gap must be over 20 and under 80.
            if (gapX > stdLine * 0.5 && gapX < stdLine * 2) {
                result = true;
            } else {
                DebugLog.logDebug("manual-C线和T线的距离不对");
            }
        }

        return result;
    }

    /**
     * Checks that both zones have mostly light pixels on both sides. On one pixel row per side it
     * counts pixels darker than grayLimit across about half the zone height and fails when more
     * than 5 are dark. The white counters start at height/2 and drop by one per dark pixel, so
     * their distance from height/2 is just the dark count.
     */
    private boolean checkSides(List<List<DataSet>> mRoiData2dGrid, ContinusZone cZone, ContinusZone tZone, int grayLimit) {
        //C线右
        int cHeight = cZone.getHeight();

        // The right-side row is the middle of the last line's run: a run starting at 20 with
        // length 30 gives row 35. The left side uses the first line's run the same way.
        int rowTarget = cZone.endL.begin + cZone.endL.length/2;
        int cRightWidthAll = cHeight/2;
        int cRightWidthWhite = cHeight/2;
        StringBuffer estimate = new StringBuffer("");
        estimate.append("\n" + "sides:" + "cRightWidthAll:" + cRightWidthAll);
        DataSet ds;

        // Covers columns end+1 to end+height/2-1, which is 19 columns for a height of 40.
        for(int i = cZone.endL.xOry +1; i < cZone.endL.xOry + cHeight/2; i++) {
            ds = mRoiData2dGrid.get(rowTarget).get(i);
            int g = toGray(ds.r, ds.g, ds.b);
            //通过灰度来判断不是白色范围
            if(g < grayLimit) {
                cRightWidthWhite--;
            }
        }
        estimate.append("-" + "cRightWidthWhite:" + cRightWidthWhite);
        if(Math.abs(cHeight/2 - cRightWidthWhite) > 5) {
            return false;
        }

        //C线左
        int rowLeft = cZone.beginL.begin + cZone.beginL.length/2;
        int cLeftWidthAll = cHeight/2;
        int cLeftWidthWhite = cHeight/2;
        estimate.append("-" + "cLeftWidthAll:" + cLeftWidthAll);
        // The i > 0 bound stops the scan at column 1, so fewer pixels are examined near the left
        // edge.
        for(int i = cZone.beginL.xOry -1; i > cZone.beginL.xOry - cHeight/2 && i > 0; i--) {
            ds = mRoiData2dGrid.get(rowLeft).get(i);
            int g = toGray(ds.r, ds.g, ds.b);
            if(g < grayLimit) {
                cLeftWidthWhite--;
            }
        }
        estimate.append("-" + "cLeftWidthWhite:" + cLeftWidthWhite);
        if(Math.abs(cHeight/2 - cLeftWidthWhite) > 5) {
            return false;
        }

        //T线右
        int tHeight = tZone.getHeight();
        // Same right and left checks for the second zone.
        rowTarget = tZone.endL.begin + tZone.endL.length/2;
        int tRightWidthAll = tHeight/2;
        int tRightWidthWhite = tHeight/2;
        estimate.append("-" + "tRightWidthAll:" + tRightWidthAll);
        for(int i = tZone.endL.xOry +1; i < tZone.endL.xOry + tHeight/2; i++) {
            ds = mRoiData2dGrid.get(rowTarget).get(i);
            int g = toGray(ds.r, ds.g, ds.b);
            if(g < grayLimit) {
                tRightWidthWhite--;
            }
        }
        estimate.append("-" + "tRightWidthWhite:" + tRightWidthWhite);
        if(Math.abs(tHeight/2 - tRightWidthWhite) > 5) {
            return false;
        }

        //T线左
        int trowLeft = tZone.beginL.begin + tZone.beginL.length/2;
        int tLeftWidthAll = tHeight/2;
        int tLeftWidthWhite = tHeight/2;
        estimate.append("-" + "tLeftWidthAll:" + tLeftWidthAll);
        for(int i = tZone.beginL.xOry -1; i > tZone.beginL.xOry - tHeight/2 && i > 0; i--) {
            ds = mRoiData2dGrid.get(trowLeft).get(i);
            int g = toGray(ds.r, ds.g, ds.b);
            if(g < grayLimit) {
                tLeftWidthWhite--;
            }
        }
        estimate.append("-" + "tLeftWidthWhite:" + tLeftWidthWhite);
        if(Math.abs(tHeight/2 - tLeftWidthWhite) > 5) {
            return false;
        }
        return true;
    }

    /**
     * Averages the center half of each zone's gray and maps the difference T minus C, clamped to 1
     * to 99. A difference of at most 40 gives 60 minus it, so C 100 and T 120 give 40, and T
     * darker than C, such as a difference of -50, gives 110 and clamps to 99.
     */
    public int calcLh(ContinusZone cZone, ContinusZone tZone) {
        int averageGradeC = this.averageGrayCenter(cZone);
        int averageGradeT = this.averageGrayCenter(tZone);

        DebugLog.logDebug("cg:" + averageGradeC + "-tg:" + averageGradeT);

        int linearLh;
        if(averageGradeT - averageGradeC <= 40) {
            linearLh = (int)Math.floor(60 - (averageGradeT - averageGradeC));
        } else {
            // Above 40 the integer formula applies: C 80 and T 150 give 100 * 20 / 130 = 15.
            linearLh = (int)Math.floor(
                    (averageGradeC + 20 ) * 20
                            / (averageGradeT - 20));
        }

        if(linearLh < 1) {
            linearLh = 1;
        }
        if(linearLh > 99) {
            linearLh = 99;
        }

        return linearLh;
    }

    /**
     * Same center-half averages as calcLh, fed into calcLhByGray's piecewise mapping.
     */
    public int calcLhFromZones(ContinusZone cZone, ContinusZone tZone) {
        int averageGradeC = this.averageGrayCenter(cZone);
        int averageGradeT = this.averageGrayCenter(tZone);
        return calcLhByGray(averageGradeC,averageGradeT);
    }

    /**
     * Maps the deviation C minus T in three bands and clamps to 5 to 65: at most -30 adds 40, at
     * least -10 adds 60, in between adds 45. Examples: -40 gives 0 then 5, -30 gives 10, -20 gives
     * 25, -10 gives 50, and 10 gives 70 then 65.
     */
    public int calcLhByGray(int averageGradeC, int averageGradeT) {
        int linearLh;
        DebugLog.logDebug("cg:" + averageGradeC + "-tg:" + averageGradeT);

        int deviation = averageGradeC - averageGradeT;

        if (deviation <= -30) {
            linearLh = deviation + 40;  //T>C
        } else if (deviation >= -10) {
            linearLh = 60 + deviation; //T<C
        } else {
            linearLh = 45 + deviation;
        }

        if(linearLh < 5) {
            linearLh = 5;
        }
        if(linearLh > 65) {
            linearLh = 65;
        }


        return linearLh;
    }

    /**
     * Scans one column, whose index arrives as rowIndex, from the top row down and returns its
     * longest run of matching pixels after bridging small gaps, or null when no pixel matches. A
     * pixel matches when darker than grayLimit, or in key mode when red exceeds both green and
     * blue by more than threshold.
     */
    public ContinusLine findLine(List<List<DataSet>> data2dGrid, int rowIndex, int grayLimit, boolean isKeyCriterion, int threshold) {
        int rowCount = data2dGrid.size();
        int begin = -1;
        int length = 0;

        List<DataSet> mpList = new ArrayList<>();
        List<ContinusLine> lineListTmp = new ArrayList<>();

        DataSet point;
        for(int i = 0; i < rowCount; i ++) {
            // The grid is indexed [y][x], so get(i).get(rowIndex) walks down column rowIndex.
            point = data2dGrid.get(i).get(rowIndex);
            int g = toGray(point.r, point.g, point.b);

            boolean judge = false;
            int criterionVal = 0;
            if(isKeyCriterion) {
                criterionVal = point.r - point.g;
                if(criterionVal > threshold
                        && (point.r - point.b) > threshold) {
                    judge = true;
                }
            } else {
                judge = g < grayLimit;
            }

            // begin records the first row of a run, length its size, and mpList its pixels.
            if(judge) {
                if(begin == -1) {
                    begin = i;
                }
                length += 1;
                mpList.add(point);
            } else {
                // A non-matching pixel closes the current run; the pixel list is copied because
                // mpList is cleared for the next run.
                if(length != 0) {
                    List<DataSet> mpListTmp = new ArrayList<>();
                    mpListTmp.addAll(mpList);
                    ContinusLine cupLine = new ContinusLine(begin, rowIndex, length, mpListTmp);
                    lineListTmp.add(cupLine);
                }
                length = 0;
                begin = -1;
                mpList.clear();
            }
        }

        // A run that reaches the bottom row has no closing pixel and is saved here.
        if(length != 0) {
            List<DataSet> mpListTmp = new ArrayList<>();
            mpListTmp.addAll(mpList);
            ContinusLine cupLine = new ContinusLine(begin, rowIndex, length, mpListTmp);
            lineListTmp.add(cupLine);
        }

        //合并竖线
        List<ContinusLine> mergedLines = new ArrayList<>();
        // Runs merge top to bottom: each joins the accumulated run when close enough, otherwise
        // the accumulated run is saved and the new one takes its place. Runs at row 10 (length 5)
        // and row 17 (length 8) have a gap of 2 and become one run at row 10 of length 15.
        if(lineListTmp != null && lineListTmp.size() > 1) {
            ContinusLine pre = lineListTmp.get(0);
            ContinusLine cur;
            ContinusLine mergedCur;
            for(int i = 1, j = lineListTmp.size(); i < j; i ++) {
                cur = lineListTmp.get(i);
                mergedCur = this.mergeLines(pre, cur);
                if(mergedCur != null) {
                    pre = mergedCur;
                } else {
                    mergedLines.add(pre);
                    pre = cur;
                }
            }
            mergedLines.add(pre);
        } else {
            mergedLines.addAll(lineListTmp);
        }

        //保留最长一条
        ContinusLine finalLine = null;
        // Keeps the longest merged run; on ties the earliest, topmost one stays.
        if(mergedLines != null && mergedLines.size() > 0) {
            finalLine = mergedLines.get(0);
            for(int i = 1; i < mergedLines.size(); i ++) {
                if(mergedLines.get(i).length > finalLine.length) {
                    finalLine = mergedLines.get(i);
                }
            }
        }

        return finalLine;
    }

    /**
     * Joins two runs of one column when at most gapTolerance rows lie between them, and returns
     * null otherwise. The joined length counts the gap rows, but the pixel list holds only the two
     * runs' pixels, so datasets.size() can be smaller than length.
     */
    public ContinusLine mergeLines(ContinusLine preLine, ContinusLine curLine) {
        int preEnd = preLine.begin + preLine.length;
        int curStart = curLine.begin;
        int indexGap = curStart - preEnd;

        boolean lineTagetRow = false;
        if (indexGap < gapTolerance || indexGap == gapTolerance) {
            lineTagetRow = true;
        }

        ContinusLine result = null;
        if (lineTagetRow) {
            List<DataSet> mpListTmp = new ArrayList<>();
            mpListTmp.addAll(preLine.datasets);
            mpListTmp.addAll(curLine.datasets);
            result = new ContinusLine(preLine.begin, preLine.xOry, indexGap + curLine.length + preLine.length, mpListTmp) ;
        }
        return result;
    }


    /**
     * Weighted gray with the common 0.299/0.587/0.114 luma weights, truncated toward zero: pure
     * red (255, 0, 0) gives 76.
     */
    public int toGray (int r, int g, int b) {
        return (int) (((float)r)*0.299 + ((float)g)*0.587 + ((float)b)*0.114);
    }

    /**
     * True when line's length is within the tolerance of the group's integer mean length;
     * isContinue picks 20 instead of 10. For lengths 30, 32 and 34 (mean 32), 41 fits both
     * tolerances and 45 fits only the larger one. A null or empty group returns false.
     */
    private boolean isLengthConsistent(List<ContinusLine> group, ContinusLine line, boolean isContinue) {
        if(group == null || group.size() == 0) {
            return false;
        }
        int sum = 0;
        for(int i = 0; i < group.size(); i ++) {
            sum += group.get(i).length;
        }
        int av = sum/group.size();
        if( Math.abs(line.length - av) > (isContinue ? longLengthTolerance : shortLengthTolerance) ) {
            return false;
        }
        return true;
    }

    /**
     * Returns the largest per-zone mean of first and last line lengths, or 0 for a null or empty
     * list; callers use it as the reference height.
     */
    private int averageZoneHeight(List<ContinusZone> czListAll) {
        int sumHt = 0;

        if(czListAll == null ||czListAll.size() == 0) {
            return sumHt;
        }

        ContinusZone firstZone = czListAll.get(0);
        //第一个ZONE的平均高度
        int cht = (firstZone.beginL.length + firstZone.endL.length)/2;
        sumHt = cht;
        //竖线集合中查找平均高度最高的ZONE
        for(ContinusZone item: czListAll) {
            int ht = (item.beginL.length + item.endL.length)/2;
            if(ht > cht) {
                cht = ht;
                sumHt = cht;
            }
        }
        return sumHt;
    }

    /**
     * Integer mean of green over every pixel in every line of the zone, 0 when there are none;
     * only pixels inside runs count, not bridged gap rows.
     */
    private int averageGreen(ContinusZone item) {
        int averageG = 0;

        if(item == null || item.lineList == null || item.lineList.size() == 0) {
            return averageG;
        }

        int sumGreen = 0;
        int dsCount = 0;

        for(ContinusLine line: item.lineList) {
            if(line.datasets != null && line.datasets.size() > 0) {
                for(int i = 0; i < line.datasets.size(); i ++ ) {
                    sumGreen += line.datasets.get(i).g;
                    dsCount ++;
                }
            }
        }

        if(dsCount != 0) {
            averageG = sumGreen / dsCount;
        }

        return averageG;
    }

    /**
     * Same as averageGreen but for red; callers subtract the two to measure how red a zone is.
     */
    private int averageRed(ContinusZone item) {
        int averageR = 0;

        if(item == null || item.lineList == null || item.lineList.size() == 0) {
            return averageR;
        }

        int sumRed = 0;
        int dsCount = 0;

        for(ContinusLine line: item.lineList) {
            if(line.datasets != null && line.datasets.size() > 0) {
                for(int i = 0; i < line.datasets.size(); i ++ ) {
                    sumRed += line.datasets.get(i).r;
                    dsCount ++;
                }
            }
        }

        if(dsCount != 0) {
            averageR = sumRed / dsCount;
        }

        return averageR;
    }

    /**
     * Integer mean gray over the middle half of each line, so pixels near each run's ends are left
     * out; 0 when no pixel qualifies.
     */
    private int averageGrayCenter(ContinusZone zone) {
        int avecgc = 0;
        if(zone == null || zone.lineList == null || zone.lineList.size() ==0) {
            return avecgc;
        }

        int cgt = 0;
        int countx = 0;
        for(ContinusLine line: zone.lineList) {
            // Both bounds are exclusive: a run starting at 20 with length 40 gives from 30 and to
            // 50, so rows 31 to 49 are used. This needs ds.y to share begin's row numbering.
            int from = line.begin + line.length/4;
            int to = line.begin + (line.length * 3/4);

            if(line.datasets != null && line.datasets.size() > 0) {
                for(int i = 0; i < line.datasets.size(); i ++ ) {
                    DataSet ds = line.datasets.get(i);
                    if(ds.y > from && ds.y < to) {
                        cgt += toGray(ds.r, ds.g, ds.b);
                        countx ++;
                    }
                }
            }
        }

        if(countx != 0) {
            avecgc = cgt / countx;
        }

        return avecgc;
    }

    /**
     * Copies a fixed 98 by 28 window at bitmap pixel (286, 50) column by column: each inner list
     * is one column, x = 286 to 383, with y = 50 to 77, the layout locateByOldMethod expects. The
     * bitmap must be at least 384 wide and 78 tall.
     */
    private static List<List<DataSet>> cropLeftRegion(Bitmap bitmap){
        int left = 286, top = 50;
        int width = 98;
        int height = 28;

        List<List<DataSet>> roiData2dGrid = new ArrayList<>();

        for (int x = left; x < left + width; x++) {
            List<DataSet> row = new ArrayList<>();
            for (int y = top; y < top + height; y++) {
                row.add(new DataSet(
                        y,
                        Color.red(bitmap.getPixel(x, y)),
                        Color.green(bitmap.getPixel(x, y)),
                        Color.blue(bitmap.getPixel(x, y))
                ));
            }
            roiData2dGrid.add(row);
        }

        return roiData2dGrid;
    }

    /**
     * Copies columns 286 to 403 over the full height, row by row, so grid column i is bitmap
     * column 286 + i and each pixel keeps its full-bitmap y.
     */
    private static List<List<DataSet>> cropUpperRegion(Bitmap bitmap){
        int left = 286, top = 0;
        int width = 404 - left;
        int height = bitmap.getHeight();

        List<List<DataSet>> roiData2dGrid = new ArrayList<>();

        for (int y = top; y < top + height; y++) {
            List<DataSet> row = new ArrayList<>();
            for (int x = left; x < left + width; x++) {
                row.add(new DataSet(
                        y,
                        Color.red(bitmap.getPixel(x, y)),
                        Color.green(bitmap.getPixel(x, y)),
                        Color.blue(bitmap.getPixel(x, y))
                ));
            }
            roiData2dGrid.add(row);
        }

        return roiData2dGrid;
    }

    /**
     * Copies columns 384 to the right edge over the full height, row by row, for the marker
     * search; the bitmap size is logged first.
     */
    private static List<List<DataSet>> cropRightRegion(Bitmap bitmap){
        DebugLog.logDebug("manual:" + bitmap.getWidth() +"x"+bitmap.getHeight());
        int left = 384, top = 0;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        List<List<DataSet>> roiData2dGrid = new ArrayList<>();

        for (int y = top; y < top + height; y++) {
            List<DataSet> row = new ArrayList<>();
            for (int x = left; x < width; x++) {
                row.add(new DataSet(
                        y,
                        Color.red(bitmap.getPixel(x, y)),
                        Color.green(bitmap.getPixel(x, y)),
                        Color.blue(bitmap.getPixel(x, y))
                ));
            }
            roiData2dGrid.add(row);
        }

        return roiData2dGrid;
    }

    /**
     * Manual counterpart of analyzeZones using isValidManualPair: the same zone search, filtering
     * and try order, but no side test, no layout check and no type set. Returns null for an empty
     * grid.
     */
    public AnalyzeResult analyzeZonesManual(List<List<DataSet>> data2dGrid, int grayLimit) {
        if(data2dGrid == null || data2dGrid.size() == 0) {
            return null;
        }
        int rowCount = data2dGrid.get(0).size();
        //按照灰度条件寻找合适的ZONE（基于每一竖列寻找符合条件的竖线并筛选）
        List<ContinusZone> czListAll = findZones(data2dGrid, grayLimit, rowCount);
        //封装竖线信息
        StringBuffer estimate = new StringBuffer("");
        //过滤竖线，找出同级（长度宽度匹配）竖线并封装
        czListAll = filterVerticalZones(czListAll, estimate);
        //竖线封装为结果类
        AnalyzeResult result = new AnalyzeResult(null, null, null);
        //找到两条竖线（C和T）
        if(czListAll != null && czListAll.size() > 1) {
            ContinusZone cz, tz, t2z;
            // Same (A,B), (A,C), (B,C) try order as analyzeZones; the first valid pairing wins.
            for(int i = 0; i < czListAll.size() -1; i ++){
                //两竖线相邻，判断是否满足C和T的要求
                cz = czListAll.get(i);
                tz = czListAll.get(i + 1);
                //t2z是另一条竖线
                t2z = i + 2 < czListAll.size() ? czListAll.get(i + 2) : null;
                //若两线满足配对要求，确定C和T线，结束循环
                if(isValidManualPair(data2dGrid, cz, tz, rowCount, grayLimit)) {
                    DebugLog.logDebug("相邻两条！");
                    //封装分析结果，跳出循环
                    result = new AnalyzeResult(cz, tz, null);
                    break;
                }
                //若不满足，建立另一关系
                else if(t2z != null && isValidManualPair(data2dGrid, cz, t2z, rowCount, grayLimit)) {
                    DebugLog.logDebug("间隔一个！");
                    result = new AnalyzeResult(cz, t2z, null);
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Uses zones from the upper crop when any threshold yields a pair, otherwise the per-column
     * search on the left crop. The marker test decides the type and the level formula on both
     * routes.
     */
    public LuaOvResultNew getManualLuaResult(Bitmap bitmap) {

        LuaOvResultNew luaResult = new LuaOvResultNew(0, 0, 0);
        AnalyzeResult result = analyzeManualZones(bitmap);
        // The marker test runs on its own crop, and its outcome alone sets the type, whether or
        // not anything is located.
        boolean isKey = hasManualMarker(bitmap);
        int lh = 0;

        int xLeft = 0;
        int xRight = 0;

        if(result.isSuccess()) {
            DebugLog.logDebug("manual-通过新方法定位的--------------------");
            if(isKey) {
                lh = calcLhFromZones(result.cZone, result.tZone);
            } else {
                lh = calcLh(result.cZone, result.tZone);
            }


            // Grid columns are offset by 286 to give bitmap columns: a zone at grid columns 40 to
            // 47 gives 286 + 40 + 3 = 329.
            xRight = result.cZone.beginL.xOry + 286 + (result.cZone.endL.xOry - result.cZone.beginL.xOry) / 2; //x坐标：C线（右边）
            xLeft = result.tZone.beginL.xOry + 286 + (result.tZone.endL.xOry - result.tZone.beginL.xOry) / 2;
        } else {
            // 走老方法
            int[] idr = locateByOldMethod(bitmap);

            // Indices follow locateByOldMethod: minimum mean green, column and mean gray for x up
            // to 360, then the same for x above 360. The left triple gives xLeft and the right one
            // xRight.
            int lmin1 = idr[0];
            xLeft = idr[1];
            int gmin1 = idr[2];
            int lmin2 = idr[3];
            xRight = idr[4];
            int gmin2 = idr[5];

            DebugLog.logDebug("manual-通过老方法定位的xxxxxxxxxxxxxxxxxxxx");
            if(isKey) {
                // The right-hand mean gray takes C's place and the left-hand one T's place in
                // calcLhByGray.
                lh = calcLhByGray(gmin2, gmin1);
            } else {
                // A column of 0 means that side had no qualifying column, which gives level 0;
                // otherwise the two minimum mean greens feed calcLhManual.
                lh = xLeft == 0 || xRight == 0 ? 0 : calcLhManual(lmin1, lmin2);
            }
        }

        luaResult.setxLeft(xLeft);
        luaResult.setxRight(xRight);
        luaResult.setLh(lh);
        luaResult.setType(isKey ? 1 : 0);

        return luaResult;
    }

	/**
	 * Looks for the marker right of column 384 using strongly reddish zones (zoneThreshold). A
	 * single zone passes when narrower than half the region; several pass when fewer than 7 and
	 * the first starts in the right half. Otherwise isTwoZoneLayout gets a second chance at the
	 * weaker lineThreshold. A null bitmap gives false.
	 */
	private boolean hasManualMarker(Bitmap bitmap){
		boolean result = false;

        if(bitmap != null) {
            List<List<DataSet>> data2dGrid = cropRightRegion(bitmap);
            int rowCount = data2dGrid.get(0).size();
            List<ContinusZone> czListAll = findZonesWithThreshold(data2dGrid, 0, rowCount, true, zoneThreshold);
            boolean criterion = false;
            if(czListAll != null && czListAll.size() > 0) {

                if (czListAll.size() == 1) {
                    criterion = czListAll.get(0).getWidth() >= rowCount/2 ? false : true;
                } else {
                    criterion = czListAll.size() < 7 && czListAll.get(0).beginL.xOry > rowCount / 2 ? true : false;
                }
            }

            if(!criterion) {
                criterion = isTwoZoneLayout(data2dGrid);
            }

            result = criterion;
        }


		return result;
	}

    /**
     * True when exactly one or two reddish zones (at lineThreshold) start in the right half of the
     * grid, are more than 2 wide, have an integer height-to-width ratio of 1 to 3 and are taller
     * than half the greatest mean line length. A null grid gives false.
     */
    public boolean isTwoZoneLayout(List<List<DataSet>> data2dGrid) {
        if(data2dGrid == null) {
            return false;
        }

        int rowCount = data2dGrid.get(0).size();
        List<ContinusZone> czListAll = findZonesWithMode(data2dGrid, 0, rowCount, true);
        float avgHeight = averageZoneHeight(czListAll);

        List<ContinusZone> markList = new ArrayList<>();

        for(ContinusZone zone: czListAll) {

            int zh = zone.getHeight();
            int zw = zone.getWidth();
            // 整数相除后的高宽比
            float ratio = zh / zw;

            // rowCount / 2 is half the number of columns; with 100 columns a zone must start at
            // column 51 or later.
            if (zone.beginL.xOry > rowCount / 2 &&
                    zone.getWidth() > 2 &&
                    ratio >= 1 && ratio <= 3 &&
                    zone.getHeight() > avgHeight / 2) {
                markList.add(zone);
            }
        }

        return markList.size() == 1 || markList.size() == 2;
    }
	
    /**
     * Detects the pair in the upper crop with thresholds from the mean gray of full rows at 1/2,
     * 1/6 and 5/6 of its height, tried in that order; for 120 rows those are rows 60, 20 and 100.
     * The last attempt's result is returned if none succeeds.
     */
    private AnalyzeResult analyzeManualZones(Bitmap bitmap) {

        List<List<DataSet>> roiData2dGrid = cropUpperRegion(bitmap);
        int aveGray = averageGrayAtRatioManual(roiData2dGrid, 0.5f);
        int aveGray3 = averageGrayAtRatioManual(roiData2dGrid, 1/6f);
        int aveGray4 = averageGrayAtRatioManual(roiData2dGrid, 5/6f);

        AnalyzeResult result = analyzeZonesManual(roiData2dGrid, aveGray);

        if(!result.isSuccess()) {
            result = analyzeZonesManual(roiData2dGrid, aveGray3);
            if(!result.isSuccess()) {
                result = analyzeZonesManual(roiData2dGrid, aveGray4);
            }
        }

        return result;
    }

    /**
     * For each 28-pixel column of the left window, computes mean R, G and gray plus gray variance,
     * and skips columns not redder than green or with a variance of 500 or more. The column of
     * lowest mean green is kept separately for x up to 360 and above 360. Returns {minGreenLeft,
     * xLeft, grayLeft, minGreenRight, xRight, grayRight}; a side with no qualifying column keeps
     * column 0, gray 0 and minimum green 255.
     */
    private int[] locateByOldMethod(Bitmap bitmap) {
        List<List<DataSet>> roiData2dGrid = cropLeftRegion(bitmap);

        int lmin1 = 255;
        int lmin2 = 255;

        int xt = 0;
        int xc = 0;
        int gmin1 = 0;
        int gmin2 = 0;

        for(int index = 0; index < roiData2dGrid.size(); index ++) {
            // Inner lists are columns here, so index maps directly to bitmap column 286 + index.
            int x = 286 + index;

            int ave = 0;
            int aveR = 0;
            int aveG = 0;
            int aveB = 0;

            int gsum = 0;
            List<Integer> ls = new ArrayList<>();


            List<DataSet> line = roiData2dGrid.get(index);
            for(int i = 0; i < line.size(); i ++) {
                DataSet item = line.get(i);
                int l = toGray(item.r, item.g, item.b);
                aveR += item.r;
                aveG += item.g;
                aveB += item.b;

                gsum += l;
                ls.add(l);
            }

            aveR = aveR/line.size();
            aveG = aveG/line.size();
            aveB = aveB/line.size();

            ave = gsum / line.size();
            int v = variance(ls);

            if(aveR - aveG <= 0 || v >= 500) {
                continue;
            }

            // x up to 360 covers indices 0 to 74; the remaining indices 75 to 97 form the right
            // side.
            if(x <= 360) {
                // The <= test lets a later column with an equal minimum replace an earlier one, so
                // ties go to the rightmost column.
                if (aveG <= lmin1) {
                    lmin1 = aveG;
                    xt = x;
                    gmin1 = ave;

                }
            } else {
                if (aveG <= lmin2) {
                    lmin2 = aveG;
                    xc = x;
                    gmin2 = ave;
                }
            }

        }

        return new int[]{lmin1, xt, gmin1,
                lmin2, xc, gmin2};
    }

    /**
     * Mean gray across the whole row at the given fraction of the grid height: ratio 5/6 on 120
     * rows reads row 100. An empty grid returns 0.
     */
    public int averageGrayAtRatioManual(List<List<DataSet>> mRoiData2dGrid, float ratio) {
        if(mRoiData2dGrid == null || mRoiData2dGrid.size() == 0) {
            return 0;
        }
        int middleRowIndex = (int)(mRoiData2dGrid.size() * ratio);
        int rowSize = mRoiData2dGrid.get(0).size();
        List<DataSet> row = mRoiData2dGrid.get(middleRowIndex);
        int graySum = 0;
        for(int i = 0; i < rowSize; i ++ ) {
            DataSet ds = row.get(i);
            graySum += toGray(ds.r, ds.g, ds.b);
        }

        return graySum / rowSize;

    }

    /**
     * Same piecewise mapping and 1 to 99 clamp as calcLh, with lmin1 in T's place and lmin2 in
     * C's: 90 and 70 give 60 - 20 = 40, and 150 and 60 give 80 * 20 / 130 = 12.
     */
    private int calcLhManual(int lmin1, int lmin2) {
        int linearLh;
        if(lmin1 - lmin2 <= 40) {
            linearLh = (int)Math.floor(60 - (lmin1 - lmin2));
        } else {
            linearLh = (int)Math.floor((lmin2 + 20 ) * 20 / (lmin1 - 20));
        }

        if(linearLh < 1) {
            linearLh = 1;
        }
        if(linearLh > 99) {
            linearLh = 99;
        }

        return linearLh;
    }

    /**
     * Population variance in integers: the mean is truncated and each squared difference is added
     * as an int. {10, 20, 30} has mean 20 and squares 100, 0 and 100, so it returns 200 / 3 = 66.
     * Null or empty input returns 0.
     */
    public int variance(List<Integer> x) {
        if(x == null || x.size() == 0) {
            return 0;
        }
        //平均值

        int total = 0;
        for(int i = 0; i < x.size(); i ++) {
            total += x.get(i);
        }

        int y =  total / x.size();
        //方差 S^2=[(x1-y)^2 +...(xn-y)^2]/n
        int v = 0;

        for(int i = 0; i < x.size(); i ++) {
            v = (int) (v + Math.pow((y - x.get(i)), 2));
        }

        return v / x.size();
    }

}
