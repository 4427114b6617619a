package app.core.main.ui.temperature.hardware;

/**
 * Byte helpers for the thermometer's frames as BluetoothServiceManager builds and reads them: a
 * frame is the 0xFA header, the payload, then one checksum byte (the low 8 bits of the payload's
 * byte sum).
 */
public final class FrameUtil {
    public static final byte HEADER = (byte) 0xFA;

    private FrameUtil() {
    }

    /** Wraps a payload: 0xFA, the payload bytes, then their checksum. */
    public static byte[] packFrame(byte[] payload) {
        byte[] frame = new byte[payload.length + 2];
        frame[0] = HEADER;
        System.arraycopy(payload, 0, frame, 1, payload.length);
        frame[frame.length - 1] = checksum(payload, payload.length);
        return frame;
    }

    /** Low 8 bits of the sum of the first length bytes. */
    public static byte checksum(byte[] bytes, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += bytes[i] & 0xFF;
        }
        return (byte) sum;
    }

    /** The byte read as unsigned, 0 to 255. */
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    /** The low 8 bits of value. */
    public static byte intToByte(int value) {
        return (byte) value;
    }

    /** The low 16 bits of value, high byte first (two bytes, as the calibration payload needs). */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }
}
