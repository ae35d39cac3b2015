package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.param.core.ConfigValueNOrigin;

/**
 * Class that holds parameter value and its origin.
 */
public class ValueNOrigin implements ConfigValueNOrigin
{
   private String val;                    //parameter's value
   private Origin origin;
   private String profileName;
   private String defaultInstanceValue; //contains the value of the default instance
   private String defaultValue;
   private boolean system_setting;
   private boolean activeProfileValue;
   private String variableExpression;
   private boolean activeVariableValue;

   /**
    * Constructor which initializes the the value and converting it
    * and sets the value and instance origin
    * 
    * @param value - value of a parameter
    * @param origin - origin of the value and of the parameter instance
    * @param convert - whether the value should be converted if it contains special characters
    * @param defaultValue - default value of the parameter
    */
   public ValueNOrigin(String value, String origin, boolean convert, String defaultValue)
   {
      this(value, defaultValue, origin, origin, false, convert, null);
   }

   public ValueNOrigin(String value, String origin, boolean convert)
   {
      this(value, origin, convert, "");
   }


   /**
    * Constructor which initializes the the value and converting it and sets the value and instance origin
    * @param value
    * @param defaultValue
    * @param origin
    * @param instanceOrigin
    * @param convert
    * @param variableExpression 
    * @param varButState
    */
   public ValueNOrigin(String value,
                       String defaultValue,
                       String origin, 
                       String instanceOrigin, 
                       boolean convert, 
                       String variableExpression,
                       boolean varButState)
   {
      this(value, defaultValue, origin, instanceOrigin, false, convert, null, variableExpression, varButState);
   }

   public ValueNOrigin(String value, String origin, String instOrigin, boolean convert,
         String variableExpression, boolean varButState)
   {
      this(value, "", origin, instOrigin, convert, variableExpression, varButState);
   }


   public ValueNOrigin(String value, String defaultValue, String origin, String instanceOrigin,
         boolean convert)
   {
      this(value, defaultValue, origin, instanceOrigin, false, convert, null, null, false);
   }

   public ValueNOrigin(String value, String origin, String instOrigin, boolean convert)
   {
      this(value, "", origin, instOrigin, convert);
   }


   /**
    * Constructor which initializes the the value and converting it and sets the value and instance origin
    * @param value
    * @param defaultValue
    * @param vOrigin
    * @param iOrigin
    * @param system_setting
    * @param convert
    * @param profileName
    * @param variableExpression
    * @param varButState
    */
   public ValueNOrigin(String value, String defaultValue, String vOrigin, String iOrigin, 
                       boolean system_setting, boolean convert, String profileName, 
                       String variableExpression, boolean varButState)
   {
      // With convert set, the value is taken as wrapped in one leading and one trailing character,
      // which are dropped before decoding.
      if (convert)
         this.val = cutNdecode(value);
      else
         this.val = value;
      this.profileName = profileName;
      // An empty profile name is stored as null, so activeProfileValue below is true only for a
      // non-empty name.
      if (profileName != null && profileName.length() == 0)
         this.profileName = null;
      this.origin = new Origin(vOrigin, iOrigin);
      this.system_setting = system_setting;
      this.activeProfileValue = this.profileName != null;
      // The default instance value is recorded only when the value origin is exactly "default";
      // otherwise it stays null.
      if(vOrigin.equals("default"))
         this.defaultInstanceValue = val;
      if (defaultValue != null)
      {
         // A default wrapped in angle brackets is stored unwrapped and decoded; a null default
         // becomes the empty string, so getDefaultValue never returns null.
         if (defaultValue.startsWith("<") && defaultValue.endsWith(">"))
            this.defaultValue = cutNdecode(defaultValue);
         else
            this.defaultValue = defaultValue;
      } else
         this.defaultValue = "";
      this.activeVariableValue = varButState;
      this.variableExpression = variableExpression;
   }

   public ValueNOrigin(String value, String vOrigin, String iOrigin,
                       boolean system_setting, boolean convert, String profileName, String variableExpression,
                       boolean varButState)
   {
      this(value, "", vOrigin, iOrigin, system_setting, convert, profileName, variableExpression, varButState);
   }

   public ValueNOrigin(String value, String defaultValue, String vOrigin, String iOrigin,
         boolean system_setting, boolean convert, String profileName)
   {
      this(value, defaultValue, vOrigin, iOrigin, system_setting, convert, profileName, null, false);
   }

   public ValueNOrigin(String value, String vOrigin, String iOrigin,
         boolean system_setting, boolean convert, String profileName)
   {
      this(value, "", vOrigin, iOrigin, system_setting, convert, profileName);
   }

   public boolean isActiveProfileValue()
   {
      return activeProfileValue;
   }
   
   public boolean isActiveVariableValue()
   {
      return activeVariableValue;
   }
   
   public String getDefaultValue()
   {
      return defaultValue;
   }
   
   public String getDefaultInstanceValue()
   {
      return defaultInstanceValue;
   }
   
   public String getOrgProfName()
   {
      return profileName;
   }
   
   /**
    * Encodes the special characters of a string.
    * @param in - unencoded string
    * @param addAngleBrackets - boolean for optional usage of the angle brackets
    * @param encodeBrackets - boolean to encode square brackets
    * @return encoded string, or null if in is null
    */
   public static String encode(String in, boolean addAngleBrackets, boolean encodeBrackets)
   {
      if (in == null)
         return null;
      int inLenghth = in.length();
      // Two extra characters of capacity cover the optional angle brackets.
      StringBuilder out = new StringBuilder(inLenghth + 2);
      if (addAngleBrackets)
         out.append('<');
      for (int i = 0; i < inLenghth; i++)
      {
         char c = in.charAt(i);
         switch (c)
         {
            case '<':
               out.append("&lt");
               break;
            case '>':
               out.append("&gt");
               break;
            case '&':
               out.append("&amp");
               break;
            // Square brackets are escaped only on request, so the output can be made to keep them
            // literal.
            case '[':
               if (encodeBrackets)
                  out.append("&lb");
               else
                  out.append(c);
               break;
            case ']':
               if (encodeBrackets)
                  out.append("&rb");
               else
                  out.append(c);
               break;
            default:
               out.append(c);
         }
      }
      if (addAngleBrackets)
         out.append('>');
      return out.toString();
   }   

   /**
    * Encodes all character of input string that are not allowed in XML.
    * Disallowed characters are removed from input string
    * 
    * @param in The input string
    * @return filtered and encoded string
    */
   public static String encodeAndFilter(String in, boolean addAngleBrackets)
   {
      if (in == null)
         return null;
      int inLenghth = in.length();
      StringBuilder out = new StringBuilder(inLenghth + 2);
      char c = 0;
      if (addAngleBrackets)
         out.append('<');
      for (int i = 0; i < inLenghth; i++)
      {
         c = in.charAt(i);
         switch (c)
         {
            case '<':
               out.append("&lt");
               break;
            case '>':
               out.append("&gt");
               break;
            case '&':
               out.append("&amp");
               break;
            case '[':
               out.append("&lb");
               break;
            case ']':
               out.append("&rb");
               break;
            default:
               // Characters outside these ranges are dropped without replacement: control
               // characters other than tab, line feed and carriage return, unpaired surrogate
               // halves, and U+FFFE/U+FFFF. A surrogate pair is kept.
               if((c >= 0x0020 && c < 0xD800)
                || (c == 0x000A)
                || (c == 0x000D)
                || (c == 0x0009)
                || (c >= 0xE000 && c < 0xFFFE))
               {
                  out.append(c);
               }
               else if (Character.isHighSurrogate(c) && i + 1 < inLenghth
                     && Character.isLowSurrogate(in.charAt(i + 1)))
               {
                  out.append(c).append(in.charAt(++i));
               }
               break;
         }
      }
      if (addAngleBrackets)
         out.append('>');
      return out.toString();
   }   

   
   
   /**
    * Strips the first and last character without checking what they are, then decodes the rest;
    * e.g. "<a&ltb>" becomes "a<b". Inputs shorter than two characters are returned unchanged and
    * undecoded.
    */
   public static String cutNdecode(String in)
   {
      if (in == null)
         return null;
      int strLen = in.length();
      if(strLen < 2)
         return in;
      return decode(in, 1, strLen - 1);
   }
   
   /**
    * Decodes characters from start (inclusive) to end (exclusive). Escapes carry no terminating
    * semicolon, e.g. "&lt" becomes "<" and "&amp" becomes "&".
    */
   public static String decode(String in, int start, int end)
   {
      StringBuilder out = new StringBuilder(end);
      char c = 0;
      for (int i = start; i < end; i++)
      {
         c = in.charAt(i);
         // An ampersand that starts no known escape, or that sits too close to the end of the
         // string for substring, is dropped from the output rather than copied.
         if (c == '&')
         {
            try
            {
               // The substring may extend past end into the trailing wrapper character; only the
               // string's real length raises IndexOutOfBoundsException.
               if ("lt".equals(in.substring(i + 1, i + 3)))
               {
                  out.append('<');
                  i = i+2;
               }
               else if ("gt".equals(in.substring(i + 1, i + 3))) 
               {
                  out.append('>');
                  i = i+2;
               }
               else if ("lb".equals(in.substring(i + 1, i + 3))) 
               {
                  out.append('[');
                  i = i+2;
               }
               else if ("rb".equals(in.substring(i + 1, i + 3))) 
               {
                  out.append(']');
                  i = i+2;
               }
               else if ("amp".equals(in.substring(i + 1, i + 4))) 
               {
                  out.append('&');
                  i = i + 3;
               }
            }
            catch (IndexOutOfBoundsException ex) 
            {
            }
         }
         else
            out.append(c);
      }
      return out.toString();
   }
   
   /**
    * Returns origin of the parameter value
    * @return String
    */
   public String getValOrg()
   {  
      return origin.getVOrg();
   }
   
   /** 
    * @return Returns the origin.
    */
   @Override
   public Origin getOrigin()
   {
      return origin;
   }
   
   /**
    * Returns the instance origin of the parameter
    * @return String
    */
   public String getInstOrigin()
   {
      return origin.getInstOrg();
   }
   
   /**
    * Returns the value of the parameter
    * @return String
    */
   @Override
   public String getVal()
   {
   	return val;
   }
   
   /**
    * 
    * @return boolean - whether the value is a system setting.
    */
   public boolean isSystemSetting()
   {
      return system_setting;
   }


   public String getVariableExpression()
   {
      return variableExpression;
   }
   
   /**
    * 
    * The class Origin has the value origin and the instance origin
    *
    */
   public static class Origin
   {
      private String vOrg;
      private String iOrg;
      
      public Origin(String valueOringin, String instaceOrigin)
      {
         this.vOrg = valueOringin;
         this.iOrg = instaceOrigin;
      }
      
      public String getInstOrg()
      {
         return iOrg;
      }

      public String getVOrg()
      {
         return vOrg;
      }
   }
}
