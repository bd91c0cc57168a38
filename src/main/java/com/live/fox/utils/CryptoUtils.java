/*
 * Wraps AES encryption and decryption, MD5 digests and uppercase hex conversion around the JDK's
 * Cipher and MessageDigest. Each AES entry point funnels into aesCrypt, and the hex-input decrypt
 * first goes through hexToBytes. The MD5 variants go through digest and then bytesToHex. Null or
 * empty data, keys and digests, and caught cipher or digest errors, all yield null. A non-hex
 * character passed to aesDecryptHex raises IllegalArgumentException instead.
 */
package com.live.fox.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {

    /**
     * algorithmParameters is the full Cipher transformation string, such as
     * "AES/CBC/PKCS5Padding". A null or empty iv initialises the cipher without one. Empty input
     * or any cipher failure, such as a wrong key or bad padding, returns null.
     */
    public static byte[] aesDecrypt(byte[] data, byte[] key, String algorithmParameters, byte[] iv) {
        return aesCrypt(data, key, "AES", algorithmParameters, iv, false);
    }

    /**
     * The counterpart of aesDecrypt, with the same transformation, key and iv rules.
     */
    public static byte[] aesEncrypt(byte[] data, byte[] key, String algorithmParameters, byte[] iv) {
        return aesCrypt(data, key, "AES", algorithmParameters, iv, true);
    }

    /**
     * Uppercase hex of the bytes, or null for null or empty input.
     */
    public static String toHex(byte[] data) {
        return bytesToHex(data);
    }

    /**
     * hexData may be in either case, and an odd length gets a leading zero before decryption.
     * Blank hexData becomes null, so the result is null.
     */
    public static byte[] aesDecryptHex(String hexData, byte[] key, String algorithmParameters, byte[] iv) {
        return aesDecrypt(hexToBytes(hexData), key, algorithmParameters, iv);
    }

    /**
     * Returns the 16-byte MD5 of the bytes, or null when data is null or empty.
     */
    public static byte[] md5(byte[] data) {
        return digest(data, "MD5");
    }

    /**
     * Hashes the text's bytes in the platform default charset and returns 32 uppercase hex
     * characters, or null for an empty string.
     */
    public static String md5Hex(String text) {
        return md5Hex(text.getBytes());
    }

    public static String md5Hex(byte[] data) {
        return bytesToHex(md5(data));
    }

    /**
     * Maps a nibble value from 0 to 15 to its uppercase hex digit.
     */
    private static final char[] HEX_DIGITS =
            {
                    '0', '1', '2', '3', '4', '5',
                    '6', '7', '8', '9', 'A', 'B',
                    'C', 'D', 'E', 'F',
            };

    // 直接内存查表即可
    private static String bytesToHex(byte[] hrxBytes) {
        // Null and zero-length arrays both give null, not an empty string.
        if (hrxBytes == null) {
            return null;
        }
        int sz = hrxBytes.length;
        if (sz <= 0) {
            return null;
        }
        // Each byte produces two characters. The >>> works on the sign-extended int, so the & 0x0f
        // mask keeps the high nibble in range: byte 0xA5 (-91) gives 'A' then '5'.
        char[] buffer = new char[sz << 1];
        int offset = 0;
        for (int i = 0; i < sz; i++) {
            buffer[offset++] = HEX_DIGITS[(hrxBytes[i] >>> 4) & 0x0f];
            buffer[offset++] = HEX_DIGITS[hrxBytes[i] & 0x0f];
        }
        return new String(buffer);
    }

    /**
     * Uses a fresh MessageDigest per call. An unknown algorithm name is printed and gives null.
     */
    private static byte[] digest(byte[] data, String algorithm) {
        if (data != null && data.length > 0) {
            try {
                MessageDigest digest = MessageDigest.getInstance(algorithm);
                digest.update(data);
                return digest.digest();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    private static int hexCharToInt(char c) {
        // 48 and 65 are the codes of '0' and 'A', so '7' gives 7 and 'C' gives 12. Lowercase
        // letters and every other character throw, which is why hexToBytes uppercases first.
        if (c >= '0' && c <= '9') {
            return c - 48;
        } else if (c >= 'A' && c <= 'F') {
            return c - 65 + 10;
        } else {
            throw new IllegalArgumentException();
        }
    }

    private static byte[] hexToBytes(String hex) {
        if (isBlank(hex)) {
            return null;
        } else {
            int size = hex.length();
            // An odd length is left-padded with '0' and size is bumped to match: "ABC" becomes
            // "0ABC" and yields {0x0A, 0xBC}.
            if (size % 2 != 0) {
                ++size;
                hex = '0' + hex;
            }

            char[] chars = hex.toUpperCase().toCharArray();
            byte[] bytes = new byte[size >> 1];

            for (int i = 0; i < size; i += 2) {
                // Each pair of characters forms one byte, with the high nibble first.
                bytes[i >> 1] = (byte) (hexCharToInt(chars[i]) << 4 | hexCharToInt(chars[i + 1]));
            }

            return bytes;
        }
    }


    /**
     * Returns true for null, empty or whitespace-only strings, so blank hex input decodes to null
     * instead of an empty array.
     */
    private static boolean isBlank(String str) {
        if (str == null) {
            return true;
        } else {
            int sz = str.length();

            for (int i = 0; i < sz; ++i) {
                if (!Character.isWhitespace(str.charAt(i))) {
                    return false;
                }
            }

            return true;
        }
    }

    private static byte[] aesCrypt(byte[] data, byte[] key, String keyAlgorithm, String algorithmParameters, byte[] iv, boolean isEncrypt) {
        // Null or empty data or key returns null without touching Cipher.
        if (data != null && data.length != 0 && key != null && key.length != 0) {
            try {
                // The raw key bytes are used as given. AES accepts 16, 24 or 32 bytes; other
                // lengths fail in init and come back as null below.
                SecretKeySpec keySpec = new SecretKeySpec(key, keyAlgorithm);
                Cipher cipher = Cipher.getInstance(algorithmParameters);
                int mode = isEncrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
                // An IV is passed only when it is non-empty. A mode that needs one, such as CBC
                // decryption, fails in init without it and returns null.
                if (iv != null && iv.length != 0) {
                    cipher.init(mode, keySpec, new IvParameterSpec(iv));
                } else {
                    cipher.init(mode, keySpec);
                }

                return cipher.doFinal(data);
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }
}
