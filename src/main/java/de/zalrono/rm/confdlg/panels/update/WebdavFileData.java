/*
 * Value holder for a host, separate HTTP and HTTPS port numbers and a path. All are set only in
 * the constructor and exposed through getters, with no setters.
 */
package de.zalrono.rm.confdlg.panels.update;

public class WebdavFileData {
  private String host;

  private int httpPort;

  private int httpsPort;

  private String path;

  public WebdavFileData(String host, int httpPort, int httpsPort, String path) {
    this.host = host;
    this.httpPort = httpPort;
    this.httpsPort = httpsPort;
    this.path = path;
  }

  public String getHost() {
    return host;
  }

  public int getHttpPort() {
    return httpPort;
  }

  public int getHttpsPort() {
    return httpsPort;
  }

  public String getPath() {
    return path;
  }
}
