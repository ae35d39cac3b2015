/*
 * Builds the mouse settings page from a ParameterSet. init looks up each mouse and window-manager
 * parameter and takes its label text and GUI component. It arranges these in nested GridBagLayout
 * sub-panels, then hides any sub-panel whose parameters are all NAParameter. Three slider rows use
 * MouseSpeedSlider wrappers that share an end-label width and a unit-label width computed by
 * getMaxLabelWidth, so their tracks line up. Enable listeners tie the timeout inputs to their
 * check boxes, and initUseIgelSetupPanel, run last, can tie all six sub-panels to one boolean
 * check box. The nested factory constructs the panel and calls init.
 */
package de.zalrono.rm.confdlg.panels.input;

import de.zalrono.resources.ResourceBundleWrapper;
import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.BooleanParameter;
import de.zalrono.rm.confdlg.guiparam.param.MouseSpeedSlider;
import de.zalrono.rm.confdlg.guiparam.param.NAParameter;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

/**
 * Presents a panel which allows the user to configure mouse 
 * specific settings like protocol, port and mouse speed. 
 */
public class MousePanel extends AbstractConfDlgPanel
{
    /**
     * Supplies the slow, fast, near and far texts that are passed as the second argument to
     * getCdd().getLabel for the same key.
     */
    private static final ResourceBundleWrapper res =
        new ResourceBundleWrapper("de.zalrono.rm.confdlg.ConfMainDlgDefaults");

    /**
     * Row 0 of the page's grid, filled by initUseIgelSetupPanel through a ParamPanelBuilder.
     */
    private JPanel jPUseIgelSetup = new JPanel();

    /**
     * Row 3, spanning both columns, holding the swap-buttons check box; it gets a border only when
     * protocol or port is available.
     */
    private JPanel jPLeftHand = new JPanel();
    private JPanel jPMouseType = new JPanel();
    private JPanel jPMousePort = new JPanel();
    /**
     * After init this holds the protocol parameter's own GUI component; that component, not the
     * combo box created here, is what gets laid out.
     */
    private JComponent jCBMouseType = new JComboBox<Object>();
    private JLabel jLMouseType = new JLabel();
    private JLabel jLMousePort = new JLabel();
    private JComponent jCBMousePort = new JComboBox<Object>();
    private JComponent jChBLeftHand = new JCheckBox();
    private JPanel jPEmu3ButMouse = new JPanel();
    private JComponent jChBEmu3ButMouse = new JCheckBox();
    private JLabel jLMETimeLimit = new JLabel();
    /**
     * Reassigned in init to the emulate3timeout component, which the listener on jChBEmu3ButMouse
     * enables and disables together with jLMETimeLimit.
     */
    private JComponent jSpMETimeLimit = new JSpinner(
        new SpinnerNumberModel(0, 0, 1000, 1));
    private JPanel jPHideMousePtr = new JPanel();
    private JComponent jChBHideMousePtr = new JCheckBox();
    private JLabel jLMPTimeLimit = new JLabel();
    private JComponent jSpMPTimeLimit = new JSpinner(
        new SpinnerNumberModel(1, 1, 600, 1));
    private JPanel jPMouseRest = new JPanel();
    private JLabel jLMouseSpeed = new JLabel();
    /**
     * Rebuilt in init with range 1 to 100 and bound to the speed parameter, or to the resolution
     * parameter when speed is missing.
     */
    private MouseSpeedSlider jSpMouseSpeed = new MouseSpeedSlider();
    private JLabel jLDblClick = new JLabel();
    /**
     * Null until init creates it with range 100 to 2000 and unit ms.
     */
    private MouseSpeedSlider jSpDblClick;
    private JLabel jLDblClickDistance = new JLabel();
    /**
     * Null until init creates it with range 0 to 20 and unit px.
     */
    private MouseSpeedSlider jSpDblClickDistance;
    private JLabel jLMouseDCR = new JLabel();
    private JComponent jSpMouseDCR = new JSpinner(
        new SpinnerNumberModel(2, 2, 1000, 1));
    /**
     * Row 7 filler with vertical weight 1.0; it takes all spare height, so the sub-panels above
     * stay packed at the top.
     */
    private JPanel bottomSpacer = new JPanel();

    /**
     * Each doCreatePage call builds a fresh MousePanel and runs init with the given parameters and
     * this factory's page descriptor; args is not read.
     */
    public static class ConfDlgComponentFactory
        extends AbstractConfDlgComponentFactory
    {

        protected JComponent doCreatePage(ParameterSet params, Object[] args)
            throws Exception {
            MousePanel p = new MousePanel();
            p.init(params, getPageDescriptor());
            return p;
        }
    }

    /**
     * Calls super.init first, then looks up parameters, adds components, sets visibility and
     * attaches listeners, in that order. Each Parameter is dereferenced without a null check, so
     * getParameter must return an object for every name. Missing settings are recognised through
     * isParamAvailable, paramNotAvailable and NAParameter.
     */
    protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor)
        throws Exception {
        super.init(params, descriptor);

        // One size argument is shared by the three numeric inputs (emulation timeout, hide
        // timeout, double-click range) so they are built alike.
        int tfSize = 50;

        setLayout(new GridBagLayout());

        jPMouseType.setLayout(new GridBagLayout());

        Parameter pMouseTyp = params.getParameter("userinterface.mouse" +
                                                  ".protocol");

        jLMouseType.setText(pMouseTyp.getDisplayName());

        // Replaces the field's initial combo box with the component bound to the parameter; the
        // label and this component come from the same Parameter.
        jCBMouseType = pMouseTyp.getGuiRepresentation();

        Parameter pMousePort = params.getParameter("userinterface.mouse" +
                                                   ".port");

        jLMousePort.setText(pMousePort.getDisplayName());

        jCBMousePort = pMousePort.getGuiRepresentation();

        jPMousePort.setLayout(new GridBagLayout());

        Parameter pLeftHand =
            params.getParameter("userinterface.mouse.swapbuttons");

        // The border separates the swap-buttons row from the protocol/port row above it; when
        // neither of those is available, it is left off.
        if (pMouseTyp.isParamAvailable() || pMousePort.isParamAvailable()) {
            jPLeftHand.setBorder(ConfDlgGUIConstants.border);
        }
        jPLeftHand.setLayout(new GridBagLayout());
        jChBLeftHand = pLeftHand.getGuiRepresentation();
        jPEmu3ButMouse.setBorder(ConfDlgGUIConstants.border);
        jPEmu3ButMouse.setLayout(new GridBagLayout());

        Parameter pEmu3ButMouse =
            params.getParameter("userinterface.mouse.emulate3buttons");

        jChBEmu3ButMouse = pEmu3ButMouse.getGuiRepresentation();

        Parameter pMETimelimit =
            params.getParameter("userinterface.mouse.emulate3timeout");

        jLMETimeLimit.setText(pMETimelimit.getDisplayName());

        jSpMETimeLimit = pMETimelimit.getGuiRepresentation(tfSize);

        jPHideMousePtr.setBorder(ConfDlgGUIConstants.border);
        jPHideMousePtr.setLayout(new GridBagLayout());

        // The check-box parameter name depends on isCE(), but the hide timeout below is always
        // read under the x.hide_cursor% name.
        String hideMousePtrParamName = "x.hide_cursor%.enabled";
        if (params.getPropObj().isCE()) {
            hideMousePtrParamName = "userinterface.mouse.hidecursor";
        }
        // Names containing % are looked up with the extra index argument 0, as are the hide
        // timeout and the three window-manager variables below.
        Parameter pHideMousePtr = params.getParameter(hideMousePtrParamName, 0);

        jChBHideMousePtr = pHideMousePtr.getGuiRepresentation();

        Parameter pMPTimeLimit =
            params.getParameter("x.hide_cursor%.hide_timeout", 0);

        jLMPTimeLimit.setText(pMPTimeLimit.getDisplayName());

        jSpMPTimeLimit = pMPTimeLimit.getGuiRepresentation(tfSize);

        jPMouseRest.setBorder(ConfDlgGUIConstants.border);
        jPMouseRest.setLayout(new GridBagLayout());

        Parameter pMouseSpeed =
            params.getParameter("userinterface.mouse.speed");

        // fall back to the mouse resolution if there is no speed parameter
        if (pMouseSpeed.paramNotAvailable()) {
            pMouseSpeed = params.getParameter("userinterface.mouse.resolution");
        }

        // From here on pMouseSpeed may be the resolution parameter, so the label and the slider
        // both describe whichever one was found.
        jLMouseSpeed.setText(pMouseSpeed.getDisplayName());

        // parameter labels to be translated
        String slow = params.getCdd().getLabel("global.slow",
                                               res.getString("global.slow"));
        String fast = params.getCdd().getLabel("global.fast",
                                               res.getString("global.fast"));

        String near = params.getCdd().getLabel("global.near",
                                               res.getString("global.near"));
        String far = params.getCdd().getLabel("global.far",
                                              res.getString("global.far"));

        // calculate maximal label width for slider labels
        int maxSliderLabelWidth = getMaxLabelWidth(slow, fast, near, far);

        // The three unit strings are measured together so that every slider reserves the same
        // space for its unit label.
        String unitPercent = "%";
        String unitMilliSeconds = "ms";
        String unitPixel = "px";

        // calculate maximal label width for units labels
        int maxUnitLabelWidth = getMaxLabelWidth(unitPercent, unitMilliSeconds,
                                                 unitPixel);

        // Percent slider from 1 to 100, with end labels passed as slow then fast. Both width
        // arguments size its labels to the widest of all three sliders: if slow measured 30 px and
        // near 34 px, all three would reserve 34.
        jSpMouseSpeed = new MouseSpeedSlider(params, 1, 100, slow, fast,
                                             maxSliderLabelWidth, unitPercent,
                                             maxUnitLabelWidth);
        jSpMouseSpeed.wrapParam(pMouseSpeed);

        Parameter pDblClick = params.getParameter("windowmanager.wm%.variables" +
                                                  ".doubleclicktime", 0);

        jLDblClick.setText(pDblClick.getDisplayName());

        // End labels are passed as fast then slow, the reverse of the speed slider, to match min
        // 100 ms and max 2000 ms, since a short double-click time reads as fast. Only this slider
        // gets invertSlider(true).
        jSpDblClick = new MouseSpeedSlider(params, 100, 2000, fast, slow,
                                           maxSliderLabelWidth, unitMilliSeconds,
                                           maxUnitLabelWidth);
        jSpDblClick.wrapParam(pDblClick);
        jSpDblClick.invertSlider(true);

        Parameter pDblClickDistance =
            params.getParameter("windowmanager.wm%.variables" +
                                ".doubleclickdist", 0);

        jLDblClickDistance.setText(pDblClickDistance.getDisplayName());

        // Runs from 0 to 20 px with labels near then far, and is not inverted.
        jSpDblClickDistance = new MouseSpeedSlider(params, 0, 20, near, far,
                                                   maxSliderLabelWidth, unitPixel,
                                                   maxUnitLabelWidth);
        jSpDblClickDistance.wrapParam(pDblClickDistance);

        Parameter pMouseDCR = params.getParameter("windowmanager.wm%.variables" +
                                                  ".doubleclickrange", 0);

        jLMouseDCR.setText(pMouseDCR.getDisplayName());

        // The double-click range is a plain numeric input rather than a slider; it goes into
        // column 2 of row 3 of jPMouseRest below.
        jSpMouseDCR = pMouseDCR.getGuiRepresentation(tfSize);

        // Outer grid: row 0 is the setup panel and row 1 holds protocol in column 0 and port in
        // column 1. Rows 3 to 5 are full-width check-box panels, row 6 is the slider panel in
        // column 0, and row 7 is the spacer; no component uses row 2.
        add(jPUseIgelSetup, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                ConfDlgGUIConstants.stdIns, 0, 0));
        add(jPLeftHand, new GridBagConstraints(0, 3, 2, 1, 1.0, 0.0,
                                               GridBagConstraints.NORTHWEST,
                                               GridBagConstraints.HORIZONTAL,
                                               ConfDlgGUIConstants.stdIns, 0, 0));

        jPLeftHand.add(jChBLeftHand, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ConfDlgGUIConstants.stdIns, 0, 0));
        add(jPMouseType, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                                                GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.HORIZONTAL,
                                                ConfDlgGUIConstants.stdIns, 0, 0));
        // A zero bottom inset keeps each label close above its combo box, which sits in row 1 of
        // the same sub-panel.
        jPMouseType.add(jLMouseType, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 0, 5), 0, 0));
        jPMouseType.add(jCBMouseType, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            new Insets(5, 5, 5, 5), 0, 0));
        add(jPMousePort, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                                GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.HORIZONTAL,
                                                ConfDlgGUIConstants.stdIns, 0, 0));
        jPMousePort.add(jLMousePort, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(5, 5, 0, 5), 0, 0));
        jPMousePort.add(jCBMousePort, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            new Insets(5, 5, 5, 5), 0, 0));
        add(jPEmu3ButMouse, new GridBagConstraints(0, 4, 2, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                ConfDlgGUIConstants.stdIns, 0, 0));
        jPEmu3ButMouse.add(jChBEmu3ButMouse,
                           new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                  GridBagConstraints.WEST,
                                                  GridBagConstraints.NONE,
                                                  ConfDlgGUIConstants.stdIns,
                                                  0, 0));
        // No component uses column 1. The label's weight of 1.0 absorbs the free width, and its
        // EAST anchor pushes label and spinner toward the right edge.
        jPEmu3ButMouse.add(jLMETimeLimit, new GridBagConstraints(2, 0, 1, 1, 1.0,
                                                                 1.0,
                                                                 GridBagConstraints
                                                                 .EAST,
                                                                 GridBagConstraints
                                                                 .NONE,
                                                                 ConfDlgGUIConstants.stdIns,
                                                                 0, 0));
        jPEmu3ButMouse.add(jSpMETimeLimit, new GridBagConstraints(3, 0, 1, 1,
                                                                  0.0, 0.0,
                                                                  GridBagConstraints
                                                                  .WEST,
                                                                  GridBagConstraints
                                                                  .HORIZONTAL,
                                                                  ConfDlgGUIConstants.stdIns,
                                                                  0, 0));
        add(jPHideMousePtr, new GridBagConstraints(0, 5, 2, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                ConfDlgGUIConstants.stdIns, 0, 0));
        jPHideMousePtr.add(jChBHideMousePtr, new GridBagConstraints(0, 0, 1, 1,
            1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ConfDlgGUIConstants.stdIns, 0, 0));

        // The timeout label and spinner are added only when the parameter is available, but they
        // are handed to the enable listener below either way.
        if (pMPTimeLimit.isParamAvailable()) {
            jPHideMousePtr.add(jLMPTimeLimit, new GridBagConstraints(1, 0, 1, 1,
                1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));
            jPHideMousePtr.add(jSpMPTimeLimit,
                               new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                                                      GridBagConstraints.CENTER,
                                                      GridBagConstraints
                                                      .NONE,
                                                      ConfDlgGUIConstants.stdIns,
                                                      0, 0));
        }
        add(jPMouseRest, new GridBagConstraints(0, 6, 1, 1, 1.0, 0.0,
                                                GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.HORIZONTAL,
                                                ConfDlgGUIConstants.stdIns, 0, 0));
        // Inside jPMouseRest, column 0 holds the labels and column 1 the sliders, which carry all
        // the horizontal weight; the speed row is always added, and rows 1 to 3 only when their
        // parameter is available.
        jPMouseRest.add(jLMouseSpeed,
                        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                               GridBagConstraints.WEST,
                                               GridBagConstraints.NONE,
                                               ConfDlgGUIConstants.stdIns,
                                               0, 0));
        jPMouseRest.add(jSpMouseSpeed,
                        new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                               GridBagConstraints.CENTER,
                                               GridBagConstraints.HORIZONTAL,
                                               ConfDlgGUIConstants.stdIns, 0, 0));

        if (pDblClick.isParamAvailable()) {
            jPMouseRest.add(jLDblClick, new GridBagConstraints(0, 1, 1, 1, 0.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));
            jPMouseRest.add(jSpDblClick,
                            new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                                   GridBagConstraints.CENTER,
                                                   GridBagConstraints.HORIZONTAL,
                                                   ConfDlgGUIConstants.stdIns, 0, 0));
        }

        if (pDblClickDistance.isParamAvailable()) {
            jPMouseRest.add(jLDblClickDistance, new GridBagConstraints(0, 2, 1, 1,
                0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));
            jPMouseRest.add(jSpDblClickDistance,
                            new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                                   GridBagConstraints.CENTER,
                                                   GridBagConstraints.HORIZONTAL,
                                                   ConfDlgGUIConstants.stdIns, 0, 0));
        }

        if (pMouseDCR.isParamAvailable()) {
            // The range label spans columns 0 and 1 and the spinner takes column 2, so the spinner
            // sits to the right of the slider column rather than under it.
            jPMouseRest.add(jLMouseDCR, new GridBagConstraints(0, 3, 2, 1, 1.0,
                0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
            jPMouseRest.add(jSpMouseDCR,
                            new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.EAST,
                                                   GridBagConstraints.NONE,
                                                   ConfDlgGUIConstants.stdIns, 0, 0));
        }
        add(bottomSpacer, new GridBagConstraints(0, 7, 2, 1, 1.0, 1.0,
                                                 GridBagConstraints.CENTER,
                                                 GridBagConstraints.BOTH,
                                                 ConfDlgGUIConstants.stdIns,
                                                 0, 0));

        // Maus-Protokoll und Maus-Port ausblenden, wenn diese gar nicht da sind
        if (pMouseTyp instanceof NAParameter &&
            pMousePort instanceof NAParameter) {

            // Reached only when protocol and port are both NAParameter; if just one of them is
            // missing, both panels stay visible.
            jPMouseType.setVisible(false);
            jPMousePort.setVisible(false);

        }

        // A missing timeout alone still leaves the emulation panel visible; it is hidden only when
        // the check box is also NAParameter.
        if (pEmu3ButMouse instanceof NAParameter &&
            pMETimelimit instanceof NAParameter) {

            jPEmu3ButMouse.setVisible(false);

        }
        // As with emulation, the hide-pointer panel is hidden only when both its parameters are
        // NAParameter.
        if (pHideMousePtr instanceof NAParameter
            && pMPTimeLimit instanceof NAParameter) {
            jPHideMousePtr.setVisible(false);
        }

        // enable the time limits only while their check boxes are selected
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true,
                                                                 jLMETimeLimit,
                                                                 jSpMETimeLimit);
        // The casts require both check-box components to be ParamGuiComp instances; any other
        // component type makes init throw ClassCastException.
        il.attachToTogBut(((ParamGuiComp)jChBEmu3ButMouse).getInputCompAsTogBut());

        il = new ConfDlgEnableOnSelectIL(true, jLMPTimeLimit, jSpMPTimeLimit);
        il.attachToTogBut(((ParamGuiComp)jChBHideMousePtr).getInputCompAsTogBut());

        // the useIgelSetup panel is initialised last
        initUseIgelSetupPanel(params);

    }

    /**
     * Measures each string by building a centred JLabel and reading its preferred width as an int,
     * keeping the largest; with no arguments it returns 0. For example, widths of 12, 18 and 15
     * for %, ms and px give 18.
     */
    private int getMaxLabelWidth(String... labels) {

        int width = 0;

        for (String label : labels) {

            JLabel tempLabel = new JLabel(label, SwingConstants.CENTER);
            // Preferred width depends on the label's font, so the result follows the rendered
            // text, not the character count.
            int labelWidth = (int)tempLabel.getPreferredSize().getWidth();

            if (labelWidth > width) {
                width = labelWidth;
            }
        }

        return width;
    }

    /**
     * Called at the end of init, after the six panels it targets have been filled and added.
     */
    private void initUseIgelSetupPanel(ParameterSet params) {

        ParamPanelBuilder ppb =
            new ParamPanelBuilder(jPUseIgelSetup,
                                  ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
                                  ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);

        Parameter useIgelSetupParam =
            params.getParameter("userinterface.mouse.use_igel_setup");

        // addParam runs even for an unavailable parameter, and its returned component is the
        // toggle the listener attaches to.
        LabeledParamGuiComp useIgelSetupLPGC = ppb.addParam(useIgelSetupParam);

        // addPanel(true) runs only when the setting exists.
        if (useIgelSetupParam.isParamAvailable()) {
            ppb.addPanel(true);
        }

        // define listener for useIgelSetup checkBox
        if (useIgelSetupParam instanceof BooleanParameter) {
            // Created only for a BooleanParameter; for any other parameter type, the six
            // sub-panels are not switched by this check box.
            ConfDlgEnableOnSelectIL il =
                new ConfDlgEnableOnSelectIL(true, new Component[]{jPLeftHand,
                                            jPMouseType, jPMousePort,
                                            jPEmu3ButMouse, jPHideMousePtr,
                                            jPMouseRest});
            il.attachToTogBut(useIgelSetupLPGC);
        }
    }
}
