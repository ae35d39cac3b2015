/*
 * Builds the settings page for one COM port instance as a plain JPanel. The factory creates an
 * empty panel and then calls init with the instance number. init looks up every parameter for that
 * instance and takes each label's text from the parameter's display name. Each placeholder input
 * is replaced by the parameter's own GUI component, and everything is arranged in GridBag grids.
 * The outer grid places the device mapping panel in row 0, the line settings in row 1 and an empty
 * filler in row 2.
 */
package de.zalrono.rm.confdlg.panels.devices;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Panel for a single COM port.
 */
public class ComPortPanel extends JPanel
{

  /**
   * Layout of the outer panel, set at the start of init.
   */
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  /**
   * Device mapping subpanel, placed in outer row 0, which puts it above the line settings despite
   * its name.
   */
  private MapDevicePanel jPCPBottom = new MapDevicePanel();
  /**
   * Holds the speed, parity, stop bits and word width labels in column 0, their inputs in column
   * 1, and the flow control panel in row 4.
   */
  private JPanel jPComPortTop = new JPanel();
  private GridBagLayout gridBagLayout2 = new GridBagLayout();
  private JLabel jLWordWidth = new JLabel();
  private JLabel jLStopBits = new JLabel();
  private JLabel jLParity = new JLabel();
  private JLabel jLSpeed = new JLabel();
  private Border border1;
  /**
   * Border applied to the device mapping subpanel.
   */
  private Border borderTop;
  /**
   * These combo boxes are replaced in init by the components the parameters return, before
   * anything is added, so the parameters' components are the ones shown.
   */
  private JComponent jCoBSpeed = new JComboBox<>();
  private JComponent jCoBParity = new JComboBox<>();
  private JComponent jCoBStopBits = new JComboBox<>();
  private JComponent jCoBWordWidth = new JComboBox<>();
  private JPanel jPFlowControl = new JPanel();
  private GridBagLayout gridBagLayout4 = new GridBagLayout();
  /**
   * Also replaced in init by parameter components; the check boxes get no separate JLabel.
   */
  private JComponent jChBXonXoff = new JCheckBox();
  private JComponent jChBRtsCts = new JCheckBox();
  private JComponent jChDsrHandshake = new JCheckBox();

  /**
   * Initializes the panel.
   * @param ps the parameter store
   * @param instance instance number
   */
  public void init(ParameterSet ps, int instance)
  {
    border1 = ConfDlgGUIConstants.border;
    borderTop = ConfDlgGUIConstants.borderTopPanel;
    setLayout(gridBagLayout1);
    jPComPortTop.setLayout(gridBagLayout2);
    
    // The device mapping subpanel reads the same instance, under the devicemapd com% prefix.
    jPCPBottom.init(ps, instance, "devices.devicemapd.com%.");

    // Each lookup result is dereferenced directly, so every one of these parameters must exist for
    // the given instance.
    Parameter param = ps.getParameter("devices.ports.com%.character_size", instance);
    jLWordWidth.setText(param.getDisplayName());
    // Speed, parity, stop bits and word width use getGuiRepresentation(true); the flow control
    // options use the no-argument form.
    jCoBWordWidth = param.getGuiRepresentation(true);

    param = ps.getParameter("devices.ports.com%.stopbits", instance);
    jLStopBits.setText(param.getDisplayName());
    jCoBStopBits = param.getGuiRepresentation(true);

    param = ps.getParameter("devices.ports.com%.parity", instance);
    jLParity.setText(param.getDisplayName());
    jCoBParity = param.getGuiRepresentation(true);

    param = ps.getParameter("devices.ports.com%.speed", instance);
    jLSpeed.setText(param.getDisplayName());
    jCoBSpeed = param.getGuiRepresentation(true);

    param = ps.getParameter("devices.ports.com%.crtscts", instance);
    jChBRtsCts = param.getGuiRepresentation();

    param = ps.getParameter("devices.ports.com%.xonxoff", instance);
    jChBXonXoff = param.getGuiRepresentation();

    // DSR handshake comes from the devicemapd com% keys, while the other line settings use the
    // ports com% keys.
    param = ps.getParameter("devices.devicemapd.com%.dsrhandshake", instance);
    jChDsrHandshake = param.getGuiRepresentation();
    jPCPBottom.setBorder(borderTop);
    jPFlowControl.setLayout(gridBagLayout4);

    // Position comes from gridy, not from the order of add calls: this panel goes in row 1
    // although it is added before the row 0 panel.
    add(jPComPortTop, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                                             GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                             ConfDlgGUIConstants.stdIns, 0, 0));
    add(jPCPBottom, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                           ConfDlgGUIConstants.stdIns, 0, 0));
    // Labels take weightx 1.0 with no fill, while inputs take weightx 0.0 with horizontal fill, so
    // extra width goes to the label column.
    jPComPortTop.add(jLSpeed, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                                                     GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                     new Insets(5, 5, 5, 5), 0, 0));
    jPComPortTop.add(jLParity, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                                                      GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                      new Insets(5, 5, 5, 5), 0, 0));
    jPComPortTop.add(jLStopBits, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                                                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                        new Insets(5, 5, 5, 5), 0, 0));
    jPComPortTop.add(jLWordWidth, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0,
                                                         GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                         new Insets(5, 5, 5, 5), 0, 0));
    jPComPortTop.add(jCoBSpeed, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                                       GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                                                       new Insets(5, 5, 5, 5), 0, 0));
    jPComPortTop.add(jCoBParity, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                                        GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                                                        new Insets(5, 5, 5, 5), 0, 0));
    jPComPortTop.add(jCoBStopBits, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                                                          GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                                                          new Insets(5, 5, 5, 5), 0, 0));
    // Flow control spans both columns (gridwidth 2) in row 4, below the four settings rows.
    jPComPortTop.add(jPFlowControl, new GridBagConstraints(0, 4, 2, 1, 1.0, 0.0,
                                                           GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                                           new Insets(0, 0, 0, 0), 0, 0));
    // RTS/CTS sits at row 0 column 0, XON/XOFF at row 0 column 1, and DSR handshake at row 1
    // column 0.
    jPFlowControl.add(jChBRtsCts, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                                         GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                         new Insets(5, 5, 5, 5), 0, 0));
    jPFlowControl.add(jChBXonXoff, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                                         GridBagConstraints.EAST, GridBagConstraints.NONE,
                                                         new Insets(5, 5, 5, 5), 0, 0));
    jPFlowControl.add(jChDsrHandshake, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                                                         GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                                                         new Insets(5, 5, 5, 5), 0, 0));
    // Added last but placed by its constraints at row 3, next to the word width label.
    jPComPortTop.add(jCoBWordWidth, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
                                                           GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                                                           new Insets(5, 5, 5, 5), 0, 0));
    // to place the content of the pane in the upper area of the tab we need a filling panel
    add(new JPanel(), new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                                             GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                             ConfDlgGUIConstants.stdIns, 0, 0));
  }

  /**
   * To instantiate COM Port config pages.
   */
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
  {
    /**
     * Zero-based instance number, passed unchanged to init for each parameter lookup.
     */
    private int instanceID;

    /**
     * Constructor.
     * @param instanceID instance to configure, zero based
     */
    public ConfDlgComponentFactory(int instanceID)
    {
      this.instanceID = instanceID;
    }

    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
    {
      // The panel stays empty until init is called, so init must follow construction before the
      // page is returned.
      ComPortPanel p = new ComPortPanel();
      p.init(params, instanceID);
      return p;
    }
  }
}
