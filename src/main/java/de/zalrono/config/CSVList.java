package de.zalrono.config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * This class describes a list of strings which CSV can be parsed to or read
 * from. Note: as LinkedList is slower for non-modifying operations and the
 * user has access to the underlying list, we use the ArrayList as backing
 * list.
 *
 */
public class CSVList implements java.util.List<java.lang.String>{
	
	/**
	 * The backing list with the strings 
	 */
	private List<String> delegate;
	
	/**
	 * The delimiter used in the CSV String. This is not only a char but a
	 * String so that you can use things like ', ' as delimiter. Delimiter 
	 * must not be empty (length=0).
	 */
	private String delimiter = ";";
	
	/**
	 * The delimiter escaped with a backslash (\).
	 */
	private String escapedDelimiter = "\\;";
	
	/**
	 * The char used as delimiter char, must be set in conjunction 
	 * with {@link #delimiter}
	 */
	private char delimiterChar = ';';
	
	
	/**
	 * Creates an empty list with a initial capacity of 10
	 */
	public CSVList() {
		this.delegate = new ArrayList<String>(10);
	}
	
	/**
	 * Constructs a new CSV of the given list of strings. The passed list is
	 * used directly as backing list.
	 * 
	 * @param list - list of strings to build the CSV from. must not be null
	 */
	public CSVList( List<String> list ) {
		// The list is not copied, so later changes through either reference are seen by both.
		this.delegate = list;
	}
	
	/**
	 * Constructs a new CSV-List from the given string and uses ';' as 
	 * delimiter.
	 * 
	 * @param s - the csv-string. must not be null.
	 */
	public CSVList( String s ) {
		this( s, ";" );
	}
	
	/**
	 * Constructs a new CSV-List from the given string and uses delimiter as
	 * delimiter.
	 * 
	 * @param s - the csv-string. must not be null.
	 * @param delimiter - the delimiter. must not be null. must not be "".
	 */
	public CSVList( String s, String delimiter ) {
		if( s == null ) throw new IllegalArgumentException("passed string must not be null");
		if( delimiter == null ) throw new IllegalArgumentException("passed delimiter must not be null");
		if( delimiter.length() == 0 ) throw new IllegalArgumentException("passed delimiter must not be empty");
		
		this.delegate = new ArrayList<String>();
		this.delimiter = delimiter;
		// Parsing splits on this single character only, even when the delimiter is longer.
		this.delimiterChar = delimiter.charAt( 0 );
		this.escapedDelimiter = "\\" + delimiter;
		
		addCSVString( s );
	}
	
	/**
	 * Makes a CSV String from the list.
	 * 
	 * @return
	 */
	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();
		java.lang.String s;
		java.lang.String ins;
		int size = size();
		for( int i=0; i<size; i++ ) {
			s = get( i );
			// Backslashes are doubled before delimiters are escaped, so each delimiter gets
			// exactly one escaping backslash. Null elements are written as empty strings.
			ins = s==null ? "" : s.replace( "\\", "\\\\" ).replace( String.valueOf( this.delimiterChar ), "\\" + this.delimiterChar );
			buff.append( ins );
			// Only the first character of a multi-character delimiter is written between elements,
			// and escaping inside elements uses that same character.
			if(i<size-1) buff.append( this.delimiterChar );	
		}
		return buff.toString();
	}
	
	
	/**
	 * Adds the string to the string list, i.e. the string is splitted at the
	 * delimiters an the resulting strings are added to the list.
	 * 
	 * @param csvList
	 */
	public void addCSVString( String csvList ) {
		StringBuilder buff = new StringBuilder( csvList.length() );
		boolean escape = false;
		for( int i=0; i<csvList.length(); i++ ) {
			// Two backslashes in a row yield one literal backslash.
			if( csvList.charAt( i ) == '\\' ) {
				if( escape ) {
					buff.append( '\\' );
					escape = false;
				}else
					escape = true;
			}else {
				if(csvList.charAt( i ) == this.delimiterChar ) {  
					// An escaped delimiter character is kept as text instead of ending the
					// element.
					if( escape ) {
						buff.append( this.delimiterChar );
					}else {
						this.delegate.add( buff.toString() );
						buff.setLength( 0 );
					}
				}else
					buff.append( csvList.charAt( i ) );
				
				// An escape applies only to the next character; a backslash before any other
				// character is dropped.
				escape = false;
			}
		}
		// A trailing empty element is dropped, so "a;" parses to ["a"] and "" to an empty list,
		// but ";a" gives ["", "a"].
		if( buff.length() > 0 )
			this.delegate.add( buff.toString() );
	}
	
	///////// delegate methods ///////////
	
	public int size() {
		return this.delegate.size();
	}

	public boolean isEmpty() {
		return this.delegate.isEmpty();
	}

	public boolean contains( Object o ) {
		return this.delegate.contains( o );
	}

	public Iterator<java.lang.String> iterator() {
		return this.delegate.iterator();
	}

	public Object[] toArray() {
		return this.delegate.toArray();
	}

	@SuppressWarnings( "hiding" )
	public <String> String[] toArray( String[] a ) {
		return this.delegate.toArray( a );
	}

	public boolean add( java.lang.String o ) {
		return this.delegate.add( o );
	}

	public boolean remove( Object o ) {
		return this.delegate.remove( o );
	}

	public boolean containsAll( Collection<?> c ) {
		return this.delegate.containsAll( c );
	}

	public boolean addAll( Collection<? extends java.lang.String> c ) {
		return this.delegate.addAll( c );
	}

	public boolean addAll( int index, Collection<? extends java.lang.String> c ) {
		return this.delegate.addAll( index, c );
	}

	public boolean removeAll( Collection<?> c ) {
		return this.delegate.removeAll( c );
	}

	public boolean retainAll( Collection<?> c ) {
		return this.delegate.retainAll( c );
	}

	public void clear() {
		this.delegate.clear();
	}

	public boolean equals( Object o ) {
		// Delegates to the backing list, so a CSVList equals any list with the same elements but a
		// plain list is not guaranteed to equal it.
		return this.delegate.equals( o );
	}

	public int hashCode() {
		return this.delegate.hashCode();
	}

	public java.lang.String get( int index ) {
		return this.delegate.get( index );
	}

	public java.lang.String set( int index, java.lang.String element ) {
		return this.delegate.set( index, element );
	}

	public void add( int index, java.lang.String element ) {
		this.delegate.add( index, element );
	}

	public java.lang.String remove( int index ) {
		return this.delegate.remove( index );
	}

	public int indexOf( Object o ) {
		return this.delegate.indexOf( o );
	}

	public int lastIndexOf( Object o ) {
		return this.delegate.lastIndexOf( o );
	}

	public ListIterator<java.lang.String> listIterator() {
		return this.delegate.listIterator();
	}

	public ListIterator<java.lang.String> listIterator( int index ) {
		return this.delegate.listIterator( index );
	}

	public List<java.lang.String> subList( int fromIndex, int toIndex ) {
		return this.delegate.subList( fromIndex, toIndex );
	}
	
	
	public void trim(){
		// Removes only trailing empty strings; empty entries in the middle and null entries stay.
		while(this.delegate.size() > 0 && "".equals(this.delegate.get(this.delegate.size()-1))){
			this.delegate.remove(this.delegate.size()-1);
		}
	}
}
