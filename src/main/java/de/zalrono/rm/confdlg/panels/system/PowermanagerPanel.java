/*
 * Builds the power management page from a ParameterSet. The page has a standby section with a
 * setup toggle and the AC video and system standby parameters, then a CPU section with governor,
 * resume password, power button, keyboard wake and scaler parameters, plus a hand-laid grid for
 * the battery and plugged-in governor choices. ParamPanelBuilder instances add parameter rows to
 * nested panels, while the grid is built directly with GridBagConstraints. At the end one
 * ConfDlgEnableOnSelectIL ties the standby rows, the CPU panel and the grid to the setup toggle,
 * so init must create all of them before that listener is attached.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Configuration page for the power management settings.
 */
public class PowermanagerPanel extends AbstractConfDlgPanel
{

   public static class ConfDlgComponentFactory
   extends AbstractConfDlgComponentFactory
   {
      /**
       * Hands the page's parameter set and this factory's page descriptor to the panel
       * constructor; args is not used.
       */
      protected JComponent doCreatePage (ParameterSet params, Object[] args)
      throws Exception
      {
         return new PowermanagerPanel(params, getPageDescriptor());
      }
   }

   /**
    * Konstruktor
    */
   public PowermanagerPanel (ParameterSet ps, ConfDlgPageDescriptor pageDescriptor)
   throws Exception
   {
      // All layout work happens in init, so the panel is fully built when the constructor returns,
      // and any failure propagates as a checked Exception.
      init(ps, pageDescriptor);
   }

   protected void init (ParameterSet ps, ConfDlgPageDescriptor cdd) throws Exception
   {
      // The base class is initialised with the parameter set and descriptor before any child panel
      // is added.
      super.init(ps, cdd);

      // ==== start init panel systemstandby

      ParamPanelBuilder ppb = new ParamPanelBuilder(this,
                               ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
                               ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT,
                               ParamPanelBuilder.BuilderConfig.REMOVE_SPACE_NA_PARAMS);

      // The outer builder works on this panel itself; the standby section is its first child panel
      // and the CPU governor panel added later is the second.
      JPanel systemStandbyPanel = ppb.addPanel(false);
      // Standby rows use their own builder so they stay inside systemStandbyPanel.
      ParamPanelBuilder builder = new ParamPanelBuilder(systemStandbyPanel, true);
      Parameter useIgelSetupParam = ps.getParameter(
                                 "system.power_management.use_igel_setup");
      // The returned component is kept because the listener at the end uses it as the toggle that
      // drives enabling.
      LabeledParamGuiComp useIgelSetupLPGC = builder.addParam(useIgelSetupParam);

      // The extra panel is requested only when the toggle parameter is available, so an
      // unavailable toggle adds nothing before the standby rows.
      if (useIgelSetupParam.isParamAvailable()) builder.addPanel(true);

      // The video and system standby components are kept for the enable listener; only the AC
      // variants of these parameters appear on this page.
      LabeledParamGuiComp videoStandbyLPGC = builder.addParam(ps.getParameter(
                                       "system.power_management.video_standby.ac"));
      LabeledParamGuiComp systemStandbyLPGC = builder.addParam(ps.getParameter(
                                       "system.power_management.system_standby.ac"));


      // ==== start init panel cpu governor

      JPanel cpuGovernorPanel = ppb.addPanel(true);
      // A fresh builder with the same three options as the outer one fills the CPU panel; reusing
      // the variable sends all later addParam calls here instead of to the standby panel.
      builder = new ParamPanelBuilder(cpuGovernorPanel,
                                 ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
                                 ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT,
                                 ParamPanelBuilder.BuilderConfig.REMOVE_SPACE_NA_PARAMS);

      builder.addParam(ps.getParameter("system.power_management.cpu_gov"));
      builder.addParam(ps.getParameter(
                                 "system.power_management.ask_password_on_resume"));
      builder.addParam(ps.getParameter(
                                 "system.power_management.power_button.action"));

	  // This key uses the "system.powermanagement" spelling, unlike the "system.power_management"
	  // keys around it; each is looked up exactly as written.
	  builder.addParam(ps.getParameter("system.powermanagement.wakeonkeyboard"));

      // The power plan grid is a child of the CPU panel, placed after the four rows above and
      // before the CPU scaler row added at the end.
      JPanel cpuPowerPlanPanel = builder.addPanel(false);
      cpuPowerPlanPanel.setLayout(new GridBagLayout());
      Parameter cpuGovAC = ps.getParameter("system.power_management.cpu_gov_ac");
      Parameter cpuGovBat = ps.getParameter("system.power_management.cpu_gov_bat");

      // Each governor input is wrapped in its own ParamGuiComp with the parameter's control
      // checkbox instead of going through builder.addParam, so it can be placed in a chosen grid
      // cell.
      ParamGuiComp cpuGovACComp = new ParamGuiComp(cpuGovAC.getGuiInputComp(),
                                    2,
                                    cpuGovAC.getCtrlCB());
      ParamGuiComp cpuGovBatComp = new ParamGuiComp(cpuGovBat.getGuiInputComp(),
                                    2,
                                    cpuGovBat.getCtrlCB());
      Dimension cpuGovACCompPS = cpuGovACComp.getPreferredSize();
      Dimension cpuGovBatCompPS = cpuGovBatComp.getPreferredSize();

      // Both inputs get the wider of the two preferred widths plus 20 percent, with the AC input's
      // height; widths 100 and 120 give (int)(120 * 1.2) = 144, so the two columns line up.
      Dimension prefSize =
         new Dimension((int)(Math.max(cpuGovACCompPS.getWidth(),
                                 cpuGovBatCompPS.getWidth()) * 1.2),
                  (int)cpuGovACCompPS.getHeight());
      cpuGovACComp.setPreferredSize(prefSize);
      cpuGovBatComp.setPreferredSize(prefSize);

      // Each caption is fetched from the page descriptor by key, with a SpringContextWrapper
      // message passed as the second argument.
      JLabel powerPlanLabel = new JLabel(ps.getCdd()
                                 .getLabel("system.powermanagement.powerplan",
                                      SpringContextWrapper.getMessage(
                                      "system.powermanger.powerplan.label")));

      JLabel onBatteryLabel = new JLabel(ps.getCdd()
                                 .getLabel("system.powermanagement.onbattery",
                                      SpringContextWrapper.getMessage(
                                      "system.powermanger.onbattery.label")));

      JLabel pluggedInLabel = new JLabel(ps.getCdd()
                                 .getLabel("system.powermanagement.pluggedin",
                                      SpringContextWrapper.getMessage(
                                      "system.powermanger.pluggedin.label")));

      // Y Index der Zeile 1 vergeben, aber nur wenn noetig
      if (cpuGovBat.isParamAvailable() || cpuGovAC.isParamAvailable())
      {
         // The empty panel fills row 0 of column 0, where the column headers go, so the power plan
         // label sits in row 1 level with the inputs; weightx 1.0 lets column 0 take the spare
         // width.
         cpuPowerPlanPanel.add(new JPanel(), new GridBagConstraints(0, 0, 1, 1, 1.0,
                  0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(
                                 0, 0, 0, 0), 1, 1));
         cpuPowerPlanPanel.add(powerPlanLabel, new GridBagConstraints(0, 1, 1, 1, 1.0,
                  0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(
                                 0, 0, 0, 0), 1, 1));
      }
      // X Index der Spalte 1 vergeben, aber nur wenn noetig
      if (cpuGovBat.isParamAvailable())
      {
         // Column 1 holds the battery header in row 0 and its input in row 1.
         cpuPowerPlanPanel.add(onBatteryLabel,
                                 new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                                 0, 0, 0, 0), 1, 1));
         cpuPowerPlanPanel.add(cpuGovBatComp,
                                 new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                 new Insets(0, 0, 0, 0), 1, 1));
      }
      // X Index der Spalte 2 vergeben, aber nur wenn noetig
      if (cpuGovAC.isParamAvailable())
      {
         cpuPowerPlanPanel.add(pluggedInLabel,
                                 new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                                 0, 0, 0, 0), 1, 1));
         // The 10 pixel left inset separates the plugged-in input from the battery input when both
         // are shown.
         cpuPowerPlanPanel.add(cpuGovACComp,
                                 new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(
                                 0, 10, 0, 0), 1, 1));
      }

      builder.addParam(ps.getParameter("system.power_management.cpu_scaler"));

      // The spacer is added filled to the outer builder below both sections, so it takes the
      // remaining height and keeps the sections at the top.
      JPanel bottomSpacer = new JPanel();
      ppb.addComponentFilled(bottomSpacer);

      // === enable the standby and CPU settings depending on the setup toggle
      ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true,
                                       videoStandbyLPGC, systemStandbyLPGC);
      // The listener starts with the two standby rows; the whole CPU panel and the power plan grid
      // are added too, so they all follow the setup toggle.
      il.addComponent(cpuGovernorPanel);
      il.addComponent(cpuPowerPlanPanel);
      // Attaching comes last so every component is registered before the toggle starts driving the
      // listener.
      il.attachToTogBut(useIgelSetupLPGC);
   }
}
