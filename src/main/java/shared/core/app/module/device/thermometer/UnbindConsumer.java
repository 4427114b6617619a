package shared.core.app.module.device.thermometer;

import android.view.View;

import com.evnotra.crazy.ui.temperature.hardware.ThermometerDetailActivity;
import com.google.gson.JsonElement;

import app.util.ToastUtils;
import io.reactivex.functions.Consumer;

/** On a successful unbind the detail screen closes. */
public final class UnbindConsumer implements Consumer<JsonElement> {
    private final ThermometerDetailActivity activity;
    private final View view;

    public UnbindConsumer(ThermometerDetailActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void accept(JsonElement value) {
        ToastUtils.showShort("解绑成功");
        activity.hasBound = false;
        activity.finish();
    }
}
