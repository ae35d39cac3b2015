/*
 * Shows the list of NFS font directories as an instance table that fills the page. Init loads the
 * NFS font parameter-set description, wraps the per-instance parameters in an Instances model, and
 * builds an InstanceListPanel. The list panel receives a dialog factory for adding entries,
 * checked on the local path. makingVisible is forwarded to the list panel whenever the page
 * becomes visible. The factory builds the page through the constructor, which runs init itself.
 */
package de.zalrono.rm.confdlg.panels.ui;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.network.advanced.nfs.AddNFSFontPath;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NFSFontServicePanel extends AbstractConfDlgPanel {
    private static final Log log = LogFactory.getLog(NFSFontServicePanel.class);

    /**
     * Includes prefer_localfonts, which has no column in NFSDirColParams, so it is part of an
     * instance without being shown in the table.
     */
    public final static String[] NFSDirParams = {"x.nfs_fontdir%.enable", "x.nfs_fontdir%.server", "x.nfs_fontdir%.path", "x.nfs_fontdir%.localpath",
            "x.nfs_fontdir%.prefer_localfonts",
    };

    /**
     * Column order for the table. Index 1, the local path, is passed to the add dialog as the
     * parameter to check, so reordering this array changes which value the dialog checks.
     */
    public final static String[] NFSDirColParams = {"x.nfs_fontdir%.enable", "x.nfs_fontdir%.localpath", "x.nfs_fontdir%.server", "x.nfs_fontdir%.path"
    };


    private InstanceListPanel instListNFSDir;

    private BorderLayout borderLayout1 = new BorderLayout();

    /**
     * Construction never throws. If init fails, the error is logged and the page is returned with
     * whatever was built up to that point.
     */
    public NFSFontServicePanel(Window pdlg, ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);
        try {
            init(pdlg, ps, pageDescriptor);
        } catch (Exception ex) {
            log.error(ex.getLocalizedMessage(), ex);
        }
    }

    private void init(Window pdlg, ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        super.init(ps, pageDescriptor);

        ConfDlgData cdd = ps.getCdd();

        ParamDescSet pds = null;
        // get the appropriate instances-table parameter set description
        try {
            // If the description cannot be loaded, the error is shown in a dialog and pds stays
            // null, but the Instances model is still built with it.
            pds = cdd.getParamDesc(ParamSetDefinition.displayNFSFont);
        } catch (Exception ex) {
            ConfDlgErrorHandler.showError(ex, pdlg);
        }

        // create list with indicated parameter objects in specified displaying order
        // from instances in list 'ps' in the frame of the indicated parameter set description
        Instances nfsDirInsts = new Instances(NFSDirParams, NFSDirColParams,
                ps, pds, getPageDescriptor());
        // create dialog-factory for building the adding dialog (AddNFSFontPath)
        // with the local path as the parameter to check
        DialogFactory nfsDF = new AddNFSFontPath.DialogFactory(ps, pdlg,
                NFSDirColParams[1]);

        // create the panel representing the instances list of NFS font directories
        instListNFSDir = new InstanceListPanel(
                cdd, nfsDF, getMessage("jLNFSFontDirList_Text"), nfsDirInsts, false);

        // BorderLayout CENTER makes the instance list fill the entire page.
        this.setLayout(borderLayout1);
        this.add(instListNFSDir, BorderLayout.CENTER);
    }

    @Override
    public void makingVisible() {
        super.makingVisible();
        // Forwarded so the list panel is told each time the page becomes visible.
        instListNFSDir.makingVisible();
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // The parent window is passed in so that error dialogs and the add dialog have an
            // owner.
            return new NFSFontServicePanel(getParentWindow(), params, getPageDescriptor());
        }
    }
}
