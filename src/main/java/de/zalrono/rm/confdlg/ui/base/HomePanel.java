/*
 * Builds the home page as a single-column list of link entries to seven fixed configuration pages
 * on top of LinkPanel. init adds each entry that addListEntry returns as non-null, so unavailable
 * pages are skipped. Only the first entry added gets a top margin, read from the look-and-feel key
 * Homepanel.top. Entries are HomePanelListEntry instances, which use large icons and the
 * look-and-feel text color. The nested factory creates the panel either through its static method
 * or through doCreatePage.
 */
package de.zalrono.rm.confdlg.ui.base;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.initialpage.AbstractInitialPageDefinition;
import de.zalrono.rm.confdlg.initialpage.StandardInitialPageDefinition;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.buttons.AnimatedHighlightButton;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HomePanel extends LinkPanel {

	private static final Log log = LogFactory.getLog(HomePanel.class);
	
	private ParamPanelBuilder ppb;
	
	/**
	 * Used only to tell the first added entry from the rest; it never exceeds 1.
	 */
	private int btn_count = 0;
	
	public HomePanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		super(ps, pageDescriptor);
	}
	
	@Override
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
		// The builder lays components out on this panel, and a column count of 1 stacks the
		// entries vertically.
		ppb = new ParamPanelBuilder(this, true);
		ppb.setElementColumnCount(1);
		// Pages are added in this fixed order; a null from addListEntry leaves that page out and
		// the next one moves up.
		JComponent comp = addListEntry(ps, new StandardInitialPageDefinition("ui.language", "system.regionNlanguage"));
		if (comp != null) {
			addppb(comp);
		}
		comp = addListEntry(ps, new StandardInitialPageDefinition("system.dateNtime", "system.dateNtime"));
		if (comp != null) {
			addppb(comp);
		}
		comp = addListEntry(ps, new StandardInitialPageDefinition("ui.display",	"display"));
		if (comp != null) {
			addppb(comp);
		}
		comp = addListEntry(ps, new StandardInitialPageDefinition("display.desktop", "ui.desktop.label"));
		if (comp != null) {
			addppb(comp);
		}
		comp = addListEntry(ps, new StandardInitialPageDefinition("network.interfaces.lan", "network.interfaces"));
		if (comp != null) {
			addppb(comp);
		}
		comp = addListEntry(ps, new StandardInitialPageDefinition("update.fwupdate", "fwupdate.page.label"));
		if (comp != null) {
			addppb(comp);
		}
		comp = addListEntry(ps, new StandardInitialPageDefinition("security.password", "security.password"));
		if (comp != null) {
			addppb(comp);
		}
	}

	private void addppb(JComponent comp) {
		// If the first page is skipped, the top margin goes to whichever entry is added first.
		// UIDefaults.getInt yields 0 when the key holds no Integer.
		if (btn_count == 0) {
			int hpn_top = UIManager.getDefaults().getInt("Homepanel.top");
			ppb.addComponentMarginXY(comp, hpn_top, 0, 0, 0);
			btn_count++;
		} else {
			ppb.addComponent(comp);
		}
		
	}

	/* (non-Javadoc)
	 * @see de.zalrono.rm.confdlg.ui.base.LinkPanel#getLinkPanelListEntry(de.zalrono.rm.confdlg.initialpage.AbstractInitialPageDefinition, java.lang.String, java.lang.String, de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor)
	 */
	@Override
	protected LinkPanelListEntry getLinkPanelListEntry(
			AbstractInitialPageDefinition pageDef, String title,
			String tooltip, ConfDlgPageDescriptor pageDescriptor) {
		// Makes the base class build HomePanelListEntry objects, giving the home page its own
		// button style and large icons.
		HomePanelListEntry listEntry = new HomePanelListEntry(title, tooltip, pageDef, pageDescriptor);
		return listEntry;
	}



	public static class ConfDlgComponentFactory extends
			AbstractConfDlgComponentFactory {

		/**
		 * Static entry point used by ConfDlgRootNodeComponentFactory, which supplies the
		 * descriptor explicitly.
		 */
		public static JPanel createPanel(final ParameterSet params,
				final ConfDlgPageDescriptor descriptor) throws Exception {
			return new HomePanel(params, descriptor);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory#doCreatePage(de.zalrono.rm.confdlg.guiparam.param.ParameterSet,
		 *      java.lang.Object[])
		 */
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
				throws Exception {
			// Uses this factory's own page descriptor; the args array is not used.
			return new HomePanel(params, getPageDescriptor());
		}

	}
	
	private static class HomePanelListEntry extends LinkPanelListEntry {

		HomePanelListEntry(String title, String tooltip,
				AbstractInitialPageDefinition pageDefinition,
				ConfDlgPageDescriptor pageDescriptor) {
			super(title, tooltip, pageDefinition, pageDescriptor);
		}

		/* (non-Javadoc)
		 * @see de.zalrono.rm.confdlg.ui.base.LinkPanel.LinkPanelListEntry#getAnimatedHighlightButton(boolean, javax.swing.Icon)
		 */
		@Override
		protected AnimatedHighlightButton getAnimatedHighlightButton(boolean selected, Icon icon) {
			// Falls back to black when the look and feel defines no color under the key "text".
			Color linkTextColor = UIManager.getDefaults().getColor("text");
			if (null == linkTextColor) {
				linkTextColor = Color.black;
			}
			return new AnimatedHighlightButton(label, icon, selected, linkTextColor, true, false);
		}

		/* (non-Javadoc)
		 * @see de.zalrono.rm.confdlg.ui.base.LinkPanel.LinkPanelListEntry#getIcon(java.lang.String)
		 */
		@Override
		protected Icon getIcon(String iconID) {
			// A null icon ID yields no icon instead of a lookup.
			if (null != iconID) {
				return SpringContextWrapper.getConfDlgIcons()
				.getIconLarge(iconID);
			} else {
				return null;
			}
		}

	}
}
