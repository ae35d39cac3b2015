package de.zalrono.util;

import de.zalrono.file.FileCopier;
import de.zalrono.file.FileDeleter;
import de.zalrono.zip.InflaterUtils;

import java.io.File;

/**
 * This token bundles the keystores, certificates and broker information
 * of a UMS export.
 */
public class ICToken
{
  /**
   * These file names and key aliases must match the names KeyStoreManager writes and
   * KeyStoreInstallationManager copies, because getLocalizedContentFilenames packs the files by
   * name.
   */
  public static final String ICTOKEN_TEMP_FILENAME = "IGEL-Network.token";
  public static final String IAMQ_INFO_FILENAME    = "IAMQ_info_storage.xml";
  public static final String IAMQ_KS_FILENAME      = "igel_ms_broker.ks";
  public static final String IAMQ_CERT_FILENAME    = "igel_ms_client.ts";
  public static final String IAMQ_KEY_ALIAS        = "igel_ms_broker";
  public static final String TC_KS_FILENAME        = "tc.keystore";
  public static final String TC_CERT_FILENAME      = "server.crt";
  public static final String TC_KEY_ALIAS          = "tckey";
  public static final String IRM_KS_FILENAME       = "irm_keystore";
  public static final String IRM_CERT_FILENAME     = "cacerts";
  public static final String IRM_KEY_ALIAS         = "igelkey";

  /**
   * Every instance shares this one fixed directory, which ends with the separator. Two tokens open
   * at once read and write the same files.
   */
  public static final String TMP_DIR 
    = new File(System.getProperty("java.io.tmpdir"), "tmptoken").getPath()
      + File.separator;

  private String             filePath          = null;
  private String             targetFilePath    = null;
  private String             targetFileName    = null;

  private ICToken(){}

  /**
   * Opens a blank token for creation of a new token.
   *
   * @param targetFilePath if a valid path is given the final token is
   *                       automatically copied to the target path
   * @param targetFileName if a valid file name is given the final token
   *                       file has the given filename
   */
  public ICToken(String targetFilePath, String targetFileName)
  {
    // The target path must not be null: setTargetFilePath calls endsWith on it and appends a
    // separator when one is missing.
    setTargetFilePath(targetFilePath);
    setTargetFileName(targetFileName);
    (new File(TMP_DIR)).mkdir();
    setFilePath(TMP_DIR);
  }

  /**
   * Opens a blank token for creation of a new token.
   *
   * @param targetFilePath if a valid path is given the final token is
   *                       automatically copied to the target path
   */
  public ICToken(String targetFilePath)
  {
    setTargetFilePath(targetFilePath);
    (new File(TMP_DIR)).mkdir();
    setFilePath(TMP_DIR);
  }

  /**
   * Opens a token and extracts its data into a temporary directory.
   *
   * @param tokenFileName filename and path-
   */
  public static ICToken open(String tokenFileName) throws Exception
  {
    (new File(TMP_DIR)).mkdir();
    // The token file is first copied into the working directory and then unpacked there.
    FileCopier.copyFile(tokenFileName, TMP_DIR, 1);
    InflaterUtils.inflate(tokenFileName, TMP_DIR);
    // A token from open() has no target path or target name; only the public constructors set the
    // target path.
    ICToken newICToken = new ICToken();
    newICToken.setFilePath(TMP_DIR);
    return newICToken;
  }

  /**
   * Creates the final token and copies it to the target path.
   */
  public void create() throws Exception
  {
    // Packs the seven fixed files from the working directory into the temporary token file. The
    // copy below then places that file at the target.
    InflaterUtils.deflate(getLocalizedContentFilenames(),
                          filePath + ICTOKEN_TEMP_FILENAME);
    // With no target name, the packed file keeps its temporary name in the target directory.
    if(targetFileName != null)
      FileCopier.copyAndRenameFile(filePath + ICTOKEN_TEMP_FILENAME,
                                   targetFilePath, targetFileName,
                                   1);
    else
      FileCopier.copyFile(filePath + ICTOKEN_TEMP_FILENAME, targetFilePath,
                          1);
  }

  /* end of create() */

  /**
   * Removes the working directory without creating a token.
   */
  public void close()
  {
    // filePath only ever holds TMP_DIR, which already ends with the separator, so setFilePath
    // leaves it as is and the comparison matches.
    if(TMP_DIR.compareTo(filePath) == 0)
    {
      // The packed token is deleted before its directory is removed.
      FileDeleter.deleteFile(filePath + ICTOKEN_TEMP_FILENAME);
      FileDeleter.deleteFile(TMP_DIR);
    }
  }

  /* end of close() */

  /**
   * All files which MUST be part of a token.
   */
  private String[] getLocalizedContentFilenames()
  {
    final String[] localizedContentFiles = { filePath + IAMQ_KS_FILENAME,
                                             filePath + IAMQ_CERT_FILENAME,
                                             filePath + IAMQ_INFO_FILENAME,
                                             filePath + TC_KS_FILENAME,
                                             filePath + TC_CERT_FILENAME,
                                             filePath + IRM_KS_FILENAME,
                                             filePath + IRM_CERT_FILENAME
    };

    return localizedContentFiles;
  }

  /* end of getLocalizedContentFilenames() */

  /**
   * @return returns the filepath of the working directory
   */
  public String getFilePath()
  {
    return filePath;
  }

  /* end of getFilePath() */

  private void setFilePath(String path)
  {
    // Adds a trailing separator so file names can be appended directly, e.g. "/tmp/x" becomes
    // "/tmp/x/".
    if(!path.endsWith(File.separator))
      path = path + File.separator;
    this.filePath = path;
  }

  private void setTargetFilePath(String targetFilePath)
  {
    if(!targetFilePath.endsWith(File.separator))
      targetFilePath = targetFilePath + File.separator;
    this.targetFilePath = targetFilePath;
  }

  /**
   * @return returns either null or the target filename specified by the user.
   */
  public String getTargetFileName()
  {
    return targetFileName;
  }

  /* end of getTargetFileName() */

  public void setTargetFileName(String targetFileName)
  {
    this.targetFileName = targetFileName;
  }

  /* end of setTargetFileName() */
}

/* end of class ICToken() */
