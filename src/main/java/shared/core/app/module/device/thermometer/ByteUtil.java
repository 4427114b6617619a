package shared.core.app.module.device.thermometer;

/**
 * Reads unsigned values from the thermometer's packets.
 */
public final class ByteUtil {

    private ByteUtil() {
    }

    /** The byte as 0..255. */
    public static int toUnsigned(byte b) {
        return b & 0xFF;
    }

    /** Two bytes from offset, high byte first, as 0..65535. */
    public static int toUnsignedShort(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xFF) << 8) | (bytes[offset + 1] & 0xFF);
    }
}
