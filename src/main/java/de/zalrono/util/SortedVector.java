/*
 * Keeps elements sorted by inserting each one at the position binary search finds, using the given
 * comparator or, when there is none, natural ordering.
 */
package de.zalrono.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

public class SortedVector {
  private Vector elems=new Vector();
  private Comparator comp=null;
  
  public SortedVector() {}
  
  public SortedVector(Comparator comp) {
    this.comp=comp;
  }
  
  /**
   * A new element lands next to an equal element that is already present; the insertion index is
   * returned.
   */
  public int add(Object obj) {
    int index= Collections.binarySearch(elems,obj,comp);
    if (index < 0)
      index=-index-1;
    elems.add(index,obj);
    return index;
  }
  
  public Iterator iterator () {
    return elems.iterator();
  }
  
  /**
   * Returns a negative value and changes nothing when obj is absent.
   */
  public int remove(Object obj) {
    int index=Collections.binarySearch(elems,obj,comp);
    if (index>=0)
      elems.remove(index);
    return index;
  }
  
  public Object get(int index){
    return elems.get(index);
  }
  
  public int size() {
    return elems.size();
  }
}
