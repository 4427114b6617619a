package shared.core.app.module.device.thermometer;

import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.ui.temperature.hardware.ThermometerDetailActivity;
import com.google.gson.JsonElement;

import io.reactivex.functions.Consumer;

/** After a successful upload, remembers the uploaded JSON so the same data is not sent again. */
public final class UploadDataConsumer implements Consumer<JsonElement> {
    public static final String KEY = "LastUploadThermometerData";
    private final ThermometerDetailActivity activity;
    private final String data;

    public UploadDataConsumer(ThermometerDetailActivity activity, String data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void accept(JsonElement value) {
        SPUtil.getInstance().configPrefs.edit().putString(KEY, data).apply();
    }
}
