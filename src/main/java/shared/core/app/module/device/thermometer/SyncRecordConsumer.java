package shared.core.app.module.device.thermometer;

import com.evnotra.crazy.entity.SyncableHardware;
import com.evnotra.crazy.ui.temperature.hardware.ThermometerDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;
import util.DateUtils;

/** The server's answer to "sync time updated" (type 3); shows the new sync time on the activity. */
public final class SyncRecordConsumer implements Consumer<JsonElement> {
    private final ThermometerDetailActivity activity;

    public SyncRecordConsumer(ThermometerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(JsonElement value) {
        SyncableHardware hardware = activity.syncableHardware;
        if (hardware == null) {
            return;
        }
        int syncTime = 0;
        if (value != null && value.isJsonObject()) {
            JsonObject obj = value.getAsJsonObject();
            if (obj.has("data") && obj.get("data").isJsonObject()) {
                obj = obj.getAsJsonObject("data");
            }
            if (obj.has("sync_time") && obj.get("sync_time").isJsonPrimitive()) {
                syncTime = obj.get("sync_time").getAsInt();
            }
        }
        hardware.last_time = syncTime > 0 ? syncTime : (int) DateUtils.nowSeconds();
        activity.handleSyncHardwareData(hardware);
    }
}
