package de.zalrono.rm.confdlg.ui.instances;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Default class for adding instances for one {@link Parameter}.
 * <p>
 * For parameter with an additional ComponentControl (collection of params, e.g. hostlist) the instance of this class is used by default.
 *
 */
public class AddSingleParamInstDlg extends ConfDlgOkCancelDlg
{
    /** Main panel of the dialog. */
    private JPanel jPMain = new JPanel();

    /** Layout of main panel. */
    private FlowLayout flowLayout1 = new FlowLayout();

    /** Label for the parameter name. */
    private JLabel jLName = new JLabel();

    /** Input component for the parameter value. */
    private JComponent jTFName = new JTextField();

    /** Button for detectDevices Plugin. */
    private JComponent jBDetectDevices = null;

    /** The used {@link ParameterSet}. */
    private ParameterSet parameterSet;

    /** The name of the used plugin, most times "". */
    private String pluginName = "";

    /**
     * Initializes the used resources and adds them.
     *
     * @param pdlg Parent dialog for the modal additional dialog.
     * @param title Title of the dialog.
     * @param hostname Parameter to get the display name and input component from.
     * @param prefInputDim Preferred size of the input component.
     */
    public AddSingleParamInstDlg( Window pdlg, String title, Parameter hostname, Dimension prefInputDim )
    {
        super(pdlg, title);

        try
        {
            // The dialog is modal, so setVisible(true) blocks here until it closes; anything after
            // it in the caller runs only once the user has finished.
            init(hostname, prefInputDim);
            add2MainPanel(jPMain);
            pack();
            centerDlg();
            setVisible(true);
        }
        catch (Exception ex)
        {
            // Any failure while building or showing the dialog is only printed, leaving a
            // constructed but possibly empty or unshown dialog.
            ex.printStackTrace();
        }
    }

    /**
     * Constructor used for plugin button.
     *
     * @param pdlg Parent dialog for the modal additional dialog.
     * @param title Title of the dialog.
     * @param hostname Parameter to get the display name and input component from.
     * @param prefInputDim Preferred size of the input component.
     * @param parameterSet The used parameterSet.
     * @param pluginName The name of the used plugin.
     */
    public AddSingleParamInstDlg( Window pdlg, String title, Parameter hostname, Dimension prefInputDim, ParameterSet parameterSet,
            String pluginName )
    {
        super(pdlg, title);
        // These fields must be set before init(), because init() hands them to the plugin service.
        this.parameterSet = parameterSet;
        this.pluginName = pluginName;

        try
        {
            init(hostname, prefInputDim);
            add2MainPanel(jPMain);
            pack();
            centerDlg();
            setVisible(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Detailed initialisation of the dialog including layouting. Including intitialisation of the plugin button.
     *
     * @param hostName Parameter to get the display name and input component from.
     * @param prefInputDim Preferred size of the input component.
     */
    private void init( Parameter hostName, Dimension prefInputDim )
    {
        // MAIN PANEL
        jPMain.setLayout(flowLayout1);
        // Alignment 0 is FlowLayout.LEFT.
        flowLayout1.setAlignment(0);

        jLName.setText(hostName.getDisplayName());
        // This replaces the JTextField created by the field initializer, so the input component is
        // always the parameter's own GUI component.
        jTFName = hostName.getGuiRepresentation(prefInputDim);

        jPMain.add(jLName, null);
        jPMain.add(jTFName, null);

        // plugin
        // initialize plugin button
        ConfDlgPluginContext context = new ConfDlgPluginContext();
        // This also runs for the first constructor, where pluginName stays "" and parameterSet
        // stays null, so the service must accept an empty name and a null set.
        IConfDlgService service = ConfDlgPluginUtil.getService(this.pluginName);
        // The service receives its inputs by position: index 0 is the parameter set, 1 the input
        // component, 2 the parameter; keep this order in step with the service.
        Vector v = new Vector();
        v.add(this.parameterSet);
        v.add(this.jTFName);
        v.add(hostName);
        Object data = v;
        service.initialize(context, data);
        jBDetectDevices = service.getComponent();
        // A service that supplies no component adds no extra button to the dialog.
        if (jBDetectDevices != null)
        {
            jPMain.add(jBDetectDevices, null);
        }
    }

    /**
     * Method for released and cleaning instance.
     */
    @Override
    public void dispose()
    {
        // The cast relies on jTFName having been replaced by the parameter's GUI component in
        // init(); if init() failed first, the field is still a JTextField and the cast throws.
        super.dispose();
        ((ParamGuiComp) jTFName).detachComp();
    }

    /**
     * Factory for creating AddSingleParamInstDlg instances.
     */
    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory
    {
        /** Used dimensions for components.*/
        private Dimension prefInputCompSize = new Dimension(100, 30);

        /** The last created dialog. */
        private AddSingleParamInstDlg addSingParInstDlg;

        /** The name of the used plugin, most times "".*/
        private String pluginName = "";

        /**
         * Constructor used for parameters without plugin button.
         *
         * @param parameterSet The parameterSet to which the param belongs to.
         * @param parentDlg Parent dialog of the additional parameter dialog.
         * @param titleParameterName name of the parameter to get default names for dialog.
         */
        public DialogFactory( ParameterSet parameterSet, Window parentDlg, String titleParameterName )
        {
            super(parameterSet, parentDlg, titleParameterName);
        }

        /**
         * Constructor used for parameters with  plugin button.
         *
         * @param parameterSet The parameterSet to which the param belongs to.
         * @param parentDlg Parent dialog of the additional parameter dialog.
         * @param titleParameterName name of the parameter to get default names for dialog.
         * @param pluginName The name of the used plugin.
         */
        public DialogFactory( ParameterSet parameterSet, Window parentDlg, String titleParameterName, String pluginName )
        {
            super(parameterSet, parentDlg, titleParameterName);
            this.pluginName = pluginName;
        }

        /**
         * Constructor used for parameters with a specific dimension.
         * @param parameterSet The parameterSet to which the param belongs to.
         * @param parentDlg Parent dialog of the additional parameter dialog.
         * @param titleParameterName name of the parameter to get default names for dialog.
         * @param prefInputCompSize Used dimension of inner jTFName.
         */
        public DialogFactory( ParameterSet parameterSet, Window parentDlg, String titleParameterName, Dimension prefInputCompSize )
        {
            // Chains to the constructor without a plugin, so pluginName stays "".
            this(parameterSet, parentDlg, titleParameterName);
            this.prefInputCompSize = prefInputCompSize;
        }

        /**
         * @see de.zalrono.rm.confdlg.ui.base.DialogFactory#createDlg(int, boolean)
         */
        @Override
        public IConfDlgCancelableDialog createDlg( int instId, boolean addDlg )
        {
            // The dialog edits the parameter named titleParamName for the given instance id.
            Parameter onlyParam = paramSet.getParameter(titleParamName, instId);
            // Creating the dialog already shows it modally, so the returned dialog has been closed
            // by the time this method returns.
            addSingParInstDlg = new AddSingleParamInstDlg(parent, getTitle(instId, addDlg), onlyParam, prefInputCompSize, paramSet,
                    pluginName);
            return addSingParInstDlg;
        }
    }
}
