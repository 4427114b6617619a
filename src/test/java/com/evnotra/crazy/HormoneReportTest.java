package com.evnotra.crazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.EarlyPregnancy;
import com.evnotra.crazy.db.Thyroid;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.ui.hcgtrend.HcgTrendFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.AnalyzeResult;
import com.evnotra.crazy.utils.ThyroidAnalysisUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util.JsonUtils;
import util.WeightMainStatus;

/** J9: a thyroid report is read against its reference ranges; the HCG trend rates two early-pregnancy reports. */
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

    @Test
    public void hcgTrendRatesTwoSavedReportsOnceUnlocked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long today = WeightMainStatus.toTimestamp(WeightMainStatus.today());
        DbNormalUtils db = DbNormalUtils.getInstance(app);
        EarlyPregnancy first = new EarlyPregnancy();
        first.setDate(today - 2 * 86400);
        first.setHcg(100f);
        first.setHcg_unit("mIU/mL");
        db.saveEarlyPregnancy(first);
        EarlyPregnancy second = new EarlyPregnancy();
        second.setDate(today);
        second.setHcg(250f);
        second.setHcg_unit("mIU/mL");
        db.saveEarlyPregnancy(second);

        // An unpaid user, whatever an earlier test left in the shared settings.
        SPUtil.getInstance().saveBbsUserInfoSync(JsonUtils.fromJson("{}", BBSUserInfo.class));

        HcgTrendFragment.start(app);
        Intent open = shadowOf(app).getNextStartedActivity();
        ActivityController<CommonActivity> controller = Robolectric.buildActivity(CommonActivity.class, open).setup();
        CommonActivity host = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        HcgTrendFragment screen = (HcgTrendFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);

        // Unpaid: both reports are listed, the rate stays locked.
        assertEquals(2, screen.getBinding().rvDatas.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.getBinding().htrResult.getVisibility());
        assertEquals(View.VISIBLE, screen.getBinding().tvNoVip.getVisibility());

        // The hcg_trend function unlocked in the user's info, as the server sends it.
        SPUtil.getInstance().saveBbsUserInfoSync(JsonUtils.fromJson("{\"fn_un\":{\"hcg_trend\":1}}", BBSUserInfo.class));
        controller.pause().resume(); // back from the pay page
        shadowOf(Looper.getMainLooper()).idle();

        // 250 two days after 100: 2.5 times, a good doubling.
        assertEquals(View.VISIBLE, screen.getBinding().htrResult.getVisibility());
        assertEquals("2.50倍", screen.getBinding().htrResult.getBinding().tvHcgPercent.getText().toString());
        assertEquals(View.GONE, screen.getBinding().tvNoVip.getVisibility());
    }
}
