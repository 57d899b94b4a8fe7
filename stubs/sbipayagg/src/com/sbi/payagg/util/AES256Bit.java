/*
 * Stand-in for the SBI ePay aggregator kit's AES256Bit (com.sbi.payagg.util); SBI ePay is a billing
 * service that no package registry serves. Only the crypto helper this app calls: readKeyBytes gives
 * the bytes of the merchant key, and encrypt gives the data AES-encrypted under them, in Base64.
 * No payment is made.
 */
package com.sbi.payagg.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AES256Bit {

    public static byte[] readKeyBytes(String key) {
        return key.getBytes(StandardCharsets.UTF_8);
    }

    public static String encrypt(String data, byte[] keyBytes) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
