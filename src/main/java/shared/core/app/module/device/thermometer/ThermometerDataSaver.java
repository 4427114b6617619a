package shared.core.app.module.device.thermometer;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Temperature;
import com.evnotra.crazy.entity.ThermometerTemperatureEntity;
import com.evnotra.crazy.ui.dialog.ThermometerProgressDialogFragment;
import com.evnotra.crazy.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtils;

/** Saves synced thermometer records as day temperatures and remembers their record times. */
public final class ThermometerDataSaver {
    public static final String KEY = "SavedThermometerFilterData";
    /** The unit code the activity gives Fahrenheit records. */
    private static final int UNIT_FAHRENHEIT = 68;

    private ThermometerDataSaver() {
    }

    /** Returns how many records were saved; fills the progress bar when done. */
    public static int saveRecords(List<ThermometerTemperatureEntity> records, DbNormalUtils db,
                                  List<Integer> savedFilter, ThermometerProgressDialogFragment progress) {
        List<Integer> filter = savedFilter != null ? savedFilter : new ArrayList<>();
        int count = 0;
        for (ThermometerTemperatureEntity record : records) {
            int time = record.realRecordTime != 0 ? record.realRecordTime : record.recodeTime;
            double value = record.temperatureUnit == UNIT_FAHRENHEIT
                    ? (record.temperature - 32) * 5 / 9 : record.temperature;
            db.updateTemperatureValue(time, Math.round(value * 100) / 100.0);
            if (!filter.contains(record.recodeTime)) {
                filter.add(record.recodeTime);
            }
            count++;
        }
        SPUtil.getInstance().configPrefs.edit().putString(KEY, JsonUtils.toJson(filter)).apply();
        if (progress != null) {
            progress.incrementProgress(progress.getSurplusProgress());
        }
        return count;
    }
}
