/*
 * Dialog for one Java Web Start session instance that also acts as an IProductFactory. init builds
 * a command panel, with the JNLP parameter's label and GUI component, and a TitlePanel. Only when
 * visible is true does it place both in a tabbed pane in the dialog, and the constructor then
 * packs, centers and shows it. With visible false, the choice of the nested
 * ConfDlgComponentFactory, the panels are only built and are handed out through getProduct. The
 * nested DialogFactory creates a visible dialog for an instance.
 */
package de.zalrono.rm.confdlg.panels.sessions.jws;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlg.ui.base.TitlePanel;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * Dialog for editing a Java Web Start session.
 */
public class JWSSessionDlg extends AbstractConfDlgBaseDlg
implements IProductFactory{
	/**
	 * Holds a default TitlePanel until init replaces it, so dispose and getProduct(0) still have
	 * an object if init fails earlier.
	 */
	private TitlePanel titlePanel =
		new TitlePanel();

	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	private JPanel jPCommand = new JPanel();
	private JPanel jPCommandTop = new JPanel();
	private JTabbedPane jPMain = new JTabbedPane();

	private Border border1 =
		ConfDlgGUIConstants.border;

    private Border borderTop =
		ConfDlgGUIConstants.borderTopPanel;

	private GridBagLayout gridBagLayout2 = new GridBagLayout();
	private JLabel jLJnlpUrl = new JLabel();
	/**
	 * Starts as a plain JTextField that init replaces with the parameter's GUI component. dispose
	 * casts it to ParamGuiComp, which needs that replacement to have happened.
	 */
	private JComponent jTFJnlpUrl = new JTextField();

	/**
	 * Constructor
	 *
	 * @param pdlg Parent of dialog
	 * @param title Title of the dialog
	 * @param paramSet The {@link de.zalrono.rm.confdlg.guiparam.param.ParameterSet}
	 * @param instance Instance id of the session
	 */
	public JWSSessionDlg(Window pdlg, String title, ParameterSet paramSet, int instance){
		// Passes a null page descriptor and visible true, so this constructor shows the dialog
		// right away.
		this(pdlg, title, paramSet, instance, null, true);
	}
	
	public JWSSessionDlg(Window parentDialog,
			String title,
			ParameterSet paramSet, 
			int instance,
			ConfDlgPageDescriptor pd,
			boolean visible){

		super(parentDialog, title);

		// Any exception from init or from showing the dialog is printed and swallowed, so the
		// constructor always returns, possibly with an incomplete dialog.
		try{
			init(paramSet, instance, pd, visible);

			if(visible){
				pack();
				centerDlg();
				setVisible(true);
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}

	private void init(ParameterSet ps, int inst, ConfDlgPageDescriptor pd, boolean visible)throws Exception{
		jPCommand.setLayout(gridBagLayout1);
		jPCommandTop.setBorder(borderTop);
		jPCommandTop.setLayout(gridBagLayout2);

		// The instance number selects this session's JNLP parameter from the key template.
		Parameter param = ps.getParameter("sessions.jws_session%.option.jnlp", inst);

		jLJnlpUrl.setText(param.getDisplayName());
		// Replaced before it is added below, so the layout holds the parameter's own component,
		// not the initial text field.
		jTFJnlpUrl = param.getGuiRepresentation(true);

		// jPCommandTop sits at the top of jPCommand and stretches only horizontally.
		jPCommand.add(jPCommandTop,
				new GridBagConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.NORTH,
						GridBagConstraints.HORIZONTAL,
						new Insets(5,5,5,5),0,0));
		// In column 1 with weightx 3.0, while the label in column 0 has weight 0, so all extra
		// width goes to the URL field.
		jPCommandTop.add(jTFJnlpUrl,
				new GridBagConstraints(1,0,1,1,3.0,0.0,GridBagConstraints.NORTHEAST,
						GridBagConstraints.HORIZONTAL,
						new Insets(5,5,5,5),0,0));
		jPCommandTop.add(jLJnlpUrl,
				new GridBagConstraints(0,0,1,1,0.0,0.0,GridBagConstraints.WEST,
						GridBagConstraints.NONE,
						new Insets(5,5,5,5),0,0));

		// Replaces the default TitlePanel with one bound to this instance's
		// "sessions.jws_session%." parameters.
		titlePanel = new TitlePanel(pd, ps, "sessions.jws_session%.", inst, true);

		// With visible false, neither panel is added to a container here, so a getProduct caller
		// can place them.
		if(visible){
			add2MainPanel(jPMain);

			jPMain.add(jPCommand, getMessage("sessions.jws.session.command.label"));
			jPMain.add(titlePanel, ps.getCdd().getLabel("session.titlelabel"));
		}
	}

	/**
	 * The base dialog is disposed first, then the title panel, and finally the JNLP component is
	 * detached.
	 */
	public void dispose(){
		super.dispose();
		titlePanel.dispose();
		((ParamGuiComp)jTFJnlpUrl).detachComp();
	}

	/**
	 * Index 0 yields the title panel and 1 the command panel. Any other index throws, for example
	 * getProduct(2) fails with "invalid product 2".
	 */
	public JComponent getProduct(int num){
		JComponent retVal = null;
		switch(num){
		case 0 : retVal = titlePanel;
		break;
		case 1 : retVal = jPCommand;
		break;
		default: throw new IllegalArgumentException("invalid product " + num);
		}

		return retVal;
	}

	/**
	 * Factory for Java Web Start session dialogs.
	 */
	public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory{

		/**
		 * Constructor.
		 *
		 * @param parameterSet The <i>ParameterSet</i> to configure all dialogs
		 * @param parentDlg Parent window. Will be the parent for the created
		 * dialogs
		 * @param titleParameterName The name of the parameter that holds the
		 * title for the dialogs
		 */
		public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName){
			super(parameterSet, parentDlg, titleParameterName);
		}

		/**
		 * Uses the four-argument constructor, so the dialog is shown at once, titled with getTitle
		 * for this instance and add flag.
		 */
		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg){
			return new JWSSessionDlg(parent,
					getTitle(instId, addDlg),
					paramSet,
					instId);
		}
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgMultipleComponentFactory{
		@Override
		public IProductFactory createProductFactory() {
			// The title stays empty because the dialog is built with visible false and never
			// shown; only its panels are used.
			String title = "";
			ConfDlgPageDescriptor pd = getPageDescriptor();
			ParameterSet paramSet = pd.getParams();
			return new JWSSessionDlg(getParentWindow(), title, paramSet, getInstanceID(), pd, false);
		}
	}
}
