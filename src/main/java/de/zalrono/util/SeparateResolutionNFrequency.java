/*
 * Groups ResolutionNFrequency entries by their "WxH" resolution string and collects each
 * resolution's frequencies into an ascending set. The constructor fills resolutionList, a set
 * ordered by width then height through ResolutionComparator, by calling
 * createListResolutionFrequency. Callers then iterate the groups or ask for one resolution's
 * frequencies. The static computeWidth and computeHeight parse resolution strings on their own.
 */
package de.zalrono.util;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SeparateResolutionNFrequency {
  private static final Log log=LogFactory.getLog(SeparateResolutionNFrequency.class);
  public Collection<ResWithFrequencies> resolutionList;
  public boolean exists=false;
  
  public SeparateResolutionNFrequency(Vector modelines) {
    /*
     *  usamos um sorted set para ficar com um set de resolucoes disponiveis
     */
    resolutionList=new TreeSet<ResWithFrequencies>(new ResolutionComparator());
    createListResolutionFrequency(modelines);
  }
  
  
  /**
   * For each entry, a linear search by exact resolution string merges its frequency into an
   * existing group; if there is none, a new group is added. The shared exists flag is reset for
   * each entry, and calling this again adds into the same set.
   */
  public void createListResolutionFrequency(Vector modelines) {
    int numberValidResFreqCombinations=modelines.size();
    for (int i=0;i<numberValidResFreqCombinations;i++){
      String actualResolution=((Modelines.ResolutionNFrequency)modelines.get(i)).getRes();
      int actualFrequency=((Modelines.ResolutionNFrequency)modelines.get(i)).getFreq();
      exists=false;
      for (ResWithFrequencies resolutionFrequency : resolutionList) {
        if(resolutionFrequency.getResolution().equals(actualResolution)) {
          exists=true;
          resolutionFrequency.addFrequency(actualFrequency);
          break;
        }
        else exists=false;
      }
      if(!exists) resolutionList.add(new ResWithFrequencies(actualResolution, actualFrequency));
    }
  }
  
  /**
   * Collects the characters after the first 'x' up to a comma or the end, so "1280x1024,75" gives
   * 1024. A string with no 'x' gives 0.
   */
  public static int computeHeight(String resolution) {
    boolean foundX=false;
    int heightInt=0;
    String height="";
    for(int i=0; i<resolution.length(); i++) {
      if (resolution.charAt(i)==',')
          break;
  
      if(foundX)
          height=height.concat(String.valueOf(resolution.charAt(i)));
  
      if(resolution.charAt(i)=='x')
          foundX=true;
    }
    if(height.length()!=0)
        heightInt=Integer.valueOf(height);
    return heightInt;
  }

  
  /**
   * Skips one leading '[' and collects characters up to the first 'x', so "[1280x1024" gives 1280.
   * Empty input, or input without an 'x', throws.
   */
  public static int computeWidth(String resolution) {
    int i;
    int widthInt=0;
    String width="";
    if(resolution.charAt(0)=='[')
        i=1;
    else
        i=0;
    while(resolution.charAt(i)!='x') {
        width=width.concat(String.valueOf(resolution.charAt(i)));
        i++;
    }
    if(width.length()!=0)
        widthInt=Integer.valueOf(width);
    return widthInt;
  }
  
  
  /**
   * Returns the group's live frequency set, or null when no group has exactly this string.
   */
  public Collection<Integer> getFrequenciesPerResolution(String resolution) {
    for (ResWithFrequencies resWithFrequencies : resolutionList) {
      if(resWithFrequencies.getResolution().equals(resolution))
          return resWithFrequencies.getFrequencies();
    }
    return null;
  }

  
  public Iterator<ResWithFrequencies> iterator() {
    return resolutionList.iterator();
  }

  
  public class ResWithFrequencies {
    private String resolution;
    private int width;
    private int height;
    
    private Collection<Integer> frequencies= new TreeSet<Integer>();

    public ResWithFrequencies(String resolution) {
      this.resolution=resolution;
      init(resolution);
    }
    
    private ResWithFrequencies(String resolution, Integer frequency) {
      this.frequencies.add(frequency);
      this.resolution=resolution;
      init(resolution);
    }
    
    /**
     * If the resolution fails to parse, a warning is logged and width and height stay 0, which
     * sorts the group first.
     */
    private void init(String resolution) {
      try {
        StringTokenizer tok=new StringTokenizer(resolution, "x");
        width=Integer.parseInt(tok.nextToken());
        height=Integer.parseInt(tok.nextToken());
      }
      catch(NumberFormatException e) {
        log.warn("invalid resolution value in modelines: "+resolution);
      }
    }
    
    public void addFrequency(Integer frequency){
      frequencies.add(frequency);
    }
    
    public String getResolution(){
      return resolution;
    }
    
    public Collection<Integer> getFrequencies(){
      return frequencies;
    }
  }

  
  private class ResolutionComparator implements Comparator<ResWithFrequencies> {

    /**
     * Orders by width, then by height. Groups with equal dimensions compare as 0, and the set
     * keeps only one of them.
     */
    public int compare(ResWithFrequencies o1, ResWithFrequencies o2) {
      if(o1.width!=o2.width)
          return o1.width-o2.width;
      return o1.height-o2.height;
    }
  }
}
