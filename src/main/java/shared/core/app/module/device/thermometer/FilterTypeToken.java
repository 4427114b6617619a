package shared.core.app.module.device.thermometer;

import com.evnotra.crazy.ui.temperature.hardware.ThermometerDetailActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The Gson type of the saved filter data: a list of record times in seconds. */
public final class FilterTypeToken extends TypeToken<List<Integer>> {
    public FilterTypeToken(ThermometerDetailActivity activity) {
    }
}
