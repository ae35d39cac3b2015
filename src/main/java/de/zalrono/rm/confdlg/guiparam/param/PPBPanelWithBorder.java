package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.ui.base.IParamPanelBuilderWithBorder;

import javax.swing.JPanel;

/**
 * Class whose instances are panels nested in another param panel.
 *  
 * Has a panel as a param
 */
public class PPBPanelWithBorder extends JPanel implements IParamPanelBuilderWithBorder {

	private boolean panelHasBorder;
	
	/**
	 * Defaults to false until set.
	 */
	public boolean getPanelHasBorder()
	{
		return panelHasBorder;
	}
	
	public void setPanelHasBorder(boolean panelHasBorder)
	{
		this.panelHasBorder = panelHasBorder;
	}

}
