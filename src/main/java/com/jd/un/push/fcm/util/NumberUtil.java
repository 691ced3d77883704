package com.jd.un.push.fcm.util;

/**
 * Big-endian 2-byte numbers of the frame header.
 */
public class NumberUtil {
    public static byte[] get2ByteArray(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static short getShortArray(byte[] bytes) {
        return (short) (((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff));
    }
}
