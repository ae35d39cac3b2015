package de.zalrono.util;

import de.zalrono.confdlgapi.IConfDlgEncrypter;
import de.zalrono.constants.Encoding;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <tt>IcaCrypt</tt> is the de/en crypter for the old MS CFG file format.
 * <p>
 * Decryption detects UTF-8 content and falls back to ISO8859-1 otherwise.
 * Encryption uses the default encoding (UTF-8, configurable by the system
 * property <tt>icacrypt.encoding</tt>) or a given encoding.<br>
 * Plus, two special methods for handling encoding conversions.
 */
public class IcaCrypt
implements Encrypter,
           IConfDlgEncrypter
{
  private static final Log log = LogFactory.getLog(IcaCrypt.class.getName());

  /**
   * Created before the static block below runs. This does not matter, because encrypt(String)
   * reads defaultEncoding at call time.
   */
  private static IcaCrypt        defaultCrypter     = new IcaCrypt();
  private static Encoding        defaultEncoding    = Encoding.UTF_8;

  // Lookup table for hex values which is used by method {@link #byteArrayToHexString(byte[])}
  private static final char[]    HEXDIGITS 
    = { '0', '1', '2', '3', '4', '5', '6', '7', 
        '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

  /**
   * Default key to use if no IS specific code is available.
   */
  public static final byte       DEFAULTKEY         = (byte) 'C';

  /**
   * Key used for encryption.
   */
  private byte                   KEY                = DEFAULTKEY;

  static
  {
    String propVal = System.getProperty("icacrypt.encoding");
    if(propVal != null && !propVal.isEmpty())
    {
      try
      {
        // If the property cannot be parsed, defaultEncoding stays UTF-8.
        defaultEncoding = Encoding.parse(propVal);
      }
      catch(IllegalArgumentException e)
      {
        log.warn("Error parsing system property 'icacrypt.encoding'. Use UTF-8 encoding");
      }
    }
  }


  /**
   * Get a IcaCrypt instance based on the defaultkey.
   */
  public static IcaCrypt getDefaultInstance()
  {
    return defaultCrypter;
  }


  /**
   * Creates a crypter which uses the default key.
   */
  public IcaCrypt()
  {
  }


  public String decrypt(String src )
  {
    byte[] destBytes;
    byte[] srcBytes = toBytes( src );
    // Wire layout: 4 hex digits of length, 2 hex digits of key, then 2 hex digits per payload
    // byte. Fewer than 4 decoded bytes (8 hex chars) gives "".
    if (srcBytes.length < 4)
    {
      return "";
    }
    destBytes = new byte[srcBytes.length - 3];
    int i = srcBytes[0] & 0xFF;
    i = (i << 8) | (srcBytes[1] & 0xFF);
    // The length field holds the payload bytes plus 1, which equals the total decoded bytes minus
    // 2. For example, 5 bytes carry the field 3.
    if (i != srcBytes.length - 2)
    {
      throw new IllegalArgumentException("Wrong encryption");
    }
    byte key = srcBytes[2];

    // Runs from the last byte backwards, so each byte is XORed with its predecessor while that
    // predecessor is still encrypted. Going forwards would break the chain.
    for (i -= 2; i > 0; i--)
    {
      srcBytes[3 + i] = (byte) (srcBytes[3 + i - 1] ^ srcBytes[3 + i] ^ key);
    }
    srcBytes[3] = (byte) (srcBytes[3] ^ ((byte) 0x43 | key));

    for (i = 3; i < srcBytes.length; i++)
    {
      destBytes[i - 3] = (byte) (srcBytes[i] & 0xFF);
    }
  
    String result;

    // The bytes carry no encoding marker, so the charset is guessed. Content that fails the UTF-8
    // test is read as ISO-8859-1.
    if(Encoding.seemsUTF8(destBytes))
    {
      result = new String(destBytes, Encoding.UTF_8.getCharset());
    }
    else
    {
      result = new String(destBytes, Encoding.ISO_8859_1.getCharset());
    }

    return result;
  }


  public String encrypt(String src )
  {
    // inner encryptor with the default encoding
    return encrypt(src, defaultEncoding);
  }


  public String encrypt( String src , Encoding enc)
  {
    byte[]  srcByte;
    byte[]  bytes;
    int     i;
    StringBuffer dest = new StringBuffer();
    // inner encryptor with the given encoding
    srcByte = src.getBytes(enc.getCharset());
    // Empty input encrypts to "", which decrypt also returns for short input.
    if (srcByte.length == 0)
      return "";
      
    String len = Integer.toHexString(srcByte.length + 1);
    // The length field has only 4 hex digits, so the payload may be at most 65534 bytes. Longer
    // input returns null.
    if (len.length() > 4)
    {
      return null;
    }

    appendPadded( dest, len, 4, '0' );
    appendPadded( dest, Integer.toHexString(KEY), 2, '0' );

    bytes = new byte[srcByte.length];
          
    // Only the first byte uses this mask. Each later byte is chained to the previous cipher byte,
    // which decrypt undoes in reverse.
    bytes[0] = (byte) (srcByte[0] ^ ((byte) 0x43 | KEY));
    appendPadded( dest, Integer.toHexString(bytes[0] & 0xFF), 2, '0' );
    
    i = 1;
        
    while (i < srcByte.length)
    {
      bytes[i] = (byte) (bytes[i-1] ^ srcByte[i] ^ KEY);
      appendPadded( dest, Integer.toHexString(bytes[i] & 0xFF), 2, '0' );
      i++;
    }
    return(dest.toString());
  }
    
    
  public static void appendPadded( StringBuffer dest, String src, 
                                   int minWidth, char padChar )
  {
    if (src.length() < minWidth)
    {
      // Pads on the left and never truncates. A source longer than minWidth is appended whole.
      for( int i=0; i < (minWidth - src.length()); i++ )
      {
        dest.append( padChar ); 
      }
    }
    dest.append(src);
  }

  
  public static String padString( String src, int minWidth, char padChar )
  {
    StringBuffer buff = new StringBuffer(minWidth);
    appendPadded( buff, src, minWidth, padChar);
    return buff.toString();
  }

  
  public static byte[] toBytes( String src ) {
    int     i;
    // Two hex characters make one byte. A trailing odd character is ignored, and a non-hex pair
    // throws NumberFormatException.
    byte    srcBytes[] = new byte[src.length() / 2];
    
    for (i = 0; (i + 1) < src.length(); i += 2)
    {
      srcBytes[i / 2] = (byte) Integer.parseInt(src.substring(i,(i+2)),16);
    }
    return srcBytes;
  }
  
  /**
   * Transforms byte array to a hex string using a lookup table.
   */
  public static String byteArrayToHexString(byte[] src)
  {
    StringBuffer buff = new StringBuffer(2 * src.length);

    for( int i=0; i < src.length; i++ )
    {
      // High nibble first, so byte 0x3A becomes "3A".
      buff.append(HEXDIGITS[(0xf0 & src[i]) >>> 4])
                                            .append(HEXDIGITS[0x0f & src[i]]);
    }

    return buff.toString();
  }

  
  /**
   * ATTENTION: <b>Only to be used from IConfDlg files.</b>
   */
  public String convertEncodingISOtoUTF8(String isoEncodedValue)
  {
    // decrypt guesses the charset, so re-encrypting with UTF-8 changes the bytes of non-ASCII
    // text.
    String decryptedValue = decrypt(isoEncodedValue);
    return encrypt(decryptedValue, Encoding.UTF_8);
  }


  /**
   * ATTENTION: <b>Only to be used from IConfDlg files.</b>
   */
  public String convertEncodingUTF8toISO(String utfEncodedValue)
  {
    String decryptedValue = decrypt(utfEncodedValue);
    return encrypt(decryptedValue, Encoding.ISO_8859_1);
  }
}
