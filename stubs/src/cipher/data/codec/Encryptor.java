/*
 * Stand-in for the request encryption of a closed native protection library (encrypt_version
 * "1.0" of the app's encrypted requests). It holds the one codec scheme shared by this class,
 * c.q.n.N (response decryption, reward signature) and the stand-in server in stubs/server.
 *
 * Scheme (plain and documented; it recovers and reuses no value that the app hides):
 *   secret  = system property "stubs.codec.secret", default "stubs-local-codec"
 *   key     = SHA-256 of the secret's UTF-8 bytes (an AES-256 key)
 *   encrypt = Base64(iv + AES/CBC/PKCS5Padding(key, iv, UTF-8 text)) with a fresh random
 *             16-byte iv put before the cipher text; java.util.Base64 basic encoder, no line breaks
 *   decrypt = the reverse
 *   sign    = lower-case hex HMAC-SHA256 of the text's UTF-8 bytes, keyed with the secret's UTF-8 bytes
 */
package cipher.data.codec;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Encryptor {
    private static final SecureRandom RANDOM = new SecureRandom();

    private Encryptor() {
    }

    public static String encrypt(String text) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key(), "AES"), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String data) {
        try {
            byte[] in = Base64.getDecoder().decode(data);
            if (in.length < 32) throw new IllegalArgumentException("encrypted data too short");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key(), "AES"), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("cannot decrypt data", e);
        }
    }

    public static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret(), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] secret() {
        return System.getProperty("stubs.codec.secret", "stubs-local-codec").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] key() throws GeneralSecurityException {
        return MessageDigest.getInstance("SHA-256").digest(secret());
    }
}
