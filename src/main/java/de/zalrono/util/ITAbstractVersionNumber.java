package de.zalrono.util;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Formatter;
import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Helper class for version number comparation
 */
public abstract class ITAbstractVersionNumber
implements Comparable<ITAbstractVersionNumber>,
           IITVersionNumber
{
  private final static Log log = LogFactory.getLog(ITAbstractVersionNumber.class);
  
  /**
   * CURRENT and buildNumberProperties are static, so every instance shares them. Each load adds to
   * the same Properties object.
   */
  protected static  IITVersionNumber CURRENT;
  protected final static String SNAPSHOT_SUFFIX                = "SNAPSHOT";
  protected static  Properties  buildNumberProperties          = new Properties();
  protected int                 majorNumber, minorNumber, patchlevelNumber;
  protected String              parsedNumberString;
  protected String              buildNumber;

  /**
   * Constructor initializes major and minor number without any suffix.
   * To parse a version number string use {@link #parse(String)}
   *
   * @param majorNumber major version number (e.g first digit 4.22.1)
   * @param minorNumber minor version number (e.g second digit 4.22.1)
   * @param patchlevelNumber third digit (e.g third digit 4.22.1)
   *
   * @see #parse(String)
   */
  protected ITAbstractVersionNumber(int majorNumber, int minorNumber, int patchlevelNumber)
  {
    this.majorNumber = majorNumber;
    this.minorNumber = minorNumber;
    this.patchlevelNumber = patchlevelNumber;
    // compose standard string representation of 'number' attribute
    StringBuffer buf = new StringBuffer();
    Formatter fmt = new Formatter(buf);
    // The minor number is zero-padded to two digits, e.g. (4, 2, 1) gives "4.02.1".
    fmt.format("%d.%02d.%d", majorNumber, minorNumber, patchlevelNumber);
    parsedNumberString = buf.toString();
  }

  /**
   * @see de.zalrono.util.IITVersionNumber#parse(String)
   */
  public String parse(String number)
  throws NumberFormatException
  {
    String retVal = "";

    // Anything after the first '-' is dropped for snapshots, so "4.22.1-SNAPSHOT" yields the
    // suffix "" and the string "4.22.1". Null input fails here with a NullPointerException.
    if(isSnapshot(number))
      number = stripSnapshotSuffix(number);

    // Parts missing from the string keep their previous values. An empty string changes no field.
    StringTokenizer t = new StringTokenizer(number, ".-");

    if(t.hasMoreTokens())
      majorNumber = Integer.parseInt(t.nextToken());
    if(t.hasMoreTokens())
      minorNumber = Integer.parseInt(t.nextToken());
    if(t.hasMoreTokens())
      patchlevelNumber = Integer.parseInt(t.nextToken());
    if(t.hasMoreTokens())
      retVal = t.nextToken("").substring(1);

    // Stored as given, after any snapshot strip, not rebuilt from the numbers.
    parsedNumberString = number;
    return retVal;
  }

  /**
   * Remove the "-SNAPSHOT" from the given version number String.<br/>
   * Example: "4.22.1-SNAPSHOT" becomes "4.22.1"
   *
   * @param versionNumber
   * @return the based versionNumber without "-SNAPSHOT"
   */
  protected String stripSnapshotSuffix(String versionNumber)
  {
    // Cuts at the first '-', so "4.22.1-RC-SNAPSHOT" also becomes "4.22.1".
    int separatorIndex = versionNumber.indexOf("-");
    if (separatorIndex > -1)
    {
      versionNumber = versionNumber.substring(0, separatorIndex);
    }
    return versionNumber;
  }
  
  /**
   * Checks if the given version number is an "-SNAPSHOT" number.
   * @param versionNumber
   * @return true, if the given version number is a "-SNAPSHOT" version.
   */
  protected boolean isSnapshot(String versionNumber)
  {
    return versionNumber.endsWith(SNAPSHOT_SUFFIX);
  }

  /**
   * * @return parsed version number string, this is built at constructing
   * time with attributes majorNumber, minorNumber, patchlevelNumber or set by parsing
   */
  public String getParsedNumberString()
  {
    return parsedNumberString;
  }

  /**
   * Sets the parsedNumberString.
   */
  public void setParsedNumberString(String parsedNumberString)
  {
    this.parsedNumberString = parsedNumberString;
  }

  /**
   * @see de.zalrono.util.IITVersionNumber#getMajorNumber()
   */
  public int getMajorNumber()
  {
    return majorNumber;
  }

  /**
   * @see de.zalrono.util.IITVersionNumber#getMinorNumber()
   */
  public int getMinorNumber()
  {
    return minorNumber;
  }

  /**
   * @see de.zalrono.util.IITVersionNumber#getPatchlevelNumber()
   */
  public int getPatchlevelNumber()
  {
    return patchlevelNumber;
  }

  /**
   * @return returns the buildnumber, i.e. the parsedNumberString
   */
  public String toString()
  {
    return getBuildNumber();
  }

  /**
   * @return the parsed version number string
   */
  public String getBuildNumber()
  {
  	return parsedNumberString;
  }

  /**
   * Only major, minor and patchlevel count. The suffix and parsedNumberString are ignored.
   */
  public boolean equals(Object o)
  {
    if(this == o)
    {
      return true;
    }
    if((o == null) || (getClass() != o.getClass()))
    {
      return false;
    }

    ITAbstractVersionNumber that = (ITAbstractVersionNumber) o;

    if(majorNumber != that.majorNumber)
    {
      return false;
    }
    if(minorNumber != that.minorNumber)
    {
      return false;
    }
    if(patchlevelNumber != that.patchlevelNumber)
    {
      return false;
    }

    return true;
  }

  /**
   * Uses only major and minor. Equal objects still share a hash, because equals compares these
   * too.
   */
  public int hashCode()
  {
    int result;
    result = majorNumber;
    result = 31 * result + minorNumber;
    return result;
  }

  /**
   * @see java.lang.Comparable#compareTo(Object)
   */
  public int compareTo(ITAbstractVersionNumber comp)
  {
    // The sign of the difference gives the order, e.g. 4.22.1 against 4.21.9 returns 22 - 21 = 1.
    if(comp.majorNumber != majorNumber)
      return majorNumber - comp.majorNumber;
    else if(comp.minorNumber != minorNumber)
      return minorNumber - comp.minorNumber;
    else
      return patchlevelNumber - comp.patchlevelNumber;
  }

  /**
   * @see de.zalrono.util.IITVersionNumber#compareMajorMinor(de.zalrono.util.IITVersionNumber)
   */
  public int compareMajorMinor(IITVersionNumber comp)
  {
    // The patchlevel is ignored, so 4.22.1 and 4.22.9 compare as equal here.
    if(comp.getMajorNumber() != majorNumber)
      return majorNumber - comp.getMajorNumber();
    else
      return minorNumber - comp.getMinorNumber();
  }

  /**
   * @see de.zalrono.util.IITVersionNumber#equalsMajorMinor(de.zalrono.util.IITVersionNumber)
   */
  public boolean equalsMajorMinor(IITVersionNumber comp)
  {
    return compareMajorMinor(comp) == 0;
  }

  /**
   * @see de.zalrono.util.IITVersionNumber#toMajorMinorString()
   */
  public String toMajorMinorString()
  {
    // MessageFormat formats the numbers for the current locale and does not pad. Minor 2 gives
    // "4.2", unlike the "4.02" the constructor produces.
    return MessageFormat.format("{0}.{1}", majorNumber, minorNumber);
  }

  /**
   * load version number from given resource, e.g. "/de/zalrono/server/ums/gui/build.properties"
   * @param resource
   * @param defaultValue
   */
  public void initCurrentVersion(String resource, String defaultValue)
  {
    try
    {
      InputStream is = ITAbstractVersionNumber.class.getResourceAsStream(resource);
      if(is != null)
      {
        buildNumberProperties.load(is);
        // read buildnumber separately, an empty string is used if it is missing
        buildNumber = buildNumberProperties.getProperty("buildnumber", "");
        // read version number, if no property "project.version" is given
        // within the resources file use the given default value
        String versionNumberStr = buildNumberProperties.getProperty("project.version",
                                                                    defaultValue);
        parse(versionNumberStr);
      }
      else
      {
        // use default value
        log.info(resource + "  not found - using default value " + defaultValue);
        parse(defaultValue);
      }
    }
    catch(Exception e)
    {
      // Any failure, including a malformed version string, is dropped. Fields parsed before the
      // failure keep their new values, and the others keep their old ones.
      ;
    }
  }
}

/* end of class ITAbstractVersionNumber */
