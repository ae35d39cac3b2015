/*
 * Builds the PC/SC page: an activation checkbox, a plugin component for listing readers, and a
 * scrollable list of driver entries that the checkbox enables or disables. The list takes one of
 * two forms. When the fixed-driver parameters exist, it is a PseudoInstances table of three preset
 * rows that can be edited but not added or removed. Otherwise it is an Instances list built from
 * the indexed driver% patterns and the PC/SC parameter description. Both forms open entries
 * through a PcScDlg factory, and the nested factory creates the page for the dialog framework.
 */
package de.zalrono.rm.confdlg.panels.devices;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.PseudoInstances;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PCSCPanel extends AbstractConfDlgPanel
{

    public PCSCPanel(ParameterSet ps, Window parent, ConfDlgPageDescriptor descriptor) throws Exception
    {
        init(ps, parent, descriptor);
    }

    private void init(ParameterSet ps, Window parent, ConfDlgPageDescriptor descriptor) throws Exception
    {
        super.init(ps, descriptor);
        ConfDlgData cdd = ps.getCdd();
        setLayout(new GridBagLayout());
        jPPC_SCList.setLayout(new GridBagLayout());
        Parameter param = ps.getParameter("scard.pcscd.activate");
        jChBActivatePC_SC = param.getGuiRepresentation();
        String listLabel = cdd.getLabel("displaynames.pcsc.title", "List of PC/SC Daemon");
        // Probes one parameter of the fixed driver sets to choose the list form. A missing or
        // unavailable parameter selects the indexed form.
        Parameter ptest = ps.getParameter(PC_SC_DevColParams_towitoko[0]);
        if(ptest != null && !ptest.paramNotAvailable())
        {
            Vector<String> columnNames = new Vector<String>();
            // Column headings are the four display names of one fixed set, in the activate,
            // channel id, device name, friendly name order that all three fixed arrays share.
            columnNames.add(ps.getParameter(PC_SC_DevColParams_towitoko[0]).getDisplayName());
            columnNames.add(ps.getParameter(PC_SC_DevColParams_towitoko[1]).getDisplayName());
            columnNames.add(ps.getParameter(PC_SC_DevColParams_towitoko[2]).getDisplayName());
            columnNames.add(ps.getParameter(PC_SC_DevColParams_towitoko[3]).getDisplayName());
            PseudoInstances pcScInsts = new PseudoInstances(columnNames, ps);
            pcScInsts.addParameterAsRow(PC_SC_DevParams_omnikeycardman3111);
            pcScInsts.addParameterAsRow(PC_SC_DevColParams_towitoko);
            pcScInsts.addParameterAsRow(PC_SC_DevColParams_aladdinetoken);
            // Title index 3 picks the friendly name entry of each four-entry row as the edit
            // dialog title.
            de.zalrono.rm.confdlg.panels.devices.PcScDlg.DialogFactoryPlainParams pcScDevDF = new de.zalrono.rm.confdlg.panels.devices.PcScDlg.DialogFactoryPlainParams(parent, 3, pcScInsts);
            pmclPC_SCDevs = new InstanceListPanel(pcScDevDF, listLabel, pcScInsts);
            // The rows are preset, so the list offers neither new nor remove actions.
            pmclPC_SCDevs.showNewAction(false);
            pmclPC_SCDevs.showRemoveAction(false);
        } else
        {
            ParamDescSet pds = null;
            try
            {
                // If the description cannot be loaded, the error is shown and pds stays null when
                // it is passed to Instances.
                pds = cdd.getParamDesc(ParamSetDefinition.devicePCSC);
            }
            catch(Exception ex)
            {
                ConfDlgErrorHandler.showError(ex, parent);
            }
            Instances pcScInsts = new Instances(PC_SC_DevParams, PC_SC_DevColParams, ps, pds, descriptor);
            // Index 2 of the column array is the friendly name pattern, used as the edit dialog's
            // title parameter.
            DialogFactory pcScDevDF = new de.zalrono.rm.confdlg.panels.devices.PcScDlg.DialogFactory(ps, parent, PC_SC_DevColParams[2]);
            pmclPC_SCDevs = new InstanceListPanel(pcScDevDF, listLabel, pcScInsts);
        } 
        ConfDlgPluginContext context = new ConfDlgPluginContext();
        // Fetches the reader-listing plugin, initializes it with a fresh context and null data,
        // and takes its component for layout row 1.
        IConfDlgService service = ConfDlgPluginUtil.getService("pcsc.listreaders");
        Object data = null;
        service.initialize(context, data);
        jBPC_SC_listreaders = service.getComponent();
        JPanel jPDummy = new JPanel();
        jScPPcScList.getViewport().add(pmclPC_SCDevs);
        jScPPcScList.setBorder(BorderFactory.createEmptyBorder());
        // Rows: 0 checkbox, 1 reader-listing component, 2 list panel, 3 filler. The filler's
        // weighty of 100 against 1.0 for rows 1 and 2 gives it about 100/102 of any spare height,
        // so the other rows stay packed at the top.
        add(jChBActivatePC_SC, new GridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        add(jPPC_SCList, new GridBagConstraints(0, 2, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ConfDlgGUIConstants.stdIns, 0, 0));
        jPPC_SCList.add(jScPPcScList, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ConfDlgGUIConstants.stdIns, 0, 0));
        add(jBPC_SC_listreaders, new GridBagConstraints(0, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        add(jPDummy, new GridBagConstraints(0, 3, 1, 1, 1.0D, 100D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ConfDlgGUIConstants.stdIns, 0, 0));
        // Ties the list panel's enabled state to the activation checkbox's toggle button. The cast
        // requires that component to be a ParamGuiComp.
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, jPPC_SCList);
        il.attachToTogBut(((ParamGuiComp)jChBActivatePC_SC).getInputCompAsTogBut());
    }

    /**
     * Indexed parameter patterns for one driver entry, resolved together with an instance number
     * as PcScDlg does.
     */
    public static final String PC_SC_DevParams[] = {
        "scard.pcscd.driver%.activate", "scard.pcscd.driver%.channelid", "scard.pcscd.driver%.devicename", "scard.pcscd.driver%.friendlyname"
    };
    /**
     * The same patterns minus device name, passed to Instances beside the full set.
     */
    public static final String PC_SC_DevColParams[] = {
        "scard.pcscd.driver%.activate", "scard.pcscd.driver%.channelid", "scard.pcscd.driver%.friendlyname"
    };
    /**
     * Fixed parameter names of the three preset rows, each in activate, channel id, device name,
     * friendly name order.
     */
    public static final String PC_SC_DevParams_omnikeycardman3111[] = {
        "scard.pcscd.drivers.omnikeycardman3111.activate", "scard.pcscd.drivers.omnikeycardman3111.channelid", "scard.pcscd.drivers.omnikeycardman3111.devicename", "scard.pcscd.drivers.omnikeycardman3111.friendlyname"
    };
    public static final String PC_SC_DevColParams_towitoko[] = {
        "scard.pcscd.drivers.towitoko.activate", "scard.pcscd.drivers.towitoko.channelid", "scard.pcscd.drivers.towitoko.devicename", "scard.pcscd.drivers.towitoko.friendlyname"
    };
    public static final String PC_SC_DevColParams_aladdinetoken[] = {
        "scard.pcscd.drivers.aladdinetoken.activate", "scard.pcscd.drivers.aladdinetoken.channelid", "scard.pcscd.drivers.aladdinetoken.devicename", "scard.pcscd.drivers.aladdinetoken.friendlyname"
    };
    private JScrollPane jScPPcScList = new JScrollPane();
    private JComponent jChBActivatePC_SC = new JCheckBox();
    private JPanel jPPC_SCList = new JPanel();
    private InstanceListPanel pmclPC_SCDevs;
    private JComponent jBPC_SC_listreaders;

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
    {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object args[])
            throws Exception
        {
            // Ignores args and builds the page from the framework's parent window and page
            // descriptor.
            return new PCSCPanel(params, getParentWindow(), getPageDescriptor());
        }
    }

}
