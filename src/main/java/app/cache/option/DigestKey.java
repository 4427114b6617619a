package app.cache.option;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Implementers must keep updateDigest consistent with equals and hashCode, so equal keys produce
 * equal digests.
 */
public interface DigestKey {

    String CHARSET_NAME = "UTF-8";
    /**
     * A fixed UTF-8 charset gives the same key bytes whatever the device's default charset is.
     */
    Charset CHARSET = Charset.forName(CHARSET_NAME);

    /**
     * Information used by {@link #equals(Object)} and {@link #hashCode()} must be used to update
     * the digest.
     */
    void updateDigest(@NonNull MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();

}
