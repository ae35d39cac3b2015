/*
 * Shows a read-only HTML warning text above a single acceptance checkbox and lets that checkbox
 * enable or disable dependent pages. init builds the content into jPWarning, adds it to this panel
 * and attaches an EnableDependencyOnSelectIL to the checkbox, primed with the stored parameter
 * value. getProduct hands out jPWarning as product 0. The factory fetches the dependency map and
 * passes it to init, which has no guard against a second call.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.base;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.dependency.EnableDependencyOnSelectIL;
import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FlashplayerWarningPanel extends AbstractConfDlgPanel implements IProductFactory {

	private static final Log log = LogFactory.getLog(FlashplayerWarningPanel.class);

	private JPanel jPWarning = new JPanel();
	/**
	 * Replaced in init by the parameter's representation and detached again in dispose.
	 */
	private JComponent jCBLicenceCodecs = new JCheckBox();

	/**
	 * Leere Konstruktor.
	 * 
	 */
	public FlashplayerWarningPanel() {
		super();
	}

	public void dispose() {
		super.dispose();
		((ParamGuiComp) jCBLicenceCodecs).detachComp();
	}

	/**
	 * Initialisiere Panel mit den Controls und dem Layout.
	 */
	public void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, Map<String, IConfDlgDependency> dependencies) {
		final ConfDlgData conf = ps.getCdd();

		final Parameter param = ps.getParameter("browser_plugin.flashplayer.warning_accepted");

		// A failure here is only logged; init carries on with the layout.
		try {
			jCBLicenceCodecs = param.getGuiRepresentation();
		} catch (Exception e) {
			log.error(e.getLocalizedMessage(), e);
		}

		final GridBagLayout gridBagLayout1 = new GridBagLayout();
		jPWarning.setLayout(gridBagLayout1);

		// The text comes from the configuration label, with the message bundle's
		// Flashplayer_Warning text passed as the default.
		JEditorPane pane = new JEditorPane("text/html", conf.getLabel("flashplayer.warningtext", getMessage("Flashplayer_Warning")));
		// Nimbus paints the editor background through its own painter. The non-editable text field
		// colour is therefore set both as a Nimbus override that inherits all other defaults, and
		// via setBackground for other look and feels.
		UIDefaults defaults = new UIDefaults();
		Color bgColor = UIManager.getDefaults().getColor("TextField.notEditableBackground");
		defaults.put("EditorPane[Enabled].backgroundPainter", bgColor);
		pane.putClientProperty("Nimbus.Overrides", defaults);
		pane.putClientProperty("Nimbus.Overrides.InheritDefaults", true);
		pane.setBackground(bgColor);
		pane.setPreferredSize(new Dimension(550, 80));
		pane.setEditable(false);
		

		// Row 0 holds the warning text with 5 pixels of internal padding, row 1 the checkbox, and
		// row 2 an empty filler with weight 1.0 that takes the spare space.
		jPWarning.add(pane, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH, new Insets(0, 0, 0,0), 5, 5));
		jPWarning.add(jCBLicenceCodecs, new GridBagConstraints(0, 1, 1, 1, 0.0,0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,new Insets(0, 0, 0, 0), 0, 0));
		jPWarning.add(new JPanel(), new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,new Insets(0, 0, 0, 0), 0, 0));
		this.add(jPWarning);

		JToggleButton tb = ((ParamGuiComp) jCBLicenceCodecs).getInputCompAsTogBut();

		EnableDependencyOnSelectIL listener = new EnableDependencyOnSelectIL(
				true,
				getDependantPDs(pageDescriptor, dependencies,
						"flashplayer.warning_accepted"));
		tb.addItemListener(listener);
		// Sets the initial state from the stored value. Boolean.valueOf is true only for "true" in
		// any letter case, so "TRUE" enables while "yes" or null disables.
		listener.enableDependencies(Boolean.valueOf(param.getValue()));
	}

	/**
	 * Product 0 is the warning panel; any other number throws IllegalArgumentException.
	 */
	public JComponent getProduct(int productNumber) {
		switch (productNumber) {
		case 0:
			return jPWarning;
		default:
			throw new IllegalArgumentException("invalid product "+productNumber);
		}
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgMultipleComponentFactory {

		public IProductFactory createProductFactory() {
			final Map<String, IConfDlgDependency> dependencies = getDependencies();
			FlashplayerWarningPanel panel = new FlashplayerWarningPanel();
			panel.init(getParams(), getPageDescriptor(), dependencies);
			return panel;
		}

	}

}
