/*
 * Dialog that edits one SSH session instance through three parts: an options panel with
 * protocol-version radio buttons and compression and X11 check boxes, a shell command panel, and a
 * title panel. Each option widget is the GUI component of a parameter looked up by key and
 * instance number. With visible true, the parts go into a tabbed pane and the dialog is packed,
 * centred and shown. With visible false, the same parts are built but only handed out one at a
 * time through getProduct, as the nested multiple-component factory does. dispose detaches the
 * parameter components and takes the radio buttons out of their group.
 */
package de.zalrono.rm.confdlg.panels.sessions.ssh;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.common.ShCmdPanel;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlg.ui.base.TitlePanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

public class SshDlg extends AbstractConfDlgBaseDlg implements IProductFactory {
    private JTabbedPane jPMain = new JTabbedPane();

    private TitlePanel titlePanel;

    private ShCmdPanel commandPanel;

    private JPanel optionsPanel = new JPanel();

    private GridBagLayout gridBagLayout1 = new GridBagLayout();

    private JPanel jPProtVersion = new JPanel();

    private JPanel jPX11 = new JPanel();

    private JPanel jPCompression = new JPanel();

    private GridBagLayout gridBagLayout2 = new GridBagLayout();

    private GridBagLayout gridBagLayout3 = new GridBagLayout();

    private GridBagLayout gridBagLayout4 = new GridBagLayout();

    /**
     * Replaced in init by the parameter's GUI component, which is why the field is typed
     * JComponent rather than JRadioButton. The same holds for the other three option widgets.
     */
    private JComponent jRBProt2 = new JRadioButton();

    private JComponent jRBProt1 = new JRadioButton();

    private JComponent jChBCompression = new JCheckBox();

    private JComponent jChBX11CF = new JCheckBox();

    /**
     * Holds both protocol buttons, so selecting one deselects the other.
     */
    private ButtonGroup bGProtVersion = new ButtonGroup();

    public SshDlg(Window pdlg, String title,
                  ParameterSet paramSet, int instance,
                  ConfDlgPageDescriptor pageDescriptor,
                  boolean visible) {
        super(pdlg, title);

        // Failures in init are shown with this dialog as owner and not rethrown, so the
        // constructor still returns normally.
        try {
            init(paramSet, instance, pageDescriptor, visible);
            // The product-factory case passes false and skips sizing and showing; its parts are
            // embedded elsewhere.
            if (visible) {
                pack();
                centerDlg();
                setVisible(visible);
            }
        } catch (Exception ex) {
            ConfDlgErrorHandler.showError(ex, this);
        }
    }

    private void init(ParameterSet ps,
                      int inst,
                      ConfDlgPageDescriptor pageDescriptor,
                      boolean visible) throws Exception {
        Border border1 = ConfDlgGUIConstants.border;
        Border borderTop = ConfDlgGUIConstants.borderTopPanel;
        optionsPanel.setLayout(gridBagLayout1);
        jPProtVersion.setLayout(gridBagLayout2);
        jPCompression.setLayout(gridBagLayout3);
        jPX11.setLayout(gridBagLayout4);

        // The "%" keys plus inst pick this instance's parameters. The four lookups replace the
        // fields' initial widgets.
        Parameter param = ps.getParameter("sessions.ssh%.options.forceprotocol1", inst);
        jRBProt1 = param.getGuiRepresentation();
        param = ps.getParameter("sessions.ssh%.options.forceprotocol2", inst);
        jRBProt2 = param.getGuiRepresentation();
        param = ps.getParameter("sessions.ssh%.options.compression", inst);
        jChBCompression = param.getGuiRepresentation();
        param = ps.getParameter("sessions.ssh%.options.x11forwarding", inst);
        jChBX11CF = param.getGuiRepresentation();

        jPX11.setBorder(borderTop);
        jPCompression.setBorder(border1);
        jPProtVersion.setBorder(border1);
        // X11 sits at grid row 0, compression at row 1 and protocol version at row 2. Only the
        // protocol panel has weighty 1.0 and a NORTH anchor, so it takes the spare height while
        // its content stays at the top.
        optionsPanel.add(jPProtVersion, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,
                                                               GridBagConstraints.HORIZONTAL,
                                                               ConfDlgGUIConstants.stdIns, 0, 0));
        optionsPanel.add(jPX11, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                                       GridBagConstraints.HORIZONTAL,
                                                       ConfDlgGUIConstants.stdIns, 0, 0));
        optionsPanel.add(jPCompression, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                                               GridBagConstraints.HORIZONTAL,
                                                               ConfDlgGUIConstants.stdIns, 0, 0));
        // Protocol 2 is added first but lands in row 1 under protocol 1 (row 0); gridy, not add
        // order, decides placement.
        jPProtVersion.add(jRBProt2,
                          new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 ConfDlgGUIConstants.stdIns, 0, 0));
        jPProtVersion.add(jRBProt1,
                          new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 ConfDlgGUIConstants.stdIns, 0, 0));
        jPCompression.add(jChBCompression,
                          new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 ConfDlgGUIConstants.stdIns, 0, 0));
        jPX11.add(jChBX11CF,
                  new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         ConfDlgGUIConstants.stdIns, 0, 0));

        ((ParamGuiComp) jRBProt1).add2ButtonGrp(bGProtVersion);
        ((ParamGuiComp) jRBProt2).add2ButtonGrp(bGProtVersion);

        // Used only for tab labels when the dialog is shown.
        ConfDlgData cdd = ps.getCdd();

        // create sub panels
        commandPanel = new ShCmdPanel(ps, "sessions.ssh%.", inst, null);

        // From DialogFactory the page descriptor is null; only the product-factory path supplies
        // one.
        titlePanel = new TitlePanel(pageDescriptor, ps, "sessions.ssh%.", inst, true);
        
        // Tabs are built only for a shown dialog; otherwise the panels stay unattached until
        // getProduct hands them out.
        if (visible) {
            add2MainPanel(jPMain);

            jPMain.add(optionsPanel, cdd.getLabel("rdpsession.optionslabel"));
            jPMain.add(commandPanel, getMessage("Command"));
            jPMain.add(titlePanel, cdd.getLabel("session.titlelabel"));
        }

        // Must follow creation of commandPanel. The listener toggles command-panel components as
        // the X11 box changes. The explicit enableComps call sets the initial state from the
        // stored value, since no item event fires for it.
        ConfDlgEnableOnSelectIL x11Listener = commandPanel.createX11Listener();
        JToggleButton x11Check = ((ParamGuiComp) jChBX11CF).getInputCompAsTogBut();
        x11Check.addItemListener(x11Listener);
        x11Listener.enableComps(x11Check.isSelected());
    }

    /**
     * Super is disposed first, then the title panel. Each parameter component is detached, and the
     * two radio buttons leave the group they joined in init.
     */
    @Override
    public void dispose() {
        super.dispose();
        titlePanel.dispose();
        ((ParamGuiComp) jRBProt2).detachComp();
        ((ParamGuiComp) jRBProt1).detachComp();
        ((ParamGuiComp) jChBCompression).detachComp();
        ((ParamGuiComp) jChBX11CF).detachComp();
        ((ParamGuiComp) jRBProt1).removeFromButtonGrp(bGProtVersion);
        ((ParamGuiComp) jRBProt2).removeFromButtonGrp(bGProtVersion);
    }

    /**
     * Numbering used by the multiple-component factory. For example, 2 yields the options panel,
     * and 3 or -1 throws IllegalArgumentException.
     */
    @Override
    public JComponent getProduct(int productNumber) {
        JComponent retVal;
        switch (productNumber) {
            case 0: // title panel
                retVal = titlePanel;
                break;
            case 1: // command panel
                retVal = commandPanel;
                break;
            case 2: // options panel
                retVal = optionsPanel;
                break;
            default:
                throw new IllegalArgumentException("invalid product " + productNumber);
        }
        return retVal;
    }

    /**
     * Fully qualified superclass because this nested class has the same simple name as its base.
     */
    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
        public DialogFactory(ParameterSet parameterSet,
                             Window parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }

        @Override
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            return new SshDlg(parent,
                              getTitle(instId, addDlg),
                              paramSet, instId, null, true);
        }
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgMultipleComponentFactory {
        @Override
        public IProductFactory createProductFactory() {
            // An empty title is enough because the dialog built here is never shown (visible is
            // false); its parameters and instance come from the page descriptor and the factory.
            String title = "";
            ConfDlgPageDescriptor pd = getPageDescriptor();
            ParameterSet paramSet = pd.getParams();
            return new SshDlg(getParentWindow(), title,
                              paramSet, getInstanceID(), pd, false);
        }
    }
}
