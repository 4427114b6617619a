/*
 * Describes one named setting with a default value and a KeyUpdater that folds the setting's value
 * into a MessageDigest. Identity rests on the key string alone, so equals and hashCode let an
 * Option serve as a map key in Options. getKeyBytes lazily caches the key's UTF-8 bytes, and
 * updateDigest hands those bytes to the updater.
 */
package app.cache.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class Option<T> {

    /**
     * Shared no-op updater: options built with it still affect equality but add nothing to a
     * digest.
     */
    public static final KeyUpdater<Object> EMPTY_UPDATER =
            new KeyUpdater<Object>() {
                @Override
                public void update(
                        @NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
                    // Do nothing.
                }
            };


    public final T value;
    public final String key ;
    public final KeyUpdater<T> updater;

    /**
     * Filled on demand by getKeyBytes; volatile so a thread reading after another has filled it
     * sees the finished array.
     */
    public volatile byte[] keyBytes;

    public Option(
            @NonNull String key, @Nullable T value, @NonNull KeyUpdater<T> updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    @NonNull
    public static <T> Option<T> of(
            @NonNull String key, @Nullable T value, @NonNull KeyUpdater<T> updater) {
        return new Option<>(key, value, updater);
    }

    @NonNull
    public static <T> Option<T> ofNullValue(@NonNull String key, @NonNull KeyUpdater<T> updater) {
        return new Option<>(key, /* default */ null, updater);
    }

    @NonNull
    public static <T> KeyUpdater<T> getEmptyUpdater() {
        // The unchecked cast works because the no-op updater never reads its value argument.
        return (KeyUpdater<T>) EMPTY_UPDATER;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> Option<T> withKey(@NonNull String key) {
        return new Option<>(key, /* default */ null, getEmptyUpdater());
    }

    @NonNull
    public static <T> Option<T> withDefault(@NonNull String key, @NonNull T defaultValue) {
        return new Option<>(key, defaultValue, Option.<T>getEmptyUpdater());
    }


    @Nullable
    public T getValue() {
        return value ;
    }

    @NonNull
    public final byte[] getKeyBytes() {
        // Encoded with DigestKey.CHARSET on the first call, then reused by later calls.
        if (keyBytes == null) {
            keyBytes = key.getBytes(DigestKey.CHARSET);
        }

        return keyBytes;
    }

    @Override
    public boolean equals(Object o) {
        // Compares keys only, so Option.withDefault("a", 1) equals Option.withKey("a") even though
        // their defaults and updaters differ.
        if(o instanceof Option<?>){
            Option<?> option = (Option<?>) o ;
            return key.equals(option.key) ;
        }

        return false;
    }


    public void updateDigest(@NonNull T value, @NonNull MessageDigest messageDigest) {
        // Delegates entirely to the updater; with EMPTY_UPDATER the digest is left unchanged.
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" +
                "key='" + key + '\'' +
                '}';
    }

    public interface KeyUpdater<T> {
        /**
         * Updates the digest to include the given bytes which uniquely represent the given object.
         *
         * @param keyBytes The bytes that uniquely represent the object.
         * @param object The object whose bytes will be included in the digest.
         * @param messageDigest The digest to update to include the bytes.
         */
        void update(
                @NonNull byte[] keyBytes, @NonNull T object, @NonNull MessageDigest messageDigest);
    }
}
