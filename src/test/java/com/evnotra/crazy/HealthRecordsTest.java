package com.evnotra.crazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;

import com.evnotra.crazy.db.Bscan;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.module.weight.presentation.allrecords.WeightAllRecordActivity;
import com.evnotra.crazy.ui.bscan.BscanAddRecordsActivity;
import com.evnotra.crazy.ui.ovulation.OvulationAlbumActivity;
import com.evnotra.crazy.ui.ovulation.OvulationPreviewActivity;
import com.evnotra.lib.utilandview.ContextProvider;
import com.evnotra.crazy.ui.temperature.TemperatureBatchRecordActivity;
import com.evnotra.crazy.ui.weight.WeightChartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import hirondelle.date4j.DateTime;
import java.util.List;

import util.WeightMainStatus;

/** J6, J8, J10, J11: health records kept in the app's own database, entered on their screens. */
@RunWith(RobolectricTestRunner.class)
public class HealthRecordsTest {

    private static DbNormalUtils db() {
        return DbNormalUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10); // lets the screens' IO-thread loads finish
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Types a value into the input dialog shown under the tag and confirms it. */
    private static void enterInDialog(FragmentActivity activity, String tag, String value) {
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("the input dialog opened", dialog);
        View root = dialog.getDialog() != null ? dialog.getDialog().getWindow().getDecorView() : dialog.getView();
        ((EditText) root.findViewById(R.id.et_temperature)).setText(value);
        root.findViewById(R.id.tv_config).performClick();
        idle();
    }

    @Test
    public void temperaturesBatchRecordedDayAfterDay() {
        DateTime yesterday = WeightMainStatus.today().minusDays(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemperatureBatchRecordActivity.class)
                .putExtra("date", yesterday.format("YYYY-MM-DD")); // opens yesterday's input dialog
        TemperatureBatchRecordActivity batch = Robolectric.buildActivity(TemperatureBatchRecordActivity.class, intent).setup().get();
        enterInDialog(batch, "TemperatureDialog", "36.42"); // "save, next day"
        enterInDialog(batch, "TemperatureDialog", "36.55"); // today, the last one

        assertEquals(36.42, db().getTemperatureValue(WeightMainStatus.startOfDayEpochSecondsOf(yesterday)), 0.001);
        assertEquals(36.55, db().getTemperatureValue(WeightMainStatus.startOfDayEpochSecondsOf(WeightMainStatus.today())), 0.001);
        ListView list = batch.findViewById(R.id.mListView);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_temperature)).getText());
        }
        assertTrue(shown.toString(), shown.toString().contains("36.42") && shown.toString().contains("36.55"));
    }

    @Test
    public void ultrasoundRecordIsSaved() {
        BscanAddRecordsActivity add = Robolectric.buildActivity(BscanAddRecordsActivity.class).setup().get();
        ((TextView) add.findViewById(R.id.tv_left_one)).setText("18");
        ((TextView) add.findViewById(R.id.tv_left_two)).setText("16");
        ((TextView) add.findViewById(R.id.tv_inside)).setText("8.5");
        add.findViewById(R.id.btn_title_right).performClick();

        assertTrue("saving closes the screen", add.isFinishing());
        List<Bscan> stored = db().getBscansByDateAscending();
        assertEquals(1, stored.size());
        assertEquals(18, stored.get(0).getLeft1());
        assertEquals(8.5, stored.get(0).getEndothelium(), 0.001);
    }

    @Test
    public void weightRecordedOnChartShowsInAllRecords() {
        WeightChartActivity chart = Robolectric.buildActivity(WeightChartActivity.class).setup().get();
        idle();
        // the user pans the chart to its right end, today
        chart.findViewById(R.id.hsv_chart).scrollTo(chart.findViewById(R.id.weight_chartview).getWidth(), 0);
        idle();
        chart.findViewById(R.id.tv_weight).performClick();
        enterInDialog(chart, "weight", "55.4");

        List<com.evnotra.crazy.db.Calendar> weights = db().getCalendarsWithWeight(true);
        assertEquals(1, weights.size());
        assertEquals(55.4, weights.get(0).getWeight(), 0.001);

        WeightAllRecordActivity all = Robolectric.buildActivity(WeightAllRecordActivity.class).setup().get();
        idle();
        RecyclerView rv = all.findViewById(R.id.rvData);
        for (int i = 0; i < 20 && rv.getAdapter().getItemCount() == 0; i++) idle(); // the list loads on an IO thread
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void ovulationPaperPhotoIsReadAndKept() throws Exception {
        Robolectric.setupContentProvider(ContextProvider.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        Bitmap paper = Bitmap.createBitmap(640, 128, Bitmap.Config.ARGB_8888); // a white strip, C and T lines
        new Canvas(paper).drawColor(Color.WHITE);
        Canvas c = new Canvas(paper);
        android.graphics.Paint red = new android.graphics.Paint();
        red.setColor(Color.rgb(150, 20, 60));
        c.drawRect(300, 10, 312, 118, red);
        c.drawRect(400, 10, 412, 118, red);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "paper.png");
        try (FileOutputStream out = new FileOutputStream(photo)) { paper.compress(Bitmap.CompressFormat.PNG, 100, out); }

        com.evnotra.crazy.utils.SPUtil.getInstance().saveConfigSync(new com.evnotra.crazy.entity.ConfigEntry()); // kept by the start screen
        OvulationAlbumActivity album = Robolectric.buildActivity(OvulationAlbumActivity.class).setup().get();
        Intent pick = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(album).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        album.findViewById(R.id.btn_title_right).performClick(); // crop
        Intent preview = shadowOf(album).getNextStartedActivity();
        assertEquals(OvulationPreviewActivity.class.getName(), preview.getComponent().getClassName());

        OvulationPreviewActivity read = Robolectric.buildActivity(OvulationPreviewActivity.class, preview).setup().get();
        idle();
        read.findViewById(R.id.btn_title_right).performClick(); // save
        idle();
        List<com.evnotra.crazy.db.Ovulation> stored = db().getOvulationsBetween(0, Long.MAX_VALUE);
        assertEquals(1, stored.size());
        assertTrue("the photo is kept with the record", new File(stored.get(0).getLocation()).length() > 0);
    }
}
