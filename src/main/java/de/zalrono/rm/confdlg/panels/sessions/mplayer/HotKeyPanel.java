/*
 * Builds the page for global hotkey settings: a checkbox bound to mplayer.input.disable_hotkeys
 * above a list of hotkey instances, each added or edited through a HotKeyDialog. init creates the
 * list panel, so it must run before makingVisible or dispose. The checkbox's toggle button is
 * wired to the list panel's enabled state with the flag false, whereas HotKeyDialog passes true.
 */
package de.zalrono.rm.confdlg.panels.sessions.mplayer;

import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.border.Border;

public class HotKeyPanel extends AbstractConfDlgPanel {

    private static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");
    /**
     * Parameter name patterns for one hotkey. The action name at index 1 is what the dialog
     * factory uses for titles, and the whole array is passed to Instances twice.
     */
    private static final String[] pnames = {"mplayer.input.hotkey%.key", "mplayer.input.hotkey%.action", "mplayer.input.hotkey%.enabled"};
    
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JComponent jChBPostProcessing = new JCheckBox();
    
    private InstanceListPanel instanceListPanel;

    public HotKeyPanel() {
    }

    @Override
    public void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        Window parent = descriptor.getParentWindow();
        Parameter pPostProcessing = ps.getParameter("mplayer.input.disable_hotkeys");
        jChBPostProcessing = pPostProcessing.getGuiRepresentation();
        ParamDescSet pds = ps.addParams(InstanceType.MPLAYER_GLOBAL);
        // The list heading comes from the Hotkey_Mapping key of the bundle, and
        // ResourceBundle.getString throws MissingResourceException if that key is absent.
        instanceListPanel = new InstanceListPanel(ps.getCdd(), new HotKeyDialog.DialogFactory(ps, parent, pnames[1]), res.getString("Hotkey_Mapping"), new Instances(pnames, pnames, ps, pds,descriptor), false);

        setLayout(gridBagLayout1);
        Border b1 = ConfDlgGUIConstants.border;
      

        add(jChBPostProcessing, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        add(instanceListPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(false, instanceListPanel);
        il.attachToTogBut(((ParamGuiComp)jChBPostProcessing).getInputCompAsTogBut());
    }

    @Override
    public void makingVisible() {
        super.makingVisible();
        instanceListPanel.makingVisible();
    }

    @Override
    public void dispose() {
        super.dispose();
        // Once dispose has run, the list panel is gone, so a later makingVisible call would throw
        // NullPointerException.
        instanceListPanel = null;
        ((ParamGuiComp) jChBPostProcessing).detachComp();
    }
}
