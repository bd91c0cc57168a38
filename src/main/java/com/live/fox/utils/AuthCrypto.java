/*
 * Encrypts request bodies and decrypts gateway and response data with one AES/CBC/PKCS5Padding key
 * and iv, carrying the ciphertext as hex text. Both decrypt entry points share one private
 * routine, which turns a decoding failure into an empty string.
 */
package com.live.fox.utils;

import java.nio.charset.StandardCharsets;

/**
 * The cipher of the protocol with the backend: the config gateway's "data", responses flagged
 * "secret" and, when enabled, request bodies are AES/CBC/PKCS5Padding under one shared key, carried
 * as uppercase hex text. No real key exists in the project: the key and iv below are placeholders
 * that the backend replacement shares.
 */
public final class AuthCrypto {
    public static final String PLACEHOLDER_KEY = "PLACEHOLDER_KEY!";
    public static final String PLACEHOLDER_IV = "PLACEHOLDER_IV!!";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private AuthCrypto() {
    }

    /** The gateway's "data" as JSON text, or "" when it does not decrypt. */
    public static String decryptAuthToJson(String data) {
        return decrypt(data);
    }

    /** A "secret" response's data as JSON text, or "" when it does not decrypt. */
    public static String decryptResponse(String data) {
        return decrypt(data);
    }

    /** The request body encrypted, as the hex text's bytes. */
    public static byte[] buildAuthBody(byte[] body) {
        byte[] cipher = CryptoUtils.aesEncrypt(body, key(PLACEHOLDER_KEY), TRANSFORMATION, key(PLACEHOLDER_IV));
        String hex = CryptoUtils.toHex(cipher);
        // A null hex result gives an empty body rather than null.
        return hex == null ? new byte[0] : hex.getBytes(StandardCharsets.UTF_8);
    }

    private static String decrypt(String hex) {
        try {
            // Both ends must use the same key and iv. AES takes a key of 16, 24 or 32 bytes, and
            // CBC takes a 16-byte iv.
            byte[] plain = CryptoUtils.aesDecryptHex(hex, key(PLACEHOLDER_KEY), TRANSFORMATION, key(PLACEHOLDER_IV));
            return plain == null ? "" : new String(plain, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notHex) {
            return "";
        }
    }

    private static byte[] key(String text) {
        // The key and iv bytes are the UTF-8 encoding of the text, so their length counts bytes,
        // not characters.
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
