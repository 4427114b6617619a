package com.evnotra.crazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnotra.crazy.db.Thyroid;
import com.evnotra.crazy.utils.AnalyzeResult;
import com.evnotra.crazy.utils.ThyroidAnalysisUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J9: a thyroid report is read against its reference ranges. */
@RunWith(RobolectricTestRunner.class)
public class HormoneReportTest {

    @Test
    public void thyroidReportMarksHighAndLowItems() {
        Thyroid report = new Thyroid();
        report.setTsh(6.2f);
        report.setTsh_minValue("0.27");
        report.setTsh_maxValue(4.2f);
        report.setFt4(8f);
        report.setFt4_minValue("12");
        report.setFt4_maxValue(22f);

        AnalyzeResult result = ThyroidAnalysisUtils.analyzeThyroid(report);

        assertEquals(4, result.get(3)); // TSH above its range
        assertEquals(2, result.get(5)); // FT4 below its range
        assertEquals(0, result.get(1)); // TT3 not given
        assertTrue(result.getSuggestions().size() >= 2);
    }
}
