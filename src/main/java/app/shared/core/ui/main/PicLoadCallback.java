package app.shared.core.ui.main;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.HomeEnterEntity;

import core.shared.app.callback.HomeToolbarIconCallback;

/**
 * Icon target of the horizontal center list: the same check as the home toolbar's, against the
 * tag that this list sets on its icon view.
 */
public class PicLoadCallback extends HomeToolbarIconCallback {

    public PicLoadCallback(Object owner, @NonNull ImageView icon, @NonNull HomeEnterEntity.HomeEnterBean bean) {
        super(icon, bean, R.id.iv_horizontal_center_scroll_icon);
    }
}
