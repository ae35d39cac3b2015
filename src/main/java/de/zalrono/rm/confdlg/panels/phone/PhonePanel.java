/*
 * Groups several phone setting pages in one object. init fills the audio, identity, network and
 * phonebook sub-panels from a parameter set and builds an SRTP security panel, and getProduct
 * hands out each sub-panel by number. The nested factory creates the object with the parent window
 * and runs init before returning it as the product factory, so getProduct is reached only after
 * init. In the security panel, a listener on the SRTP checkbox controls the key label and field.
 */
package de.zalrono.rm.confdlg.panels.phone;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * Stellt die Basis-Parameter wie z.B. Codecs dar
 *
 */
public class PhonePanel extends AbstractConfDlgPanel implements IProductFactory{

	/**
	 * Kept from the constructor and passed to the phonebook panel's init.
	 */
	private Window parent = null;
	private AudioPanel audioPanel = new AudioPanel();
	private IdentityPanel identityPanel = new IdentityPanel();
	private NetworkPanel networkPanel = new NetworkPanel();
	/**
	 * Null until init, because PhonebookPanel needs the page descriptor; getProduct(4) returns
	 * null before then.
	 */
	private PhonebookPanel phonebookPanel;
    private JPanel securityPanel = new JPanel();
	private JLabel phoneSettings = new JLabel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JPanel jPSRTPKey = new JPanel();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    /**
     * Replaced in init by the enable parameter's own GUI representation, which init casts to
     * ParamGuiComp to reach its toggle button.
     */
    private JComponent jChBEnableSRTP = new JCheckBox();
    private JLabel jLSRTP = new JLabel();
    /**
     * Replaced in init by the key parameter's GUI component built with preferred size 200.
     */
    private JComponent jTFSRTPKey = new JTextField();

	
	/**
	 * Konstruktor 
	 * @param pDlg Dialog
	 */
	public PhonePanel(Window pDlg) {
		parent = pDlg;
		// NOTE the phonebookpanel will be initialised later as it needs an additional parameter descriptor
	}

	/**
	 * Must run before getProduct: it initialises the audio, identity and network panels, creates
	 * the phonebook panel from the descriptor, and fills the security panel.
	 */
	public void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) 
	{
		audioPanel.init(ps);
		identityPanel.init(ps);
		networkPanel.init(ps);
		phonebookPanel = new PhonebookPanel(descriptor);
		phonebookPanel.init(ps, parent,descriptor);
        ConfDlgData cdd = ps.getCdd();
	    phoneSettings.setText(cdd.getLabel("kphonegl.globsettings"));
	    Border border1 = ConfDlgGUIConstants.border;
	    Border borderTop = ConfDlgGUIConstants.borderTopPanel;
	    Parameter param;
        securityPanel.setLayout(gridBagLayout1);
        jPSRTPKey.setBorder(borderTop);
        jPSRTPKey.setLayout(gridBagLayout2);
        int prefSize = 200;
        param = ps.getParameter("kphone.srtp.enable");
        jChBEnableSRTP = param.getGuiRepresentation();
        param = ps.getParameter("kphone.srtp.keyvalue");
        jLSRTP.setText(param.getDisplayName());
        jTFSRTPKey = param.getGuiRepresentation(prefSize);
        
        // The SRTP block sits in row 0 with weighty 1.0 and anchor NORTH, so spare height stays
        // below it instead of stretching it.
        securityPanel.add(jPSRTPKey, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        // The checkbox spans both columns of row 0; the label in row 1 gets a left inset of 15,
        // indenting it under the checkbox, and the key field sits beside it in column 1.
        jPSRTPKey.add(jChBEnableSRTP, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPSRTPKey.add(jLSRTP, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
        jPSRTPKey.add(jTFSRTPKey, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        //enable the SRTP key only while SRTP is selected
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, jLSRTP, jTFSRTPKey);
        
        // The cast requires the enable parameter's GUI representation to be a ParamGuiComp;
        // otherwise a ClassCastException ends init here.
        il.attachToTogBut(((ParamGuiComp)jChBEnableSRTP).getInputCompAsTogBut());
	}

	/**
	 * Factory for PhonePanel
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgMultipleComponentFactory {
		/**
		 * Builds one PhonePanel from the page descriptor's own parameter set and initialises it
		 * fully before returning it as the product factory.
		 */
		public IProductFactory createProductFactory() {
            ConfDlgPageDescriptor pd = getPageDescriptor();
            ParameterSet paramSet = pd.getParams();
            PhonePanel factory = new PhonePanel(getParentWindow());
            factory.init(paramSet, pd);
            return factory;
		}
	}

	/* (non-Javadoc)
	 * @see de.zalrono.rm.confdlg.components.IProductFactory#getProduct(int)
	 */
	public JComponent getProduct(int productNumber) {
	    // Maps page numbers to sub-panels: 0 identity, 1 audio, 2 security, 3 network, 4
	    // phonebook; any other number, negatives included, throws IllegalArgumentException. Each
	    // call returns the same stored instance rather than a new panel.
	    final JComponent retVal;
	    switch (productNumber) {
            case 0: 
                retVal = identityPanel;
                break;
            case 1: 
                retVal = audioPanel;
                break;
            case 2: 
                retVal = securityPanel;
                break;
            case 3: 
                retVal = networkPanel;
                break;
            case 4: 
                retVal = phonebookPanel;
                break;
            default:
                throw new IllegalArgumentException("invalid product "+productNumber);
	    }
	    return retVal;
	}

}
