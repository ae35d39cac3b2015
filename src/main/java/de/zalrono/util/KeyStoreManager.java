/*
 * Loads a PKCS12 key through PKCS12KeyStoreContainer, then writes the keystores, truststores and
 * certificate used by a UMS installation into a temporary directory. initKey must run first: it
 * creates the container that createUMSKeyStores uses, and calling createUMSKeyStores without it
 * throws a NullPointerException.
 */
package de.zalrono.util;

import de.zalrono.tools.KeyStoreType;
import de.zalrono.tools.PKCS12KeyStoreContainer;

import java.io.File;

public class KeyStoreManager
{
  /**
   * Container for all key certificates.
   */
  private PKCS12KeyStoreContainer pkcs12KeyStoreContainer;

  public void initKey(String filePath, String passPhrase)
  throws Exception
  {
    // Read the key and initialize the structures
    pkcs12KeyStoreContainer = new PKCS12KeyStoreContainer();
    pkcs12KeyStoreContainer.initKeyStore(filePath, passPhrase);
  }

  /**
   * File names match ICToken's filename constants. The two broker files are written only when isHA
   * is true, so a non-HA run leaves five of the seven files that ICToken.create packs.
   */
  public void createUMSKeyStores(String tmpDir, boolean isHA)
  throws Exception
  {
    // Create the keystores
    // RMGUIServer
    pkcs12KeyStoreContainer.createKeyStore(tmpDir + UMSConstants.FSP + "irm_keystore", "igelkey", KeyStoreType.JKS, "igelkey");
    pkcs12KeyStoreContainer.createTrustStore(tmpDir + UMSConstants.FSP + "cacerts", "igelkey", KeyStoreType.JKS, "igelkey");
    // TCServer
    pkcs12KeyStoreContainer.createKeyStore(tmpDir + UMSConstants.FSP + "tc.keystore", "igelkey", KeyStoreType.PKCS12, "tckey");
    // Exports the igelkey certificate as server.crt next to tc.keystore.
    pkcs12KeyStoreContainer.exportCertificate(tmpDir + UMSConstants.FSP + "server.crt", "igelkey");
    // MessageBroker needs a keystore and a truststore if we're in a HA environment
    if(isHA)
    {
      pkcs12KeyStoreContainer.createKeyStore(tmpDir + UMSConstants.FSP + "igel_ms_broker.ks", "igelkey", KeyStoreType.JKS, "igel_ms_broker");
      pkcs12KeyStoreContainer.createTrustStore(tmpDir + UMSConstants.FSP + "igel_ms_client.ts", "igelkey", KeyStoreType.JKS, "igel_ms_broker");
    }
  }

  private boolean checkForExistingFile(String filename)
  {
    File file = new File(filename);
    // A directory with that name yields false.
    return (file.exists() && file.isFile());
  }

  public static void main(String argv[])
  {
    String p12File = "C:/Users/devuser/Downloads/user@vendor.example-cert.p12";
    String installDir = "C:\\Program Files\\Vendor\\RemoteManager";
    try
    {
      // Read the key and initialize the structures
      KeyStoreManager generator = new KeyStoreManager();
      generator.initKey(p12File, "<passphrase>");

    }
    catch(Exception ex)
    {
      System.out.print(ex.getMessage());
    }
  }
}
