package app.core.main;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Image loading tied to a view's lifecycle: with(view).load(url).into(imageView), done by Glide. */
public final class ImageRequestBuilder {

    private final RequestManager manager;
    private Object model;

    private ImageRequestBuilder(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageRequestBuilder with(View view) {
        return new ImageRequestBuilder(Glide.with(view));
    }

    public ImageRequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public void into(ImageView target) {
        manager.load(model).into(target);
    }
}
