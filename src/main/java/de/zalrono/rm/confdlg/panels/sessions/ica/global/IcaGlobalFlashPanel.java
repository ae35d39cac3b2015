/*
 * Builds the Flash settings page as three nested levels of control. The master enable toggle
 * governs innerPanel, the remoting choice governs inner2 inside it, and the content-fetching and
 * caching choices each govern one field. Each combo-based rule is attached only when its parameter
 * is a StringrangeParameter. Outside profile mode, switching the toggle on warns when the Flash
 * player download state is not "download_ok". The nested factory creates the panel and calls init.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * UI for setting flash options.
 * 
 */
public class IcaGlobalFlashPanel extends AbstractConfDlgPanel {
  /**
   * This is kept as a field so the anonymous listener can read the toggle parameter's current
   * content at click time.
   */
  private Parameter paramEnabler;

  public IcaGlobalFlashPanel() {
  }

  /**
   * @param ps
   *          parameters
   */
  @Override
  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor)
      throws Exception {
    super.init(ps, descriptor);

    ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
    paramEnabler = ps.getParameter("ica.module.virtualdriver.flashv2.enable");
    LabeledParamGuiComp pgcEnabler = ppb.addParam(paramEnabler);
    // The download warning is installed only when the edited properties are not a profile.
    if (!getParams().getPropObj().isProfile()) {
    pgcEnabler.getInputCompAsTogBut().addActionListener(
        new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            // The check runs after the click and passes only when the content is now Boolean.TRUE.
            // Turning the toggle off, or a null or non-Boolean content, shows nothing.
            if (Boolean.TRUE.equals(paramEnabler.getCurContent())) {
              Parameter paramDownloadState =
                  getParams().getParameter(
                      "browser_plugin.flashplayer.download_state");
              // A download-state parameter that is null or of another type gives no warning.
              if (paramDownloadState instanceof StringrangeParameter) {
                // The comparison ignores case, so "DOWNLOAD_OK" also suppresses the warning. A
                // null current value does not match and shows the warning.
                if (!"download_ok"
                    .equalsIgnoreCase(((StringrangeParameter) paramDownloadState)
                        .getCurValue())) {

                  JOptionPane
                      .showMessageDialog(
                          getParentWindow(),
                          getParams().getCdd().getLabel(
                              "icagl.flashwarning"),
                          getMessage("warning.label"),
                          JOptionPane.WARNING_MESSAGE);
                }
              }
            }

          }
        });
    }

    JPanel innerPanel = ppb.addPanel();
    ParamPanelBuilder ppbInner = new ParamPanelBuilder(innerPanel);
    Parameter paramRemoting =
        ps.getParameter("ica.wfclient.hdxflashuseflashremoting");
    LabeledParamGuiComp pgcRemoting = ppbInner.addParam(paramRemoting);

    JPanel inner2 = ppbInner.addPanel(false);
    ParamPanelBuilder ppbI2 = new ParamPanelBuilder(inner2);
    Parameter paramContentFetching =
        ps.getParameter("ica.wfclient.hdxflashenableserversidecontentfetching");
    LabeledParamGuiComp pgcContentFetching = ppbI2.addParam(paramContentFetching);

    LabeledParamGuiComp pgcContentCacheType =
        ppbI2.addParam(ps.getParameter("ica.wfclient.hdxflashserversidecontentcachtype"));

    ppbI2.addParam(ps.getParameter("ica.wfclient.hdxflashuseserverhttpcookie"));

    Parameter paramCaching =
        ps.getParameter("ica.wfclient.hdxflashenableclientsidecaching");
    LabeledParamGuiComp pgcCaching =
        ppbI2.addParam(paramCaching);
    LabeledParamGuiComp pgcCacheSize = ppbI2.addParam(ps.getParameter("ica.wfclient.hdxflashclientcachesize"));

    // enable/disable main panel
    ConfDlgEnableOnSelectIL enablerIL = new ConfDlgEnableOnSelectIL(true,
        innerPanel);
    // The toggle controls innerPanel as a whole, which also holds inner2 and everything under it.
    enablerIL.attachToTogBut(pgcEnabler);

    // enable/disable independently of Flash module:
    // if Remoting is disabled, dependend options are disabled
    if (paramRemoting instanceof StringrangeParameter) {
      // "Never" is the remoting item this listener is tied to, and it controls inner2 with all the
      // content-fetching and caching fields.
      ConfDlgDisableOnItemSel remotingIL =
          new ConfDlgDisableOnItemSel("Never",
              (StringrangeParameter) paramRemoting, true);
      remotingIL.addComp(inner2);
      remotingIL.attachToComboBox(pgcRemoting);
    }

    if (paramContentFetching instanceof StringrangeParameter) {
      // "Disabled" is the content-fetching item this rule is tied to, and the rule governs only
      // the cache type field.
      ConfDlgDisableOnItemSel contentIL =
          new ConfDlgDisableOnItemSel("Disabled",
              (StringrangeParameter) paramContentFetching, true,
              new IConfDlgGUIComponentContainer[] { pgcContentCacheType });
      contentIL.attachToComboBox(pgcContentFetching);
    }

    if (paramCaching instanceof StringrangeParameter) {
      // In the same way, the "Disabled" caching item governs only the client cache size field.
      ConfDlgDisableOnItemSel cacheIL =
          new ConfDlgDisableOnItemSel("Disabled",
              (StringrangeParameter) paramCaching, true,
              new IConfDlgGUIComponentContainer[] { pgcCacheSize });
      cacheIL.attachToComboBox(pgcCaching);
    }
  }

  // ==========================================================================
  // INNER CLASSES
  // ==========================================================================

  /**
   * Factory implementation.
   */
  public static class ConfDlgComponentFactory extends
      AbstractConfDlgComponentFactory {

    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args)
        throws Exception {
      IcaGlobalFlashPanel panel = new IcaGlobalFlashPanel();
      // The panel is initialised from the factory's own getParams() rather than the params
      // argument.
      panel.init(getParams(), getPageDescriptor());
      return panel;
    }
  }

}
