package image;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A Glide signature made from a string: images loaded with the same string share cache entries,
 * a new string makes them load again.
 */
public class ImageRequestListener implements Key {
    private final String signature;

    public ImageRequestListener(@NonNull String signature) {
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(signature.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageRequestListener && signature.equals(((ImageRequestListener) o).signature);
    }

    @Override
    public int hashCode() {
        return signature.hashCode();
    }
}
