/*
 * Holds lists of ResolutionNFrequency entries, one per colour-depth slot, and picks the entry that
 * best fits a requested mode. Callers add entries with addModeline, then query a slot with getRF,
 * canColDepth or bestMatch. Every method maps the depth to a slot through colDepth2index, so they
 * all share the same depth ranges. ResolutionNFrequency can also be built from a "WxH@F" string
 * through ModlineResNFreqParser.
 */
package de.zalrono.util;

import de.zalrono.xml.XmlStr;

import java.util.Iterator;
import java.util.Vector;

public class Modelines {
  private Vector[] modelines=new Vector[4];

  public Modelines() {
    for (int i=0;i<modelines.length;i++)
      modelines[i]=new Vector();
  }
  
  public void addModeline(ResolutionNFrequency resFreq, int colorDepth) {
    modelines[colDepth2index(colorDepth)].add(resFreq);
  }
  
  /**
   * Divides by 8 and subtracts one, so 8 gives slot 0, 24 gives 2 and 32 gives 3. With integer
   * division 15 also maps to 0, and any depth below 8 or from 40 upward throws.
   */
  private int colDepth2index(int colorDepth) {
    int index=(colorDepth/8)-1;
    if (index<0 || index >3)
        throw new IllegalArgumentException("Illegal colordepth");
    
    return index;
  }

  public Vector getRF(int colorDepth) {
      return modelines[colDepth2index(colorDepth)];
  }
  
  
  /**
   * An exact resolution and frequency match is returned at once. Otherwise the first candidate
   * with the same resolution locks the choice to that resolution, and later ones replace it only
   * with a nearer frequency. Until that happens the largest resolution by compareRes is kept, with
   * ties broken by nearer frequency. An empty slot gives null.
   */
  public ResolutionNFrequency bestMatch(int colorDepth, ResolutionNFrequency rf) {
    ResolutionNFrequency bestMatch=null;
    boolean resFits=false;
    
    Iterator i=modelines[colDepth2index(colorDepth)].iterator();
    while (i.hasNext()) {
      ResolutionNFrequency candidate=(ResolutionNFrequency)i.next();
      
      int cres=candidate.compareRes(rf);
      if (cres==0) {
        if (rf.getFreq()==candidate.getFreq()) {
            return candidate;
        } else {
            
          if (resFits) {
            if (Math.abs(candidate.getFreq()-rf.getFreq()) < Math.abs(bestMatch.getFreq()-rf.getFreq()))
                bestMatch=candidate;
          } else {
            bestMatch=candidate;
            resFits=true;
          }
        }
      } else {
          
        if (bestMatch==null) {
          bestMatch=candidate;
        } else 
        if (!resFits) {
          cres=bestMatch.compareRes(candidate);
          if (cres<0) {
            bestMatch=candidate;
          } else {
            if (cres==0) {
              if (Math.abs(candidate.getFreq()-rf.getFreq()) < Math.abs(bestMatch.getFreq()-rf.getFreq()))
                  bestMatch=candidate;
            }
          }
        }
      }
    }
    
    return bestMatch;
  }
  
  public boolean canColDepth(int colDepth) {
    return modelines[colDepth2index(colDepth)].size()!=0;
  }
  
  
  
  
  
  public static class ResolutionNFrequency {
    private int freq;
    private int hres;
    private int vres;
    
    public ResolutionNFrequency(int frequency, int horizontalRes, int verticalRes) {
      freq=frequency;
      hres=horizontalRes;
      vres=verticalRes;
    }
    
    public ResolutionNFrequency(String resNFreq) throws Exception {
      int[] resNFFreq=ModlineResNFreqParser.parseResNFreq(resNFreq);
      freq=resNFFreq[0];
      hres=resNFFreq[1];
      vres=resNFFreq[2];
    }
    
    public int getFreq() { return freq; }
    
    public int getHres() {return hres; }
    
    public int getVres() {return vres; }
    
    public int compareRes(ResolutionNFrequency rf) {
      // Sums the width and height differences and falls back to the width difference when the sum
      // is zero: 1280x1024 against 1024x1280 sums to 0 and then gives 256. The result is zero only
      // when both dimensions are equal.
      int d=(hres-rf.hres) + (vres-rf.vres);
      return d!=0 ? d : hres-rf.hres;
    }
    
    public boolean equals(Object obj) {
      if (obj instanceof ResolutionNFrequency) {
        ResolutionNFrequency rf=(ResolutionNFrequency)obj;
        return freq==rf.freq && hres==rf.hres && vres==rf.vres;
      } else
          return false;
    }
    
    public void toXml (XmlStr out) {
      out.tag("hres",String.valueOf(hres));
      out.tag("vres",String.valueOf(vres));
      out.tag("freq",String.valueOf(freq));
    }
    
    public String getRes () {
        return String.valueOf(hres)+'x'+vres;
    }
    
    public String toString() {
      return String.valueOf(hres)+'x'+vres+'@'+freq+"Hz";
    }
    
  } // end of class ResolutionNFrequency
}
