/*
 * Stand-in for c.q.n.N of a closed native protection library: d decrypts the encrypt_data of a
 * server response, s makes the signature of a rewarded-ad verification. Both use the one plain
 * scheme of cipher.data.codec.Encryptor (see there), which the stand-in server in stubs/server
 * shares:
 *   d(data) = Encryptor.decrypt(data)   (AES-256-CBC, key SHA-256 of the codec secret, iv first, Base64)
 *   s(ecpmAmount, adn, transId, recordId)
 *           = Encryptor.sign(ecpmAmount + "&" + adn + "&" + transId + "&" + recordId)
 *             (lower-case hex HMAC-SHA256 keyed with the codec secret)
 */
package c.q.n;

import cipher.data.codec.Encryptor;

public final class N {
    private N() {
    }

    public static String d(String data) {
        return Encryptor.decrypt(data);
    }

    public static String s(String ecpmAmount, String adn, String transId, int recordId) {
        return Encryptor.sign(ecpmAmount + "&" + adn + "&" + transId + "&" + recordId);
    }
}
