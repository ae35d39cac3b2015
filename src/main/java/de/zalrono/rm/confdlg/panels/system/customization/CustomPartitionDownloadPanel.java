/*
 * Builds a settings page that lists the custom partition download sources as a table of numbered
 * instances. The constructor only sets up the layout, and `init` later fills the page from a
 * `ParameterSet`. `init` pulls the parameter descriptions from the set's `ConfDlgData`, builds an
 * `Instances` model over the `Params` templates, and hands that model to an `InstanceListPanel`.
 * The panel opens its add/edit dialog through a factory nested in `CustomBootsplashPanel`. The
 * nested `ConfDlgComponentFactory` creates the panel and calls `init` straight away, so pages
 * built through it are filled at once.
 */
package de.zalrono.rm.confdlg.panels.system.customization;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomPartitionDownloadPanel extends AbstractConfDlgPanel
{
    private static final Log log = LogFactory
            .getLog(CustomPartitionDownloadPanel.class);

    protected static ResourceBundle res = ResourceBundle
            .getBundle("de.zalrono.rm.confdlg.Res_confdlg");

    /**
     * Window used as the owner for error dialogs and for the add/edit dialog factory.
     */
    protected Window parent;

    /** check if already isInit */
    protected boolean isInit = false;

    /** Hold the output data */
    protected ParameterSet paramSet;

    /**
     * Parameters of a custom partition download source. The % is replaced by
     * the instance number.
     */
    public final static String[] Params = { "custom_partition.source%.autoupdate",
            "custom_partition.source%.url", "custom_partition.source%.username",
            "custom_partition.source%.password", "custom_partition.source%.init_action",
            "custom_partition.source%.final_action" };

    /**
     * Parameter in hostSetup.xml displayed in column label (first one: checkbx)
     */
    private static final String[] ColParams = new String[] {
            Params[0], Params[1] };

    /**
     * Panel for displaying custom partition stuff
     * 
     * @param parent
     */
    public CustomPartitionDownloadPanel(Window parent)
    {
        // The parent window is stored before `jbInit`, so it is set even when layout setup fails.
        super();
        this.parent = parent;

        try
        {
            jbInit();
        } catch (Exception ex)
        {
            // A failure in `jbInit` is only logged, and construction still finishes.
            log.error(ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Diese Methode wird aufgerufen, damit die Parameter aus dem Setup geladen
     * werden können
     */
    @Override
    public void init(ParameterSet ps, ConfDlgPageDescriptor descriptor)
    {
        // Only the first call does any work. Later calls return at once, so the instance list is
        // never added to the panel twice and the first `ParameterSet` is kept.
        if (isInit)
            return;
        isInit = true;

        paramSet = ps;

        ConfDlgData cdd = ps.getCdd();

        ParamDescSet pds = null;
        try
        {
            // If loading the descriptions throws, the user sees an error dialog and `pds` stays
            // null for the rest of this method.
            pds = cdd.getParamDesc(ParamSetDefinition.customPartitionDownload);
        } catch (Exception ex)
        {
            ConfDlgErrorHandler.showError(ex, parent);
        }
        List<String> colNames = new Vector<String>();
        // The column headers are the display names of the two `ColParams` entries, fetched with
        // instance argument -1: the autoupdate checkbox column first, then the URL.
        colNames.add(ps.getParameter(ColParams[0], -1).getDisplayName());
        colNames.add(ps.getParameter(ColParams[1], -1).getDisplayName());
        Instances downloadInsts = new Instances(Params, ColParams, colNames,
                ps, pds, descriptor);

        // The dialog factory receives `ColParams[1]`, the URL parameter template.
        DialogFactory downloadDF = new CustomBootsplashPanel.AddCustomPartitionDownloadDlg.DialogFactory(
                ps, parent, ColParams[1]);

        InstanceListPanel instList = new InstanceListPanel(downloadDF, cdd
                .getLabel("customization.downloadtablelabel", res.getString("system.custompartition.downloadtable.lable")),
                downloadInsts);

        // The list sits at column 0, row 0 and spans one column and three rows. Weights of 1.0 and
        // BOTH fill let it take all spare space, with a 5-pixel inset on each side.
        this.add(instList, new GridBagConstraints(0, 0, 1, 3, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5,
                        5, 5, 5), 0, 0));

    }

    /**
     * Installs the `GridBagLayout` that `init` relies on when it adds the list with
     * `GridBagConstraints`.
     */
    void jbInit() throws Exception
    {
        this.setLayout(new GridBagLayout());
    }

    public static class ConfDlgComponentFactory extends
            AbstractConfDlgComponentFactory
    {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args)
                throws Exception
        {
            // The owner window comes from the factory, and the page is initialised right after
            // construction with the factory's page descriptor.
            CustomPartitionDownloadPanel download = new CustomPartitionDownloadPanel(
                    getParentWindow());
            download.init(params, getPageDescriptor());
            return download;
        }

    }
}
