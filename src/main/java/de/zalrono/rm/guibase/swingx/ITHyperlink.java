/*
 * Hyperlink button that forwards its no-argument and Action constructors to JXHyperlink.
 */
package de.zalrono.rm.guibase.swingx;

import javax.swing.Action;

import org.jdesktop.swingx.JXHyperlink;

public class ITHyperlink extends JXHyperlink{

	public ITHyperlink(){
		super();
	}
	
	public ITHyperlink(Action action){
		super(action);
	}
}
