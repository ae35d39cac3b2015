/*
 * Declares what the configuration dialog may ask of the object it edits: a numeric id and a set of
 * platform flags, whether it is a profile or a master profile, its values, and factories for
 * checkboxes and variable-choosing dialogs. The nested abstract factory holds a selected and an
 * unselected icon that subclasses fill, and getCtrlIcon picks one of them by state.
 */
package de.zalrono.rm.confdlg.param.core;

import de.zalrono.rm.confdlg.guiparam.param.ValueNOrigin;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.util.CupsPrinters;
import de.zalrono.util.Modelines;

import javax.swing.ButtonModel;
import javax.swing.Icon;

public interface PropertyObject {
	
	public int getFWID ();
	boolean isCE ();
	boolean isTkCE ();
	boolean isIgelCE ();
	boolean isCEUD ();
	boolean isLinux ();
	boolean isLinuxUD ();
	boolean isLinuxV5orHigher ();
	boolean isLinuxV6orHigher ();
	boolean isWinXP ();
	boolean isWinXPUD ();
	boolean isUMA ();
	boolean isRM ();
	ButtonModel createBModel (ValueNOrigin.Origin origin);
	RGChBFactory getRGChBFactory();
	boolean supportsParamVariables();
	IChooseVariableDlgFactory getChooseVariableDlgFactory();
	boolean useProfileParametrization();
	
	String originString ();
	Modelines getModelines ();
	CupsPrinters getCupsPrinters ();
	public boolean showChangingDateDlg();
	
	ConfigValues getValues ();
	boolean isProfile();
	boolean isMasterProfile();
	
	public abstract class RGChBFactory {
	
		protected Icon selectedIcon;
		protected Icon unselectedIcon;
		
		public abstract RedGreenCheckBox createRGChB(ButtonModel bModel, String iconName);
		public abstract Icon getInstanceIcon(String filename);
		
		/**
		 * Both icon fields stay null until a subclass assigns them, so this can return null.
		 */
		public Icon getCtrlIcon(boolean selected) {
			return (selected) ? selectedIcon : unselectedIcon;
		}	
	}
	
}
