package core.shared.app.callback;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.HomeEnterEntity;

/**
 * Image target of a home entry icon. The adapter tags the icon view with the picture url it
 * expects; the loaded picture is shown only while that tag still names this entry's url, so a
 * late load for a recycled view is dropped. A bitmap result is kept on the entry for rebinding.
 */
public class HomeToolbarIconCallback extends CustomTarget<Drawable> {
    private final ImageView icon;
    private final HomeEnterEntity.HomeEnterBean bean;
    private final int tagKey;

    public HomeToolbarIconCallback(Object owner, @NonNull ImageView icon, @NonNull HomeEnterEntity.HomeEnterBean bean) {
        this(icon, bean, R.id.iv_home_toolbar_icon);
    }

    protected HomeToolbarIconCallback(@NonNull ImageView icon, @NonNull HomeEnterEntity.HomeEnterBean bean, int tagKey) {
        this.icon = icon;
        this.bean = bean;
        this.tagKey = tagKey;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        if (resource instanceof BitmapDrawable) {
            bean.setBitmapDrawable((BitmapDrawable) resource);
        }
        Object expected = icon.getTag(tagKey);
        if (expected != null && expected.equals(bean.getPic())) {
            icon.setImageDrawable(resource);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
