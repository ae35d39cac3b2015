package de.zalrono.util;

/**
 * Common interface for all version number classes
 */
public interface IITVersionNumber
{
  /**
   * @return returns the major and minor number separated by a '.', e.g. "4.22"
   */
  String toMajorMinorString();

  /**
   * Compare only the major and minor version number
   *
   * @param comp object to compare
   * @return > 0 if this is greater than comp, = 0 if this = comp and < 0 if not
   */
  int compareMajorMinor(IITVersionNumber comp);

  /**
   * Check if major and minor version number is equal than the version number of
   * this object
   *
   * @param other object to compare
   * @return true if equals, false if not
   */
  boolean equalsMajorMinor(IITVersionNumber other);

  /**
   * Parse the given version number string, this is used to initialize the version
   * number object with information from a string
   *
   * @param number the version number string to be parsed
   * @return any suffix that is included in the <b>number</b> parameter, all parts
   * of a version number string that are not major, minor or patchlevel number
   * are concat an counted as suffix, e.g. '4.22.2-BETA2' or '4.22.1-SNAPSHOT'
   * @throws NumberFormatException if there is a malformed part of the string, i.e.
   * "4.aa" will throw a NumberFormatException
   * @throws NullPointerException if the given string is null
   */
  String parse(String number);

  /**
   * @return the number before the first '.' of the version number string
   */
  int getMajorNumber();

  /**
   * @return the minor number, e.g. "4.22.1" will return "22"
   */
  int getMinorNumber();

  /**
   * @return the patchlevel number, e.g. "4.22.1-BETA2" will return "1"
   */
  int getPatchlevelNumber();

  /**
   * load version number from given resource, e.g. "/de/zalrono/server/ums/gui/build.properties"
   * @param resource
   * @param defaultVersion
   */
  public void initCurrentVersion(String resource, String defaultVersion);
}

/* end of interface IITVersionNumber */
