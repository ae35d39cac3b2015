package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.param.core.PropertyObject;

import java.util.LinkedList;
import java.util.List;

/**
 * A BooleanNullParameter is a Parameter which represents a String which may be
 * null. It may then only take on the values true and false or may also be
 * unknown which means that this parameters' value is "". A BooleanNullParameter
 * is by definition a StringrangeParameter, hence it will be represented
 * by a @link javax.swing.JComboBox} in the UI.
 * 
 * 
 */
public class BooleanNullParameter extends StringrangeParameter {
    
    /**
     * Shared template; each instance gets its own copy, so changes made by one parameter do not
     * leak into the others.
     */
    private static List<StringrangeItem> range =new LinkedList<StringrangeItem>();
    
    static {
    	// The empty string stands for the unknown state and comes first in the list.
    	range.add(new StringrangeItem(""));
    	range.add(new StringrangeItem(Boolean.TRUE.toString()));
    	range.add(new StringrangeItem(Boolean.FALSE.toString()));
    }
    
    public BooleanNullParameter(ValueNOrigin vno, String displayname,
    		String tooltip, PropertyObject owner, String pname) 
    	throws IllegalArgumentException {
    	// A null value is passed for both the origin profile name and the variable expression.
    	super(new LinkedList<StringrangeItem>(range), vno, displayname, 
    			tooltip, owner, null, null, pname);
    }

}
