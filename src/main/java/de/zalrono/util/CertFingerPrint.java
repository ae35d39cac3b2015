package de.zalrono.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;

/**
 * Klasse zum erzeugen des Fingerprint eines Zertifikates.
 * getFingerPrint kann direkt aufgerufen werden und liefert nur
 * den String mit dem Fingerprint des Zertifikates.
 */

public class CertFingerPrint {

    /** message digest */
    private MessageDigest messagedigest;

    /** Construct a new instance
     * @param algorithm, z.B. MD5 oder SHA
     */
    public CertFingerPrint(String algorithm) throws NoSuchAlgorithmException {
        messagedigest = MessageDigest.getInstance(algorithm);
    }
    
    public CertFingerPrint() throws NoSuchAlgorithmException {
        // MD5 is the default algorithm.
        messagedigest = MessageDigest.getInstance("MD5");
    }
    
     /** Generate a human-readable fingerprint for a certificate
     * @param certificate certificate to be fingerprinted
     * @return fingerprint
     */
    public String getCertFingerPrint(Certificate certificate) throws CertificateEncodingException {
        byte[] certBytes = certificate.getEncoded();
        // digest() resets the MessageDigest, so the next call starts fresh.
        byte[] digest = messagedigest.digest(certBytes);
        return IcaCrypt.byteArrayToHexString(digest);
    }

     /** Generate a human-readable fingerprint for a certificate
     * @param certificate certificate to be fingerprinted
     * @return fingerprint
     */
    public String getCertFingerPrintFormated(Certificate certificate) throws CertificateEncodingException {
        byte[] certBytes = certificate.getEncoded();
        byte[] digest = messagedigest.digest(certBytes);
    	char[] hexChars = IcaCrypt.byteArrayToHexString(digest).toCharArray();
        if (hexChars.length == 0) {
            return "";
        }
        StringBuffer buff = new StringBuffer(2 * hexChars.length);
        int i = 0;
        // Writes pairs with a colon until two characters are left; the last pair gets none, e.g.
        // "0A1B2C" becomes "0A:1B:2C".
        while (i < hexChars.length - 2) {
        	buff.append(hexChars[i++]).append(hexChars[i++]).append(':');
        }
        buff.append(hexChars[i++]).append(hexChars[i]);
        return buff.toString();
    }    

    /** Generate a human-readable fingerprint for a certificate registered
     *  in the supplied keystore.
     * @param keystorePath path to keystore containing certificate to be fingerprinted
     * @param keystoreType type of keystore (PKCS12 or JKS)
     * @param password keystore password
     * @param alias the alias of the certifiate within the keystore to be fingerprinted
     * @return fingerprint
     */
    public String getFingerPrint( String keystorePath,String keystoreType,String password, String alias) throws GeneralSecurityException, IOException {
        // keystoreType is a KeyStore type name such as "PKCS12" or "JKS"; alias picks the
        // certificate inside the store.
        KeyStore ks = KeyStore.getInstance(keystoreType);
        char[] passphrase = password.toCharArray();
        FileInputStream in = new FileInputStream(keystorePath);
        ks.load(in,passphrase);
        in.close();
        return getCertFingerPrint(ks.getCertificate(alias));
    }

}
