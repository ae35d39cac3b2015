package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

import javax.swing.JPanel;

/**
 * Dialog for one DMX slave instance that shows only its MAC address parameter; it is built,
 * packed, centred and shown from the constructor.
 */
public class AddDMXSlaveDialogFactory extends AbstractConfDlgBaseDlg {

	/**
	 * main panel 
	 */
	private JPanel jPMain = new JPanel();
	
	/**
	 * Any failure while building the dialog is printed and swallowed, so the caller still receives
	 * an instance, possibly empty.
	 */
	public AddDMXSlaveDialogFactory(Window dlg,String title,ParameterSet ps,int instance){
		super(dlg, title);
		try {
			init(ps, instance);
			pack();
			centerDlg();
			// setVisible comes last so the dialog is shown only after layout and centring are
			// done.
			setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * delegates the ok handling to the base dialog
	 * @return result of the base dialog
	 */
	@Override
	protected boolean onOk() {
		return super.onOk();
	}

	/**
	 * inits the whole panel
	 * 
	 * @param ps the parameterset where to get the param
	 * @param inst , the id where to insert
	 * @throws Exception
	 */
	private void init(ParameterSet ps,int inst) throws Exception{
	
		Parameter param = null;
		
		// The "%" in the name is the instance placeholder, filled from the given instance id.
		param= ps.getParameter("x.dmx.slave%.macaddress", inst);
		final ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);
		ppb.addParam(param);
		add2MainPanel(jPMain);
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	
	/**
	 * Factory handed to instance lists; each createDlg call opens a new dialog for the given
	 * instance.
	 */
	public static class DialogFactory
		extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
		
		public DialogFactory (ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
			super(parameterSet, parentDlg, titleParameterName);
		}
		
		@Override
		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
			return new AddDMXSlaveDialogFactory(parent, getTitle(instId, addDlg), paramSet, instId);
		}
		
	}
	
}
