/*
 * Holds a set of Option-to-value pairs and acts as a DigestKey, so equal option sets give equal
 * hashes and, through each option's updater, matching digest input. Lookups fall back to the
 * option's own default when no value was set.
 */
package app.cache.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements DigestKey {

    public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();


    public static <T> void updateDigestWith(
            @NonNull Option<T> option, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        // The unchecked cast relies on set having stored a value of the option's type parameter.
        option.updateDigest((T) value, messageDigest);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Visits the pairs in the map's index order, so the digest covers every stored option
        // once.
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = values.keyAt(i);
            Object value = values.valueAt(i);

            updateDigestWith(key, value, messageDigest);
        }
    }

    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        return values.containsKey(option)
                ? (T) values.get(option)
                : option.getValue();
    }

    public void putAll(@NonNull Options options){
        values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) options.values);
    }


    @NonNull
    public <T> Options set(@NonNull Option<T> option, @NonNull T value) {
        // A second set with an option of equal key replaces the earlier value.
        values.put(option, value);
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" +
                "values=" + values +
                '}';
    }
}
