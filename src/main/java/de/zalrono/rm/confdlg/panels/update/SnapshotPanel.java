/*
 * Builds a Swing settings panel for firmware snapshot upload or download, picked by a flag fixed
 * at construction. It lays out http, https, ftp and file destination fields as cards in a
 * CardLayout, and the protocol combo box switches between them. Plugin services add file chooser
 * and snapshot components next to these fields. Events from plugin contexts return through
 * propertyChange, which writes the chosen server, port, path and filename into the parameters'
 * text models. The panel must be constructed and then given init before use, as the factory does,
 * and dispose detaches it from the shared context.
 */
package de.zalrono.rm.confdlg.panels.update;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringParameter;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.crypt.ConfDlgIcaCrypt;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class SnapshotPanel extends AbstractConfDlgPanel implements PropertyChangeListener
{
  /**
   * Property name that propertyChange matches exactly; an event under this name must carry a File,
   * whose absolute path is written into fileDownloadFilename.
   */
  private final String SNAPSHOT_FILE_PATH_PARAM = "firmware_snapshot.file.download_filename";
   /**
    * Created in the constructor with this panel as listener and handed to the webdav upload and
    * download plugins in getHttpPanel, so their events reach propertyChange; dispose clears it.
    */
   private ConfDlgPluginContext context; // common purpose context with all plugins
    /**
     * Only one of these two contexts is created in init, depending on upload, and addService
     * passes only the matching one to its snapshot service.
     */
    private ConfDlgPluginContext contextSnapshotUpload;
    private ConfDlgPluginContext contextSnapshotDownload;
    
   
/**
 * Card container holding the http, https, ftp and file panels under names equal to the protocol
 * values.
 */
private  JPanel destPanel;
  private static GridBagConstraints snapButtonConstraints = new GridBagConstraints(
    50, 0, 1, 1, 0.0, 0.0,
    GridBagConstraints.WEST,
    GridBagConstraints.NONE, new Insets(2, 2, 2, 5), 0, 0);
  /**
   * Preferred input width given to the ftp, file and outer builders; the http and https builders
   * in getHttpPanel do not get it.
   */
  private static final int inputCompWidth = 250;

  /** Parameter for the default download file path */
  private Parameter fileDownloadFilename;

  /** If set snapshot settings for firmware upload are shown */
  private boolean upload;

/**
 * Factory that creates a panel for the chosen direction and runs init on it with the factory's
 * parent window before handing it out.
 */
public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
  {
    private boolean upload;

     /**
      * Leaves upload false, so panels from this factory show download settings.
      */
     public ConfDlgComponentFactory()
    {}
 
    /** Creates an factory class that provides upload or download snapshot settings 
     *  
     * @param upload If true, firmware upload settings are shown otherwise firmware download settings
     */
    public ConfDlgComponentFactory(boolean upload)
    {
      this.upload = upload;
    }

  /**
   * The arg array is not used; the panel is returned only after init has built its contents.
   */
  public JComponent doCreatePage(ParameterSet params, Object[] arg)
  {
    SnapshotPanel panel = new SnapshotPanel(upload);
    panel.init(getParentWindow(), params);
    return panel;
  }
}

   /**
    * Registers the panel on the shared context before init runs, so plugins initialized during
    * init already report to this panel.
    */
   public SnapshotPanel(boolean upload)
  {
    this.upload = upload;
    context = new ConfDlgPluginContext();
    context.addPropertyChangeListener(this);
  }

   /** Is called when a file was selected by the file chooser dialog
   * 
   * @param data Data of the selected file (host/server, port, username/password, path, filename etc.)
   * @param source Identifier of the button of the source file dialog
        */
  private void fileSelected(WebdavFileData data, String source)
  {
    // Splits the selected path into a filename and a directory with no leading slash, then writes
    // these with host and port into the parameter group of the active protocol.
    String path = data.getPath();
    String host = data.getHost();
    String file;
    String pathOnly;    
    
    // A path without any slash is taken as a bare filename with an empty directory, for example
    // "snap.img" gives file "snap.img" and pathOnly "".
    if (path.contains("/"))
    {
      
      //lastindex of is used to get the last / in the path in order to get the start of the filename. When the patch starts with a / the path is set to 1 characters higher than 0 
      // (+1 is used because the next / is not interesting)
      file = path.substring(path.lastIndexOf('/') + 1);
      
      //when the pathway starts with a / the file path is returned from position 1 to position where the last in is found,
      //else from the position 0 to  where the last in is found
      if (path.startsWith("/"))
      {
        
        // For "/fw/images/snap.img" the last slash is at 10, giving file "snap.img" and pathOnly
        // "fw/images". For "/snap.img" the last slash is at 0, and Math.max keeps the end at 1, so
        // the result is "" and no index exception is thrown.
        pathOnly = path.substring(1, Math.max(1, path.lastIndexOf('/')));
      }
      else
      {
        pathOnly = path.substring(0, path.lastIndexOf('/'));
      }
    }
    else
    {
        file = path;
        pathOnly = "";
    }
    
    
    
    // The protocol's current value picks both the port source and the parameter key prefix. Any
    // value other than "http" reads the https port but still builds keys from that value.
    Parameter protocolParam = getParams().getParameter("firmware_snapshot.proto");
    
   
    String protocol = protocolParam.getCurValue();
    String httpsProtocol = "https";
    String httpProtocol = "http";
    boolean httpActivated = true;
    int port;

    if (httpProtocol.equals(protocol))
    {
        port = data.getHttpPort();
            
        // A port of -1 is taken as no http port in the selected data. The method then falls back
        // to https, copies the http user, password and proxy settings across, and records that the
        // protocol selector must be switched afterwards.
        if (port == -1)
        {
      
            httpActivated = false;
            protocol = httpsProtocol;
            port = data.getHttpsPort();
            copyHttpParamsToHttpsParams();
        }
    }
    else
    {
        port = data.getHttpsPort();
    }
    
    
    // Keys are built after the fallback, so a missing http port sends the server, port and path
    // values into the https fields.
    Parameter pServer = getParams().getParameter("firmware_snapshot." + protocol + ".server");
    Parameter pPort = getParams().getParameter("firmware_snapshot." + protocol + ".port");
    Parameter pPath = getParams().getParameter("firmware_snapshot." + protocol + ".path");
    Parameter pUploadFile = getParams().getParameter("firmware_snapshot." + protocol + ".upload_filename");
    Parameter pDownloadFile = getParams().getParameter("firmware_snapshot." + protocol + ".download_filename");

    
    // The source is the full event property name. Its prefix decides which filename field is
    // filled, and a source matching neither prefix updates only server, port and path.
    if (source.startsWith("update.snapshot.webdav.download.plugin"))
    {
        setParameterValue(pDownloadFile, file);
    }
    else if (source.startsWith("update.snapshot.webdav.upload.plugin"))
    {
        setParameterValue(pUploadFile, file);
    }
    
    setParameterValue(pServer, host);
    // The port is written as decimal text, so 443 becomes "443".
    setParameterValue(pPort, Integer.toString(port));
    setParameterValue(pPath, pathOnly);

    // switch to https if no http is available
    if (!httpActivated && protocolParam.isParamAvailable() && protocolParam instanceof StringrangeParameter)
    {
        ((StringrangeParameter) protocolParam).setCurrentContent(httpsProtocol);
    }
   
  }

  private void copyHttpParamsToHttpsParams(){
      
    // Used by fileSelected before the https fields are filled, so that credentials and proxy
    // entered for http carry over.
    String httpsProtocol = "https";
    String httpProtocol = "http";  
      
    Parameter pUserHttps = getParams().getParameter("firmware_snapshot." + httpsProtocol + ".username");
    Parameter pPasswordHttps = getParams().getParameter("firmware_snapshot." + httpsProtocol + ".crypt_password");
    Parameter pProxyHttps = getParams().getParameter("firmware_snapshot." + httpsProtocol + ".proxy");
    Parameter pProxyPortHttps = getParams().getParameter("firmware_snapshot." + httpsProtocol + ".proxy_port");
    Parameter pUser = getParams().getParameter("firmware_snapshot." + httpProtocol + ".username");
    Parameter pPassword = getParams().getParameter("firmware_snapshot." + httpProtocol + ".crypt_password");
    Parameter pProxy = getParams().getParameter("firmware_snapshot." + httpProtocol + ".proxy");
    Parameter pProxyPort = getParams().getParameter("firmware_snapshot." + httpProtocol + ".proxy_port");
      
     
    // Each value is copied only when both the http and https parameters are available, so a
    // missing field on either side skips that pair alone.
    if (pUser.isParamAvailable() && pUserHttps.isParamAvailable())
    {
        setParameterValue(pUserHttps, pUser.getCurValue());
    }
    // The password is copied from the raw current content of the StringParameter rather than from
    // getCurValue.
    if (pPassword.isParamAvailable() && pPasswordHttps.isParamAvailable() && pPassword instanceof StringParameter)
    {
        setParameterValue(pPasswordHttps, ((StringParameter)pPassword).getCurContent().toString());
    }
    if (pProxy.isParamAvailable() && pProxyHttps.isParamAvailable())
    {
        setParameterValue(pProxyHttps, pProxy.getCurValue());
    }
    if (pProxyPort.isParamAvailable() && pProxyPortHttps.isParamAvailable())
    {
        setParameterValue(pProxyPortHttps, pProxyPort.getCurValue());
    }
  }
  
    /** Sets the value of a file parameter to a StringParameter or StringRangeParameter
     * 
     *
     */
    private void setParameterValue(Parameter param, String value)
    {
        // Casts to StringParameter, so every parameter passed in must be one. It replaces the
        // whole document text from offset 0 to its length, so old text never remains in front of
        // or behind the new value.
        try
        {
            StringParameter sparam = (StringParameter) param;
            PlainDocument doc = sparam.getModel();
            doc.replace(0, doc.getLength(), value, null);
        }
        catch (BadLocationException ex)
        {
            // A bad document offset is reported through the error handler with this panel as
            // parent, and the field keeps its previous text.
            ConfDlgErrorHandler.showError(ex, this);
        }
    }

  /** Receives property change events from plugins which changes the parameter values of the dialog
     */
  public void propertyChange(PropertyChangeEvent evt)
  {
    // The two checks are independent rather than else-if, so a name that matched both would run
    // both branches.
    String property = evt.getPropertyName();
    
    //if property ends with WEBDAV FILE a file was selected by the plugin
    if (property.endsWith("WEBDAVFILE"))
    {
        //cast the object to webdav
      WebdavFileData data = (WebdavFileData)evt.getNewValue();
      // The full property name is passed on as the source, and fileSelected tells upload from
      // download by its prefix.
      fileSelected(data, property);
    }
    //if download filename is selected by the plugin panel, display the path at the SETUP
     if (property.equals(SNAPSHOT_FILE_PATH_PARAM))
    {
      setParameterValue(fileDownloadFilename, ((File)evt.getNewValue()).getAbsolutePath());
    }
  }

    public void init(Window parentWindow, ParameterSet parameterSet)
    {
        // The parameter set must be stored first because fileSelected and setParameterValue read
        // it later through getParams.
        this.setParams(parameterSet);
        LabeledParamGuiComp downloadLPGC;
        destPanel = new JPanel();
        IConfDlgService service;


        //check if it's download or upload
        if (upload)
        {
            // Creates only the context the current direction needs; addService reads the matching
            // field, which is why addService must not run before this point.
            contextSnapshotUpload = new ConfDlgPluginContext();
        }
        else
        {
            contextSnapshotDownload = new ConfDlgPluginContext();
        }

        JPanel ftpPanel = new JPanel();
        JPanel filePanel = new JPanel();

        // Both http panels are built before the protocol check, so the webdav plugins are
        // initialized with the shared context even when no card layout is set up.
        JPanel httpPanel = getHttpPanel(parentWindow, parameterSet, "http");
        JPanel httpsPanel = getHttpPanel(parentWindow, parameterSet, "https");

        //create instance of ParamPanelBuilder executes the provside panel builder settings to build up the panel
        ParamPanelBuilder ppbFtp, ppbFile;
        //get value and cast it to StringrangeParameter which holds a list of IDs and name a current value...
        Parameter protoParam = parameterSet.getParameter("firmware_snapshot.proto");

       
        // The ftp and file panels are filled and the card layout is installed only when the
        // protocol parameter is a range parameter; otherwise both panels stay empty.
        if (protoParam instanceof StringrangeParameter)
        {
            StringrangeParameter protoRange = (StringrangeParameter) protoParam;
            ppbFtp = new ParamPanelBuilder(ftpPanel, true);
            ppbFtp.setPrefWidth(inputCompWidth);
            //add Jtextfields

            ppbFtp.addParams(parameterSet.getParameter("firmware_snapshot.ftp.server"),
                    parameterSet.getParameter("firmware_snapshot.ftp.port"),
                    parameterSet.getParameter("firmware_snapshot.ftp.path"));
            
            if (upload)
            {
                // --- FTP Upload ---
                ppbFtp.addParam(parameterSet.getParameter("firmware_snapshot.ftp.upload_filename"));
                // The indent makes the custom firmware name appear as a sub option of the upload
                // filename, and restoreDefaultInsets returns the builder to normal insets for the
                // fields that follow.
                ppbFtp.indent();
                ppbFtp.addParam(parameterSet.getParameter("firmware_snapshot.custom_firmware_name"));
                ppbFtp.restoreDefaultInsets();
            }
            else
            {
                // --- FTP Download ---
                ppbFtp.addParam(parameterSet.getParameter("firmware_snapshot.ftp.download_filename"));
            }
            
            Parameter ftpPWParam = parameterSet.getParameter("firmware_snapshot.ftp.password");
            ftpPWParam.setEncrypter(ConfDlgIcaCrypt.getDefaultInstance());
            ppbFtp.addParams(parameterSet.getParameter("firmware_snapshot.ftp.username"), ftpPWParam);
            // Each call appends a snapshot service component to the end of the given builder, so
            // every destination card gets its own component.
            addService(parameterSet, ppbFtp);

            //filePanel-builder
            ppbFile = new ParamPanelBuilder(filePanel, true);
            ppbFile.setPrefWidth(inputCompWidth);

            if (upload)
            {
                ppbFile.addParam(parameterSet.getParameter("firmware_snapshot.file.upload_filename"));
                ppbFile.indent();
                ppbFile.addParam(parameterSet.getParameter("firmware_snapshot.custom_firmware_name"));
                ppbFile.restoreDefaultInsets();

                // USB device selection
                ConfDlgPluginContext context = new ConfDlgPluginContext();

                // The USB device service gets a fresh local context without this panel as
                // listener, so its events do not reach propertyChange.
                service = ConfDlgPluginUtil.getService("snapshot_usb_device");
                Object data = this.getParams();

                //initialize the struct, pass to it a filled plugincontext and the parameter available for the select
                service.initialize(context, data);

                //retreive component for placing on the panel

                JComponent jBFileSnapshot = service.getComponent();
                ppbFile.addComponent(jBFileSnapshot);
            }
            else
            {
                // --- File Download ---
                fileDownloadFilename = parameterSet.getParameter("firmware_snapshot.file.download_filename");
                downloadLPGC = ppbFile.addParam(fileDownloadFilename);
                
                // The download path chooser is added only when its service is defined. Its context
                // has this panel as listener, so events it fires under the download filename
                // property fill fileDownloadFilename.
                if (ConfDlgPluginUtil.isServiceDefined("system.snapshot.file.select.downloadpath"))
                {
                    service = ConfDlgPluginUtil.getService("system.snapshot.file.select.downloadpath");
                              
                    Object[] data =
                    {
                        parentWindow, parameterSet
                    };
                    
                    ConfDlgPluginContext context = new ConfDlgPluginContext();
                              

                    context.addPropertyChangeListener(this);
                              
                    service.initialize(context, data);
                             
                    JComponent pluginComp = service.getComponent();

                // Places the chooser component directly behind the filename input field with a gap
                // of 2.
                downloadLPGC.getComp().addComponentBehindInputComponent(pluginComp,
                        2, 0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST);
                }
                
            }
            addService(parameterSet, ppbFile);

            // Card names match the protocol values, so show can use the current value unchanged: a
            // value of "ftp" displays ftpPanel. An unknown value matches no card, and CardLayout
            // then leaves the display unchanged.
            destPanel.setLayout(new CardLayout());
            destPanel.add(httpPanel, "http");
            destPanel.add(httpsPanel, "https");
            destPanel.add(ftpPanel, "ftp");
            destPanel.add(filePanel, "file");
           
            String startSelectedValue = protoRange.getCurValue();
            CardLayout cl = (CardLayout) destPanel.getLayout();
            cl.show(destPanel, startSelectedValue);
        }//end if(cast was true)

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        ppb.setPrefWidth(inputCompWidth);
        setBorder(BorderFactory.createEmptyBorder(ConfDlgGUIConstants.stdIns.top, ConfDlgGUIConstants.stdIns.left,
                ConfDlgGUIConstants.stdIns.bottom, ConfDlgGUIConstants.stdIns.right));
        // Upload offers leavedomain and download offers resetwfs, placed above the destination
        // settings.
        if (upload)
        {
            ppb.addParam(parameterSet.getParameter("firmware_snapshot.leavedomain"));
        }
        else
        {
            ppb.addParam(parameterSet.getParameter("firmware_snapshot.resetwfs"));
        }
        // With the protocol selectable, the selector and the card panel are shown. Otherwise the
        // http panel and the file panel are stacked directly, with no switching.
        if (protoParam.isParamAvailable())
        {
            ppb.addParam(protoParam, false);
            ppb.addComponentFilled(destPanel);
        }
        else
        {
            ppb.addComponentFilled(httpPanel);
            ppb.addComponentFilled(filePanel);
        }
        
       // If the protocol input is not a JComboBox, the listener goes onto a detached combo box
       // that is never displayed, so no card switching happens.
       JComboBox<?> cbox = new JComboBox<>();
        if (protoParam.getGuiInputComp() instanceof JComboBox)
            {
                cbox = ((JComboBox<?>) protoParam.getGuiInputComp());
            }

    // A JComboBox fires a deselect event for the old item and a select event for the new one, so
    // show runs twice and ends on the newly selected card. The items must be StringrangeItem
    // instances.
    cbox.addItemListener(new ItemListener()
    {
              public void itemStateChanged(ItemEvent e)
                {
                  
                    CardLayout cl = (CardLayout) destPanel.getLayout();                        
                    String strItem = ((StringrangeItem) e.getItem()).getValue();
                        
                    cl.show(destPanel, strItem);
                }
            });

    }//end of init

    
    //for upload and download differet http Panels are getting
    //creates the HTTP/HTTPS panel for up/-download settings (is uses also for both, http and https, only used that different paramteters from the parameterset will be used)
    private JPanel getHttpPanel(Window parentWindow,  ParameterSet parameterSet, String protocol)
    {
        // Builds one destination panel from the parameter keys for the given protocol. Because
        // only the prefix differs, the same code serves both "http" and "https".
        JPanel httpPanel = new JPanel();
        IConfDlgService service;
        Parameter pPassword = parameterSet.getParameter("firmware_snapshot." + protocol + ".crypt_password");
        // The password parameter receives the default encrypter before the builder adds it to the
        // panel.
        pPassword.setEncrypter(ConfDlgIcaCrypt.getDefaultInstance());
        Parameter pUser = parameterSet.getParameter("firmware_snapshot." + protocol + ".username");
        Parameter pProxy = parameterSet.getParameter("firmware_snapshot." + protocol + ".proxy");
        Parameter pProxyPort = parameterSet.getParameter("firmware_snapshot." + protocol + ".proxy_port");
        
        Parameter pDownloadFile = parameterSet.getParameter("firmware_snapshot." + protocol + ".download_filename");
        Parameter customFirmwareNameParam = parameterSet.getParameter("firmware_snapshot.custom_firmware_name");
        Parameter pPath = parameterSet.getParameter("firmware_snapshot." + protocol + ".path");
        Parameter pPort = parameterSet.getParameter("firmware_snapshot." + protocol + ".port");
        Parameter pServer = parameterSet.getParameter("firmware_snapshot." + protocol + ".server");
        Parameter pUploadFile = parameterSet.getParameter("firmware_snapshot." + protocol + ".upload_filename");
        
        ParamPanelBuilder ppbHttp = new ParamPanelBuilder(httpPanel, true);
        ppbHttp.addParams(pServer, pPort, pPath);
        
        //check if its a upload
        if (upload)
        {
            LabeledParamGuiComp pgcUpload = ppbHttp.addParam(pUploadFile);
            ppbHttp.indent();
            ppbHttp.addParam(customFirmwareNameParam);
            ppbHttp.restoreDefaultInsets();
                        
            // The service is fetched and initialized before isServiceDefined is checked. Only the
            // placement behind the upload field depends on that check.
            service = getService("update.snapshot.webdav.upload.plugin");
            Object[] uploadData =
            {
                parentWindow, pUploadFile.getGuiRepresentation(true)
            };
             
            // Uses the shared context, so file selections from this plugin reach propertyChange,
            // and fileSelected matches this same service id against the property name.
            service.initialize(context, uploadData);
            
            JComponent uploadComp = service.getComponent();
            
            if (isServiceDefined("update.snapshot.webdav.upload.plugin"))
            {
            pgcUpload.getComp().addComponentBehindInputComponent(uploadComp, 2, 0, 0,
                    GridBagConstraints.NONE, GridBagConstraints.WEST);
            }
             
            pgcUpload.addComp2Ctrl(uploadComp);
        }
        //else download file
        else
        {
            LabeledParamGuiComp pgcDownload = ppbHttp.addParam(pDownloadFile);
            
            //context used additional the plugin where the folder should be selected(show the path), to show the path in that dialog
            Object[] downloadData =
            {
                parentWindow, pDownloadFile.getGuiRepresentation(true)
            };
            
            // Mirrors the upload branch for download; fileSelected maps events whose name starts
            // with this id to the download filename field.
            service = getService("update.snapshot.webdav.download.plugin");
            
            service.initialize(context, downloadData);
            
            JComponent downloadComp = service.getComponent();
            if (isServiceDefined("update.snapshot.webdav.download.plugin"))
            {
            pgcDownload.getComp().addComponentBehindInputComponent(downloadComp, 2, 0, 0,
                    GridBagConstraints.NONE, GridBagConstraints.WEST);
            }
            
            pgcDownload.addComp2Ctrl(downloadComp);
        }
        // The credential and proxy fields follow the filename fields, and their keys use the same
        // protocol prefix as the rest of the panel.
        ppbHttp.addParams(pUser, pPassword, pProxy, pProxyPort);
        this.addService(parameterSet, ppbHttp);

        return httpPanel;
    }

  /**
   * Called once for each destination builder: twice from the http panels and once each for ftp and
   * file when those are built. The same snapshot service is therefore initialized several times
   * with the same direction context, and a new component from each run is appended to the given
   * builder.
   */
  private void addService(ParameterSet parameterSet, ParamPanelBuilder ppb)
  {
      JComponent service;
      IConfDlgService uploadSnapshotService;
      IConfDlgService downloadSnapshotService;
      
      if (upload)
      {
          uploadSnapshotService = ConfDlgPluginUtil.getService("snapshot_upload");
          // The whole parameter set is the initialization data for both directions.
          Object uploadSnapshotData = parameterSet;
          uploadSnapshotService.initialize(contextSnapshotUpload, uploadSnapshotData);
          service = uploadSnapshotService.getComponent();
      }
      else
      {
          downloadSnapshotService = ConfDlgPluginUtil.getService("snapshot_download");
          Object downloadSnapshotData = parameterSet;
          downloadSnapshotService.initialize(contextSnapshotDownload, downloadSnapshotData);
          
          service = downloadSnapshotService.getComponent();
      }
      ppb.addComponent(service);
  }

  public void dispose()
  {
      
    // Only the shared context is detached here. The null check makes a second dispose call do
    // nothing further.
    super.dispose();
    if (context != null)
    {
        context.removePropertyChangeListener(this);
        context = null;
    }
  }
}
