/*
 * Lays out the XDMCP settings of one X server, whose number fills the "%" placeholder in every
 * parameter key. An enabled checkbox gates an inner panel holding the connection type and server
 * name, and some connection types further disable the server name field. The class is a plain
 * JPanel so it can be embedded, and the nested factory wraps it in a private AbstractConfDlgPanel.
 * That wrapper passes the factory's instance ID through as the server number.
 */
package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class XDMCPPanel extends JPanel {

    public XDMCPPanel(ParameterSet params, int xServerNr) throws Exception {
        init(params, xServerNr);
    }

    protected void init(ParameterSet params, int xServerNr) throws Exception {
        ParamPanelBuilder pb = new ParamPanelBuilder(this);

        // first row X server xdmcp:
        LabeledParamGuiComp xdmcpActive = pb.addParam(
                params.getParameter("x.xdmcp%.enabled", xServerNr));
        // everything below X server xdmcp should be disabled when the checkbox is not active:
        JPanel innerPanel = pb.addPanel();
        ParamPanelBuilder pbInner = new ParamPanelBuilder(innerPanel);
        // Indices 0 and 1 below rely on the returned list following the argument order: connection
        // type first, then server name.
        List<LabeledParamGuiComp> comps = pbInner.addParams(
                params.getParameter("x.xdmcp%.server.connectiontype", xServerNr),
                params.getParameter("x.xdmcp%.server.servername", xServerNr));
        LabeledParamGuiComp connectiontypeComp = comps.get(0);
        LabeledParamGuiComp serverNameComp = comps.get(1);

        // enable/disable inner panel if "X server xdmcp" is activated/deactivated
        // by attaching an ActionListener:
        new ConfDlgEnableOnSelectIL(true, innerPanel).attachToTogBut(xdmcpActive.getInputCompAsTogBut());

        // disable servername-textfield depending on selected connectiontype (box):
        final JComponent ctInputComp = connectiontypeComp.getComp().getInputComp();
        if (ctInputComp instanceof JComboBox) {
            // These are positions in the combo box, not values; selecting the first or the fourth
            // entry disables the server name, so reordering the connection types changes which
            // ones do.
            Integer[] disableIndices = new Integer[]{0, 3};
            ConfDlgDisableOnItemSel disableOnItemSelListener = new ConfDlgDisableOnItemSel(
                    disableIndices, true,
                    new IConfDlgGUIComponentContainer[]{serverNameComp});
            JComboBox comboBox = (JComboBox)ctInputComp;
            comboBox.addActionListener(disableOnItemSelListener);
            // Applies the rule once for the current selection, because the ActionListener only
            // reacts to later changes; without this call the server name could start out enabled
            // for a disabling type.
            disableOnItemSelListener.enableComps(comboBox.getSelectedIndex());
        }
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            XDMCPConfDlgPanel p = new XDMCPConfDlgPanel();
            // The page's instance ID becomes xServerNr, so each factory instance edits the keys of
            // a different X server.
            p.init(params, getPageDescriptor(), getInstanceID());
            return p;
        }
    }

    /**
     * Supplies the page lifecycle of AbstractConfDlgPanel and fills itself with a single
     * XDMCPPanel, keeping XDMCPPanel free of that base class.
     */
    private static class XDMCPConfDlgPanel extends AbstractConfDlgPanel {
        protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
            super.init(params, descriptor);
            ParamPanelBuilder pb = new ParamPanelBuilder(this, true);
            pb.addComponentFilled(new XDMCPPanel(params, instanceID));
        }
    }
}
