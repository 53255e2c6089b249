/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64 text and returns the ciphertext
 * as Base64. The key is parsed as X.509 SubjectPublicKeyInfo bytes and used once with PKCS#1 v1.5
 * padding.
 */
package com.dravetra.dravetra.core.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSAUtil {
    public static String encryptWithPublicKey(String src, String publicKey)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The Base64 text must decode to X.509 SubjectPublicKeyInfo bytes, or generatePublic
        // throws InvalidKeySpecException.
        byte[] publicKeys = Base64.decode(publicKey, Base64.DEFAULT);
        X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(publicKeys);
        KeyFactory mKeyFactory = KeyFactory.getInstance("RSA");
        RSAPublicKey pubicKey = (RSAPublicKey) mKeyFactory.generatePublic(pubKeySpec);
        // With PKCS#1 v1.5 padding, one doFinal takes at most the key size minus 11 bytes. For a
        // 2048-bit key that is 245 bytes, and longer input throws IllegalBlockSizeException.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pubicKey);
        // Base64.DEFAULT wraps its output in lines and adds a trailing newline, so the returned
        // text contains line breaks.
        String outStr = Base64.encodeToString(cipher.doFinal(src.getBytes("UTF-8")), Base64.DEFAULT);
        return outStr;
    }
}
