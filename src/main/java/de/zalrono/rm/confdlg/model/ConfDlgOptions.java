/*
 * Holds the display and checking switches of the configuration dialog. The constructor fills them
 * from a bundled classpath properties file, and a default written in code applies to each key the
 * file lacks. Calling load afterwards lets an initializer overwrite them according to the
 * graphical performance level stored in the shared configuration. The fields are plain mutable
 * flags with public getters and setters, and optimizePerformance turns the costly visual and
 * checking features off in one call. Every option except predefinedPage receives a file-based
 * default.
 */
package de.zalrono.rm.confdlg.model;

import de.zalrono.rm.confdlg.ConfDlgOptionsInitializer;
import de.zalrono.rm.confdlg.prefs.ConfDlgConfig;
import de.zalrono.rm.confdlg.prefs.ConfDlgParams;

import java.io.IOException;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConfDlgOptions {

    private static final Log log = LogFactory.getLog(ConfDlgOptions.class);

    private boolean checkDisplayParam;

    private boolean showPageDescriptorID;

    private boolean animated;

    private boolean showProgressIndicator;

    /**
     * This initializer and the one for the history size stay in effect only when the properties
     * file cannot be read, because the constructor otherwise overwrites them.
     */
    private int verticalTreeGap = 0;

    /**
     * Free text with default "top" that is not checked against any set of positions here; it stays
     * null if the properties file cannot be read.
     */
    private String buttonPanelPostion;

    private boolean showButtonPanel;

    private boolean showIcons;

    private boolean animateButtons;

    private int maximumNumberOfHistoryElements = 10;

    private boolean checkParamStatus;

    private boolean showButtonBorder;

    private boolean fixedSizeButtons;

    private boolean blurredButtonImage;

    private boolean checkInstanceParamStatus;

    private boolean compressUserPermission;

    private boolean defineInstancePermissions;

    private boolean updateTreeAfterParameterValueSynchronisation;

    private boolean disabledButtonImage;

    /**
     * This is the only option without a properties key, so it is false until a caller sets it.
     */
    private boolean predefinedPage;

    public ConfDlgOptions() {
        // Only the file-based defaults are applied here; the performance-level presets take effect
        // only when load is called later.
        initDefaultOptions(this);
    }

    public boolean isCheckDisplayParam() {
        return checkDisplayParam;
    }

    public void setCheckDisplayParam(boolean checkDisplayParam) {
        this.checkDisplayParam = checkDisplayParam;
    }

    public boolean isShowPageDescriptorID() {
        return showPageDescriptorID;
    }

    public void setShowPageDescriptorID(boolean showPageDescriptorID) {
        this.showPageDescriptorID = showPageDescriptorID;
    }

    public boolean isAnimated() {
        return animated;
    }

    public void setAnimated(boolean animationEnabled) {
        this.animated = animationEnabled;
    }

    public int getVerticalTreeGap() {
        return verticalTreeGap;
    }

    public void setVerticalTreeGap(int verticalTreeGap) {
        this.verticalTreeGap = verticalTreeGap;
    }

    public boolean isShowProgressIndicator() {
        return showProgressIndicator;
    }

    public void setShowProgressIndicator(boolean showProgressIndicator) {
        this.showProgressIndicator = showProgressIndicator;
    }

    public String getButtonPanelPosition() {
        return buttonPanelPostion;
    }

    public void setButtonPanelPostion(String buttonPanelPostion) {
        this.buttonPanelPostion = buttonPanelPostion;
    }

    public boolean isShowButtonPanel() {
        return showButtonPanel;
    }

    public void setShowButtonPanel(boolean showButtonPanel) {
        this.showButtonPanel = showButtonPanel;
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
    }

    public boolean isAnimateButtons() {
        return animateButtons;
    }

    public void setAnimateButtons(boolean animateButtons) {
        this.animateButtons = animateButtons;
    }

    public int getMaximumNumberOfHistoryElements() {
        return maximumNumberOfHistoryElements;
    }

    public void setMaximumNumberOfHistoryElements(int maximumNumberOfHistoryElements) {
        this.maximumNumberOfHistoryElements = maximumNumberOfHistoryElements;
    }

    public void setCheckParamStatus(boolean checkParamStatus) {
        this.checkParamStatus = checkParamStatus;
    }

    public boolean isCheckParamStatus() {
        return checkParamStatus;
    }

    public boolean isShowButtonBorder() {
        return showButtonBorder;
    }

    public void setShowButtonBorder(boolean showButtonBorder) {
        this.showButtonBorder = showButtonBorder;
    }

    public boolean isFixedSizeButtons() {
        return fixedSizeButtons;
    }

    public void setFixedSizeButtons(boolean fixedSizeButtons) {
        this.fixedSizeButtons = fixedSizeButtons;
    }

    public boolean isBlurredButtonImage() {
        return blurredButtonImage;
    }

    public void setBlurredButtonImage(boolean blurredButtonImage) {
        this.blurredButtonImage = blurredButtonImage;
    }

    public boolean isCheckInstanceParamStatus() {
        return checkInstanceParamStatus;
    }

    public void setCheckInstanceParamStatus(boolean checkInstanceParamStatus) {
        this.checkInstanceParamStatus = checkInstanceParamStatus;
    }

    public boolean isShowIcons() {
        return showIcons;
    }

    public boolean isCompressUserPermission() {
        return compressUserPermission;
    }

    public void setCompressUserPermission(boolean compressUserPermission) {
        this.compressUserPermission = compressUserPermission;
    }

    public boolean isDefineInstancePermissions() {
        return defineInstancePermissions;
    }

    public boolean isShowDisabledButtonImage() {
        return disabledButtonImage;
    }

    public void setDisabledButtonImage(boolean disabledButtonImage) {
        this.disabledButtonImage = disabledButtonImage;
    }

    public void setDefineInstancePermissions(boolean defineInstancePermissions) {
        this.defineInstancePermissions = defineInstancePermissions;
    }

    /**
     * Clears exactly ten flags covering animation, button images, parameter status checks and
     * permission handling. Layout settings such as tree gap, button panel, icons, history size,
     * button border and descriptor IDs keep their current values.
     */
    public void optimizePerformance() {
        checkDisplayParam = false;
        animated = false;
        showProgressIndicator = false;
        animateButtons = false;
        checkParamStatus = false;
        checkInstanceParamStatus = false;
        blurredButtonImage = false;
        compressUserPermission = false;
        defineInstancePermissions = false;
        disabledButtonImage = false;
    }

    /**
     * Initialize options.
     * config/confdlg_options.properties
     * @param options options to be initialized
     */
    public void initDefaultOptions(ConfDlgOptions options) {
        // Writes into the given instance rather than into this one, so it can reset any options
        // object; the constructor passes itself.
        Properties properties = new Properties();
        try {
            // The resource path is absolute on the classpath. If reading throws an IOException, no
            // setter below runs and every option keeps its field value: false, null, 0, or 10 for
            // the history size.
            properties.load(ConfDlgOptions.class.getResourceAsStream("/de/zalrono/rm/confdlg/config/"
                + "confdlg_options.properties"));
            options.setCheckDisplayParam(getValueAsBoolean(properties,
                "confdlg.options.checkDisplayParam", false));
            options.setShowPageDescriptorID(getValueAsBoolean(properties,
                "confdlg.options.showPageDescriptorID", false));
            options.setShowButtonBorder(getValueAsBoolean(properties,
                "confdlg.options.showButtonBorder", false));
            options.setFixedSizeButtons(getValueAsBoolean(properties,
                "confdlg.options.fixedSizeButtons", false));
            options.setVerticalTreeGap(getValueAsInteger(properties,
                "confdlg.options.verticalTreeGap", 0));
            options.setAnimated(getValueAsBoolean(properties, "confdlg.options.animated", false));
            // Key names differ from field names here: progressIndicator feeds
            // showProgressIndicator, just as paramStatus and instanceParamStatus feed the two
            // status-check flags below.
            options.setShowProgressIndicator(getValueAsBoolean(properties,
                "confdlg.options.progressIndicator", false));
            // Read as a raw string because the position is neither a boolean nor a number, so an
            // absent key simply yields "top".
            options.setButtonPanelPostion(properties.getProperty(
                "confdlg.options.buttonPanelPosition", "top"));
            options.setShowButtonPanel(getValueAsBoolean(properties,
                "confdlg.options.showButtonPanel", true));
            options.setAnimateButtons(getValueAsBoolean(properties,
                "confdlg.options.animateButtons", false));
            // A non-numeric value here gives 0 history elements, not 10, because getValueAsInteger
            // returns 0 when parsing fails.
            options.setMaximumNumberOfHistoryElements(getValueAsInteger(properties,
                "confdlg.options.maximumNumberOfHistoryElements", 10));
            options.setCheckParamStatus(getValueAsBoolean(properties,
                "confdlg.options.paramStatus", false));
            options.setBlurredButtonImage(getValueAsBoolean(properties,
                "confdlg.options.blurredButtonImage", false));
            options.setShowButtonPanel(getValueAsBoolean(properties,
                "confdlg.options.showButtonPanel", false));
            options.setShowIcons(getValueAsBoolean(properties, "confdlg.options.showIcons", true));
            options.setCheckInstanceParamStatus(getValueAsBoolean(properties,
                "confdlg.options.instanceParamStatus", false));
            // From here on each flag defaults to true when its key is absent, unlike most flags
            // above, which default to false.
            options.setCompressUserPermission(getValueAsBoolean(properties,
                "confdlg.options.compressUserPermission", true));
            options.setDefineInstancePermissions(getValueAsBoolean(properties,
                "confdlg.options.defineInstancePermissions", true));
            options.setUpdateTreeAfterParameterValueSynchronisation(getValueAsBoolean(properties,
                "confdlg.options.updateTreeAfterParameterValueSynchronisation", true));
            options.setDisabledButtonImage(getValueAsBoolean(properties,
                "confdlg.options.disabledButtonImage", true));

        } catch (IOException e) {
            log.error(e.getLocalizedMessage(), e);
        }
    }

    public void load(ConfDlgOptionsInitializer initializer) {

        // Looks up the saved level from the configuration singleton on every call, so a changed
        // level takes effect the next time load runs.
        int savedPerformanceLevel = ConfDlgConfig.getInstance().getValueAsInt(
            ConfDlgParams.confdlgGraphicalPerformanceLevel);

        // Levels 0, 1 and 2 select the low, standard and full-animation presets. Any other number,
        // such as 3 or -1, leaves all current options untouched.
        switch (savedPerformanceLevel) {
            case 0:
                initializer.initLowPerformanceOptions(this);
                break;
            case 1:
                initializer.initStandardOptions(this);
                break;
            case 2:
                initializer.initFullAnimationOptions(this);
                break;
            default:
                break;
        }
    }

    /**
     * A missing key yields the default. A present value counts as true only when it equals "true"
     * ignoring case, so "yes" or "1" give false even where the default is true.
     */
    private static boolean getValueAsBoolean(Properties options, String key, boolean defaultValue) {
        String v = options.getProperty(key, Boolean.toString(defaultValue));
        return Boolean.parseBoolean(v);
    }

    /**
     * A missing key yields the default. A value that fails to parse, such as "ten" or "5 " with a
     * trailing space, is logged and yields 0 rather than the default.
     */
    private static int getValueAsInteger(Properties options, String key, int defaultValue) {
        try {
            String v = options.getProperty(key, Integer.toString(defaultValue));
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            log.error(e.getLocalizedMessage(), e);
            return 0;
        }
    }

    public boolean isUpdateTreeAfterParameterValueSynchronisation() {
        return updateTreeAfterParameterValueSynchronisation;
    }

    public void setUpdateTreeAfterParameterValueSynchronisation(
        boolean updateTreeAfterParameterValueSynchronisation) {
        this.updateTreeAfterParameterValueSynchronisation =
            updateTreeAfterParameterValueSynchronisation;
    }

    public boolean isPredefinedPage() {
        return predefinedPage;
    }

    public void setPredefinedPage(boolean predefinedPage) {
        this.predefinedPage = predefinedPage;
    }
}
