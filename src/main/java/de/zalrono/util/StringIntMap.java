package de.zalrono.util;

import java.util.Iterator;
import java.util.TreeMap;

/**
 * Strukture mapping a string and an int to give an index. This class in optimised
 * for checking if any value exists for a particular string or looking up
 * a value for a particular string and index.<br>
 * The entrys with numbers are not allways in sequence; an index is removed
 * together with its value, and a key is removed when it has no indices left.
 */


public class StringIntMap {
	/**
	 * One sorted inner map per key, so keys() and getIndices() iterate in ascending order.
	 */
	private TreeMap<String, TreeMap<Integer, Object>> strMap = new TreeMap<String, TreeMap<Integer, Object>>();
	
	public StringIntMap() {
		
	}
	
	/**
	 * Dropping emptied inner maps keeps keys() limited to keys that still hold entries.
	 */
	public void remove(String key, int index) {
		TreeMap<Integer, Object> indices = strMap.get(key);
		if (indices == null) return;
		indices.remove(new Integer(index));
		if (indices.isEmpty())
			strMap.remove(key);
	}
	
	/**
	 * Replaces any earlier object stored under the same key and index.
	 */
	public void put(String key, int index, Object obj) {
		TreeMap<Integer, Object> v = strMap.get(key);
		
		if (v != null)
			v.put(index, obj);
		else {
			v = new TreeMap<Integer, Object>();
			v.put(index, obj);
			strMap.put(key, v);
		}
	}
	
	/**
	 * null means either no entry or a stored null.
	 */
	public Object get(String key, int index) {
		TreeMap<Integer, Object> v = strMap.get(key);
		if (v != null)
			return v.get(new Integer(index));
		else return null;
	}
	
	public Iterator<String> keys() {
		return strMap.keySet().iterator();
	}
	
	/**
	 * An unknown key gives null, not an empty iterator. A null key makes TreeMap throw
	 * NullPointerException, which is treated as unknown here.
	 */
	public Iterator<Integer> getIndices(String key) {
		try {
			TreeMap<Integer, Object> x;
			
			if ((x=strMap.get(key))==null) return null;
			
			return x.keySet().iterator();
		} catch (NullPointerException ex) {
			return null;
		}
	}
	
	public int getIndicesNumber(String key) {
		try {
			TreeMap<Integer, Object> x;
			
			if ((x=strMap.get(key))==null) return 0;
			
			return x.keySet().size();
		} catch (NullPointerException ex) {
			return 0;
		}
	}
	
	public boolean contains(String key, int index) {
		// An inner map exists only while it has entries, so get after containsKey is never null.
		return strMap.containsKey(key) &&strMap.get(key).containsKey(new Integer(index));
	}
	
	
}
