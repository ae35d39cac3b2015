package de.zalrono.util;

public abstract class ModlineResNFreqParser {
  /**
   * Parses a string containing information about the screen in the format
   * [hres]x[vres]@[freq], for example 1280x1024@85 
   * @param resNFreq string containing resolution and frequency information.
   * @return an array of length 3 with resolution and frequency information, 
   * in the order [freq, hres, vres]
   */
  public static int[] parseResNFreq (String resNFreq) throws Exception {
    // Any failure, including a missing 'x' or '@' or null input, is rethrown as a checked
    // Exception naming the input.
    try {
      int xPos=resNFreq.indexOf('x');
      int atPos=resNFreq.indexOf('@');
      
      // "1280x1024@85" yields {85, 1280, 1024}.
      int freq=Integer.parseInt(resNFreq.substring(atPos+1));
      int hres=Integer.parseInt(resNFreq.substring(0,xPos));
      int vres=Integer.parseInt(resNFreq.substring(xPos+1,atPos));
      return new int[]{freq,hres,vres};
    } catch (Exception ex) {
      throw new Exception("Could not parse: "+resNFreq, ex);
    }
  }
}
