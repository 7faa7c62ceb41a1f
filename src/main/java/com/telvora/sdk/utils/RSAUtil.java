/*
 * Encrypts bytes with a public key decoded from Base64 on each call, with nothing cached.
 */
package com.telvora.sdk.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of request fields (passwords) with the public key the server hands out in its
 * config reply (KingSoftConfig.publickey): a Base64 X.509 SubjectPublicKeyInfo, PKCS#1 v1.5
 * padding.
 */
public class RSAUtil {

    private static final String KEY_ALGORITHM = "RSA";
    private static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";

    /**
     * Throws when the key is empty or not a valid key; callers catch and leave the field out.
     */
    public static byte[] encryptByPublicKey(byte[] data, String publicKey) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        PublicKey key = KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 v1.5 takes at most the key size in bytes minus 11, e.g. 245 bytes for a 2048-bit
        // key, and throws on longer data; the output is one key length, 256 bytes there, and
        // differs on each call because the padding is random.
        return cipher.doFinal(data);
    }
}
