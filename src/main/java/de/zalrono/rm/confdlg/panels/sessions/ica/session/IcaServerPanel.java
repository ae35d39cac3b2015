/*
 * Builds the server page of an ICA session configuration dialog: a server address field with a
 * browse button from a plugin service, application and working-directory fields, two
 * connection-type radio buttons, a browser-protocol combo box, and a card area that shows either
 * the TCP or the HTTP master-browser panel. The combo's selection is derived from two stored
 * parameters (SSL enable and browser protocol), and each user choice is written back into both.
 * The combo's item list depends on the client version parameter, so the meaning of each index
 * shifts with it. The panel listens on its own plugin context, so a result the browse service
 * publishes there is written into the server field. dispose releases the synchronizer, listeners
 * and sub-panels created during init.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.session;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterValueSynchronizer;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.ica.ICEMasterBrowserPanel;
import de.zalrono.rm.confdlg.panels.sessions.ica.IcaMasterBrowserPanel;
import de.zalrono.rm.confdlg.panels.sessions.ica.IcaSessionPublishedApplicationListener;
import de.zalrono.rm.confdlg.param.core.ConfigValues;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.ConfDlgPDUtil;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IcaServerPanel extends AbstractIcaSessionPanel implements PropertyChangeListener
{
   /**
    * Card names for jPServerLoc; the same constants must be used when the cards are added and in
    * every show call, or CardLayout cannot find the card.
    */
   private static final String TCP_SERVER_LOC_PANEL  = "TCP"; //$NON-NLS-1$
   private static final String HTTP_SERVER_LOC_PANEL = "HTTP"; //$NON-NLS-1$
   private static final Log log = LogFactory.getLog(IcaServerPanel.class);
   /**
    * Value written to both the SSL-enable and browser-protocol parameters when the combo's first
    * item is chosen.
    */
   private static final String DEFAULT = "Default"; //$NON-NLS-1$

   /**
    * Used by the factory below, which supplies the parameters, page descriptor and instance
    * through init after construction.
    */
   public IcaServerPanel()
   {
   }

   public IcaServerPanel(ConfDlgPageDescriptor pageDescriptor)
   {
      super(pageDescriptor);
   }

   /**
    * Runs the superclass init first, then builds the components; an exception while building is
    * logged and shown in an error dialog instead of propagating, so the factory still returns the
    * partly built panel.
    */
   private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception 
   {
      super.init(params, pageDescriptor);
      try
      {
         init(params, instanceID, pageDescriptor, getParentWindow());
      }
      catch (Exception ex)
      {
         log.error(ex.getMessage(), ex);
         ConfDlgErrorHandler.showError(ex, getParentWindow());
      }
   }

   /**
    * The order of steps matters: the context must exist before the service is initialized and
    * before the radio-button listener can fire, the radio buttons must be created before the
    * initial BROWSE_APPLICATION event, and both master-browser panels must be replaced before they
    * are added as cards and wired to the checkbox.
    */
   private void init(ParameterSet params, final int inst, ConfDlgPageDescriptor pd, Window parentWindow)
   {
      // Registering this panel on its own context lets the browse service's JNI_RESULT events
      // reach propertyChange.
      this.context = new ConfDlgPluginContext();
      context.addPropertyChangeListener(this);
      Border border = ConfDlgGUIConstants.border; 
      Border borderTop = ConfDlgGUIConstants.borderTopPanel;
      
      jPServer.setLayout(new GridBagLayout());
      jPServerTop.setBorder(borderTop);
      jPServerTop.setLayout(new GridBagLayout());
      jPAppl.setLayout(new GridBagLayout());
      jPApplTop.setLayout(new GridBagLayout());
      jPApplTop.setBorder(border);
      jPNoWindowManager.setBorder(border);
      jPNoWindowManager.setLayout(new GridBagLayout());
      jPServerBottom.setLayout(new GridBagLayout());
      jPServerBottom.setBorder(border);
      jPServerLoc.setLayout(clServerLoc);
      jPTCPServerLoc.setLayout(new GridBagLayout());
      jPHttpServerLoc.setLayout(new GridBagLayout());

      JLabel jLApplication = new JLabel();
      JLabel jLBrowserProt = new JLabel();
      JLabel jLServer = new JLabel();
      JLabel jLWorkingDir = new JLabel();
      
      // Read before initProtCoB runs, because that method and browserProtChanged use it to choose
      // between three and four combo items.
      this.paramIcaVersion = params.getParameter("ica.clientversion"); //$NON-NLS-1$
      this.paramBrowser = params.getParameter("sessions.ica%.appsrv.browserprotocol", inst); //$NON-NLS-1$
      this.paramEnableSSL = params.getParameter("sessions.ica%.appsrv.sslenable", inst); //$NON-NLS-1$
      // Preferred width passed to getGuiRepresentation for the server, application and
      // working-directory fields.
      int prefSize = 140;

      // -------------- Server ------------------------------------
      Parameter serverParam = params.getParameter("sessions.ica%.appsrv.address", inst); //$NON-NLS-1$
      jLServer.setText(serverParam.getDisplayName());
      // Kept as a field because propertyChange writes into it and dispose detaches it.
      jTFServer = serverParam.getGuiRepresentation(prefSize, true);
      Parameter nameParam = params.getParameter("sessions.ica%.name", inst); //$NON-NLS-1$
      ConfigValues values = params.getPropObj().getValues();
      ConfDlgPageDescriptor instanceListPage = ConfDlgPDUtil.findInstanceList(pd);
      // Links the server parameter to the session name parameter of this instance on the
      // instance-list page; it lives until dispose.
      this.applNameSynchronizer = new ParameterValueSynchronizer(values, instanceListPage, inst, serverParam, nameParam);


      // -------------- Server: Application -----------------------
      Parameter applParam = params.getParameter("sessions.ica%.appsrv.initialprogram", inst); //$NON-NLS-1$
      jLApplication.setText(applParam.getDisplayName());
      JComponent jTFApplication = applParam.getGuiRepresentation(prefSize);

      // --------------  Server: Application -> Working Directory
      Parameter param = params.getParameter("sessions.ica%.appsrv.workdirectory", inst); //$NON-NLS-1$
      jLWorkingDir.setText(param.getDisplayName());
      JComponent jTFWorkingDir = param.getGuiRepresentation(prefSize);

      // -------------- Browser Server --------------------------
      if (params.getPropObj().isIgelCE() && !params.getParameter("sessions.ica%.appsrv.loctcpbrowseraddress", inst).isParamAvailable()) //$NON-NLS-1$
      {
         // TCP + HTTP
         Parameter[] tcpServerLocParams = new Parameter[3];
         // This branch uses a primary and two backup parameters for each protocol. It runs only
         // when the property object's first CE check holds and the combined loctcpbrowseraddress
         // parameter is unavailable. Otherwise each protocol gets a single IcaMasterBrowserPanel
         // bound to one combined key.
         tcpServerLocParams[0] = params.getParameter("sessions.ica%.appsrv.loctcpbrowseraddressprimary", inst); //$NON-NLS-1$
         tcpServerLocParams[1] = params.getParameter("sessions.ica%.appsrv.loctcpbrowseraddressbackup1", inst); //$NON-NLS-1$
         tcpServerLocParams[2] = params.getParameter("sessions.ica%.appsrv.loctcpbrowseraddressbackup2", inst); //$NON-NLS-1$
         // Replaces the field's initial IcaMasterBrowserPanel; the replacement must happen before
         // it is added as a card and wired to the checkbox listener further down.
         jPTCPServerLoc = new ICEMasterBrowserPanel(tcpServerLocParams[0], tcpServerLocParams[1], tcpServerLocParams[2]);
         tcpServerLocParams = null;

         Parameter[] httpServerLocParams = new Parameter[3];
         httpServerLocParams[0] = params.getParameter("sessions.ica%.appsrv.lochttpbrowseraddressprimary", inst); //$NON-NLS-1$
         httpServerLocParams[1] = params.getParameter("sessions.ica%.appsrv.lochttpbrowseraddressbackup1", inst); //$NON-NLS-1$
         httpServerLocParams[2] = params.getParameter("sessions.ica%.appsrv.lochttpbrowseraddressbackup2", inst); //$NON-NLS-1$
         jPHttpServerLoc = new ICEMasterBrowserPanel(httpServerLocParams[0], httpServerLocParams[1], httpServerLocParams[2]);
         httpServerLocParams = null;
      }
      else {
         // TCP
         jPTCPServerLoc = new IcaMasterBrowserPanel(params, "sessions.ica%.appsrv.loctcpbrowseraddress", inst); //$NON-NLS-1$
         // HTTP
         jPHttpServerLoc = new IcaMasterBrowserPanel(params, "sessions.ica%.appsrv.lochttpbrowseraddress", inst); //$NON-NLS-1$
      }

      param = params.getParameter("sessions.ica%.appsrv.donotusedefaultcsl", inst); //$NON-NLS-1$
      // The input toggle of this checkbox later controls the enabled state of both master-browser
      // panels.
      JComponent jChBNotDefaultServer = param.getGuiRepresentation();

      // ----------- Server Connection Type (two components)
      if (params.getPropObj().isCE())
         initConnectionTypeRBs(params.getParameter("sessions.ica%.appsrv.connectiontype", inst)); //$NON-NLS-1$
      else
         initConnectionTypeRBsLinux(applParam, serverParam);
      // ------------------------------------------------------

      jLBrowserProt.setText(paramBrowser.getDisplayName());

      // The service receives the shared context plus the parent window, parameter set and instance
      // in a fixed order, and supplies the browse button placed next to the server field.
      IConfDlgService service = ConfDlgPluginUtil.getService("ica.session.browse");  //$NON-NLS-1$
      Object[] data = new Object[] { parentWindow, params, inst };
      service.initialize(this.context, data);
      JComponent jBtnBrowse = service.getComponent();
      // Tells the freshly initialized service the current state of the published-application radio
      // button. On the non-CE path, the radio's item listener already fired when its selection was
      // set, but that happened before the service was initialized.
      this.context.firePropertyChange("BROWSE_APPLICATION", null, jRBPublAppl.isSelected() ? ItemEvent.SELECTED : ItemEvent.DESELECTED); //$NON-NLS-1$

      // The text comes from the cdd label table and is made bold; it sits above all other rows of
      // the page.
      this.headline = new JLabel(params.getCdd().getLabel("icaversion.icasessionwarning")); //$NON-NLS-1$
      this.headline.setForeground (Color.BLACK);
      Font font = new Font(this.headline.getFont().getFamily(), Font.BOLD, 
                                this.headline.getFont ().getSize());
      this.headline.setFont(font);
      this.headline.setFont (this.headline.getFont().deriveFont(Font.BOLD));
      // jPServer stacks four rows: 0 headline, 1 browser-protocol area, 2 connection type and
      // server, 3 application and working directory.
      jPServer.add(this.headline, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
      jPServer.add(jPServerTop, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
      jPServer.add(jPServerBottom, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
      // Row 1 of jPServerBottom holds the server label, field and browse button; row 0 is filled
      // by the connection-type methods called above.
      jPServerBottom.add(jLServer, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
      jPServerBottom.add(jTFServer, new GridBagConstraints(2, 1, 2, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
      jPServerBottom.add(jBtnBrowse, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));

      // The only row with vertical weight 1.0, so the application panel takes up extra height and
      // the rows above stay at the top.
      jPServer.add(jPApplTop, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
      jPApplTop.add(jLApplication, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
      jPApplTop.add(jLWorkingDir, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
      jPApplTop.add(jTFApplication, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
      jPApplTop.add(jTFWorkingDir, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
      
      // master browser panels for tcp and http; the shown card follows the browser protocol
      jPServerLoc.add(jPTCPServerLoc, TCP_SERVER_LOC_PANEL);
      jPServerLoc.add(jPHttpServerLoc, HTTP_SERVER_LOC_PANEL);
      // Must run after both cards are added, because it calls show on the card layout. It must
      // also run before the next block, which adds the browserProtCtrl that this call assigns.
      JComboBox jCoBBrowserProt = initProtCoB(params);

      // jPServerTop: row 0 has the label, control checkbox and combo; row 1 has the
      // do-not-use-default checkbox; row 2 has the card area spanning three columns.
      jPServerTop.add(jPServerLoc, new GridBagConstraints(0, 2, 3, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 0), 0, 0));
      jPServerTop.add(jLBrowserProt, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
      jPServerTop.add(jChBNotDefaultServer, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
      jPServerTop.add(jCoBBrowserProt, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
      jPServerTop.add(this.browserProtCtrl, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));

      // The enabled state of both master-browser panels follows the do-not-use-default checkbox's
      // toggle button.
      ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true, jPTCPServerLoc, jPHttpServerLoc);
      JToggleButton cb = ((ParamGuiComp) jChBNotDefaultServer).getInputCompAsTogBut();
      listener.attachToTogBut(cb);

      boolean isTermtek = params.getPropObj().isTkCE();
      // The flag comes from the property object's TkCE check; the listener is released in dispose.
      this.pubAppListener = new IcaSessionPublishedApplicationListener(jRBPublAppl, this.jTFServer, (ParamGuiComp)jTFApplication, isTermtek);
      
      // The application field's enabled state follows the published-application radio button, with
      // the opposite flag from the one used for the browser panels.
      listener = new ConfDlgEnableOnSelectIL(false, jTFApplication);
      listener.attachToTogBut(jRBPublAppl);

      setLayout(new BorderLayout());
      add(jPServer, BorderLayout.CENTER);
      
   }

   /**
    * Builds the browser-protocol combo and selects the item that matches the stored parameters.
    * With version 12.0 the items are Default, TCP/IP+HTTP, SSL/TLS+HTTPS (SSL at index 2). With
    * version 10.0, or no version parameter, TCP/IP is inserted and SSL moves to index 3. A
    * non-numeric version throws NumberFormatException before the try block and ends in init's
    * catch.
    */
   private JComboBox<String> initProtCoB(ParameterSet params)
   {
      JComboBox<String> jCoBBrowserProt = new JComboBox<>();
      // Replaces the field's initial checkbox with the parameter's control checkbox; dispose
      // detaches this one from its model.
      this.browserProtCtrl = this.paramBrowser.getCtrlCB();
      
      jCoBBrowserProt.setToolTipText(paramBrowser.getToolTip());
      jCoBBrowserProt.addItem(getMessage("Default")); //$NON-NLS-1$
      jCoBBrowserProt.addItem(getMessage("TCP/IP+HTTP")); //$NON-NLS-1$
      // TCP/IP is offered only when there is no client version parameter or the version is below
      // 11.2. Its presence shifts the SSL item from index 2 to index 3.
      if (!(this.paramIcaVersion.isParamAvailable() && Double.valueOf(this.paramIcaVersion.getCurValue()) >= 11.2))
         jCoBBrowserProt.addItem(getMessage("TCP/IP")); //$NON-NLS-1$
      
      jCoBBrowserProt.addItem(getMessage("SSL/TLS+HTTPS")); //$NON-NLS-1$

      // Remains null when the SSL content is not a StringrangeItem; null then fails the "On" test
      // and the protocol value decides instead.
      String sslEnabled = null;
      try
      {
         try
         {
            sslEnabled = ((StringrangeItem) this.paramEnableSSL.getCurContent()).getValue();
         }
         catch (ClassCastException ex)
         {
         }
         
         try
         {
            Parameter dbtParam = params.getParameter("ica.wfclient.browserprotocol"); //$NON-NLS-1$
            // Read from the global client setting, not the session. It decides which card the
            // Default item shows and stays false, meaning the TCP card, when the cast fails.
            this.defaultBrowserTypeIsHttp = "HTTPonTCP".equals(((StringrangeItem) dbtParam.getCurContent()).getValue()); //$NON-NLS-1$
         }
         catch (ClassCastException ex)
         {
         }
         
         // SSL takes precedence over the protocol value: when it is On, the SSL item is selected
         // at index 2 or 3, depending on the same version test used to build the item list.
         if ("On".equals(sslEnabled)) //$NON-NLS-1$
         {
            this.clServerLoc.show(jPServerLoc, HTTP_SERVER_LOC_PANEL);
            if (this.paramIcaVersion.isParamAvailable() && Double.valueOf(this.paramIcaVersion.getCurValue()) >= 11.2)
               jCoBBrowserProt.setSelectedIndex(2);
            else
               jCoBBrowserProt.setSelectedIndex(3);
         }
         else
         {
            // Compared through toString. UDP selects index 2 with the TCP card, and HTTPonTCP
            // selects index 1 with the HTTP card.
            String prot = this.paramBrowser.getCurContent().toString();
            if ("UDP".equals(prot)) //$NON-NLS-1$
            {
               this.clServerLoc.show(jPServerLoc, TCP_SERVER_LOC_PANEL);
               jCoBBrowserProt.setSelectedIndex(2);
            }
            else if ("HTTPonTCP".equals(prot)) //$NON-NLS-1$
            {
               this.clServerLoc.show(jPServerLoc, HTTP_SERVER_LOC_PANEL);
               jCoBBrowserProt.setSelectedIndex(1);
            }
            else
            {
               // Any other value, Default included, selects the first item, and the card then
               // follows defaultBrowserTypeIsHttp.
               jCoBBrowserProt.setSelectedIndex(0);
               if (this.defaultBrowserTypeIsHttp)
                  this.clServerLoc.show(jPServerLoc, HTTP_SERVER_LOC_PANEL);
               else 
                  this.clServerLoc.show(jPServerLoc, TCP_SERVER_LOC_PANEL);
            }
         }
      }
      catch (Exception ex)
      {
         log.error(ex.getMessage(), ex);
         ConfDlgErrorHandler.showError(ex, getParentWindow());
      }
      
      // The combo is enabled or disabled by the protocol control checkbox. The explicit
      // enableComps call applies the current state, because the item listener reacts only to later
      // changes.
      ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, jCoBBrowserProt);
      this.browserProtCtrl.addItemListener(il);
      il.enableComps(this.browserProtCtrl.isSelected());
      // Attached after the initial setSelectedIndex calls, so building the combo does not write
      // values back into the parameters.
      jCoBBrowserProt.addActionListener(new BrowserProtAl());
      return jCoBBrowserProt;
   }
   
   /**
    * Turns a combo index back into the SSL and browser-protocol parameters and the matching card,
    * using one table per item list. With version 11.2, index 2 gives SSL On, HTTPonTCP and the
    * HTTP card. With version 10, index 2 gives SSL Off, UDP and the TCP card, and index 3 is the
    * SSL item. An index outside the table, such as -1, changes nothing.
    */
   private void browserProtChanged(JComboBox jCoBBrowserProt)
   {
      if (this.paramIcaVersion.isParamAvailable() && Double.valueOf(this.paramIcaVersion.getCurValue()) >= 11.2)
      {
         switch (jCoBBrowserProt.getSelectedIndex())
         {
         case 0:
            // Both parameters are reset to DEFAULT, and the card is chosen the same way
            // initProtCoB chose it for the Default item.
            this.paramEnableSSL.setCurrentContent(DEFAULT);
            this.paramBrowser.setCurrentContent(DEFAULT);
            if (this.defaultBrowserTypeIsHttp)
               this.clServerLoc.show(jPServerLoc, HTTP_SERVER_LOC_PANEL);
            else 
               this.clServerLoc.show(jPServerLoc, TCP_SERVER_LOC_PANEL);
            break;
         case 1:
            this.paramEnableSSL.setCurrentContent("Off"); //$NON-NLS-1$
            this.paramBrowser.setCurrentContent("HTTPonTCP"); //$NON-NLS-1$
            this.clServerLoc.show(jPServerLoc, HTTP_SERVER_LOC_PANEL);
            break;
         case 2:
            this.paramEnableSSL.setCurrentContent("On"); //$NON-NLS-1$
            this.paramBrowser.setCurrentContent("HTTPonTCP"); //$NON-NLS-1$
            this.clServerLoc.show(jPServerLoc, HTTP_SERVER_LOC_PANEL);
            break;
         default:
            break;
         }
      }
      else
      {
         switch (jCoBBrowserProt.getSelectedIndex())
         {
         case 0:
            this.paramEnableSSL.setCurrentContent(DEFAULT);
            this.paramBrowser.setCurrentContent(DEFAULT);
            if (this.defaultBrowserTypeIsHttp)
               this.clServerLoc.show(jPServerLoc, HTTP_SERVER_LOC_PANEL);
            else 
               this.clServerLoc.show(jPServerLoc, TCP_SERVER_LOC_PANEL);
            break;
         case 1:
            this.paramEnableSSL.setCurrentContent("Off"); //$NON-NLS-1$
            this.paramBrowser.setCurrentContent("HTTPonTCP"); //$NON-NLS-1$
            this.clServerLoc.show(jPServerLoc, HTTP_SERVER_LOC_PANEL);
            break;
         case 2:
            this.paramEnableSSL.setCurrentContent("Off"); //$NON-NLS-1$
            this.paramBrowser.setCurrentContent("UDP"); //$NON-NLS-1$
            this.clServerLoc.show(jPServerLoc, TCP_SERVER_LOC_PANEL);
            break;
         case 3:
            this.paramEnableSSL.setCurrentContent("On"); //$NON-NLS-1$
            this.paramBrowser.setCurrentContent("HTTPonTCP"); //$NON-NLS-1$
            this.clServerLoc.show(jPServerLoc, HTTP_SERVER_LOC_PANEL);   
            break;
         default:
            break;
         }
      }
   }

   /**
    * Forwards each combo action event to browserProtChanged, casting the event source back to the
    * combo.
    */
   private class BrowserProtAl implements ActionListener
   {
      @Override
      public void actionPerformed(ActionEvent e)
      {
         browserProtChanged((JComboBox) e.getSource());
      }
   }

   /**
    * CE path. The radio buttons come from the connection-type parameter's "server" and
    * "application" items. getCtrlCB is called twice, and the enable listener is attached to the
    * first result. Controls go in row 0 at columns 0 and 2, radios at columns 1 and 3. Any
    * exception, such as a failed cast, leaves the field's initial radio buttons, which are never
    * added to the panel.
    */
   private void initConnectionTypeRBs(Parameter param)
   {
      try
      {
         StringrangeParameter connType = (StringrangeParameter) param;
         this.jRBCitrixServer = connType.getSelItemAsRB("server"); //$NON-NLS-1$
         this.jRBPublAppl = connType.getSelItemAsRB("application"); //$NON-NLS-1$
         RedGreenCheckBox citrixServerCtrl = connType.getCtrlCB();
         RedGreenCheckBox publApplCtrl = connType.getCtrlCB();
         ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, this.jRBCitrixServer, this.jRBPublAppl);
         il.attachToTogBut(citrixServerCtrl);
         // Grouping makes the two connection types mutually exclusive.
         this.bGConnType.add(this.jRBCitrixServer);
         this.bGConnType.add(this.jRBPublAppl);
         
         jPServerBottom.add(this.jRBCitrixServer, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,  new Insets(0, 0, 0, 0), 0, 0));
         jPServerBottom.add(this.jRBPublAppl, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
         jPServerBottom.add(citrixServerCtrl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
         jPServerBottom.add(publApplCtrl, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
      }
      catch (Exception ex)
      {
      }
   }

   /**
    * Non-CE path. These radio buttons are not bound to a parameter. Their initial state is
    * derived: with server value Office and application value #Office, the published application is
    * selected; any other application value selects the server button. The item listener uses
    * context, so it requires that init has already created it.
    */
   private void initConnectionTypeRBsLinux(Parameter appl, Parameter server)
   {
      this.jRBCitrixServer = new JRadioButton(getMessage("citrix_server.label")); //$NON-NLS-1$
      this.jRBPublAppl = new JRadioButton(getMessage("published_application.label")); //$NON-NLS-1$
      this.jRBPublAppl.addItemListener(new ItemListener() {
         @Override
         public void itemStateChanged(ItemEvent e)
         {
            // Each selection change is published on the context as BROWSE_APPLICATION, carrying
            // ItemEvent.SELECTED or DESELECTED.
            context.firePropertyChange("BROWSE_APPLICATION", null, e.getStateChange()); //$NON-NLS-1$
         }});
      ButtonGroup group = new ButtonGroup();
      group.add(this.jRBCitrixServer);
      group.add(this.jRBPublAppl);
      if (appl.getValue().equals("#" + server.getValue())) //$NON-NLS-1$
         this.jRBPublAppl.setSelected(true);
      else
         this.jRBCitrixServer.setSelected(true);
      this.bGConnType.add(this.jRBCitrixServer);
      this.bGConnType.add(this.jRBPublAppl);

      jPServerBottom.add(this.jRBCitrixServer, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,  new Insets(0, 0, 0, 0), 0, 0));
      jPServerBottom.add(this.jRBPublAppl, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
   }

   /**
    * Only JNI_RESULT events act. A non-null value is written as text into the server field's input
    * component, which is cast to JTextField. A null value is ignored.
    */
   @Override
   public void propertyChange(PropertyChangeEvent evt)
   {
      if ("JNI_RESULT".equals(evt.getPropertyName())) //$NON-NLS-1$
      {
         Object result = evt.getNewValue();
         if (null != result)
         {
            JComponent inputCom = this.jTFServer.getInputComp();
            ((JTextField) inputCom).setText(result.toString());
         }
      }
   }

   @Override
   public void dispose()
   {
      // The superclass is released first. The fields that follow are assigned in init, and
      // applNameSynchronizer and pubAppListener have no initial value, so this method assumes init
      // ran to the end.
      super.dispose();
      this.applNameSynchronizer.dispose();
      this.jTFServer.detachComp();
      this.browserProtCtrl.detachFromModel();
      this.pubAppListener.dispose();
      this.jPTCPServerLoc.dispose();
      this.jPHttpServerLoc.dispose();
   }

   /**
    * Creates the page through the no-argument constructor and then the private init, passing the
    * factory's page descriptor and instance ID.
    */
   public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
   {

      @Override
      protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
      {
         IcaServerPanel p = new IcaServerPanel();
         p.init(params, getPageDescriptor(), getInstanceID());
         return p;
      }
      
   }
   
   private JLabel headline;
   private JPanel jPAppl = new JPanel();
   private JPanel jPApplTop = new JPanel();

   private JPanel jPNoWindowManager = new JPanel();
   private JPanel jPServer = new JPanel();
   private JPanel jPServerTop = new JPanel();
   private JPanel jPServerBottom = new JPanel();
   private ConfDlgPluginContext context;
   /**
    * Shared between init, propertyChange and dispose.
    */
   private ParamGuiComp jTFServer;
   private Parameter paramIcaVersion;
   private Parameter paramBrowser;
   private Parameter paramEnableSSL;
   /**
    * Placeholder until initProtCoB replaces it with the browser parameter's control checkbox.
    */
   private RedGreenCheckBox browserProtCtrl = new RedGreenCheckBox();

   /**
    * True when the global browser protocol is HTTPonTCP; read in initProtCoB and used whenever the
    * Default item is shown.
    */
   private boolean defaultBrowserTypeIsHttp = false;
   
   /**
    * Placeholders until one of the connection-type methods replaces both buttons.
    */
   private JRadioButton jRBCitrixServer = new JRadioButton();
   private JRadioButton jRBPublAppl = new JRadioButton();
   private ButtonGroup bGConnType = new ButtonGroup();

   private JPanel jPServerLoc = new JPanel();
   /**
    * Layout of jPServerLoc; show calls on it switch between the TCP and HTTP cards.
    */
   private CardLayout clServerLoc = new CardLayout();
   /**
    * Placeholders replaced in init before they are added as cards; dispose calls dispose on the
    * replacements.
    */
   private AbstractConfDlgPanel jPTCPServerLoc = new IcaMasterBrowserPanel();
   private AbstractConfDlgPanel jPHttpServerLoc = new IcaMasterBrowserPanel();
   private IcaSessionPublishedApplicationListener pubAppListener;
   private ParameterValueSynchronizer applNameSynchronizer;
}
