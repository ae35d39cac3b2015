/*
 * Builds the configuration page that lists additional serial ports as a table of instances, where
 * each port is described by the keys in Params. The constructor stores the parent window and then
 * calls init. init loads the parameter description set for custom serial ports and derives the
 * three column headers from the display names of ColParams. It hands both key arrays to an
 * Instances model and wraps that model in an InstanceListPanel, which fills the whole page. New
 * ports are added through a dialog factory keyed on the device column.
 */
package de.zalrono.rm.confdlg.panels.devices;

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
import java.util.Vector;

import javax.swing.JComponent;

/**
 * Panel listing the additional serial ports.
 */
public class AdditionalSerialPortsPanel extends AbstractConfDlgPanel
{
  /**
   * Parent for the error dialog and the add-port dialog; it is set before init runs because init
   * reads it.
   */
  Window parent;

  /**
   * Every parameter key of one port, each with a % placeholder, passed whole to Instances as the
   * content of a port instance.
   */
  public static final String Params[] = {
                                          "devices.devicemapd.customcom%.enabled",
                                          "devices.devicemapd.customcom%.device",
                                          "devices.devicemapd.customcom%.socket",
                                          "devices.devicemapd.customcom%.criterium",
                                          "devices.devicemapd.customcom%.pollfreq",
                                          "devices.devicemapd.customcom%.speed",
                                          "devices.devicemapd.customcom%.parity",
                                          "devices.devicemapd.customcom%.stopbits",
                                          "devices.devicemapd.customcom%.character_size",
                                          "devices.devicemapd.customcom%.crtscts",
                                          "devices.devicemapd.customcom%.xonxoff",
                                          "devices.devicemapd.customcom%.dsrhandshake",
                                        };

  /**
   * Subset of Params shown as table columns, in column order enabled, device, socket; index 1 is
   * also the key handed to the add dialog factory.
   */
  private static final String ColParams[] = {
                                          "devices.devicemapd.customcom%.enabled",
                                          "devices.devicemapd.customcom%.device",
                                          "devices.devicemapd.customcom%.socket",
                                         };

  /**
   * Constructor.
   * @param ps the parameter store
   * @param pageDescriptor description of the config dialog page
   * @param parent Parent dialog for modal operations
   * @throws Exception if an error occurs
   */
  public AdditionalSerialPortsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, Window parent) throws Exception
  {
    // Must come before init, otherwise init would pass a null parent to the error handler and the
    // dialog factory.
    this.parent = parent;
    init(ps, pageDescriptor);
  }

  @Override
  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception
  {
    super.init(ps, descriptor);

    ConfDlgData cdd = ps.getCdd();
    ParamDescSet pds = null;
    
    // If the description set cannot be loaded, the error is shown to the user and pds stays null;
    // the page is still built, and null is passed on to Instances.
    try {
      pds = cdd.getParamDesc(ParamSetDefinition.deviceCustomSerialPorts);
    } catch (Exception ex) {
      ConfDlgErrorHandler.showError(ex, parent);
    }
      
    // Header names are added in the same order as ColParams, so each column's header matches its
    // key.
    List<String> colNames = new Vector<String>();
    colNames.add(ps.getParameter(ColParams[0], -1).getDisplayName());
    colNames.add(ps.getParameter(ColParams[1], -1).getDisplayName());
    colNames.add(ps.getParameter(ColParams[2], -1).getDisplayName());
    
    Instances portInsts = new Instances(Params, ColParams, colNames, ps, pds, descriptor);
    // The add dialog is tied to the device column key and to the detect-devices parameter key.
    DialogFactory portDF = new AddAdditionalSerialPortsDlg.DialogFactory(ps, parent, ColParams[1], "devices.printer.serialports.detectdevices");
    // The list title comes from the dialog data label, with the panel's own message used as the
    // fallback text.
    InstanceListPanel instList = new InstanceListPanel(portDF, cdd.getLabel("device.additionalserialports.list", getMessage("device.additionalserialports.list.label")), portInsts, false);
    
    setLayout(new GridBagLayout());
    // A single grid cell with weights 1.0 and BOTH fill, so the list grows with the page.
    add(instList, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, 
          GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 
          new Insets(5, 5, 5, 5), 0, 0));
  }

  /**
   * Creates additional serial ports config dialog page.
   */
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
  {
    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
    {
      // The factory supplies its parent window, so dialogs opened from the list are owned by it.
      return new AdditionalSerialPortsPanel(params, getPageDescriptor(), getParentWindow());
    }
  }
}
