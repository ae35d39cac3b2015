/*
 * Reversibly scrambles strings. encrypt turns each character into a numeric code, pads and
 * reverses the result, then shifts every character within a fixed character list by an amount tied
 * to a random key character and the length. decrypt undoes these steps in reverse order.
 * getInstance returns one shared instance, and the protected encodePassword and decodePassword let
 * subclasses reuse the numeric stage alone.
 */
package de.zalrono.util;

import de.zalrono.confdlgapi.IConfDlgEncrypter;

import java.util.Random;

/**
 * Reversible obfuscation of passwords.
 */
public class NXCrypt implements Encrypter, IConfDlgEncrypter {

	private static final String dummyString="{{{{";
	
	private static final int num_valid_char_list=85;
	private static final String valid_char_list="!#$%&()*+-.0123456789:;<>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[]_"
		  +"abcdefghijklmnopqrstuvwxyz{|}";

	//como e' uma classe de facto muda so vai ser criada uma vez..
	private static NXCrypt instance=new NXCrypt();
	
	public static NXCrypt getInstance() {
		return instance;
	}
	
	public String decrypt(String src) {
		return decryptString(src);
	}

	public String encrypt(String src) {
		return cryptString(src);
	}
  
  private int findCharInList(char c) {
    int i=-1;
    for (int j=0;j<num_valid_char_list;j++)
      if (valid_char_list.charAt(j)==c) {
        i=j;
        break;
      }
    return i;
  }

  
  private char getRandomValidCharFromList() {
    Random r = new Random();
    int k = Math.abs(r.nextInt()) % num_valid_char_list;
    return valid_char_list.charAt(k);
  }

  /**
   * Writes each character's code plus its position plus one, separated by colons, so "ab" becomes
   * ":98:100:". Empty input gives an empty string.
   */
  protected String encodePassword(String pass) {
    StringBuffer sPass = new StringBuffer(":");
    int len=pass.length();
    if(len < 1)
      return "";
    
    for (int i=0;i<len;i++) {
      sPass.append(pass.charAt(i)+i+1);
      sPass.append(":");
    }
    return sPass.toString();
  }
  
  private String cryptString(String s) {
    if(s == null || s.length() < 1)
      return s;
    
    // Short results are padded with the dummy before and after reversal. The dummy reads the same
    // reversed, so decryptString can strip it by checking the start both before and after
    // reversing back.
    StringBuffer sRet = new StringBuffer(encodePassword(s));
    if (sRet.length()<32)
      sRet.append(dummyString);
    sRet.reverse();
    
    if (sRet.length()<32)
      sRet.append(dummyString);
    
    // The key character is stored unshifted at position 0. The shift uses the length before the
    // key is inserted, which decryptString recovers by subtracting 3 from its length after
    // dropping the trailing character.
    int key=getRandomValidCharFromList();
    int shift=key+sRet.length()-2;
    sRet.insert(0, (char) key);
    for (int idx=1; idx<sRet.length(); idx++) {
      int listIndex=findCharInList(sRet.charAt(idx));
      if (listIndex == -1)
        return s;
      int newIndex=(listIndex + shift*(idx+1)  )%num_valid_char_list;
      sRet.setCharAt(idx,valid_char_list.charAt(newIndex));
    }
    
      // Random trailing character that decryptString drops unread.
      char c = (char) (getRandomValidCharFromList()+2);
      sRet.append(c);
    
      return sRet.toString();
  }

  
  protected String decodePassword(String pass) {
    StringBuffer sPass = new StringBuffer();
    StringBuffer sTmp = new StringBuffer();
    int offset = 0;
    int len=pass.length();
    if(len < 1)
      return "";
    for(int i = 1; i < len; i++) {
      char c = pass.charAt(i);
	        if (c==':') {
          char decoded = (char) (Integer.parseInt(sTmp.toString()) - (offset++) - 1);
	          sPass.append(decoded);
	          sTmp.delete(0,sTmp.length());
	        } else {
          sTmp.append(c);
        }
      }
      return sPass.toString();
    }

  
  private String decryptString(String s) {
    int len=s.length();
    if (len < 5)
      return s;
    
    StringBuffer sRet = new StringBuffer(s);
    sRet.deleteCharAt(sRet.length()-1);
    
    // Example: key 'A' and 20 scrambled characters give shift 65+20-2=83 in both directions. A
    // character at list index 10 in position 1 encrypts to (10+83*2)%85=6, and decrypts as
    // 6-(166%85)=-75, plus 85, back to 10.
    int shift = sRet.charAt(0) + sRet.length() - 3;
    for (int pos=1; pos < sRet.length(); pos++) {
      int listIndex=findCharInList(sRet.charAt(pos));
	      if (listIndex == -1)
	        return s;
      int newIndex=listIndex - shift*(pos+1)%num_valid_char_list;
	      if (newIndex < 0)
	        newIndex+=num_valid_char_list;
      sRet.setCharAt(pos,valid_char_list.charAt(newIndex));
    }
    sRet.deleteCharAt(0);
    
    int dummyLen=dummyString.length();
    if (sRet.substring(0,dummyLen).equals(dummyString))
      sRet.delete(0,dummyLen);
    sRet.reverse();
    if (sRet.substring(0,dummyLen).equals(dummyString))
      sRet.delete(0,dummyLen);
    
    return decodePassword(sRet.toString());
  }
	
}
