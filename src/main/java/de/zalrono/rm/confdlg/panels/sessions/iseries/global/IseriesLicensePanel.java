/*
 * Shows a read-only HTML warning above the component of the license_warning_accepted parameter.
 * When dependent pages are given, that component's toggle enables or disables them. The nested
 * factory collects the dependent page descriptors keyed on the same parameter name and passes them
 * to the constructor, which runs init at once.
 */
package de.zalrono.rm.confdlg.panels.sessions.iseries.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.dependency.EnableDependencyOnSelectIL;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgDependencyUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

public class IseriesLicensePanel extends AbstractConfDlgPanel {

    public IseriesLicensePanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor,
            List<ConfDlgPageDescriptor> dependencies) throws Exception {
        init(ps, pageDescriptor, dependencies);
    }


    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, List<ConfDlgPageDescriptor> dependencies) throws Exception {
        super.init(ps, descriptor);


        ConfDlgData conf = ps.getCdd();
        // The text is read through getLabel with "Warning" as the second argument and is shown as
        // HTML, so the label may contain markup.
        String lWarning = conf.getLabel("iseriessession.license_warning_text", "Warning");

        Parameter param = ps.getParameter("iseriesaccessglobal.license_warning_accepted");
        JComponent jCBLicenceCodecs = param.getGuiRepresentation();

        JPanel jPWarning = new JPanel(new GridBagLayout());
        // The panel's own layout is replaced after base initialisation, so this panel and the
        // warning panel both use GridBagLayout.
        setLayout(new GridBagLayout());

        JEditorPane pane = new JEditorPane("text/html", lWarning);
        UIDefaults defaults = new UIDefaults();
        // Under Nimbus the editor background is drawn by a painter, so the colour goes into a
        // per-component override map and is also set as the plain background for other
        // look-and-feels; InheritDefaults keeps the remaining Nimbus settings.
        Color bgColor = UIManager.getDefaults().getColor("TextField.notEditableBackground");
        defaults.put("EditorPane[Enabled].backgroundPainter", bgColor);
        pane.putClientProperty("Nimbus.Overrides", defaults);
        pane.putClientProperty("Nimbus.Overrides.InheritDefaults", true);
        pane.setBackground(bgColor);
        pane.setPreferredSize(new Dimension(550, 200));
        pane.setEditable(false);
        // The text pane sits in row 0 with vertical weight 1, so it takes any extra height; the
        // parameter component sits in row 1, stretched horizontally.
        jPWarning.add(pane, new GridBagConstraints(0, 0, 1, 1, 0, 1, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 5, 5));

        jPWarning.add(jCBLicenceCodecs, new GridBagConstraints(0, 1, 1, 1, 1, 0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

        add(jPWarning, new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        // The component from getGuiRepresentation must be a ParamGuiComp, or this cast throws
        // ClassCastException.
        JToggleButton tb = ((ParamGuiComp) jCBLicenceCodecs).getInputCompAsTogBut();

        if (null != dependencies) {
            EnableDependencyOnSelectIL listener = new EnableDependencyOnSelectIL(true, dependencies);
            tb.addItemListener(listener);
            // An item listener reacts only to later changes, so it is applied once here to match
            // the dependent pages to the current selection; with null dependencies no listener is
            // created.
            listener.enableDependencies(tb.isSelected());
        }
    } // init

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // The dependent page descriptors are selected by the license_warning_accepted
            // parameter name, the same parameter whose toggle drives them in init.
            List<ConfDlgPageDescriptor> dep = ConfDlgDependencyUtil.getDependantPDs(getPageDescriptor(),
                    getDependencies(), "iseriesaccessglobal.license_warning_accepted");

            return new IseriesLicensePanel(params, getPageDescriptor(), dep);
        }
    }
}
