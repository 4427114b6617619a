/*
 * Finds the control (C) and test (T) bands on a photographed ovulation test strip and turns their
 * gray levels into a value from 0 to 99. analyzeBitmap converts the bitmap to a row-major pixel
 * grid, and computeResult then works in order. It takes a gray threshold from the middle row. It
 * builds candidate vertical zones from dark runs in each column. It builds horizontal zones from
 * dark runs in each row to fix the strip's upper and lower edges. It picks C near three quarters
 * of the width and pairs T to its left. If the first pass finds nothing, analyzeBitmap retries
 * with a slightly higher threshold.
 */
package ovulation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.utils.DebugLog;

import com.evnotra.crazy.ui.ovulation.OvulationResult;
import com.evnotra.lib.ovulationscan.PaperLine;
import com.evnotra.lib.ovulationscan.PaperPixel;
import com.evnotra.lib.ovulationscan.PaperZone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PaperScanner {

    /**
     * Passed to computeResult as bufferPercent on the retry, raising the threshold by 4%.
     */
    public static final float GRAY_RETRY_OFFSET = 0.04f;

    public static final int MAX_GRAY_LEVEL = 104;
    public static final int MIN_LINE_THICKNESS = 2; //同一横向区域内线条起点及长度允许的最大差值

    public static final int MAX_ZONE_GAP = 2;
    /**
     * Largest gap, in pixels, across which two dark runs in one row or column are joined into one
     * line.
     */
    public static final int MAX_LINE_GAP = 2; // line->line

    public static final int LENGTH_TOLERANCE = 10;  //线条长度与平均长度允许的最大差值
    public static final int MIN_ZONE_HEIGHT = 2;    //横向区域的最小高度
    public static final int MIN_ZONE_AREA = 33;

    /**
     * Leaves the paint set to the given color afterwards, so callers reusing the paint must reset
     * it.
     */
    public static void drawZone(Canvas canvas, Paint paint, int color, @Nullable PaperZone zone) {
        if (zone == null) return;
        paint.setColor(color);
        canvas.drawRect(zone.left, zone.top, zone.right, zone.bottom, paint);
    }

    /**
     * Example: avgC 100 and avgT 130 give a difference of 30, which is at most 40, so the result
     * is floor(60 - 30) = 30. avgC 50 and avgT 120 give a difference of 70, so the result is
     * floor((70 / 100) * 20) = 14. The value is clamped to 1..99, and it is 0 whenever T is null,
     * even if C exists.
     */
    public static int computeLhValue(@NonNull List<List<PaperPixel>> bitmap, @Nullable PaperZone c, @Nullable PaperZone t) {
        int avgC = c == null ? 0 : c.getAverageGrayValue(bitmap);
        int avgT = t == null ? 0 : t.getAverageGrayValue(bitmap);
        double line = avgT - avgC <= 40 ? Math.floor(60 - (avgT - avgC)) : Math.floor(((20 + avgC) / (avgT - 20f)) * 20);
        int val = (int) line;
        if (val < 1) {
            val = 1;
        }
        return t != null ? Math.min(val, 99) : 0;
    }

    //返回预期位置附近且颜色符合的zone，按高度比较器排序后取第一个
    @Nullable
    public static PaperZone findZoneNearPosition(@NonNull List<List<PaperPixel>> bitmap, @NonNull List<PaperZone> verticalZones, int prePosition) {
        DebugLog.logDebug("C预期位置: " + prePosition);
        List<PaperZone> cList = new ArrayList<>();
        if (!verticalZones.isEmpty()) {
            for (PaperZone z : verticalZones) {
                // Each zone is widened on both sides by its own width before the position test.
                // Example: with prePosition 300, a zone from left 305 to right 315 and width 10
                // passes, because 295 <= 300.
                if (z.left - z.getWidth() <= prePosition && z.right + z.getWidth() >= prePosition && isRightColorZone(bitmap, z)) {//zone在预测位置，前后可能误差一个位置的宽度
                    cList.add(z);
                }
            }
        }
        if (cList.size() > 1) {
            // The result is whichever qualifying zone PaperZone's height comparator puts first.
            Collections.sort(cList, PaperZone.getHeightComparator());
        }
        return cList.isEmpty() ? null : cList.get(0);

    }

    //取中间行中部percent比例的像素计算平均灰度，再按bufferPercent增大
    public static int computeAverageGray(@NonNull List<List<PaperPixel>> bitmap, float percent, float bufferPercent) {
        // Example: with a 100-pixel middle row and percent 0.5, pixels 25..74 are averaged. An
        // average of 100 with bufferPercent 0.04 gives 104.
        List<PaperPixel> row = getRow(bitmap, bitmap.size() / 2);
        int beginIndex = (int) (((1 - percent) / 2) * row.size());
        int length = (int) (row.size() * percent);
        int avg = 0, sum = 0;
        for (int i = beginIndex; i < beginIndex + length; i++) {
            sum += row.get(i).getGray();
        }
        // An empty middle row gives length 0 and a threshold of 0. With a threshold of 0, no pixel
        // counts as dark.
        avg = length != 0 ? sum / length : 0;
        return (int) (avg * (1 + bufferPercent));
    }

    /**
     * 将Bitmap转化为二维数组
     */
    @NonNull
    public static List<List<PaperPixel>> toPixelGrid(@Nullable Bitmap bitmap) {
        // A null bitmap yields an empty grid, which computeResult turns into an all-zero result.
        List<List<PaperPixel>> lists = new ArrayList<>();
        if (bitmap != null) {
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            //转换为像素二维数组
            for (int i = 0; i < bitmap.getHeight(); i++) {
                List<PaperPixel> perRow = new ArrayList<>();
                for (int j = 0; j < bitmap.getWidth(); j++) {
                    // Pixels are stored as grid[y][x], and each PaperPixel keeps its x (column)
                    // and y (row) coordinates.
                    perRow.add(new PaperPixel(j, i, pixels[i * bitmap.getWidth() + j]));
                }
                lists.add(perRow);
            }
        }
        return lists;
    }

    /**
     * 获取第column列像素
     */
    @NonNull
    public static List<PaperPixel> getColumn(@NonNull List<List<PaperPixel>> bitmap, int column) {
        List<PaperPixel> linePixels = new ArrayList<>();
        // The grid must be non-empty, because the width is read from row 0. Out-of-range columns
        // give an empty list instead of throwing.
        if (column < 0 || column >= bitmap.get(0).size()) {
            return linePixels;
        }
        for (List<PaperPixel> list : bitmap) {
            linePixels.add(list.get(column));
        }
        return linePixels;
    }

    /**
     * 计算结果
     */
    @NonNull
    public static OvulationResult computeResult(@NonNull List<List<PaperPixel>> bitmap, float bufferPercent) {
        long curTime = System.currentTimeMillis();
        OvulationResult result = new OvulationResult(0, 0, 0);
        // Checked first because the width below is read from row 0.
        if (bitmap.isEmpty()) return result;
        int height = bitmap.size();
        int width = bitmap.get(0).size();
        //以中间行的平均灰度作为阈值
        int avgGray = computeAverageGray(bitmap, 0.5f, bufferPercent);
        //竖向区域
        List<PaperZone> verticalZones = buildVerticalZones(bitmap, avgGray, width);
        // Sorts verticalZones in place and removes small or wide zones.
        filterZones(verticalZones);

        //横向区域，用于确定纸片上下边缘
        List<PaperZone> horizontalZones = buildHorizontalZones(bitmap, avgGray, height);
        // Removes zones that are too thin or narrower than a third of the width before the edge
        // search.
        removeNarrowZones(horizontalZones, width);

        //获取纸片的上下边缘
        int paperBottom = findPaperBottom(horizontalZones, height);
        int paperTop = findPaperTop(horizontalZones, height);
        DebugLog.logDebug("paperTop: " + paperBottom + ", paperBottom: " + paperTop + ", bmp height: " + height);

        for (PaperZone z : verticalZones) {
            // Every surviving vertical zone gets the edge found above the middle row and the edge
            // found below it.
            z.setPaperTopAndBottom(paperBottom, paperTop);
        }

        //在宽度3/4附近查找C区域，再查找与之配对的T区域
        PaperZone c = findZoneNearPosition(bitmap, verticalZones, (int) (width * 3 / 4f));
        // findPairedZone reverses verticalZones in place. Any later use of the list sees the
        // reversed order.
        PaperZone tLine = findPairedZone(bitmap, verticalZones, c);
        // Band positions are the horizontal midpoints of the zones. A missing zone gives 0.
        int cLine = c == null ? 0 : (c.left + c.right) / 2;
        int tLin = tLine == null ? 0 : (tLine.left + tLine.right) / 2;
        result.cLinePosition = cLine;
        result.tLinePosition = tLin;
        result.cZoneHeight = c == null ? 0 : c.getHeight();
        result.cZoneWidth = c == null ? 0 : c.getWidth();
        result.lhValue = computeLhValue(bitmap, c, tLine);
        DebugLog.logDebug("getResult:" + result.toString() + "custom time: " + (System.currentTimeMillis() - curTime));
        return result;
    }

    @Nullable
    public static PaperZone findPairedZone(@NonNull List<List<PaperPixel>> bitmap, @NonNull List<PaperZone> verticalZones, @Nullable PaperZone c) {
        // Candidates are tried from the end of the list as it was passed in. The first match in
        // that order wins.
        Collections.reverse(verticalZones);
        //从右侧开始搜索,并与C区进行比较,排除中间的绿色小花区域
        if (verticalZones.size() > 1 && c != null) {
            for (PaperZone zone : verticalZones) {
                if (zone.equals(c)) {
                    continue;
                }
                DebugLog.logDebug("---zone:" + zone.toString());
                // Example: for a C zone 40 pixels high, heights from 35 to 45 are accepted, since
                // the difference must be under 6.
                if (Math.abs(zone.getHeight() - c.getHeight()) < c.getHeight() * 0.15) {
                    // The gap is positive only when the zone ends to the left of C.
                    int gap = c.left - zone.right;
                    // Example: for a C zone 40 pixels high, the gap must lie strictly between 32
                    // and 80.
                    if (gap > c.getHeight() * 0.8f && gap < c.getHeight() * 2) {

                        if (!isGreenZone(bitmap, zone)) {
                            return zone;
                        }

                        DebugLog.logDebug("zone 是中间的绿色小花");
                    } else {
                        DebugLog.logDebug("距离超出两者的最大高度的0.8~2倍范围,距离为:" + gap);
                    }
                } else {
                    DebugLog.logDebug("高度相差大于0.15倍,测试区域高度为:" + zone.getHeight());
                }
            }
        }
        return null;
    }

    @Nullable
    public static PaperLine findColumnZone(List<List<PaperPixel>> bitmap, int column, int avgGray) {
        List<PaperLine> zones = new ArrayList<>();
        List<PaperPixel> columnPixels = getColumn(bitmap, column);
        int start = -1;
        int length = 0;

        for (int i = 0; i < columnPixels.size(); i++) {
            if (columnPixels.get(i).getGray() < avgGray) {
                if (start == -1) {
                    start = i;
                }
                length++;
            } else {
                if (length != 0) {
                    zones.add(new PaperLine(column, start, column, start + length));
                }
                length = 0;
                start = -1;
            }
        }
        // Closes a run that reaches the bottom edge of the grid.
        if (length != 0) {
            zones.add(new PaperLine(column, start, column, start + length));
        }

        //合并距离过近的线条
        List<PaperLine> mergedZones = new ArrayList<>();
        if (zones.size() > 1) {
            int size = zones.size();
            PaperLine left = zones.get(0);
            for (int i = 1; i < size; i++) {
                PaperLine right = zones.get(i);
                // Runs are merged left to right, so a chain of close runs collapses into one line.
                // Example: runs 10..20 and 22..30 have a gap of 2 and merge into 10..30.
                PaperLine mergedZone = mergeVerticalLines(left, right);
                if (mergedZone != null) {
                    left = mergedZone;
                } else {
                    mergedZones.add(left);
                    left = right;
                }
            }
            mergedZones.add(left);
        } else {
            mergedZones.addAll(zones);
        }

        //排序后取第一条
        Collections.sort(mergedZones);
        return mergedZones.isEmpty() ? null : mergedZones.get(0);
    }

    @NonNull
    public static List<PaperZone> buildVerticalZones(@Nullable List<List<PaperPixel>> bitmap, int avgGray, int width) {
        if (bitmap == null || bitmap.size() == 0) return Collections.emptyList();
        List<PaperLine> zones = new ArrayList<>();
        List<PaperZone> resultZones = new ArrayList<>();
        PaperLine left = null;

        //逐列查找线条，长度相近的相邻线条合并为一个区域
        for (int i = 0; i < width; i++) {
            PaperLine l = findColumnZone(bitmap, i, avgGray);
            if (l != null) {
                if (left == null) {
                    zones.add(l);
                    left = l;
                } else if (isSimilarLength(zones, l)) {//长度相仿的情况
                    zones.add(l);
                } else {
                    // The last line must be read before getMinLineLength, because that call sorts
                    // the list in place.
                    PaperLine right = zones.get(zones.size() - 1);
                    int minLength = getMinLineLength(zones);
                    // The zone runs from the first line's column to the last line's column. It
                    // starts at the first line's top and is as tall as the line that sorts first.
                    resultZones.add(new PaperZone(left.x1, left.y1, right.x1, left.y1 + minLength));
                    zones.clear();
                    zones.add(l);
                    left = l;
                }
            }
        }

        // Emits the group still open after the final column.
        if (zones.size() > 0 && left != null) {
            PaperLine right = zones.get(zones.size() - 1);
            int minLength = getMinLineLength(zones);
            resultZones.add(new PaperZone(left.x1, left.y1, right.x1, left.y1 + minLength));
        }

        return resultZones;
    }

    @NonNull
    public static List<PaperZone> buildHorizontalZones(@Nullable List<List<PaperPixel>> bitmap, int avgGray, int height) {
        if (bitmap == null || bitmap.size() == 0) return Collections.emptyList();
        List<PaperLine> zones = new ArrayList<>();
        List<PaperZone> resultZones = new ArrayList<>();
        PaperLine left = null;

        //逐行查找线条，起点和长度相近的相邻线条合并为一个区域
        for (int i = 0; i < height; i++) {
            PaperLine l = findRowLine(bitmap, avgGray, i);
            if (l != null) {
                if (left == null) {
                    zones.add(l);
                    left = l;
                } else if (isAlignedLine(zones, l)) {
                    zones.add(l);
                } else {
                    //构成同左、同右区域
                    PaperLine right = zones.get(zones.size() - 1);
                    // The zone spans from the first line's start point to the last line's end
                    // point.
                    PaperZone realZone = new PaperZone(left.x1, left.y1, right.x2, right.y2);
                    resultZones.add(realZone);
                    zones.clear();

                    zones.add(l);
                    left = l;
                }
            }
        }

        //处理最后一组线条
        if (zones.size() > 0 && left != null) {
            PaperLine right = zones.get(zones.size() - 1);
            PaperZone realZone = new PaperZone(left.x1, left.y1, right.x2, right.y2);
            resultZones.add(realZone);
        }


        return resultZones;
    }


    public static int findPaperBottom(@NonNull List<PaperZone> horizontalZones, int height) {
        if (horizontalZones.isEmpty()) {
            return 0;
        }
        // Scans from the end of the list. It returns the first zone found whose bottom lies above
        // the middle. Example: with height 200, the bottom must be under 100.
        for (int i = horizontalZones.size() - 1; i >= 0; i--) {
            PaperZone top = horizontalZones.get(i);
            if (top.bottom < height / 2f) {
                return top.bottom;
            }
        }

        // With no such zone, the edge defaults to the top of the image.
        return 0;
    }

    public static int findPaperTop(@NonNull List<PaperZone> horizontalZones, int height) {
        if (horizontalZones.isEmpty()) {
            return height;
        }

        // Returns the first zone in list order whose top lies below the middle, or the image
        // height if none does.
        for (PaperZone top : horizontalZones) {
            if (top.top > height / 2f) {
                return top.top;
            }
        }

        return height;
    }

    @NonNull
    public static List<PaperPixel> getRow(@NonNull List<List<PaperPixel>> bitmap, int row) {
        if (row >= 0 && row < bitmap.size()) {
            // Returns the grid's own row list. Out-of-range rows give an empty, immutable list.
            return bitmap.get(row);
        }
        return Collections.emptyList();
    }

    public static boolean isSimilarLength(@Nullable List<PaperLine> zones, @NonNull PaperLine zone) {
        if (zones == null || zones.size() == 0) return false;
        int sum = 0;
        for (int i = 0; i < zones.size(); i++) {
            sum += zones.get(i).getLength();
        }
        // Compares against the integer average of the whole group. Example: a group with lengths
        // 40 and 42 has average 41. A new line of 50 differs by 9 and joins, while 52 differs by
        // 11 and starts a new group.
        int length = sum / zones.size();
        int diff = Math.abs(zone.getLength() - length);
        return diff <= LENGTH_TOLERANCE;
    }

    public static PaperLine mergeHorizontalLines(PaperLine aZone, PaperLine bZone) {
        int gap = bZone.x1 - aZone.x2;
        // Runs from one row scan are separated by at least one light pixel, so their gap is always
        // at least 1.
        if (gap > 0 && gap <= MAX_LINE_GAP) {
            return new PaperLine(aZone.x1, aZone.y1, bZone.x2, bZone.y2);
        } else {
            return null;
        }
    }

    public static PaperLine mergeVerticalLines(@NonNull PaperLine aLine, @NonNull PaperLine bLine) {
        int gap = bLine.y1 - aLine.y2;
        // There is no lower bound, unlike mergeHorizontalLines. Overlapping or touching lines
        // would also merge.
        if (gap <= MAX_LINE_GAP) {
            return new PaperLine(aLine.x1, aLine.y1, bLine.x2, bLine.y2);
        } else {
            return null;
        }
    }

    public static boolean isRightColorZone(@NonNull List<List<PaperPixel>> bitmap, @NonNull PaperZone zone) {
        List<PaperPixel> result = zone.getPixelsInZone(bitmap);
        float sum = 0;
        for (PaperPixel pixel : result) {
            if (pixel.isRightColor()) {
                sum += 1;
            }
        }

        // More than half the zone's pixels must pass isRightColor. An empty zone fails.
        return !result.isEmpty() && sum / result.size() > 0.5f;
    }

    public static boolean isGreenZone(List<List<PaperPixel>> bitmap, PaperZone zone) {
        List<PaperPixel> result = zone.getPixelsInZone(bitmap);
        float sum = 0;
        for (PaperPixel pixel : result) {
            if (pixel.isGreenColor()) {
                sum += 1;
            }
        }

        // A lower bar than isRightColorZone: more than 30% green pixels is enough.
        return !result.isEmpty() && sum / result.size() > 0.3f;
    }

    public static void filterZones(@NonNull List<PaperZone> verticalZones) {
        Collections.sort(verticalZones, PaperZone.getHeightComparator());
        // The reference height comes from the zone the height comparator puts first.
        int maxHeight = verticalZones.isEmpty() ? 0 : verticalZones.get(0).getHeight();

        for (Iterator<PaperZone> iterator = verticalZones.iterator(); iterator.hasNext(); ) {
            PaperZone zone = iterator.next();
            int width = zone.getWidth();
            int height = zone.getHeight();
            //排除宽度不大于4、高度不大于第一个区域的1/3或高度不大于宽度的区域
            if (!(width > 4 && height > maxHeight / 3 && height > width)) {
                iterator.remove();
            }
        }
    }

    public static void removeNarrowZones(@NonNull List<PaperZone> horizontalZones, int width) {
        for (Iterator<PaperZone> iterator = horizontalZones.iterator(); iterator.hasNext(); ) {
            PaperZone zone = iterator.next();
            // Example: in a 300-pixel-wide grid, a zone must be at least 3 rows tall and wider
            // than 100 pixels.
            if ((!(zone.getHeight() > MIN_ZONE_HEIGHT)) || (!(zone.getWidth() > width / 3f))) {
                iterator.remove();
            }
        }
    }

    public static boolean isAlignedLine(List<PaperLine> zones, PaperLine zone) {
        if (zones == null || zones.isEmpty()) {
            return false;
        }

        PaperLine lastZone = zones.get(0);
        // With a tolerance of 2, the start column and the length may each differ from the first
        // line by at most 1 pixel.
        return Math.abs(lastZone.x1 - zone.x1) < MIN_LINE_THICKNESS && Math.abs(lastZone.getLength() - zone.getLength()) < MIN_LINE_THICKNESS;
    }

    @Nullable
    public static PaperLine findRowLine(List<List<PaperPixel>> bitmap, int avgGray, int integer) {
        List<PaperPixel> rowPixels = getRow(bitmap, integer);
        List<PaperLine> zones = new ArrayList<>();
        int start = -1;
        int length = 0;
        for (int i = 0; i < rowPixels.size(); i++) {
            if (rowPixels.get(i).getGray() < avgGray) {
                if (start == -1) {
                    start = i;
                }
                length++;
            } else {
                if (length != 0) {
                    zones.add(new PaperLine(start, integer, start + length, integer));
                }
                length = 0;
                start = -1;
            }
        }
        // Closes a run that reaches the right edge of the row.
        if (length != 0) {
            zones.add(new PaperLine(start, integer, start + length, integer));
        }

        //合并距离过近的线条
        List<PaperLine> mergedZones = new ArrayList<>();
        if (zones.size() > 1) {
            int size = zones.size();
            PaperLine left = zones.get(0);
            for (int i = 1; i < size; i++) {
                PaperLine right = zones.get(i);
                PaperLine mergedZone = mergeHorizontalLines(left, right);
                if (mergedZone != null) {
                    left = mergedZone;
                } else {
                    mergedZones.add(left);
                    left = right;
                }
            }
            mergedZones.add(left);
        } else {
            mergedZones.addAll(zones);
        }

        //排序后取第一条
        Collections.sort(mergedZones);
        return mergedZones.isEmpty() ? null : mergedZones.get(0);
    }

    public static int getMinLineLength(@NonNull List<PaperLine> zones) {
        // Sorts the caller's list in place and returns the length of the line that sorts first. An
        // empty list gives 0.
        Collections.sort(zones);
        return !zones.isEmpty() ? zones.get(0).getLength() : 0;
    }


    //首次结果为空时，将平均灰度提高4%重试
    @NonNull
    public static OvulationResult analyzeBitmap(@Nullable Bitmap bitmap) {
        List<List<PaperPixel>> bitmapGrid = toPixelGrid(bitmap);
        // The first pass uses the plain middle-row average as the threshold.
        OvulationResult result = computeResult(bitmapGrid, 0.f);
        if (result.isBlank()) {
            DebugLog.logDebug("平均灰度增加4%重试-----");
            OvulationResult result1 = computeResult(bitmapGrid, GRAY_RETRY_OFFSET);
            // The retry result replaces the first only if it passes isBetterResult.
            if (isBetterResult(result, result1)) {
                result = result1;
            }
        }

        return result;
    }

    public static boolean isBetterResult(@NonNull OvulationResult result, @NonNull OvulationResult result1) {
        // Example: a first C width of 8 and a retry width of 10 give a ratio of exactly 1.25, so
        // the retry is rejected. A zero first width or height skips that check.
        return result1.isSucces() //有找到C线
                && (result.cZoneWidth == 0 || (result1.cZoneWidth / (result.cZoneWidth * 1f)) < 1.25)//C区域宽度增长小于1.25倍
                && (result.cZoneHeight == 0 || (result1.cZoneHeight / (result.cZoneHeight * 1f)) < 1.25);//高度同上。
    }

}
