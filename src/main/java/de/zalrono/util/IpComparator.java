package de.zalrono.util;

import java.util.Comparator;
import java.util.StringTokenizer;

/**
 * Raw Comparator for address strings. Non-strings and malformed addresses are not rejected; see
 * ipAsLong and compare.
 */
public class IpComparator
implements Comparator
{
  public int compare(Object o1, Object o2)
  {
    try
    {
      // Malformed addresses map to -1. They sort before every valid address and compare equal to
      // each other.
      long ip1L = ipAsLong((String)o1);
      long ip2L = ipAsLong((String)o2);
      if(ip1L > ip2L)
      {
        return 1;
      }
      else if(ip1L >= ip2L)
      {
        return 0;
      }
      else
      {
        return -1;
      }
    }
    catch(Exception ex)
    {
    }
    // Reached only after an exception, such as a ClassCastException for a non-String argument.
    return 0;
  }

  // returns the address as a number, if this string Token follows
  // a pattern n.n.n.n where n is an unsigned 2^8 number,
  // otherwise -1
  static public long ipAsLong(String inputString)
  {
    try
    {
      StringTokenizer tokenizer = new StringTokenizer(inputString, ".");
      long ret = -1;
      // StringTokenizer skips empty tokens, so "1..2.3.4" still counts as four parts and is
      // accepted.
      if(tokenizer.countTokens() == 4)
      {
        for(int i = 0; i < 4; i++)
        {
          String t = tokenizer.nextToken();
          long addrByte = Long.parseLong(t);
          if((addrByte & 0x000000ff) != addrByte)
          {
            return -1;
          }
          // -1 marks that no byte has been read yet. A first byte of 0 sets ret to 0, so the shift
          // happens for every later byte.
          if(ret == -1)
          {
            ret = addrByte;
          }
          else
          {
            ret = ret << 8;
            ret = ret + addrByte;
          }
        }
      }
      return ret;
    }
    catch(Exception ex)
    {
    }
    return -1;
  }

  // returns true, if this string Token is an ip address
  // we only want to know, if it follows a pattern n.n.n.n
  // where n is an 2^8 number
  static public boolean isIP(String inputString)
  {
    try
    {
      StringTokenizer tokenizer = new StringTokenizer(inputString, ".");
      if(tokenizer.countTokens() == 4)
      {
        for(int i = 0; i < 4; i++)
        {
          String t = tokenizer.nextToken();
          // A negative part fails the mask test, because -1 & 0xff is 255.
          int chunk = Integer.parseInt(t);
          if((chunk & 0x000000ff) != chunk)
          {
            return false;
          }
        }
        return true;
      }
      return false;
    }
    catch(Exception e)
    {
    }
    return false;
  }

  static public String ipAsString(long compIP)
  {
    long l1 = (compIP >> 24) & 255;
    long l2 = (compIP >> 16) & 255;
    long l3 = (compIP >> 8) & 255;
    long l4 = (compIP & 255);
    return l1 + "." + l2 + "." + l3 + "." + l4;
  }
}

/* end of class IpComparator */
