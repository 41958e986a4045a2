/*
 * Turns a hex string into bytes and decrypts them with AES under a key made from a fixed string,
 * returning the plaintext decoded with the platform's default charset.
 */
package app.ads;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {

    public static byte[] keyBytes;
    public static String keyString = "";

    public static String decrypt(String encrypted) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // The static key fields are overwritten on every call before use; the 16 ASCII characters
        // give a 16-byte, AES-128 key.
        keyString = "MyActivity.class";
        keyBytes = "MyActivity.class".getBytes();

        // hex string to bytes
        byte[] toByte = new byte[encrypted.length() / 2];
        // Two hex digits per byte, so "0aff" gives 0x0a and 0xff; an odd last digit is dropped
        // because length / 2 rounds down, and a non-hex digit throws NumberFormatException.
        for (int i = 0; i < toByte.length; i++) {
            toByte[i] = Integer.valueOf(encrypted.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        final SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
        // "AES" alone takes the provider's default mode and padding; doFinal throws
        // BadPaddingException or IllegalBlockSizeException when the bytes do not decrypt cleanly.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, key);


        final byte[] encryptedBytes = cipher.doFinal(toByte);


        return new String(encryptedBytes);
    }
}
