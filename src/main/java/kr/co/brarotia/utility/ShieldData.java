/*
 * Keeps a long encrypted with AES under a random 16-byte alphanumeric key made per instance, next
 * to a plain copy for display. getValue decrypts and parses the decimal text, and addValue adds to
 * that decrypted value.
 */
package kr.co.brarotia.utility;

import java.security.SecureRandom;
import java.util.Random;

public class ShieldData {
    private byte[] cipherData;
    private byte[] secretKey;
    private final String words = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private Random random;
    private long plainValue;

    public ShieldData() {
        this.random = new SecureRandom();
        this.secretKey = new byte[16];

        for(int i = 0; i < 16; i++) {
            // nextInt(62) covers every index of words, so each key byte is an ASCII letter or
            // digit.
            secretKey[i] = (byte)words.charAt(random.nextInt(62));
        }

        setValue(0);
    }

    public void setValue(long value) {
        plainValue = value;
        cipherData = AES.dataEncryption(Long.toString(value).getBytes(), secretKey);
    }

    public long getValue() {
        byte[] plainData = AES.dataDecryption(cipherData, secretKey);
        return Long.valueOf(new String(plainData));
    }

    public void addValue(long value) {
        setValue(getValue() + value);
    }

    public long getDisplayValue() {
        return plainValue;
    }
}
