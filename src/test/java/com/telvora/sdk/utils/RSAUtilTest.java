/*
 * Checks that RSAUtil.encryptByPublicKey takes a Base64 X.509 public key and produces ciphertext
 * that a standard RSA/ECB/PKCS1Padding cipher decrypts with the matching private key, using a
 * fresh 2048-bit pair on each run.
 */
package com.telvora.sdk.utils;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RSAUtilTest {

    @Test
    public void outputDecryptsWithTheMatchingPrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keyPair = generator.generateKeyPair();
        // The form the server hands out in its config reply: Base64 of the X.509 public key.
        String publicKey = Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.DEFAULT);

        // Passing the key as the Base64 string also covers RSAUtil's decoding of that form.
        byte[] encrypted = RSAUtil.encryptByPublicKey("pass word 1".getBytes(StandardCharsets.UTF_8), publicKey);

        // Decryption uses the platform cipher rather than RSAUtil, so the test fixes the output to
        // PKCS#1 v1.5 padding that any standard decryptor accepts.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        assertEquals("pass word 1", new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8));
    }
}
