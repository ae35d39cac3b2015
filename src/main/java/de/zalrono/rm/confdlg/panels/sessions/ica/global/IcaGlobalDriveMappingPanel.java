/*
 * Builds the ICA drive mapping page, with a client-drive toggle on top and a list of mapping
 * instances below whose rows are edited through a dialog factory. initComponents reads the
 * instance parameter class names from ParamSetDefinition, collects a display name for each as a
 * column header, and fetches the parameter description set from the ConfDlgData. These feed an
 * Instances model that an InstanceListPanel shows. The toggle is linked to the list through
 * ConfDlgEnableOnSelectIL, and the nested factory builds the page with the no-argument constructor
 * followed by init.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.GenericParameterDialogFactory;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

public class IcaGlobalDriveMappingPanel extends AbstractIcaGlobalPanel {

  public IcaGlobalDriveMappingPanel() {
  }

  public IcaGlobalDriveMappingPanel(ConfDlgPageDescriptor pageDescriptor) {
    super(pageDescriptor);
  }

  /**
   * Initializes components.
   * 
   * @param params
   */
  @Override
  protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor)
      throws Exception {
    // The base initialisation runs before the components are built, because initComponents calls
    // inherited getters such as getPageDescriptor and getParentWindow.
    super.init(params, pageDescriptor);

    initComponents(params);
  }

  private void initComponents(ParameterSet ps) {

    String[] paramNames = ParamSetDefinition.icaGlobalDriveMappingInstance
        .getParamClassnames();
    // The list is a fixed-size view of paramNames and tells the dialog factory which parameters a
    // row dialog edits.
    List<String> paramNameList = Arrays.asList(paramNames);

    List<String> colNames = new ArrayList<String>();

    ConfDlgData cdd = ps.getCdd();

    ParamDescSet pds = null;

    // If the description lookup throws, the error is shown and pds stays null. Construction still
    // continues with that null.
    try {
      pds = cdd
          .getParamDesc(ParamSetDefinition.icaGlobalDriveMappingInstance);
    }
    catch (Exception ex) {
      ConfDlgErrorHandler.showError(ex, this.getParentWindow());
    }

    for (String paramName : paramNames) {
      // Instance index -1 is used only to read a parameter's display name for a column header.
      int n = -1;

      Parameter parameter = ps.getParameter(paramName, n);

      if (parameter != null) {
        colNames.add(parameter.getDisplayName());
      } else {
        // A missing parameter still adds an empty header, so colNames stays aligned by position
        // with paramNames.
        colNames.add("");
      }
    }

    String title = cdd.getLabel("icagl.drivemap.label");
    Instances insts = new Instances(paramNames, paramNames, colNames, ps, pds, getPageDescriptor());
    DialogFactory driveMappingDF = new DriveMappingDialogFactory(ps,
        this.getParentWindow(), title, paramNameList);
    InstanceListPanel instListDriveMapping = new InstanceListPanel(
        driveMappingDF, title, insts, false);

    instListDriveMapping.setVisibleRowCount(10);

    // create component
    setLayout(new BorderLayout());

    // The client-drive parameter must be present in the set. Its component sits on top with a
    // 20-pixel gap below it.
    ParamGuiComp guiComp = ps.getParameter("ica.wfclient.clientdrive")
        .getGuiRepresentation();
    guiComp.setBorder(BorderFactory.createEmptyBorder(0, 0, 20, 0));
    add(guiComp, BorderLayout.NORTH);
    add(instListDriveMapping, BorderLayout.CENTER);

    // The client-drive toggle's selection state drives whether the instance list is enabled.
    ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true,
        instListDriveMapping);
    listener.attachToTogBut(guiComp.getInputCompAsTogBut());
  }

  // ====================================================================
  // INNER CLASSES
  // ====================================================================

  /**
   * Factory implementation.
   */
  public static class ConfDlgComponentFactory extends
      AbstractConfDlgComponentFactory {

    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args)
        throws Exception {
      IcaGlobalDriveMappingPanel p = new IcaGlobalDriveMappingPanel();
      p.init(params, getPageDescriptor());
      return p;
    }
  }

  /**
   * Adds no behaviour of its own and passes the parameter set, parent window, title and parameter
   * name list straight to GenericParameterDialogFactory.
   */
  public static class DriveMappingDialogFactory extends
      GenericParameterDialogFactory {

    public DriveMappingDialogFactory(ParameterSet parameterSet,
        Window parentDlg, String title, List<String> paramNames) {
      super(parameterSet, parentDlg, title, paramNames);
    }
  }
}
