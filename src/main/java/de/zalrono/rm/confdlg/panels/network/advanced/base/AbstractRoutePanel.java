/*
 * Builds the editor for one route: an enable checkbox, a host/network radio pair backed by the
 * single ishostroute parameter, and network, netmask and gateway fields, all placed through a
 * ParamPanelBuilder. The enable component drives the enabled state of the other components, and
 * subclasses can put further ones under the same control via add2EnableListener after init.
 * Subclasses decide through getParameter which parameter stands behind each short name.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.base;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.listener.ConfDlgSynchronizeIL;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagLayout;
import java.awt.Window;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public abstract class AbstractRoutePanel extends AbstractConfDlgPanel {
    protected GridBagLayout gridBagLayout1 = new GridBagLayout();
    protected JComponent jRBHostRt = new JRadioButton();
    protected JRadioButton jRBNetworkRt = new JRadioButton();
    protected JLabel jLIpOrName = new JLabel();
    protected JLabel jLNetworkMask = new JLabel();
    protected JLabel jLGateway = new JLabel();
    protected JComponent jTFIpOrName = new JTextField();
    protected JComponent jTFNetworkMask = new JTextField();
    protected JComponent jTFGateway = new JTextField();

    protected ButtonGroup bGHostOrNetwork = new ButtonGroup();
    protected RedGreenCheckBox networkCtrl;
    protected JPanel jPNetworkRt = new JPanel();
    
    protected static final int PREF_TF_SIZE = 140;

    private ConfDlgEnableOnSelectIL enableIL;
    
    /**
     * Konstruktor fuer RoutePanel.
     */
    protected AbstractRoutePanel() {
    	// Builds nothing; a subclass using this constructor must call init itself, otherwise
    	// add2EnableListener has no listener to add to.
    	super();
    }

    /**
     * Konstruktor fuer RoutePanel.
     */
    public AbstractRoutePanel(ParameterSet ps, int instance, Window parent) {
        super();

        // Exceptions from init are printed and swallowed, leaving a partly built panel.
        try {
            //Components initialisieren
            init(ps, instance, parent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Methode init
     *
     * Initialisiert das RoutePanel.
     */
    protected final void init(ParameterSet ps, int inst) throws Exception {
        // Delegates with no parent window; being final, it leaves subclasses to override the
        // three-argument form.
        init(ps, inst, null);
    }
    
    /**
     * Returns the builder so an overriding init can call super.init and keep adding parameters to
     * the same panel.
     */
    protected ParamPanelBuilder init(ParameterSet ps, int inst, Window parent) throws Exception {
        Border borderTop = BorderFactory.createCompoundBorder(
                new EmptyBorder(ConfDlgGUIConstants.stdIns), ConfDlgGUIConstants.borderTopPanel);
		setBorder(borderTop);
        setLayout(gridBagLayout1);
        //Enabled-Checkbox wird vom ParamPanelBuilder erzeugt
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        
        LabeledParamGuiComp enableComp = ppb
                .addParam(getParameter(ps, "enabled", inst));
        
        // Now create the comps fot the Host/Network radio buttons
        
        Parameter isHostParam = getParameter(ps, "ishostroute", inst);
        
        // The network radio has no parameter of its own; it stands for the opposite choice of the
        // host radio.
        JRadioButton networkRadio = new JRadioButton(getMessage("Network_Route"));
        
        RedGreenCheckBox networkRG = isHostParam.getCtrlCB();
        // Item changes of the ishostroute control checkbox are forwarded to the network radio's
        // button model, so the unbacked radio follows the same control checkbox as the host radio.
        networkRG.addItemListener(new ConfDlgSynchronizeIL(networkRadio.getModel()));
        ParamGuiComp networkComp = new ParamGuiComp(networkRadio, 0, networkRG);
        ppb.addComponent(networkComp);
        
        ParamGuiComp hostComp = isHostParam.getGuiRepresentationRB(null);
        ppb.addComponent(hostComp);

        // The group makes the two radios mutually exclusive, so selecting network deselects the
        // host radio that represents the parameter.
        ButtonGroup radioGroup = new ButtonGroup();
        radioGroup.add(networkRadio);
        radioGroup.add(hostComp.getInputCompAsTogBut());
        
        // Sets the initial pair state: if the parameter currently marks a host route, host is on
        // and network off, otherwise the reverse, so exactly one radio starts selected.
        networkRadio.setSelected(! hostComp.getInputCompAsTogBut().isSelected());
        
        List<LabeledParamGuiComp> furtherComps = ppb
            .addParams(
                    getParameter(ps, "network", inst),
                    getParameter(ps, "netmask", inst),
                    getParameter(ps, "gateway", inst));
        
        // The route fields, then both radios, are put under one listener that is attached to the
        // enable component.
        enableIL = new ConfDlgEnableOnSelectIL(true, furtherComps);
        
        enableIL.addComponent(hostComp);
        enableIL.addComponent(networkComp);
        
        enableIL.attachToTogBut(enableComp);
        
        return ppb;
    }

	/**
	 * Maps a short name such as "enabled" or "gateway" to the subclass's parameter for the given
	 * instance.
	 */
	protected abstract Parameter getParameter(ParameterSet ps, String name, int inst);

    protected void add2EnableListener(IConfDlgGUIComponentContainer comp) {
        // enableIL exists only once init has got this far, so calls made before init or after a
        // failed init are ignored.
        if (enableIL != null)
            enableIL.addComponent(comp);
    }
}
