/*
 * Builds the Winconnect drive-mapping page for the global RDP settings. Unlike the sibling pages,
 * the constructor does not build anything; the factory calls init after construction. init
 * delegates to initComponents, which first builds a table of drive-mapping instances with its
 * add/edit dialog factory. That table is passed down through initContent to initDriveMappingPanel,
 * which places it at the bottom of the drive-mapping panel. Sound, printer, keyboard and
 * per-letter drive rows are added only when the property object reports Windows XP. The
 * client-drive toggle and the drive-mapping panel it controls are added on every system.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.GenericParameterDialogFactory;
import de.zalrono.rm.confdlg.panels.sessions.rdp.AbstractRdpGlobalPanel;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSeparator;

public class WinconnectGlobalDriveMappingPanel extends AbstractRdpGlobalPanel
{
    public WinconnectGlobalDriveMappingPanel(ConfDlgPageDescriptor pageDescriptor)
    {
        super(pageDescriptor);
    }

    @Override
    protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor) throws Exception
    {
        super.init(params, pageDescriptor);
        initComponents(params);
    }

    private void initComponents(ParameterSet ps)
    {
        // The parameter class names of the drive-mapping instance definition serve as the instance
        // keys, the table columns and the fields of the edit dialog.
        String[] paramNames = ParamSetDefinition.sessionsRrdpGlobalWinconnectDriveMappingInstance.getParamClassnames();
        List<String> paramNameList = Arrays.asList(paramNames);

        List<String> colNames = new ArrayList<String>();

        ConfDlgData cdd = ps.getCdd();

        // If loading the descriptors fails, the error is shown and pds stays null, and that null
        // is still passed on to Instances below.
        ParamDescSet pds = null;
        try
        {
            pds = cdd.getParamDesc(ParamSetDefinition.sessionsRrdpGlobalWinconnectDriveMappingInstance);
        }
        catch (Exception ex)
        {
            ConfDlgErrorHandler.showError(ex, getParentWindow());
        }

        for (String paramName : paramNames)
        {
            // Index -1 is passed to look up the parameter for the column header. A missing
            // parameter still adds an empty header, so colNames stays aligned with paramNames by
            // position. For example, with names A, B and C where B is not found, the headers are
            // its display name for A, "", and its display name for C.
            Parameter parameter = ps.getParameter(paramName, -1);
            if (parameter != null)
            {
                colNames.add(parameter.getDisplayName());
            }
            else
            {
                colNames.add("");
            }
        }

        String title = cdd.getLabel("winconnectgl.drivemap.label");

        // paramNames is passed twice, once as the instance parameter names and once as the visible
        // columns, so every parameter shows as a column.
        Instances insts = new Instances(paramNames, paramNames, colNames, ps, pds, getPageDescriptor());
        DialogFactory driveMappingDF = new DriveMappingDialogFactory(ps, getParentWindow(), title, paramNameList);

        InstanceListPanel instListDriveMapping = new InstanceListPanel(driveMappingDF, title, insts, false);
        // Ten rows stay visible before the table scrolls.
        instListDriveMapping.setVisibleRowCount(10);

        // The layout is set on this panel just before the single content panel is added at CENTER,
        // which lets it take all the space.
        setLayout(new BorderLayout());

        JPanel content = new JPanel();
        initContent(ps, content, instListDriveMapping);
        this.add(content, BorderLayout.CENTER);
    }

    private void initContent(ParameterSet params, JPanel content, JPanel instListDriveMapping)
    {
        ParamPanelBuilder builder = new ParamPanelBuilder(content, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);

        // Sound, audio capture and keyboard go in one section, and printer, COM port, smartcard
        // and clipboard in another. A horizontal separator then divides them from the drive
        // section.
        if (params.getPropObj().isWinXP())
        {
            // XP only
            JPanel contentPanel = builder.addPanel(false);

            Parameter[] builderParams =
            {
                    params.getParameter("rdp.winconnect.enable-sound"),
                    params.getParameter("rdp.winconnect.audiocapturemode"),
                    params.getParameter("rdp.winconnect.grab-keyboard")
            };

            ParamPanelBuilder.addParams(contentPanel, builderParams);

            contentPanel = builder.addPanel(false);

            builderParams = new Parameter[] {
                    params.getParameter("rdp.winconnect.clientprinter"),
                    params.getParameter("rdp.winconnect.clientcomm"),
                    params.getParameter("rdp.winconnect.redirectsmartcard"),
                    params.getParameter("rdp.winconnect.enable-clipboard")};

            ParamPanelBuilder.addParams(contentPanel, builderParams);
            // XP section end

            builder.addComponentFilled(new JSeparator(JSeparator.HORIZONTAL));
        }

        JPanel drivePanel = new JPanel();
        builder.addComponentFilled(drivePanel);

        ParamPanelBuilder drivePanelBuilder = new ParamPanelBuilder(drivePanel, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);

        LabeledParamGuiComp guiComp = drivePanelBuilder.addParam(params.getParameter("rdp.winconnect.clientdrive"));
        // A 20-pixel bottom border separates the client-drive checkbox from the mapping controls
        // below it.
        guiComp.getComp().setBorder(BorderFactory.createEmptyBorder(0, 0, 20, 0));

        JPanel driveMappingPanel = new JPanel();
        drivePanelBuilder.addComponentFilled(driveMappingPanel);

        initDriveMappingPanel(params, driveMappingPanel, instListDriveMapping);

        // driveMappingPanel contains the all-drives switch, the XP letter grid and the instance
        // table, so enabling or disabling it through the client-drive toggle affects all of them
        // together.
        ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true, driveMappingPanel);
        listener.attachToTogBut(guiComp.getInputCompAsTogBut());
    }

    private void initDriveMappingPanel(ParameterSet params, JPanel driveControlPanel, JPanel instListDriveMapping)
    {
        ParamPanelBuilder builder = new ParamPanelBuilder(driveControlPanel, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);

        // HIDE_EMPTY_PANEL is set here, so a section that ends up with no components is not shown.
        builder.setBuilderConfig(ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);

        LabeledParamGuiComp allDrives = builder.addParam(params.getParameter("rdp.winconnect.drives.all_drives"));

        // XP only
        if (params.getPropObj().isWinXP())
        {
            JPanel drivePanel = builder.addPanel(false);
            ParamPanelBuilder drivePanelBuilder = new ParamPanelBuilder(drivePanel, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);

            List<Parameter> driveParamList = new LinkedList<Parameter>();
            // Indexes 0 to 23 fill the '%' slot of the pattern, giving 24 drive parameters. With
            // six columns they lay out as four rows of six.
            for (int i = 0; i < 24; i++)
            {
                driveParamList.add(params.getParameter("rdp.winconnect.drives.drive%", i));
            }

            Parameter[] driveParams = driveParamList.toArray(new Parameter[driveParamList.size()]);

            drivePanelBuilder.setElementColumnCount(6);
            List<LabeledParamGuiComp> driveComps = drivePanelBuilder.addParams(driveParams);

            JPanel laterPanel = builder.addPanel(false);
            ParamPanelBuilder ppbLater = new ParamPanelBuilder(laterPanel, true);
            ppbLater.addParam(params.getParameter("rdp.winconnect.drives.drives_connect_later"));

            // This listener is built with false instead of true and is attached to the all-drives
            // component itself rather than to its toggle input, unlike the other listeners in
            // these pages.
            ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(false, driveComps);
            listener.attachToTogBut(allDrives);
        }// XP only end

        // The instance table is added last, so it sits below the XP-only rows when they are
        // present and directly below the all-drives switch otherwise.
        builder.addComponentFilled(instListDriveMapping);
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
    {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
        {
            WinconnectGlobalDriveMappingPanel p = new WinconnectGlobalDriveMappingPanel(getPageDescriptor());
            p.init(params, getPageDescriptor());
            return p;
        }
    }

    /**
     * Adds nothing to GenericParameterDialogFactory. It only passes the drive-mapping parameter
     * names and title through to it.
     */
    public static class DriveMappingDialogFactory extends GenericParameterDialogFactory
    {
        public DriveMappingDialogFactory(ParameterSet parameterSet, Window parentDlg, String title, List<String> paramNames)
        {
            super(parameterSet, parentDlg, title, paramNames);
        }


    }
}
