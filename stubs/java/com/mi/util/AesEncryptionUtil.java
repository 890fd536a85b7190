// Stand-in for com.mi.util.AesEncryptionUtil of Xiaomi's mi-util library (not served): AES/CBC with
// a fixed key and IV, Base64 text in and out. Its own key and IV; the library's are not known.
package com.mi.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesEncryptionUtil {
    /** Base64 of the 16-byte AES key. */
    public static final String KEY = "cG9jb2Jicy1hZXMta2V5IQ==";
    /** Base64 of the 16-byte CBC initial vector. */
    public static final String IV = "cG9jb2Jicy1hZXMtaXYwMA==";

    // PKCS5 and PKCS7 padding are the same for AES's 16-byte blocks; the JVM knows only the first.
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private AesEncryptionUtil() {
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(Base64.decode(KEY, Base64.DEFAULT), "AES"),
                new IvParameterSpec(Base64.decode(IV, Base64.DEFAULT)));
        return cipher;
    }

    /** Encrypts plain text; the sign-in SDK keeps the user id this way. "" when it fails. */
    public static String encrypt(String plain) {
        if (plain == null) return "";
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** Decrypts Base64 text made by encrypt(); "" when it is not such text. */
    public static String decrypt(String encrypted) {
        if (encrypted == null || encrypted.isEmpty()) return "";
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
