package shared.core.app.module.device.thermometer;

import com.evnotra.crazy.entity.ThermometerHardwareDetailEntity;
import com.evnotra.crazy.ui.temperature.hardware.ThermometerDetailActivity;

import io.reactivex.functions.Consumer;

/** Receives the thermometer's detail by bz_id; the entity has no fields yet, so the activity only logs it. */
public final class LastSyncConsumer implements Consumer<ThermometerHardwareDetailEntity> {
    private final ThermometerDetailActivity activity;

    public LastSyncConsumer(ThermometerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ThermometerHardwareDetailEntity value) {
        com.evnotra.crazy.utils.DebugLog.logDebugWithTag(ThermometerDetailActivity.TAG, "hardware detail loaded: " + (value != null));
    }
}
