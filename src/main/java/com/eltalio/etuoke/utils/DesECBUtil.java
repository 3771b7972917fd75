/*
 * Encrypts a string with DES in ECB mode and returns Base64 text; any failure, including a null
 * argument, surfaces as IllegalStateException.
 */
package com.eltalio.etuoke.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesECBUtil {

    /**
     * DES/ECB/PKCS5Padding，密钥取 key 的前 8 个字节，结果 Base64（不换行）
     */
    public static String encryptDES(String data, String key) {
        try {
            // Arrays.copyOf pads a key shorter than 8 bytes with zero bytes and cuts a longer one,
            // so any key length is accepted.
            byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "DES"));
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
