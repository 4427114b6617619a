package shared.core.app.module.device.thermometer;

import com.evnotra.crazy.entity.SyncableHardware;
import com.evnotra.crazy.ui.temperature.hardware.ThermometerDetailActivity;

import io.reactivex.functions.Consumer;

/** Hands the bound hardware's detail (last sync time) to the activity. */
public final class HardwareDetailConsumer implements Consumer<SyncableHardware> {
    private final ThermometerDetailActivity activity;

    public HardwareDetailConsumer(ThermometerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(SyncableHardware value) {
        activity.handleSyncHardwareData(value);
    }
}
