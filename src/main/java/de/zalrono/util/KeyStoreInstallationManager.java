package de.zalrono.util;

import de.zalrono.file.FileCopier;
import de.zalrono.tools.KeyStoreType;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Arrays;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class KeyStoreInstallationManager extends KeyStoreManager
{
  private final static Log log = LogFactory.getLog(KeyStoreInstallationManager.class);
  private String installDir;

  public KeyStoreInstallationManager(String installDir)
  {
    this.installDir = installDir;
  }

  /**
   * Reads the ums keystore tc.keystore and reads the certificate stored
   * under the alias tckey.
   * 
   * @return the tc certificate, or null on error
   */
  public Certificate getTCCertInformation()
  {
    FileInputStream fis = null;
    // The store type and alias must match how KeyStoreManager writes tc.keystore (PKCS12, alias
    // tckey). Any failure is logged and returns null.
    try
    {
      // read tcserver certificate from the tc keystore
      KeyStore tcKeyStore = KeyStore.getInstance(KeyStoreType.PKCS12.getAlias());
      fis = new FileInputStream(installDir + UMSConstants.FSP + UMSConstants.TC_KS_PATH);
      tcKeyStore.load(fis, "igelkey".toCharArray());
      // read the certificate stored under the tckey alias
      Certificate tcCert = tcKeyStore.getCertificate("tckey");
      return tcCert;
    }
    catch(Exception e)
    {
      log.error(e.getMessage(), e);
    }
    finally
    {
      if (null != fis)
      {
        try
        {
          fis.close();
        }
        catch (IOException e)
        {
          log.error(e.getMessage(), e);
        }
      }
    }
    return null;
  }

  public void copyKeyStores(String tmpDir)
  {
    // set some helper variables
    tmpDir = tmpDir + UMSConstants.FSP;

    try
    {
      // copy keystores for rmserver
      FileCopier.copyFiles(Arrays.asList(new String[] {tmpDir + "irm_keystore"}), installDir + UMSConstants.FSP + "rmguiserver", 3);
      log.info("copied " + "irm_keystore" + ", "  + " to '" + installDir + UMSConstants.FSP + "rmguiserver" + "'.");
      // copy keystores for rmclient
      FileCopier.copyFile(tmpDir + "cacerts", installDir + UMSConstants.FSP + "rmclient", 3);
      log.info("copied " + "cacerts" + " to '" + installDir + UMSConstants.FSP + "rmclient" + "'.");
      // copy keystores for rmtcserver
      FileCopier.copyFiles(Arrays.asList(new String[] {tmpDir + "tc.keystore", tmpDir + "server.crt"}), installDir + UMSConstants.FSP + "rmtcserver", 3);
      log.info("copied " + "tc.keystore" + ", " + "server.crt" + ", "  + " to '" + installDir + UMSConstants.FSP + "rmtcserver" + "'.");
    }
    catch(Exception e)
    {
      log.error("error while copying files: " + e.getLocalizedMessage(), e);
      // Any copy failure ends the whole JVM, and the copies that already ran are kept.
      System.exit(-9);
    }
  }
}
