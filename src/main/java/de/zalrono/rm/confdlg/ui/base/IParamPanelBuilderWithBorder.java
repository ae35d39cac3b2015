/*
 * Declares a getter and setter pair for a boolean panel-has-border flag.
 */
package de.zalrono.rm.confdlg.ui.base;

public interface IParamPanelBuilderWithBorder {
	
	public boolean getPanelHasBorder();
	
	public void setPanelHasBorder(boolean hasBorder);

}
