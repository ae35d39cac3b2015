package de.zalrono.util;

public class StringComparator {
	boolean ignoreCase=true;
	
	/**
	 * @return a negative value if m1 is 'smaller', 0 if it is considered 'equals', and a positive value if 'greater'
	 */
	public int compare(String m1, String m2) {
		
		if (m1==null) {
			if (m2==null)
				return 0;
			return -1;
		} else {
			if (m2==null)
				return 1;
			if (ignoreCase)
				return m1.compareToIgnoreCase(m2);
			return m1.compareTo(m2);
		}
	}
	
	public void setIgnoreCase(boolean ignoreCase) {
		this.ignoreCase=ignoreCase;
	}
	
	public boolean doIgnoreCase() {
		return ignoreCase;
	}

}
