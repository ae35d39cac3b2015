package de.zalrono.setup;

import de.zalrono.dmncom.DaemonCommunicator;
import de.zalrono.iml.AttributeValue;
import de.zalrono.iml.DocumentException;
import de.zalrono.iml.Element;
import de.zalrono.iml.IMLDocument;
import de.zalrono.iml.TreePath;
import de.zalrono.rm.confdlg.dsa.ConfDlgDSAServiceDefinition;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterDescription;
import de.zalrono.rm.confdlg.param.core.IParamSetDefinition;
import de.zalrono.tcs.param.AllValuesParamAttributes;
import de.zalrono.tcs.param.Instance;
import de.zalrono.tcs.param.ParamAttributesWithGuiInfo;
import de.zalrono.tcs.param.ParameterAttributes;
import de.zalrono.tcs.param.ParameterList;
import de.zalrono.tcs.param.Template;
import de.zalrono.tcs.param.TypedParameter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class which provides the gui with data from the parameter storage of the daemon.
 * Deals for example with the parameter value to label or tooltip conversion.
 *
 */
public class ConfDlgDataTC implements ConfDlgData {

    private static final Log log = LogFactory.getLog(ConfDlgDataTC.class.getName());

    /**
     * Will be placed before any parameter label key,
     * to act as a namespace.
     */
    private static final String LABEL_PREFIX = "userinterface.setup.displaynames.";

    /**
     * Key to find the currently configured locale in daemon parameter storage
     */
    private static final String LOCALE_CLASSPATH = "userinterface.language";

    /**
     * Key to find the currently active version of the firmware in daemon parameter storage
     */
    private static final String VERSION_CLASSPATH = "product.version";

    /**
     * Key to find the currently active Productname of the firmware in daemon parameter storage
     */
    private static final String PRODUCTNAME_CLASSPATH = "product.productname";

    /**
     * Key to find the currently configured tooltipdelay in daemon parameter storage.
     */
    private static final String TOOLTIP_DELAY = "userinterface.tooltipdelay";

    /**
     * Key to find the currently configured tooltipdisplaytime in daemon parameter storage
     */
    private static final String TOOLTIP_DISPLAYTIME = "userinterface.tooltipdisplaytime";

    /**
     * Key to find currently enabled or disabled tooltip in daemon parameter storage
     */
    private static final String TOOLTIP_ENABLED = "userinterface.enabletooltips";

    /**
     * Kept only when the parameter list has no TOOLTIP_ENABLED entry.
     */
    private static final boolean TOOLTIP_ENABLED_DEFAULT = true;

    /**
     * Default tooltip delay in milliseconds
     */
    private static final int TOOLTIP_DELAY_DEFAULT = 750;

    /**
     * Default tooltip display time in milliseconds
     */
    private static final int TOOLTIP_DISPLAYTIME_DEFAULT = 6000;

    /**
     * DEFAULT_LANGUAGE and DEFAULT_COUNTRY are returned only when the current locale is null or
     * empty.
     */
    public static final String DEFAULT_LANGUAGE = "en";
    public static final String DEFAULT_COUNTRY = "US";
    /**
     * Also the second lookup for every localised label, tooltip and range text.
     */
    public static final String DEFAULT_LOCALE = "en_US";

    /**
     * Firmware id used for all parameter descriptions, labels and tooltips
     */
    private static final int FIRMWAREID = -1;

    /**
     * Map which contains parameter class to param description relations.
     */
    private ParamDescSet allParams = new ParamDescSet();

    /**
     * Map which contains parameter class to label relations.
     */
    private HashMap<String, String> labels = new HashMap<>();

    /**
     * Map which contains parameter class to tooltip relations.
     */
    private HashMap<String, String> tooltips = new HashMap<>();

    /**
     * The currently configured locale.
     */
    private String currentLocale = DEFAULT_LOCALE;

    /**
     * The current version of the firmware currently present in the daemon.
     */
    private String currentVersion = "0.0.0";

    /**
     * The current product name of the firmware currently present in the daemon.
     */
    private String productName = "";


    /**
     * Flag to indicate if the tooltips should be Enabeled and displayed
     */
    private boolean tooltipEnabled = TOOLTIP_ENABLED_DEFAULT;

    /**
     * The tooltip delay in milliseconds (configured in 10ths of a second)
     */
    private int tooltipDeay = TOOLTIP_DELAY_DEFAULT;

    /**
     * The tooltip display time in milliseconds (configured in 10ths of a second)
     */
    private int tooltipDisplayTime = TOOLTIP_DISPLAYTIME_DEFAULT;

    /**
     * Must be set before readLicensedServices runs, because it reads the defined services from
     * here.
     */
    private LocalDevice locDevice;

    /**
     * Constructor which will setup to data for the provided parameters.
     *
     * @param plist - all parameters
     * @param locDev the local device
     */
    public ConfDlgDataTC(final ParameterList plist, final LocalDevice locDev) {
        // A null predefined locale means the locale is read from the parameter list.
        this(plist, locDev, null);
    }

    /**
     * Constructor which will setup to data for the provided parameters.
     * The locale will be set to the given predefinedLocale, rather than the one extracted from the plist.
     *
     * @param plist - all parameters
     * @param predefinedLocale to be used as locale
     * @param locDev the local device
     */
    public ConfDlgDataTC(final ParameterList plist, final LocalDevice locDev, final String predefinedLocale) {
        // Assigned first, because readLicensedServices dereferences locDevice.
        locDevice = locDev;
        readLicensedServices();
        // A predefined locale wins, and the LOCALE_CLASSPATH parameter below is then ignored.
        if (predefinedLocale != null)
            currentLocale = predefinedLocale;

        // Only simple parameters are scanned. Keys that are absent keep their defaults, and a
        // repeated key keeps its last value.
        final Iterator<TypedParameter<? extends ParameterAttributes>> iter =
                plist.getSimpleParams();
        while (iter.hasNext()) {
            TypedParameter typedParameter = iter.next();
            if (typedParameter.getName().equals(LOCALE_CLASSPATH)) {
                if (predefinedLocale == null)
                    currentLocale = getParamValue(typedParameter);
            } else if (typedParameter.getName().equals(VERSION_CLASSPATH)) {
                currentVersion = getParamValue(typedParameter);
            } else if (typedParameter.getName().equals(TOOLTIP_DELAY)) {
                String tmp = getParamValue(typedParameter);
                try {
                    // Configured in tenths of a second, so "8" becomes 800 ms. A null or
                    // non-numeric value falls back to 750 ms.
                    tooltipDeay = Integer.parseInt(tmp) * 100;
                } catch (NumberFormatException e) {
                    log.warn("Could not parse tooltip delay from parameter value" + e.getLocalizedMessage(), e);
                    tooltipDeay = TOOLTIP_DELAY_DEFAULT;
                }
            } else if (typedParameter.getName().equals(TOOLTIP_DISPLAYTIME)) {
                String tmp = getParamValue(typedParameter);
                try {
                    // "60" becomes 6000 ms, which equals the default.
                    tooltipDisplayTime = Integer.parseInt(tmp) * 100;
                } catch (NumberFormatException e) {
                    log.warn("Could not parse tooltip display time from parameter value" + e.getLocalizedMessage(), e);
                    tooltipDisplayTime = TOOLTIP_DISPLAYTIME_DEFAULT;
                }
            } else if (typedParameter.getName().equals(TOOLTIP_ENABLED)) {
                String temp = getParamValue(typedParameter);
                // True only for "true" in any case. Any other text, including null, gives false,
                // not the default of true.
                tooltipEnabled = Boolean.valueOf(temp);
            } else if (typedParameter.getName().equals(PRODUCTNAME_CLASSPATH)) {
                productName = getParamValue(typedParameter);
            }
        }
        // Runs after the scan, so labels use the final locale.
        initParamDescSet(plist, currentLocale);
    }

    /**
     * Returns the user group value, else the group value, else the plain value of the parameter.
     */
    private String getParamValue(TypedParameter typedParameter) {
        // Simple parameters must carry AllValuesParamAttributes, or the cast throws
        // ClassCastException. The result is null when all three values are null.
        AllValuesParamAttributes paramAttributes = (AllValuesParamAttributes)typedParameter.getAttributeList();
        String value;
        if (paramAttributes.getUserGroupValue() != null) {
            value = paramAttributes.getUserGroupValue();
        } else if (paramAttributes.getGroupvalue() != null) {
            value = paramAttributes.getGroupvalue();
        } else {
            value = typedParameter.getValue();
        }
        return value;
    }

    /**
     * Loads the licensed services from the daemon and updates the available services status. 
     */
    private void readLicensedServices() {
        final DaemonCommunicator dc = SetupMain.retrieveDaemonCom();
        try {
            // A service counts as licensed exactly when its ID is in this list.
            List<String> licensedServices = dc.getActivatedServices();
            Map<String, ConfDlgDSAServiceDefinition> definedServices = locDevice.getDefinedServices();
            for (ConfDlgDSAServiceDefinition oneService : definedServices.values()) {
                oneService.setLicensed(licensedServices.contains(oneService.getServiceID()));
            }           
        } catch (Exception ex) {
            log.error(ex.getLocalizedMessage(), ex);
        } finally {
            // Closed even when fetching the services fails.
            dc.close();
        }

    }


    /**
     * Method to init the label information for the fix instance parameter. All the labels of the sub parameter are read from the given document.
     *
     * @param doc            - the imldocument
     * @param plist          - the Parameterlist
     * @param language - current language
     */
    public void initFixInstanceLabels(final IMLDocument doc, final ParameterList plist,
                                      final String language) {
        // Labels come only from instances that cannot be deleted. A '%' in the template name is
        // replaced by the instance number, so "x%" with instance 3 gives "x3".
        try {
            final Element root = doc.getRoot();
            final Iterator<Template> templates = plist.getTemplates();
            while (templates.hasNext()) {
                final Template template = templates.next();
                final String templateName = template.getName();
                Iterator<Instance> insts = template.getInstances();
                while (insts.hasNext()) {
                    Instance instance = insts.next();
                    if (!instance.isDeleteable()) {
                        TreePath templPath = new TreePath(templateName.replace
                                ("%", Integer.toString(instance.getInstNr())));
                        Element instNode = root.getSubElement(templPath);
                        addInstanceLabels(instNode, language);
                    }
                }
            }

        } catch (DocumentException e) {
            log.error(e.getLocalizedMessage(), e);
        }

    }

    /**
     * Labels the direct children of the element. An element without children is labelled itself.
     * Deeper levels are not visited.
     */
    private void addInstanceLabels(final Element element, final String language) throws
            DocumentException {
        Iterator<Element> elemIter = element.getChildren();
        if (elemIter.hasNext()) {
            while (elemIter.hasNext()) {
                Element child = elemIter.next();
                AttributeValue displaynameValue =
                        child.getAttrValueOrNull("displayname");
                addElementLabelForLanguage(language, child, displaynameValue);
                AttributeValue tooltipValue =
                        child.getAttrValueOrNull("tooltip");
                addElementTooltipForLanguage(language, child, tooltipValue);
            }
        } else {
            AttributeValue displaynameValue =
                    element.getAttrValueOrNull("displayname");
            addElementLabelForLanguage(language, element, displaynameValue);
            AttributeValue tooltipValue =
                    element.getAttrValueOrNull("tooltip");
            addElementTooltipForLanguage(language, element, tooltipValue);
        }
    }


    private void addElementLabelForLanguage(String language, Element
            element, AttributeValue displaynameValue) {
        // A missing attribute stores an empty label, so existsParamLabel reports true for that
        // path. The entry is skipped only when the lookup returns null.
        String displayname = (displaynameValue == null) ? "" :
                getLocValueOrDefaultLoc(displaynameValue,
                        language, true);
        if (null != displayname) {
            String paramPath = element.getPathToRoot().subPath()
                    .toString();
            // An entry for the same path replaces the earlier one, including one from
            // initParamDescSet.
            labels.put(paramPath, displayname);
            if (log.isTraceEnabled()) {
                log.trace("put value in label list:"
                        + paramPath + " - displayname=" + displayname);
            }
        }
    }

    private void addElementTooltipForLanguage(String language, Element
            element, AttributeValue tooltipValue) {
        // As with labels, a missing attribute stores an empty tooltip.
        String tooltip = (tooltipValue == null) ? "" : getLocValueOrDefaultLoc(tooltipValue,
                language, true);
        if (null != tooltip) {
            String paramPath = element.getPathToRoot().subPath()
                    .toString();
            tooltips.put(paramPath, tooltip);
            if (log.isTraceEnabled()) {
                log.trace("put value in label list:"
                        + paramPath + " - tooltip=" + tooltip);
            }
        }
    }

    /**
     * Initializes the parameter description set of the given parameter list.
     *
     * @param paramList The parameter list
     * @param language  The current language
     */
    private void initParamDescSet(final ParameterList paramList,
                                  final String language) {
        // Every parameter with GUI info gets a description. Unlike the instance labels, a missing
        // display name adds no label entry at all.
        final Iterator<TypedParameter<ParamAttributesWithGuiInfo>> params = paramList.getAllParamsWithGuiInfo();
        while (params.hasNext()) {
            TypedParameter<ParamAttributesWithGuiInfo> param = params.next();
            ParamAttributesWithGuiInfo paramAtts = param.getAttributeList();
            final String paramName = param.getName();
            final ParameterDescription pd = allParams
                    .addParam(paramName, FIRMWAREID, param.getDataType());
            final String label = getLocValueOrDefaultLoc(paramAtts.getDisplayname(), language, true);
            if (label != null) {                
                pd.addLabel(FIRMWAREID, label);
                // Keyed by the plain parameter name, without LABEL_PREFIX.
                labels.put(paramName, label);
                
            }
            final String tooltip = getLocValueOrDefaultLoc(paramAtts.getTooltip(), language, true);
            if (tooltip != null) {                
                pd.addTooltip(FIRMWAREID, tooltip);
                tooltips.put(paramName, tooltip);               
            }
            final String rangeVals = paramAtts.getRangeValues();
            if ((rangeVals != null) && (rangeVals.length() > 0)) {
               
                    // Range names are not decoded, unlike labels and tooltips. A range is added
                    // only when both values and names exist.
                    final String rangeNames = getLocValueOrDefaultLoc(paramAtts.getRange(), language, false);
                    if(rangeNames != null)
                    {
                    	pd.addStringRange(rangeVals, rangeNames, FIRMWAREID);                  
                    }                                                
               
            }
        }
    }

    /**
     * Returns null for a null attribute. Otherwise it uses the requested language and falls back
     * to DEFAULT_LOCALE when that language has no value.
     */
    private String getLocValueOrDefaultLoc(AttributeValue value,
                                           String language, boolean decode) {
        if (value == null) return null;
        String locVal = value.getLocalisedValue(language);
        if (locVal == null) locVal = value.getLocalisedValue(DEFAULT_LOCALE);
        if (decode) return AttributeValue.decode(locVal);
        else return locVal;
    }

    /**
     * Returns the label for the given key, prefixed with the
     * LABEL_PREFIX, or an empty string if no label was found.
     *
     * @param displaynameKey Path
     * @return The corresponding label
     */
    @Override
    public String getLabel(final String displaynameKey) {
        // Only finds entries stored under LABEL_PREFIX + key, for example the prefix followed by
        // "general".
        return getParamLabel(LABEL_PREFIX + displaynameKey, FIRMWAREID, "");
    }

    /**
     * Checks, if a label exists for the given parameter class (full class).
     *
     * @param fullParameterClass Path
     * @return True, if a label exists, otherwise false
     */
    @Override
    public boolean existsParamLabel(final String fullParameterClass) {
        // A null default separates a missing label from an empty one.
        final String label = getParamLabel(fullParameterClass, FIRMWAREID, null);
        return (label != null);
    }

    /**
     * Returns the label for the given parameter class (full class),
     * or an empty string if no label was found.
     *
     * @param fullParameterClass Path
     * @return The corresponding label
     */
    @Override
    public String getParamLabel(final String fullParameterClass) {
        return getParamLabel(fullParameterClass, FIRMWAREID, "");
    }

    /**
     * Returns the label for the given parameter class (full class).
     * If no label was found, the default value will be returned.
     *
     * @param fullParameterClass Path
     * @param defaultValue default Value
     * @return The corresponding label
     */
    @Override
    public String getParamLabel(final String fullParameterClass, final int firmwareid, final String defaultValue) {
        // The firmware id is not used for the lookup.
        final String label = labels.get(fullParameterClass);
        if (null != label) {
            return label;
        }
        return defaultValue;
    }

    /**
     * Returns the label for the given key, prefixed with the
     * LABEL_PREFIX.
     * If no label was found, the default value will be returned.
     *
     * @param displaynameKey Path
     * @param defaultVal default Value
     * @return The corresponding label
     */
    @Override
    public String getLabel(final String displaynameKey, final String defaultVal) {
        return getParamLabel(LABEL_PREFIX + displaynameKey, FIRMWAREID, defaultVal);
    }

    /**
     * Returns the tooltip for the given key, prefixed with the
     * LABEL_PREFIX.
     * If no tooltip was found, the default value will be returned.
     *
     * @param displaynameKey Path
     * @param defaultVal default Value
     * @return The corresponding tooltip
     */
    @Override
    public String getTooltip(final String displaynameKey, final String defaultVal) {
        return getParamTooltip(LABEL_PREFIX + displaynameKey, FIRMWAREID, defaultVal);
    }

    /**
     * Returns the tooltip for the given key, prefixed with the
     * LABEL_PREFIX, or an empty string if no tooltip was found.
     *
     * @param displaynameKey Path
     * @return The corresponding tooltip
     */
    @Override
    public String getTooltip(final String displaynameKey) {
        return getParamTooltip(LABEL_PREFIX + displaynameKey, FIRMWAREID, "");
    }

    /**
     * Checks, if a tooltip exists for the given parameter class (full class).
     *
     * @param fullParameterClass Path
     * @return True, if a tooltip exists, otherwise false
     */
    @Override
    public boolean existsParamTooltip(final String fullParameterClass) {
        final String label = getParamTooltip(fullParameterClass, FIRMWAREID, null);
        return (label != null);
    }

    /**
     * Returns the tooltip for the given parameter class (full class),
     * or an empty string if no tooltip was found.
     *
     * @param fullParameterClass Path
     * @return The corresponding tooltip
     */
    @Override
    public String getParamTooltip(final String fullParameterClass) {
        return getParamTooltip(fullParameterClass, FIRMWAREID, "");
    }

    /**
     * Returns the tooltip for the given parameter class (full class).
     * If no tooltip was found, the default value will be returned.
     *
     * @param fullParameterClass Path
     * @param defaultValue default Value
     * @return The corresponding tooltip
     */
    @Override
    public String getParamTooltip(final String fullParameterClass, final int firmwareid, final String defaultValue) {
        // The firmware id is not used for the lookup.
        final String tooltip = tooltips.get(fullParameterClass);
        if (null != tooltip) {
            return tooltip;
        }
        return defaultValue;
    }

    /**
     * Gets the parameter description set from the provided parameters of the firmware.
     *
     * @return The parameter description
     */
    public ParamDescSet getInputParamDesc() {
        return allParams;
    }

    /**
     * Returns all parameter description of the provided firmware.
     *
     * @return All parameter description.
     */
    @Override
    public ParamDescSet getAllParamDesc() throws Exception {
        return allParams;
    }

    /**
     * Returns all parameter description for the given set definition
     * (not used in the collected data object).
     *
     * @param paramSetDefinition Definition of a parameter set
     * @return Parameter description for the given set
     */
    @Override
    public ParamDescSet getParamDesc(
            final IParamSetDefinition paramSetDefinition) throws Exception {
        // The definition is ignored; the full set is always returned.
        return allParams;
    }

    /**
     * Returns the parameter description for the given parameter names.
     *
     * @param paramNames Array with all parameter names (full classes)
     * @return Parameter description for the given set
     */
    @Override
    public ParamDescSet getParamDesc(final String[] paramNames) throws Exception {
        // The names are ignored; the full set is always returned.
        return allParams;
    }

    /**
     * Returns the language of the current locale
     */
    public String getCurrentLanguage() {
        if ((currentLocale == null) || (currentLocale.length() < 1)) {
            return DEFAULT_LANGUAGE;
        }
        try {
            // "de_DE" gives "de" and "de" gives "de". A locale of only underscores has no token,
            // so it falls back to DEFAULT_LANGUAGE.
            StringTokenizer tok = new StringTokenizer(currentLocale, "_", false);
            return tok.nextToken();
        } catch (Exception e) {
            return DEFAULT_LANGUAGE;
        }
    }

    /**
     * Returns the country of the current locale
     */
    public String getCurrentCountry() {
        if ((currentLocale == null) || (currentLocale.length() < 1)) {
            return DEFAULT_COUNTRY;
        }
        try {
            StringTokenizer tok = new StringTokenizer(currentLocale, "_", false);
            tok.nextToken();
            // "de_DE" gives "DE". A locale without a country, such as "de", gives "" and not
            // DEFAULT_COUNTRY.
            return tok.nextToken();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * @return a Locale for the current locale
     */
    public Locale getLocale() {
        // "fr" gives a Locale with language "fr" and an empty country.
        return new Locale(getCurrentLanguage(), getCurrentCountry());
    }

    /**
     * Getter
     *
     * @return The current version
     */
    public String getCurrentVersion() {
        return currentVersion;
    }

    /**
     * Getter for the current product name
     *
     * @return the current product name
     */
    public String getCurrentProductName() {
        return productName;
    }


    /**
     * Getter Method for the tooltip enabled flag
     *
     * @return Is the tooltip enable
     */
    public boolean getTooltipEnabled() {
        return tooltipEnabled;
    }

    /**
     * Getter Method for the tooltip delay
     *
     * @return the tooltip delay in milliseconds
     */
    public int getTooltipDeay() {
        return tooltipDeay;
    }

    /**
     * Getter Method for the tooltip display time
     *
     * @return the tooltip display time in milliseconds
     */
    public int getTooltipDisplayTime() {
        return tooltipDisplayTime;
    }

    /* (non-Javadoc)
     * @see de.zalrono.rm.confdlg.guiparam.base.ConfDlgData#getServiceDefinitions()
     */
    @Override
    public Collection<ConfDlgDSAServiceDefinition> getServiceDefinitions() {
        // Licensed flags are as set by readLicensedServices in the constructor.
        return locDevice.getDefinedServices().values();
    }

    /* (non-Javadoc)
     * @see de.zalrono.rm.confdlg.guiparam.base.ConfDlgData#getServiceDefinition(java.lang.String)
     */
    @Override
    public ConfDlgDSAServiceDefinition getServiceDefinition(final String serviceID) {
        return locDevice.getDefinedServices().get(serviceID);
    }
}
