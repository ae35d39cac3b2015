/*
 * Builds the local device's view of setup data for the configuration dialog from a settings
 * document and a parameter list. The constructor reads product info first, then loads every
 * runtime parameter value with its value and instance origin into a shared Values store, then
 * collects display modes, CUPS printers and services from the document. The product name and
 * version read first are what the OS and version queries later test. Accessors hand out the
 * collected stores, and Swing helpers colour check boxes by whether a value came from a profile or
 * user level. Subclasses can override createVnO and getParamValue to change how values are stored
 * and written back.
 */
package de.zalrono.setup;

import de.zalrono.iml.AttributeValue;
import de.zalrono.iml.DocumentException;
import de.zalrono.iml.Element;
import de.zalrono.iml.IMLDocument;
import de.zalrono.iml.TreePath;
import de.zalrono.rm.confdlg.dsa.ConfDlgDSAServiceDefinition;
import de.zalrono.rm.confdlg.dsa.ConfDlgDSAServiceDefinitionImpl;
import de.zalrono.rm.confdlg.dsa.ConfDlgDSAServiceImpl;
import de.zalrono.rm.confdlg.guiparam.param.ValueNOrigin;
import de.zalrono.rm.confdlg.guiparam.ui.LockedSettingChB;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.guiparam.util.FirmwareUtil;
import de.zalrono.rm.confdlg.param.core.ConfigValues;
import de.zalrono.rm.confdlg.param.core.IChooseVariableDlgFactory;
import de.zalrono.rm.confdlg.param.core.LimitedAccessObject;
import de.zalrono.rm.confdlg.param.core.PropertyObject;
import de.zalrono.rm.confdlg.param.core.Values;
import de.zalrono.tcs.param.AllValuesParamAttributes;
import de.zalrono.tcs.param.Instance;
import de.zalrono.tcs.param.InstanceParameter;
import de.zalrono.tcs.param.Parameter;
import de.zalrono.tcs.param.ParameterAttributes;
import de.zalrono.tcs.param.ParameterList;
import de.zalrono.tcs.param.Template;
import de.zalrono.tcs.param.TypedParameter;
import de.zalrono.util.CupsPrinters;
import de.zalrono.util.ITAbstractVersionNumber;
import de.zalrono.util.Modelines;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LocalDevice implements PropertyObject, LimitedAccessObject {

  private static final Log log = LogFactory.getLog(LocalDevice.class);
  private static final TreePath PRODUCT_PATH = new TreePath("vlist", "product");
  /**
   * Template names end in "%"; an instance of the input-modules template makes touchscreen support
   * count as enabled.
   */
  private static final String X_SERVER_INPUTMODULES = "x.server.inputmodules%";
  private static final String USERINTERFACE_TOUCHSCREEN_DRIVERDEFAULT =
      "userinterface.touchscreen.driverdefault%";
  /**
   * Full name of the driver parameter inside the touchscreen driver-default template, used to find
   * the driver an instance belongs to.
   */
  private static final String USERINTERFACE_TOUCHSCREEN_DRIVERDEFAULT_DRIVER =
      USERINTERFACE_TOUCHSCREEN_DRIVERDEFAULT + ".driver";
  
  private static final String PRODUCTNAME = "productname";
  private static final String PRODUCTVERSION = "version";
  private static final String UPDATEPREFIX = "updateprefix";

  private static final TreePath X_DRIVERS_CURRENTDRIVER = 
      new TreePath("x", "drivers", "currentdriver");
  private static final TreePath PRINT_CUPS = 
      new TreePath("print", "cups");
  private RGChBFactory rgChBFac;
  /**
   * Shared with subclasses and returned by getValues; filled once during construction.
   */
  protected Values vals = new Values();
  private Modelines modeLines = new Modelines();
  private CupsPrinters cupsprinters = new CupsPrinters();
  private final static String MODE = "mode";
  private final static String NAME = "name";
  
  private final Logger logger = Logger.getLogger(getClass().getName());
  
  private String productName;
  private ITAbstractVersionNumber productVersion = null;
  private String updatePrefix;
  /**
   * Only ever set to -1 in this class, so getFWID returns -1 here.
   */
  private int firmwareID;
  private boolean isEmergencyBoot;
  private int showQuickLinkPanel;
  private boolean isLimitedAccess;
  /**
   * Keyed by service id, so a later service with the same id replaces an earlier one.
   */
  private Hashtable<String, ConfDlgDSAServiceDefinition> hashServices = 
      new Hashtable<String, ConfDlgDSAServiceDefinition>();
  private static final String MANUFACTURER = "manufacturer";
  private static final String CUPS_PPD = "ppd";
  private static final String MODEL = "model";

  public LocalDevice(IMLDocument vlist, ParameterList paramList, boolean isEmergencyBoot, int showQuickLinkPanel)
      throws DocumentException {
    this.isEmergencyBoot = isEmergencyBoot;
    this.showQuickLinkPanel = showQuickLinkPanel;
    // Runs first because productName and productVersion feed isCE, isUMA and the version checks.
    initFw(vlist);
    // Parameter values must be loaded before anything reads vals; the later steps only fill mode
    // lines, printers and services.
    initValueObject(paramList);
    initModeLines(vlist);
    initCupsPrinters(vlist);
    Element el_services = vlist.getRoot().getChild("services");
    readServices(el_services);
  }

  private void initValueObject(ParameterList paramList) {
    // defaults from not instantiable parameters
    handleNotInstanceParams(paramList);

    // defaults and real instances from instantiable parameters
    handleInstanceParams(paramList);

    // touchscreen flag and driver defaults from the touchscreen templates
    initTSDefaults(paramList);
  }

  private void handleNotInstanceParams(ParameterList paramList) {
    Iterator<TypedParameter> niParams = paramList.getNIParams();
    while (niParams.hasNext()) {
      TypedParameter param = niParams.next();
      // -1 marks a value that belongs to no instance.
      putValue(param, -1, false);
    }
  }

  private void handleInstanceParams(ParameterList paramList) {
    Iterator<Template> templates = paramList.getTemplates();
    while (templates.hasNext()) {
      Template template = templates.next();
      Iterator<Instance> instanceIter = template.getInstances();
      while (instanceIter.hasNext()) {
        Instance instance = instanceIter.next();
        // A deletable instance is registered as a real instance with origin "profile" or "tc" and
        // gets no template defaults; any other instance first gets every template parameter's
        // default under its own number.
        if (instance.isDeleteable()) {
          int id = instance.getInstNr();
          String guid = instance.getUUID();
          String instOrg = instance.isProfileInstance() ? "profile" : "tc";
          // Adding real instance directly - needed for deletable instances
          vals.addRealInstance(template.getName(), id, instOrg, "", guid);
        } else {
          // first put all template default values for this instance
          int id = instance.getInstNr();
          Iterator<TypedParameter<? extends ParameterAttributes>> iter = 
              template.getTemplateParams();
          while (iter.hasNext()) {
            TypedParameter param =  iter.next();
            putValue(param, id, false);
          }
        }
        // The set parameters of every instance are stored after the defaults, so under the same
        // name and number they replace the template values.
        Iterator<InstanceParameter<? extends ParameterAttributes>> instParams = 
            instance.getSetParams();
        while (instParams.hasNext()) {
          InstanceParameter param = instParams.next();
          // The deletable flag lets putValue mark a thin-client value on such an instance with
          // instance origin "tc".
          putValue(param, instance.getInstNr(), instance.isDeleteable());
        }
      }
    }
  }

  /**
   * Picks the value by precedence: user, then user group, then thin-client group, then the
   * thin-client value, then the default, and records where it came from. Non-runtime parameters
   * are skipped. Any attribute type other than AllValuesParamAttributes throws. Example: a
   * parameter with no user or group values, value "1" and default "0" stores value "1", default
   * "0", value origin "tc", instance origin "default".
   */
  protected void putValue(Parameter param, int instNr, boolean delInstParam) {
    if (!param.isRuntime()) return;
    String valOrigin = "tc";
    String instOrigin = "default";
    String value;
    String defaultValue = param.getDefaultvalue();
    // A null default becomes "" so decode below always gets a string.
    if (defaultValue == null) {
      defaultValue = "";
    }
    
    if (!(param.getAttributeList() instanceof AllValuesParamAttributes)) {
      throw new RuntimeException("Internal data structure error: "
          +"alle parameters in LocalDevice need AllValuesParamAttributes attributes");
    }
    AllValuesParamAttributes paramAttributes = (AllValuesParamAttributes) param.getAttributeList();
    if (paramAttributes.getUserValue() != null) {
      // user value
      value = paramAttributes.getUserValue();
      instOrigin = "user";
      valOrigin = "user";
    } else if (paramAttributes.getUserGroupValue() != null) {
      // user group value
      value = paramAttributes.getUserGroupValue();
      instOrigin = "profile"; // user instance origin is equal to user group instance origin
      valOrigin = "profile"; // user value origin is equal to profile value origin
    } else if (paramAttributes.getGroupvalue() != null) {
      // thin client group value
      value = paramAttributes.getGroupvalue();
      instOrigin = "profile"; // tc instance origin is equal to profile instance origin
      valOrigin = "profile"; // value origin is profile value origin
    } else if (param.getValue() != null) {
      // thin client value
      value = param.getValue();
      // for a instance with bit1 equal 1, the value is not always from thinclient values
      // so, need default handle it.
      if (delInstParam) {
        // Only values on deletable instances get instance origin "tc"; other thin-client values
        // keep "default".
        instOrigin = "tc"; // tc value origin is equal to tc instance origin
      }
    } else {
      // default value
      value = param.getDefaultvalue();
      if (value == null) {
        value = "";
      }
      instOrigin = "default";
    }
    // Both the value and the default are decoded over their full length before storing.
    value = ValueNOrigin.decode(value, 0, value.length());
    defaultValue = ValueNOrigin.decode(defaultValue, 0, defaultValue.length());
    vals.putVO(param.getName(), instNr, createVnO(value, defaultValue, valOrigin, instOrigin));
  }

  protected ValueNOrigin createVnO(String value, String defaultValue, String valOrigin, 
      String instOrigin) {
    return new ValueNOrigin(value, defaultValue, valOrigin, instOrigin, false, 
        null, false);
  }

  /**
   * Returns the plain value here; the mock subclass wraps it with variable markers.
   */
  protected String getParamValue(String value, String variableValue, boolean varButState) {
    return value;
  }
  
  private Template findTemplate(ParameterList paramList, String templateName) {
    Iterator<Template> tmpls = paramList.getTemplates();
    while (tmpls.hasNext()) {
      Template template = tmpls.next();
      if (template.getName().equals(templateName)) {
        return template;
      }
    }
    return null;
  }

  private void initTSDefaults(ParameterList paramList) {
    Template inputModulTempl = findTemplate(paramList, X_SERVER_INPUTMODULES);
    // True only when the input-modules template exists and has at least one instance.
    vals.setTsEnabled(inputModulTempl != null && inputModulTempl.getInstances().hasNext());

    Template tsDefTempl = findTemplate(paramList, USERINTERFACE_TOUCHSCREEN_DRIVERDEFAULT);
    if (tsDefTempl != null) {
      Iterator<Instance> insts = tsDefTempl.getInstances();
      while (insts.hasNext()) {
        Instance instance = insts.next();
        Iterator<InstanceParameter<? extends ParameterAttributes>> params 
          = instance.getSetParams();
        String driverName = null;
        // first loop: search driver parameter
        while (params.hasNext() && (driverName == null)) {
          InstanceParameter parameter = params.next();
          String paramName = parameter.getName();
          if (USERINTERFACE_TOUCHSCREEN_DRIVERDEFAULT_DRIVER.equals(paramName)) {
            driverName = parameter.getDefaultvalue();
          }
        }
        if (driverName != null) {
          // second loop: handle all instance parameters
          params = instance.getSetParams();
          while (params.hasNext()) {
            InstanceParameter param = params.next();
            // Keeps only the text after the last dot, e.g. "a.b.calib" becomes "calib"; a name
            // without a dot is kept whole.
            String shortPName = param.getName().substring(param.getName().lastIndexOf('.') + 1);
            String defValue = param.getDefaultvalue();
            // The instance's set parameters are stored as defaults for that driver, the driver
            // parameter itself included.
            vals.putTSDriverDefault(driverName, shortPName, defValue);
          }
        }
      }
    }
  }
  
  private void initFw(IMLDocument vlist) throws DocumentException {
    Element prodEl = vlist.getElement(PRODUCT_PATH);
    productName = prodEl.getChild(PRODUCTNAME).getValueAttrValue().getDecodedValue();
    try {
      String version = prodEl.getChild(PRODUCTVERSION).getValueAttrValue().getDecodedValue();
      // The empty braces make an anonymous subclass; the starting value 0.0.0 is overwritten by
      // parse.
      productVersion = new ITAbstractVersionNumber(0, 0, 0) {
      };
      productVersion.parse(version);
    } catch (Exception e) {
      log.error(e.getLocalizedMessage(), e);
      // On any read or parse error the version stays null, so isLinuxV5orHigher and
      // isLinuxV6orHigher return false.
      productVersion = null;
    }
    firmwareID = -1;
    try {
      updatePrefix = prodEl.getChild(UPDATEPREFIX).getValueAttrValue().getDecodedValue();
    } catch (DocumentException e) {
      log.warn("Parameter 'product."+UPDATEPREFIX+"' not available in setup data. Set value to empty string.");
      log.debug(e.getLocalizedMessage(), e);
      // A missing update prefix is not fatal; it falls back to "".
      updatePrefix = "";
    }
  }

  /**
   * Reads the current display driver, then lists its valid modes grouped by colour depth. Each
   * missing node logs and returns, leaving modeLines empty or partly filled.
   */
  private void initModeLines(IMLDocument vlist) {
    Element driverEl;
    try {
      driverEl = vlist.getRoot().getSubElement(X_DRIVERS_CURRENTDRIVER);
    } catch (DocumentException e) {
      logger.log(Level.SEVERE, "Parameter \"" + X_DRIVERS_CURRENTDRIVER + "\" not found");
      return;
    }
    String driverName;
    try {
      driverName = driverEl.getValueAttrValue().getDecodedValue();
    } catch (DocumentException e) {
      // If the node has no value attribute, its defaultvalue attribute is used instead.
      try {
        driverName = driverEl.getAttrValue("defaultvalue").getDecodedValue();
      } catch (DocumentException e1) {
        logger.log(Level.SEVERE, "Value of \"" + X_DRIVERS_CURRENTDRIVER + "\" not found");
        return;          
      }
    }
    // The driver name becomes a path element, e.g. driver "vesa" gives x.drivers.vesa.valid, whose
    // children are colour depth nodes.
    TreePath modeTreePath = new TreePath("x", "drivers", driverName, "valid");
    try {
      Element validModeRoot = vlist.getRoot().getSubElement(modeTreePath);
      Iterator<Element> colDepthElIt = validModeRoot.getChildren();
      while(colDepthElIt.hasNext()) {
        readModesOfColDepth(colDepthElIt.next());
      }
    } catch (DocumentException e) {
      logger.log(Level.SEVERE, "Node \"" + modeTreePath + "\" not found");
      return;          
    }
  }

  private void readModesOfColDepth(Element colDepthEl) {
    String colDepth = colDepthEl.getName();
    Iterator<Element> modeElIt = colDepthEl.getChildren();
    while(modeElIt.hasNext()) {
      Element mode = modeElIt.next();
      // Only non-template children whose name begins with "mode" are read; a child without a
      // readable name default is logged and skipped.
      if (mode.getName().startsWith(MODE) && !Template.isTemplateNode(mode.getName())) {
        try {
          Element modeName = mode.getChild(NAME);
          AttributeValue val = modeName.getAttrValue("defaultvalue"); 
          String resNfreq = val.getDecodedValue();
          addModeLine(resNfreq, colDepth);
        } catch (DocumentException e) {
          logger.log(Level.WARNING, "Node \"" + new TreePath(mode.getPathToRoot(), 
                  new TreePath(NAME)) + "\" not found or without defaultvalue");
        }
      }
    }
  }

  private void addModeLine(String resNfreq, String colDepth) {
    try {
      // The colour depth node name must parse as an integer; a bad depth or mode string is logged
      // and skipped, not thrown.
      modeLines.addModeline(new Modelines.ResolutionNFrequency(resNfreq), Integer.parseInt(colDepth));
    } catch (Exception e) {
      logger.log(Level.WARNING, "Invalid mode \"" + colDepth + ":" + resNfreq + "\"");
    }
  }

  private void initCupsPrinters(IMLDocument vlist) {
    Element cupsEl;
    try {
      cupsEl = vlist.getRoot().getSubElement(PRINT_CUPS);
    } catch (DocumentException e) {
      logger.log(Level.SEVERE, "Parameter \"" + PRINT_CUPS + "\" not found");
      return;
    }
    Iterator<Element> cupsElIt= cupsEl.getChildren();
    readManuPrinterPPD(cupsElIt);
  }

  private void readManuPrinterPPD(Iterator<Element> cupsElIt) {
    while(cupsElIt.hasNext()) {
      Element cups = cupsElIt.next();
      String nodeName = cups.getName();
      // Reads each "model" child except template nodes ending in "%"; a missing manufacturer, name
      // or ppd child skips that printer with a warning.
      if (nodeName.startsWith(MODEL) && !(nodeName.endsWith("%"))) {
        try {
          String manufacturer = cups.getChild(MANUFACTURER).getValueAttrValue().getDecodedValue();
          String cupsPrinter = cups.getChild(NAME).getValueAttrValue().getDecodedValue();
          String ppd = cups.getChild(CUPS_PPD).getValueAttrValue().getDecodedValue();
          addCupsPrinters(manufacturer, cupsPrinter, ppd);
        } catch (DocumentException e) {
          logger.log(Level.WARNING, "Node \"" + new TreePath(cups.getPathToRoot(), 
                  new TreePath(NAME)) + "\" not found or without defaultvalue");
        }
      }
    }
  }

  private void addCupsPrinters(String manufacturer, String cupsPrinter, String ppd) {
    try {
      cupsprinters.addCupsPrinters(new CupsPrinters.ManufacturerPrinter(manufacturer, cupsPrinter, ppd));
    } catch (Exception e) {
      logger.log(Level.WARNING, "Invalid cupsprinter \"" 
            + manufacturer +" "+ cupsPrinter +" "+ ppd +"\"");
    }
  }

  @Override
  public ConfigValues getValues() {
    return vals;
  }

  public String getUpdatePrefix() {
	return updatePrefix;
  }

  @Override
  public boolean isProfile() {
    return false;
  }

  @Override
  public int getFWID() {
    return firmwareID;
  }

  @Override
  public boolean isCE() {
    return FirmwareUtil.isCE(productName);
  }

  @Override
  public boolean isTkCE() {
    return FirmwareUtil.isTkCE(productName);
  }

  @Override
  public boolean isIgelCE() {
    return FirmwareUtil.isIgelCE(productName);
  }

  @Override
  public boolean isCEUD() {
    return false;
  }

  @Override
  public boolean isWinXP() {
    // Tests the JVM's os.name, not the product data; the mock overrides this to follow its chosen
    // OS.
    return System.getProperty("os.name").startsWith("Windows");
  }

  @Override
  public boolean isWinXPUD() {
    // Delegates so that an override of isWinXP also changes this result.
    return isWinXP();
  }

  @Override
  public boolean isUMA() {
    return productName.startsWith("IGEL Unified Management Agent");
  }

  @Override
  public boolean isLinux() {
    return System.getProperty("os.name").startsWith("Linux");
  }

  @Override
  public boolean isLinuxUD() {
    // Delegates to isLinux, so the mock's OS choice also decides the version checks below.
    return isLinux();
  }

  @Override
  public boolean isLinuxV5orHigher() {
    if (isLinuxUD()) {
      if (productVersion != null) {
        // Major version 5 or higher counts, e.g. 5.1 is true and 4.9 false.
        return productVersion.getMajorNumber() >= 5;
      }
    }
    return false;
  }
  
  @Override
  public boolean isLinuxV6orHigher() {
	if (isLinuxUD()) {
      if (productVersion != null) {
        return productVersion.getMajorNumber() >= 6;
      }
    }
    return false;
  }


  @Override
  public boolean isRM() {
    return false;
  }

  @Override
  public boolean isEmergencyBoot() {
    return isEmergencyBoot;
  }
  
  @Override
  public int showQuickLinkPanel() { 
	  return showQuickLinkPanel; 
  }
  
  @Override
  public boolean isLimitedAccess() {
    return isLimitedAccess;
  }

  /**
   * The model is selected when the value origin is neither "profile" nor "user", so values from
   * thin client or default levels show as not locked.
   */
  @Override
  public ButtonModel createBModel(ValueNOrigin.Origin origin) {
    ButtonModel model = new DefaultButtonModel();
    String valOrig = origin.getVOrg();
    // dependency to RedGreenCheckBox colors
    if (!"profile".equals(valOrig)
        && !"user".equals(valOrig)) {
      model.setSelected(true);
    } else {
      model.setSelected(false);
    }
    return model;
  }

  @Override
  public RGChBFactory getRGChBFactory() {
    // Created on first use and reused afterwards.
    if (rgChBFac == null) {
      rgChBFac = new LocalDeviceRGChBFactory();
    }
    return rgChBFac;
  }

  @Override
  public boolean supportsParamVariables() {
    // Follows isProfile, so it is false unless a subclass changes isProfile.
    return isProfile();
  }
  
  @Override
  public IChooseVariableDlgFactory getChooseVariableDlgFactory() {
    return null;
  }

  @Override
  public boolean useProfileParametrization() {
    return false;
  }

  @Override
  public boolean isMasterProfile() {
    return false;
  }

  /**
   * Uses the host name. If that lookup fails, it uses the hardware address of the first interface
   * that has one, as two-digit upper-case hex bytes joined by hyphens. For example, bytes 0x00
   * 0x1A 0x2B give "00-1A-2B". The buffer size of 17 fits six bytes. With no such interface or on
   * any error it returns a fixed name.
   */
  @Override
  public String toString() {
    try {
      return InetAddress.getLocalHost().getHostName();
    } catch (Exception e) {
      logger.log(Level.FINE, e.getMessage(), e);
      try {
        Enumeration<NetworkInterface> netInterfaces = NetworkInterface.getNetworkInterfaces();
        NetworkInterface networkInterface;
        do {
          if (!netInterfaces.hasMoreElements()) {
            return "IGEL Thin Client";
          }
          networkInterface = netInterfaces.nextElement();
        } while(networkInterface.getHardwareAddress() == null);
        byte[] address = networkInterface.getHardwareAddress();
        StringBuffer buf = new StringBuffer(17);
        for (int i=0; i< address.length; i++) {
          if (buf.length() > 0) {
            buf.append("-");
          }
          buf.append(String.format("%1$02X", address[i]));
        }
        return buf.toString();
      } catch (Exception e1) {
        logger.log(Level.FINE, e1.getMessage(), e1);
        return "IGEL Thin Client";
      }
    }
  }

  @Override
  public String originString() {
    return "tc";
  }

  @Override
  public Modelines getModelines() {
    return modeLines;
  }
  
  @Override
  public CupsPrinters getCupsPrinters() {
    return cupsprinters;
  }

  @Override
  public boolean showChangingDateDlg() {
    return false;
  }
  
  /**
   * Collects services from children named "serviceidentifier" plus a number. Each entry is keyed
   * by its "id" child and stores that number as the instance id.
   */
  private void readServices(Element el_services) {
    try {
      hashServices.clear();
      Iterator<Element> it = el_services.getChildren();
      while (it.hasNext()) {
        Element service = it.next();
        String servicename = service.getName();
        if (servicename.startsWith("serviceidentifier")) {
          // "serviceidentifier" is 17 characters long, so the rest is the instance suffix, e.g.
          // "serviceidentifier3" gives 3. The template node "%" is skipped.
          String tmp = servicename.substring(17).trim();
          if (!tmp.equals("%")) {
            try {
              int instanceid = Integer.valueOf(tmp);
              String serviceid = service.getChild("id").getValueAttrValue().getValue();
              hashServices.put(serviceid, 
                  new ConfDlgDSAServiceDefinitionImpl(new ConfDlgDSAServiceImpl(serviceid), 0, instanceid));
            } catch (NumberFormatException e) {
              // A non-numeric suffix skips only that entry.
              log.warn("Error parsing available services from settings document", e);
            }
          }
        }
      }
    } catch (Exception ex) {
      // Any other error ends the scan; services read before it stay in the table.
      log.fatal(ex.getLocalizedMessage(), ex);
    }
  }
  
  public Hashtable<String, ConfDlgDSAServiceDefinition> getDefinedServices() {
    // Returns the live table, not a copy.
    return hashServices;
  }
  
  public void setAdminLogin(boolean adminLogin) {
    // Limited access is the opposite of an admin login.
    isLimitedAccess = !adminLogin;
  }

  private static class LocalDeviceRGChBFactory extends RGChBFactory {

    public LocalDeviceRGChBFactory() {
      LockedSettingChB cb = new LockedSettingChB(new DefaultButtonModel());
      selectedIcon = cb.getSelectedIcon();
      unselectedIcon = cb.getIcon();
    }

    /**
     * Instance origin "profile" gets getCtrlIcon(false); any other origin gets getCtrlIcon(true).
     */
    @Override
    public Icon getInstanceIcon(String instOrigin) {
      return getCtrlIcon(!"profile".equals(instOrigin));
    }

    @Override
    public RedGreenCheckBox createRGChB(ButtonModel bm, String tooltip) {
      RedGreenCheckBox ret = new LockedSettingChB(bm);
      ret.setToolTipText(tooltip);
      return ret;
    }
  }
}
