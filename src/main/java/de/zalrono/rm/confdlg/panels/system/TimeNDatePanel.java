/*
 * Builds the time and date settings page: an optional top toggle, a timezone panel, an NTP panel
 * with an interval sub-panel, and, outside CE mode, a date/time component from the "TimeAndDate"
 * plugin service. The location parameter depends on the selected continent. continentChanged swaps
 * the location field for the parameter named after the continent. ComboBoxListener then publishes
 * the continent and location pair as a "PropertyTimezone" change on the context shared with the
 * service. paramContinent, paramLocation and location hold the current fields and are read by both
 * listeners, so init must run before either fires.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.BooleanParameter;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TimeNDatePanel extends AbstractConfDlgPanel {

    private static final Log log = LogFactory.getLog(TimeNDatePanel.class);

    /**
     * Labeled field of the current location parameter; replaced each time the continent changes.
     */
    private LabeledParamGuiComp location;
    private ParamPanelBuilder timezoneBuilder;
    /**
     * Context handed to the plugin service and used to fire timezone changes, one per panel.
     */
    private ConfDlgPluginContext context = new ConfDlgPluginContext();
    private Parameter paramContinent;
    private Parameter paramLocation;
    /**
     * Created with the panel so the periodic and interval fields have a container before the NTP
     * builder adds it.
     */
    private JPanel jPInterval = new JPanel();

    /**
     * Erzeugt ein Panel
     * 
     */
    protected void init(ParameterSet params,
            ConfDlgPageDescriptor descriptor, Window parent) throws Exception {

        super.init(params, descriptor);
        // CE mode skips the continent listener and the plugin date/time component.
        boolean CE = params.getPropObj().isIgelCE();

        // gui assemblieren ----------------------------------------------
        ParamPanelBuilder pb = new ParamPanelBuilder(this, true);

        Parameter useIgelSetupParam = params
                .getParameter("system.time.use_igel_setup");
        LabeledParamGuiComp useIgelSetupLPGC = pb.addParam(useIgelSetupParam);

        // An extra panel follows the toggle only when its parameter is available.
        if (useIgelSetupParam.isParamAvailable()) {
            pb.addPanel(true);
        }

        JPanel timezonePanel = pb.addPanel(false);
        timezoneBuilder = new ParamPanelBuilder(timezonePanel);

        // paramContinent and paramLocation first point to the timezone.windows and
        // timezone.autodadjustdst parameters and are reassigned below; only the final continent
        // and etc values reach the listeners.
        paramContinent = params.getParameter("system.time.timezone.windows");
        LabeledParamGuiComp continent = timezoneBuilder.addParam(paramContinent,
                false);
        paramLocation = params.getParameter("system.time.timezone.autodadjustdst");
        timezoneBuilder.addParam(paramLocation);
        timezoneBuilder.addParam(params.getParameter("system.time.pollinterval"));
        paramContinent = params.getParameter("system.time.timezone.continent");
        // continent is rebound to the continent field, which the listener below is attached to.
        continent = timezoneBuilder.addParam(paramContinent, params.getPropObj().isWinXP());
        paramLocation = params
                .getParameter("system.time.timezone.etc");
        // Starts with the etc location list; continentChanged replaces it with the list for the
        // selected continent.
        location = timezoneBuilder.addParam(paramLocation);

        // NTP Panel

        Parameter enabled = params.getParameter("system.time.ntp_enabled");
        Parameter timeserver = params.getParameter("system.time.ntp_timeserver");
        Parameter periodic = params.getParameter("system.time.ntp_periodic");
        Parameter interval = params.getParameter("system.time.ntp_interval");
        JPanel jPntp;

        // With none of the four NTP parameters available, the panel is added with false instead of
        // the default addPanel; its builder also gets HIDE_EMPTY_PANEL.
        if (!enabled.isParamAvailable() && !timeserver.isParamAvailable()
                && !periodic.isParamAvailable() && !interval.isParamAvailable()) {
            jPntp = pb.addPanel(false);
        } else {
            jPntp = pb.addPanel();
        }

        ParamPanelBuilder ntpPanel = new ParamPanelBuilder(jPntp,
                new ParamPanelBuilder.BuilderConfig[] { ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL });

        LabeledParamGuiComp ntpEnabled = ntpPanel.addParam(enabled);
        LabeledParamGuiComp ntpServer = ntpPanel.addParam(timeserver);

        // Periodic and interval live in their own sub-panel so the group can be switched as one
        // component.
        ParamPanelBuilder ppbInterval = new ParamPanelBuilder(jPInterval, true);
        LabeledParamGuiComp ntpPeriodoc = ppbInterval.addParam(periodic);
        LabeledParamGuiComp ntpInterval = ppbInterval.addParam(interval);

        ntpPanel.addComponentFilled(jPInterval);

        // Couples the server field to the NTP enabled toggle, the interval field to the periodic
        // toggle, and the interval sub-panel to the enabled toggle, so the interval depends on
        // both toggles.
        new ConfDlgEnableOnSelectIL(true, ntpServer)
                .attachToTogBut(ntpEnabled.getInputCompAsTogBut());
        new ConfDlgEnableOnSelectIL(true, ntpInterval)
                .attachToTogBut(ntpPeriodoc.getInputCompAsTogBut());

        new ConfDlgEnableOnSelectIL(true, jPInterval)
                .attachToTogBut(ntpEnabled.getInputCompAsTogBut());

        // We need only the location- and setting-panel for CE (not the
        // provider)
        if (!CE) {

            // Stays null unless the continent field has a JComboBox input; the initial
            // continentChanged call below depends on that.
            JComboBox jCBTimezone = null;

            if (continent.getComp() != null &&
                continent.getComp().getInputComp() instanceof JComboBox) {
                jCBTimezone = (JComboBox) continent.getComp().getInputComp();
                jCBTimezone.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        continentChanged();
                    }
                });
            }

            // Wires the listener to the initial etc location field.
            addLocationAL();

            // the new Date/Time Panel :D
            // ---------------------------------------------------
            IConfDlgService service = null;
            // The service is initialized with the shared context before continentChanged runs, so
            // the first PropertyTimezone event is fired after the service has received that
            // context.
            service = ConfDlgPluginUtil.getService("TimeAndDate");
            service.initialize(context, parent);
            JComponent jPDateTimeAndButton = service.getComponent();
            pb.addComponent(jPDateTimeAndButton);

            // Rebuilds the location field for the currently selected continent and publishes the
            // initial timezone.
            if ( null != jCBTimezone )
                continentChanged();
        }
        // Select-Behavior
        if (useIgelSetupParam instanceof BooleanParameter) {
            new ConfDlgEnableOnSelectIL(true, timezonePanel, jPntp)
                    .attachToTogBut(useIgelSetupLPGC);
        }
    }

    /**
     * Attaches a new ComboBoxListener to the location combo and returns it, or returns null when
     * the location field has no JComboBox input.
     */
    private ActionListener addLocationAL() {
        if (location.getComp() != null &&
            location.getComp().getInputComp() instanceof JComboBox) {
            javax.swing.JComboBox jCBLocation = (javax.swing.JComboBox) location.getComp().getInputComp();

            ComboBoxListener al = new ComboBoxListener();
            jCBLocation.addActionListener(al);
            return al;
        }

        return null;
    }

    /**
     * Removes the old location field and derives a key from the continent item's value in lower
     * case: etc when no item is set, and general maps to etc. It then loads
     * system.time.timezone.<key>, falling back to the etc parameter when that name is absent.
     * Example: value "Europe" gives system.time.timezone.europe. The new field's listener is
     * invoked at once to publish the current choice.
     */
    void continentChanged() {
        timezoneBuilder.removeComponent(location);

        String continent = "etc";
        if (paramContinent.getCurContent() instanceof StringrangeItem) {
            continent = ((StringrangeItem) paramContinent.getCurContent())
                    .getValue().toLowerCase();
        }

        if (continent.equals("general")) {
            continent = "etc";
        }

        String timezone = "system.time.timezone." + continent;
        paramLocation = getParams().getParameter(timezone);
        if (paramLocation == null) {
            paramLocation = getParams().getParameter(
                    "system.time.timezone.etc");
        }
        
        location = timezoneBuilder
                .addParam(paramLocation);
        
        ActionListener al = addLocationAL();
        if (al != null) {
            // A null event is fine because ComboBoxListener ignores its argument.
            al.actionPerformed(null);
        }
    }

    /**
     * Sends the continent as the old value and the location as the new value of PropertyTimezone,
     * defaulting to etc and UTC when either holds no StringrangeItem. The continent is not mapped
     * here, so general is sent as general.
     */
    class ComboBoxListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {

            String continent = "etc";
            if (paramContinent.getCurContent() instanceof StringrangeItem) {
                continent = ((StringrangeItem) paramContinent.getCurContent())
                        .getValue().toLowerCase();
            }

            String location = "UTC";
            if (paramLocation.getCurContent() instanceof StringrangeItem) {
                location = ((StringrangeItem) paramLocation.getCurContent())
                        .getValue();
            }

            context.firePropertyChange("PropertyTimezone", continent, location);

        }
    }

    /**
     * Uses the no-argument constructor and then init, which needs the parent window for the plugin
     * service.
     */
    public static class ConfDlgComponentFactory extends
            AbstractConfDlgComponentFactory {

        protected JComponent doCreatePage(ParameterSet params, Object args[])
                throws Exception {

            TimeNDatePanel p = new TimeNDatePanel();
            p.init(params, getPageDescriptor(), getParentWindow());
            return p;

        }
    }

}
