package shared.core.app.module.device.thermometer;

import com.evnotra.crazy.entity.SyncableHardware;
import com.evnotra.crazy.ui.temperature.hardware.ThermometerDetailActivity;

import io.reactivex.functions.Consumer;

/** The hardware detail loaded after a successful bind goes to the activity's sync state. */
public final class BindResultConsumer implements Consumer<Object> {
    private final ThermometerDetailActivity activity;

    public BindResultConsumer(ThermometerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) {
        activity.handleSyncHardwareData(value instanceof SyncableHardware ? (SyncableHardware) value : null);
    }
}
