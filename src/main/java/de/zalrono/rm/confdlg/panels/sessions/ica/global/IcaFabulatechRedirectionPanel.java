/*
 * Reuses the RDP USB redirection panel for ICA sessions and changes only the enabler parameter
 * name it reports. The nested factory keeps the parameter prefix, builds the panel with the
 * factory's parent window, initializes it with the parameter set and page descriptor, and returns
 * it.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.panels.sessions.rdp.global.WinconnectGlobalUsbRedirectionPanel;

import java.awt.Window;

import javax.swing.JComponent;

/**
 * ICA-Panel für Weiterleitung.
 *
 */
public class IcaFabulatechRedirectionPanel extends WinconnectGlobalUsbRedirectionPanel {
	/**
	 * Konstruktor, wird vom ComponentFactory verwendet.
	 *
	 * @param parent das Parent-Window für Dialoge
	 * @param paramPrefix Parameterprefix
	 */
	public IcaFabulatechRedirectionPanel(final Window parent, final String paramPrefix) {
		super(parent, paramPrefix);
	}

	/**
	 * Replaces the inherited enabler name with the ICA virtual driver switch for this redirection.
	 */
	@Override
	protected String getEnablerParamName() {
		return "ica.module.virtualdriver.fabulatech.enable";
	}

	/**
	 * Komponentenfabrik für {@link IcaFabulatechRedirectionPanel}.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		private String paramPrefix;

		/**
		 * @param paramPrefix Parameterprefix
		 */
		public ConfDlgComponentFactory(final String paramPrefix) {
			this.paramPrefix = paramPrefix;
		}

		/* (non-Javadoc)
		 * @see de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory#doCreatePage(de.zalrono.rm.confdlg.guiparam.param.ParameterSet, java.lang.Object[])
		 */
		@Override
		protected JComponent doCreatePage(final ParameterSet params, final Object[] args) throws Exception {
			// init must run after construction and before return, since the panel comes back from
			// the factory in its initialized state.
			final IcaFabulatechRedirectionPanel usb = new IcaFabulatechRedirectionPanel(getParentWindow(),paramPrefix);
			usb.init(params, getPageDescriptor());
			return usb;
		}
	}
}
