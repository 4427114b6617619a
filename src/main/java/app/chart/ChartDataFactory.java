/*
 * Builds fixed-shape reference curves and labelled markers for a temperature chart. Each curve
 * method converts two DateTime values into int x positions with DateFormatUtil.getDayOffsetOf. It
 * places a fixed pattern of Celsius temperatures along that span, converting each one through
 * Tools.celsiusToFahrenheit when the SPUtil setting is not Celsius. The points are wrapped in a
 * non-smoothed LineDataSet with a partly transparent colour. The marker methods take day numbers
 * the caller has already computed and return a MarkerStyle with a label, a translucent colour, a
 * solid colour and text size 14.
 */
package app.chart;

import android.graphics.Color;

import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.DateFormatUtil;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;

public class ChartDataFactory {
    
    /**
     * Splits the span into 28 equal steps and places points at steps 0, 12, 13, 18, 19, 20, 23,
     * 24, 25 and 28. The curve is flat at 36.20, dips to 36.00, rises to a 36.80 plateau, then
     * falls back to 36.20 on the end day. For example, offsets 100 and 128 give stepSize 1.0 and x
     * values 100, 112, 113, 118, 119, 120, 123, 124, 125 and 128.
     */
    public static LineDataSet createPregnancyTempSet(DateTime startDate, DateTime endDate) {
        DateFormatUtil dateFormatUtil = DateFormatUtil.INSTANCE;
        int intervalStartDay = dateFormatUtil.getDayOffsetOf(startDate);
        int intervalEndDay = dateFormatUtil.getDayOffsetOf(endDate);
        int dayCount = intervalEndDay - intervalStartDay;
        // Float division keeps fractional steps, and the int cast below truncates each x. With a
        // 30-day span from 100, step 12 is 100 + 12.857, which becomes 112. If endDate precedes
        // startDate the step is negative and the points run leftward; equal dates put every point
        // on one x.
        float stepSize = dayCount / 28f;
        
        ArrayList<LineDataEntry> entries = new ArrayList<>();
        
        // The unit setting is read once, so every point in the set uses the same unit.
        boolean celsius = SPUtil.getInstance().isDegreesCelsius();
        entries.add(new LineDataEntry(intervalStartDay, (float) (celsius ? 36.20 : Tools.celsiusToFahrenheit(36.20))));
        entries.add(new LineDataEntry((int) (intervalStartDay + stepSize * 12), (float) (celsius ? 36.20 : Tools
                .celsiusToFahrenheit(36.20))));
        entries.add(new LineDataEntry((int) (intervalStartDay + stepSize * 13), (float) (celsius ? 36.00 : Tools
                .celsiusToFahrenheit(36.00))));
        entries.add(new LineDataEntry((int) (intervalStartDay + stepSize * 18), (float) (celsius ? 36.65 : Tools
                .celsiusToFahrenheit(36.65))));
        entries.add(new LineDataEntry((int) (intervalStartDay + stepSize * 19), (float) (celsius ? 36.75 : Tools
                .celsiusToFahrenheit(36.75))));
        entries.add(new LineDataEntry((int) (intervalStartDay + stepSize * 20), (float) (celsius ? 36.80 : Tools
                .celsiusToFahrenheit(36.80))));
        entries.add(new LineDataEntry((int) (intervalStartDay + stepSize * 23), (float) (celsius ? 36.80 : Tools
                .celsiusToFahrenheit(36.80))));
        entries.add(new LineDataEntry((int) (intervalStartDay + stepSize * 24), (float) (celsius ? 36.75 : Tools
                .celsiusToFahrenheit(36.75))));
        entries.add(new LineDataEntry((int) (intervalStartDay + stepSize * 25), (float) (celsius ? 36.65 : Tools
                .celsiusToFahrenheit(36.65))));
        // The last point uses intervalEndDay itself rather than stepSize * 28, so float rounding
        // and truncation cannot leave the curve one day short of the end.
        entries.add(new LineDataEntry(intervalEndDay, (float) (celsius ? 36.20 : Tools.celsiusToFahrenheit(36.20))));
        // Alpha 138 of 255 makes the line partly transparent; the other curve sets use the same
        // alpha.
        int colorValue = Color.argb(138, 248, 167, 0);
        return new LineDataSet(entries, colorValue, false);
    }
    
    /**
     * Draws a flat line at 36.20 from start to end using only two points, so unlike the other
     * curve sets it needs no step size.
     */
    public static LineDataSet createPeriodTempSet(DateTime startDate, DateTime endDate) {
        DateFormatUtil dateFormatUtil = DateFormatUtil.INSTANCE;
        int intervalStartDay = dateFormatUtil.getDayOffsetOf(startDate);
        int intervalEndDay = dateFormatUtil.getDayOffsetOf(endDate);
        float y = (float) (SPUtil.getInstance().isDegreesCelsius() ? 36.20 : Tools.celsiusToFahrenheit(36.20));
        LineDataEntry start_entry = new LineDataEntry(intervalStartDay, y);
        LineDataEntry end_entry = new LineDataEntry(intervalEndDay, y);
        
        ArrayList<LineDataEntry> entries = new ArrayList<>();
        entries.add(start_entry);
        entries.add(end_entry);
        int colorValue = Color.argb(138, 0xf7, 0x81, 0xab);
        return new LineDataSet(entries, colorValue, false);
    }
    
    /**
     * Uses the same 28-step scheme as the pregnancy set, but rises to 36.80 by step 15 and holds
     * it until step 27 before dropping back to 36.20 on the end day, giving six points.
     */
    public static LineDataSet createOvulationTempSet(DateTime startDate, DateTime endDate) {
        DateFormatUtil dateFormatUtil = DateFormatUtil.INSTANCE;
        int intervalStartDay = dateFormatUtil.getDayOffsetOf(startDate);
        int intervalEndDay = dateFormatUtil.getDayOffsetOf(endDate);
        int dayCount = intervalEndDay - intervalStartDay;
        float stepSize = dayCount / 28f;
        
        ArrayList<LineDataEntry> entries = new ArrayList<>();
        
        boolean celsius = SPUtil.getInstance().isDegreesCelsius();
        entries.add(new LineDataEntry(intervalStartDay, (float) (celsius ? 36.20 : Tools.celsiusToFahrenheit(36.20))));
        entries.add(new LineDataEntry((int) (intervalStartDay + stepSize * 12), (float) (celsius ? 36.20 : Tools
                .celsiusToFahrenheit(36.20))));
        entries.add(new LineDataEntry((int) (intervalStartDay + stepSize * 13), (float) (celsius ? 36.00 : Tools
                .celsiusToFahrenheit(36.00))));
        entries.add(new LineDataEntry((int) (intervalStartDay + stepSize * 15), (float) (celsius ? 36.80 : Tools
                .celsiusToFahrenheit(36.80))));
        entries.add(new LineDataEntry((int) (intervalStartDay + stepSize * 27), (float) (celsius ? 36.80 : Tools
                .celsiusToFahrenheit(36.80))));
        entries.add(new LineDataEntry(intervalEndDay, (float) (celsius ? 36.20 : Tools.celsiusToFahrenheit(36.20))));
        int colorValue = Color.argb(138, 0x42, 0xb6, 0xdc);
        return new LineDataSet(entries, colorValue, false);
    }
    
    /**
     * The second argument is dayCount + 1, so a dayCount of 4 is passed as 5. The translucent ARGB
     * colour is the third argument and the rgb colour the fifth. In MarkerStyle these three values
     * land in y, size and color respectively.
     */
    public static MarkerStyle createOvulationMarker(int startDay, int dayCount) {
        return new MarkerStyle(startDay, dayCount + 1, Color.argb(26, 158, 225, 66), "排卵期", Color.rgb(138, 210,
                125), 14);
    }
    
    /**
     * Places five points on the 28-step scheme: 36.2 until step 12, 36.0 at step 13 and 36.8 from
     * step 15. Unlike the ovulation set, it is still at 36.8 on the end day instead of falling
     * back.
     */
    public static LineDataSet createGreenTempSet(DateTime startDate, DateTime endDate) {
        DateFormatUtil dateFormatUtil = DateFormatUtil.INSTANCE;
        int intervalStartDay = dateFormatUtil.getDayOffsetOf(startDate);
        int intervalEndDay = dateFormatUtil.getDayOffsetOf(endDate);
        int dayCount = intervalEndDay - intervalStartDay;
        float stepSize = dayCount / 28f;
        
        ArrayList<LineDataEntry> entries = new ArrayList<>();
        
        boolean celsius = SPUtil.getInstance().isDegreesCelsius();
        entries.add(new LineDataEntry(intervalStartDay, (float) (celsius ? 36.2 : Tools.celsiusToFahrenheit(36.20))));
        entries.add(new LineDataEntry((int) (intervalStartDay + stepSize * 12), (float) (celsius ? 36.2 : Tools
                .celsiusToFahrenheit(36.20))));
        entries.add(new LineDataEntry((int) (intervalStartDay + stepSize * 13), (float) (celsius ? 36.0 : Tools
                .celsiusToFahrenheit(36.00))));
        entries.add(new LineDataEntry((int) (intervalStartDay + stepSize * 15), (float) (celsius ? 36.8 : Tools
                .celsiusToFahrenheit(36.80))));
        entries.add(new LineDataEntry(intervalEndDay, (float) (celsius ? 36.8 : Tools.celsiusToFahrenheit(36.80))));
        int colorValue = Color.argb(138, 0x42, 0xbd, 0x41);
        return new LineDataSet(entries, colorValue, false);
    }
    
    /**
     * Unlike the ovulation marker, dayCount is passed without adding one.
     */
    public static MarkerStyle createMenstruationMarker(int startDay, int dayCount) {
        return new MarkerStyle(startDay, dayCount, Color.argb(26, 237, 89, 130), "月经期", Color.rgb(244, 143, 177),
                14);
    }
}
