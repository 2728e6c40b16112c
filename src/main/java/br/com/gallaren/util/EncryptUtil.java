/*
 * Reversibly encrypts strings: encrypt turns text into Blowfish-CBC ciphertext encoded as Base64,
 * and decrypt undoes both steps with the same fixed key and IV, so it accepts only text produced
 * with these same settings. Both methods rebuild the key spec and Cipher on every call, so the
 * calls share no state.
 */
package br.com.gallaren.util;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {
    private static final String KEY = "ENCRYPT_KEY_PLACEHOLDER";
    /**
     * Blowfish works on 8-byte blocks, so this string must encode to exactly 8 bytes or init
     * rejects the IV.
     */
    private static final String IV = "prcefusr";
    private static final String ALGORITHM = "Blowfish";
    private static final String MODE = ALGORITHM + "/CBC/PKCS5Padding";

    public static String encrypt(String valor) throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {

        SecretKeySpec key = new SecretKeySpec(KEY.getBytes(),ALGORITHM);
        Cipher cipher = Cipher.getInstance(MODE);
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(IV.getBytes()));

        // PKCS5 padding rounds up to the next multiple of 8 bytes: 5 input bytes give 8 bytes of
        // ciphertext, and 8 input bytes give 16. A null valor throws NullPointerException here.
        byte[] encrypted = cipher.doFinal(valor.getBytes());
        // Base64.DEFAULT inserts line breaks, which Base64.decode in decrypt accepts.
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    public static String decrypt(String valor) throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        byte[] encrypted = Base64.decode(valor, Base64.DEFAULT);
        SecretKeySpec key = new SecretKeySpec(KEY.getBytes(),ALGORITHM);
        Cipher cipher = Cipher.getInstance(MODE);
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(IV.getBytes()));

        return new String(cipher.doFinal(encrypted));
    }
}
