/*
 * Builds the automount page, which combines a table of manually configured automount devices with
 * the global autofs settings. init loads the automount description set and wraps the
 * AutomountParams instances in an Instances model for the multi-column list. It shapes the table
 * columns, adds the list only when the automount enabled parameter is available, and appends
 * browse, timeout and floppy options below it. Finally it links the browse-directory field to the
 * browse-enabled toggle.
 */
package de.zalrono.rm.confdlg.panels.devices;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Panel for automount filesystems
 */
public class AutomountPanel extends AbstractConfDlgPanel
{
  /**
   * Keys of one automount instance; index 3 (name) is the key passed to the add dialog, so
   * reordering this array changes that dialog's key.
   */
  private static final String AutomountParams[] = { "devices.autofs.automount%.device",
                                                    "devices.autofs.automount%.enabled",
                                                    "devices.autofs.automount%.filesystemtype",
                                                    "devices.autofs.automount%.name",
                                                   };

  /**
   * Column order of the table: column 0 is enabled and column 1 is name, and init sizes and
   * renders columns by these indexes.
   */
  private static final String AutomountColParams[] = { "devices.autofs.automount%.enabled",
                                                       "devices.autofs.automount%.name",
                                                       "devices.autofs.automount%.device",
                                                     };

  /**
   * Created with the panel but empty until init sets its model.
   */
  private ParamMultiColumnList pmclAutomountDev = new ParamMultiColumnList(false);

  /**
   * Constructor.
   * @param parent parent window
   * @param ps the parameter store
   * @param pageDescriptor description of the config dialog page
   * @throws Exception if an error occurs
   */
  public AutomountPanel(Window parent, ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception
  {
    // The parent window is not stored; it is used only during init, for error dialogs and the add
    // dialog factory.
    init(parent, ps, pageDescriptor);
  }

  /**
   * Private overload that takes the parent window; it calls the inherited init(ps, descriptor)
   * first.
   */
  private void init(Window parent, ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception
  {
    super.init(ps, descriptor);

    ConfDlgData cdd = ps.getCdd();
    ParamDescSet pds = null;
    
    // On failure the error is shown and pds stays null; the page is still built, with null passed
    // on to Instances.
    try {
      pds = cdd.getParamDesc(ParamSetDefinition.deviceAutomount);
    } catch (Exception ex) {
      ConfDlgErrorHandler.showError(ex, parent);
    }

    Instances autoMountInsts = new Instances(AutomountParams, AutomountColParams, ps, pds, descriptor);    
    
    pmclAutomountDev.setModel(autoMountInsts);
    // Narrows the enabled column to a preferred width of 50.
    pmclAutomountDev.getColumnModel().getColumn(0).setPreferredWidth(50);
    // The name column is drawn by AMParamRenderer with the autofs label, falling back to
    // "/autofs/".
    pmclAutomountDev.getColumnModel().getColumn(1).setCellRenderer(new AMParamRenderer(ps.getCdd().getLabel("device.autofslabel", "/autofs/")));
    DialogFactory amtDevDF = new AddAutomountDev.DialogFactory(ps, parent, AutomountParams[3]);
    // The list panel is always created, but it only appears if the check below passes.
    JPanel jPDevList = new InstanceListPanel(cdd, amtDevDF, cdd.getLabel("automount.title", "List of manually configured automount devices"), pmclAutomountDev, false);
    
    Parameter paramAutomountEnabled = ps.getParameter("devices.autofs.automount%.enabled", -1);
    
    ParamPanelBuilder builder = new ParamPanelBuilder(this, true);

    // A missing or unavailable enabled parameter hides the whole device list, while the global
    // options below are still shown.
    if ((paramAutomountEnabled != null) && (paramAutomountEnabled.isParamAvailable())) {
      builder.addComponent(jPDevList, ParamPanelBuilder.InputCompAlignment.FILL_BOTH);
    }

    // The order of builder calls sets the vertical order; the browse directory is indented beneath
    // browse enabled.
    LabeledParamGuiComp browseEnabledLPGC = builder.addParam(ps.getParameter("devices.autofs.browse_enabled"));
    LabeledParamGuiComp browseDirectoryLPGC = builder.addParamIndented(ps.getParameter("devices.autofs.browse_directory"));
    builder.addParam(ps.getParameter("devices.autofs.automount_timeout"));
    builder.addParam(ps.getParameter("devices.builtin_devices.enable_floppy"));

    // Ties the browse-directory component to the state of the browse-enabled toggle.
    ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, browseDirectoryLPGC);
    il.attachToTogBut(browseEnabledLPGC);
  }

  /**
   * Creates automount devices config dialog page.
   */
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
  {
    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
    {
      // The parent window is passed first here, matching this constructor's argument order.
      return new AutomountPanel(getParentWindow(), params, getPageDescriptor());
    }
  }
}
