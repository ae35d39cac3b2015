/*
 * Builds the panels of the global MPlayer settings page and hands them out by number through
 * getProduct, so the caller places each one itself. ConfDlgComponentFactory creates the panel and
 * calls init, which must run first because it initialises the sub-panels and creates the codec
 * warning panel. That panel shows an HTML warning text with a checkbox for
 * mplayer.codecs.warning_accepted; toggling the checkbox switches the page descriptors that depend
 * on that parameter. dispose disposes every sub-panel and detaches the checkbox.
 */
package de.zalrono.rm.confdlg.panels.sessions.mplayer;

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

public class MPlayerPanel extends AbstractConfDlgPanel implements IProductFactory{

	private JComponent jCBLicenceCodecs = new JCheckBox();
	private DownloadPanel jPDownload = new DownloadPanel();
	private WindowPanel jPWindow = new WindowPanel();
	private VideoPanel jPVideoPanel = new VideoPanel();
	private VideoFilterPanel jPVideoFilterPanel = new VideoFilterPanel();
	private AudioPanel jPAudioPanel = new AudioPanel();
	private HotKeyPanel jPHotKeyPanel = new HotKeyPanel();
	private BrowserPluginPanel jPBrowserPluginPanel = new BrowserPluginPanel();
	private JPanel jPWarning = new JPanel();

	public MPlayerPanel() {
	}

	@Override
	public void dispose() {
		super.dispose();

		jPDownload.dispose();
		jPWindow.dispose();
		jPVideoPanel.dispose();
		jPVideoFilterPanel.dispose();
		jPAudioPanel.dispose();
		jPHotKeyPanel.dispose();
		jPBrowserPluginPanel.dispose();

		((ParamGuiComp) jCBLicenceCodecs).detachComp();
	}

	public void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, Map<String, IConfDlgDependency> dependencies) {
		// All sub-panels share one try block. If one init throws, the stack trace is printed, the
		// later sub-panels stay uninitialised, and the warning panel is still built below.
		try {
			jPDownload.init(ps, pageDescriptor);
			jPWindow.init(ps, pageDescriptor);
			jPVideoPanel.init(ps, pageDescriptor);
			jPVideoFilterPanel.init(ps, pageDescriptor);
			jPAudioPanel.init(ps, pageDescriptor);
			jPHotKeyPanel.init(ps, pageDescriptor);
			jPBrowserPluginPanel.init(ps, pageDescriptor);
			
		} catch (Exception e) {
			// ignore dialog element
			e.printStackTrace();
		}
	
		ConfDlgData conf = ps.getCdd();
		
		// The configured label text, or Warning if none is set, serves both as the HTML body of
		// the pane and as the constraint jPWarning is added with.
		String lWarning = conf.getLabel("mplayergl.codecs.warningtext", "Warning");

		Parameter param = ps.getParameter("mplayer.codecs.warning_accepted");
		jCBLicenceCodecs = param.getGuiRepresentation();

		GridBagLayout gridBagLayout1 = new GridBagLayout();
		jPWarning.setLayout(gridBagLayout1);
		
		// display html dialogue
		JEditorPane pane = new JEditorPane("text/html", lWarning);

        // give the read-only pane the non-editable text field background, also under Nimbus
        UIDefaults defaults = new UIDefaults();
        Color bgColor = UIManager.getDefaults().getColor("TextField.notEditableBackground");
        // Under Nimbus this override replaces the pane's background painter with the colour.
        // Inheriting the defaults keeps the other Nimbus settings, and setBackground below covers
        // other looks.
        defaults.put("EditorPane[Enabled].backgroundPainter", bgColor);
        pane.putClientProperty("Nimbus.Overrides", defaults);
        pane.putClientProperty("Nimbus.Overrides.InheritDefaults", true);
        pane.setBackground(bgColor);
        
		pane.setPreferredSize(new Dimension(550, 200));
		pane.setEditable(false);
		
		jPWarning.add(pane, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 5, 5));
		jPWarning.add(jCBLicenceCodecs, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		add(jPWarning, lWarning);

		JToggleButton tb = ((ParamGuiComp) jCBLicenceCodecs).getInputCompAsTogBut();
		EnableDependencyOnSelectIL listener = new EnableDependencyOnSelectIL(true, getDependantPDs(pageDescriptor, dependencies, "mplayer.codecs.warning_accepted"));
		tb.addItemListener(listener);
		// Syncs the dependants once with the stored value, because an item listener reacts only to
		// later toggles. Boolean.valueOf gives true only for the text true in any case, so null or
		// yes count as false.
		listener.enableDependencies(Boolean.valueOf(param.getValue()));
	}

	public JComponent getProduct(int productNumber) {
		JComponent retVal;
		
		// Numbers 4 and 6 have no case and throw like any other value outside the cases. Numbers 9
		// and 10 come from the video filter panel, and 11 yields a new empty JPanel on every call.
		switch (productNumber) {
			case 0: retVal = jPWarning; break;
			case 1: retVal = jPDownload; break;
			case 2: retVal = jPWindow; break;
			case 3: retVal = jPVideoPanel; break;
			case 5: retVal = jPAudioPanel; break;
			case 7: retVal = jPHotKeyPanel; break;
			case 8: retVal = jPBrowserPluginPanel; break;
			case 9: retVal = jPVideoFilterPanel.getProduct(0); break;
			case 10: retVal = jPVideoFilterPanel.getProduct(1); break;
			case 11: retVal = new JPanel(); break;
			default: throw new IllegalArgumentException("invalid product " + productNumber);
		}
		return retVal;
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgMultipleComponentFactory {

		public ConfDlgComponentFactory() {
			super();
		}

		public IProductFactory createProductFactory() {
			Map<String, IConfDlgDependency> dependencies = getDependencies();
			
			MPlayerPanel panel = new MPlayerPanel();
			panel.init(getParams(), getPageDescriptor(), dependencies);
			return panel;
		}
	}
}
