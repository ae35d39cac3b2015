package de.zalrono.util;

/**
 * Helper class that allows checks by using Java assertions for
 * program development run times.
 */
public class ITAssertUtil
{
  /**
   * assertion enable flag.
   */
  private static boolean assertEnabled = false;
   
  static
  {
    // The assignment inside the assert runs only when assertions are enabled for this class, so
    // the flag shows the runtime setting.
    assert (assertEnabled = true);
  }
  
  /**
   * Private constructor (this class should only be used statically).
   */
  private ITAssertUtil()
  {
  }

  /**
   * Checks if the assertion is enabled at runtime dependent on runtime parameteters
   * such as java.exe -enableassertions.
   * 
   * @return enablement state of Java assertions at runtime
   */
  public static boolean isAssertEnabled()
  {
    return assertEnabled;
  }
}
