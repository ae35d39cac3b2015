package de.zalrono.util;

public class MacAddrUtils {
    public static final int MAC_ADDR_LENGHT = 12;
    private static final String separatorRegEx="[:\\-]";
    
    /**
     * Accepts at most 12 hex digits in either case and no separators, so "00:11" fails. An empty
     * string counts as a prefix. A null argument throws NullPointerException.
     */
    public static boolean isMacAddrPrefix(String test) {
      if (test.length() > MAC_ADDR_LENGHT)
        return false;
  
      for (int i=0; i< test.length(); i++) {
        char c=Character.toUpperCase(test.charAt(i));
        if (!(Character.isDigit(c) || (('A'<=c) && (c<='F'))))
          return false;
      }
      return true;
    }

    /**
     * Checks whether the given string is a valid MAC address consisting of 12 valid hex
     * characters, and with optional separators.
     * @param 
     *    macAddr potential mac address
     * @return true if the string without separators consists of exactly 12 hex characters
     */
    public static boolean isValidMacAddress(String macAddr) {
        if (macAddr==null) return false;
        // Both ':' and '-' are removed wherever they occur, so mixed separators such as
        // "00:11-22:33-44:55" still pass.
        macAddr=macAddr.replaceAll(separatorRegEx,"");
        if (macAddr.length()!=MAC_ADDR_LENGHT) 
            return false;
        
        return isMacAddrPrefix(macAddr);
    }
    
    public static String removeSeparators(String macAddr) {
        if (macAddr==null) return null;
        return macAddr.replaceAll(separatorRegEx,"");
    }
    
    
    /**
     * DummyMacAddresses like &lt;none&gt; or &lt;default&gt; so not beginning with hex characters,
     * but with '<'
     * @param macAddr
     * @return true if macAddr is a dummy one.
     */
    public static boolean isDummyMacAddress(String macAddr) {
        if (macAddr!=null && macAddr.length()>0 && macAddr.charAt(0)=='<') return true;
        return false;
    }
    
    public static String getMacAddrFormatted(String macAddr) {
      return getMacAddrFormatted(macAddr, Character.valueOf('-'));
    }
    
    public static String getMacAddrFormattedWithColons(String macAddr) {
      return getMacAddrFormatted(macAddr, Character.valueOf(':'));
    }
    
    /**
     * Only a bare 12-character string is grouped, e.g. "001122334455" becomes "00-11-22-33-44-55".
     * Any other length, including an already separated address, comes back unchanged. The
     * characters are not checked for hex, and null throws.
     */
    public static String getMacAddrFormatted (String macAddr, Character separator) {
        if (isDummyMacAddress(macAddr)) return macAddr;
        if (macAddr.length()!=MAC_ADDR_LENGHT) return macAddr;
        
        return macAddr.substring(0,2) + separator +
               macAddr.substring(2,4) + separator +
               macAddr.substring(4,6) + separator +
               macAddr.substring(6,8) + separator +
               macAddr.substring(8,10)+ separator +
               macAddr.substring(10,12);
    }

}
