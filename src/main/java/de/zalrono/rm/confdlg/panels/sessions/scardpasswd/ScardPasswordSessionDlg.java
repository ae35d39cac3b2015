/*
 * Builds the settings dialog for one smart-card-password session instance. Its only content is a
 * TitlePanel bound to that instance's "sessions.scardpasswd%." parameters. There are two ways to
 * create it. DialogFactory makes a visible dialog, which is packed, centered and shown.
 * ConfDlgComponentFactory makes an invisible one and uses it only as an IProductFactory, handing
 * out the title panel as product 0 for another container to hold.
 */
package de.zalrono.rm.confdlg.panels.sessions.scardpasswd;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlg.ui.base.TitlePanel;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

public class ScardPasswordSessionDlg extends AbstractConfDlgBaseDlg
						implements IProductFactory{


	/**
	 * Replaced in init by a panel bound to the instance. This initial panel remains only if init
	 * throws before that assignment.
	 */
	private TitlePanel titlePanel      	=	new TitlePanel();

	private	JTabbedPane jPMain 				= new JTabbedPane();

	public ScardPasswordSessionDlg(Window pdlg, String title,
									  ParameterSet paramSet,
									  int instance) {

		// Passes no page descriptor and visible=true, so the dialog is shown as soon as it is
		// built.
		this(pdlg, title, paramSet, instance, null,true);
	}



	public ScardPasswordSessionDlg(Window parentDialog, String title,
								   ParameterSet paramSet, int instance, 
								   ConfDlgPageDescriptor pd, boolean visible) {
		super(parentDialog, title);
		// Any exception from init is printed and swallowed, so construction still completes. A
		// visible dialog is then neither packed nor shown.
		try {
			init(paramSet, instance, pd, visible);

			if (visible) {
				pack();
				centerDlg();
				setVisible(true);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init(ParameterSet ps, int inst,
					  ConfDlgPageDescriptor pd, boolean visible) throws Exception {

		// The prefix together with inst selects which instance's parameters the title panel edits.
		titlePanel = new TitlePanel(pd, ps, "sessions.scardpasswd%.",
				                   inst, true, false);

		// Only a visible dialog puts the title panel into its tabbed pane. Otherwise the panel
		// stays unattached here, so getProduct can give it to another container.
		if (visible) {
		
			add2MainPanel(jPMain);

			jPMain.add(titlePanel, ps.getCdd().getLabel("session.titlelabel"));
		}
	}

	@Override
	public void dispose() {
		// The dialog is disposed first, then the title panel it may contain.
		super.dispose();
		titlePanel.dispose();
	}

	@Override
	public JComponent getProduct(int productNumber) {

		// Only product 0 exists. For example, getProduct(1) throws
		// IllegalArgumentException("invalid product 1").
		switch (productNumber) {
		case 0: {
			return this.titlePanel;
		}
		
		default: {
			throw new IllegalArgumentException("invalid product " + productNumber);
		}
		}
	}




	/**
	 *
	 * creates a DialogFactory for this type of dialog which in turn can create
	 * new instances
	 */
	static public class DialogFactory extends
	de.zalrono.rm.confdlg.ui.base.DialogFactory {
		public DialogFactory(ParameterSet parameterSet, Window parentDlg,String titleParameterName) {
			super(parameterSet, parentDlg, titleParameterName);
		}

		@Override
		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
			// addDlg only affects the computed title; the four-argument constructor always shows
			// the dialog.
			return new ScardPasswordSessionDlg(parent, getTitle(instId, addDlg), paramSet, instId);
		}
	}

	/**
	 *
	 * This class should be used in the case, that the parameter Set is used to
	 * create and manage multiple instances. It is only a wrapper to provide
	 * the DialogFactory instead of the component
	 */
	static public class ConfDlgComponentFactory extends
	AbstractConfDlgMultipleComponentFactory {

		@Override
		public IProductFactory createProductFactory() {

			// The title stays empty because this dialog is built invisible and is never shown.
			String title = "";
			ConfDlgPageDescriptor pd = getPageDescriptor();
			ParameterSet paramSet = pd.getParams();


			// visible=false skips packing and showing; the caller uses the object only through
			// getProduct.
			return new ScardPasswordSessionDlg(getParentWindow(), title, paramSet, getInstanceID(), pd, false);
		}
	}

}
