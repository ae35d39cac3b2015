/*
 * Builds the page that sets where the custom wallpaper is fetched from. It offers a toggle for
 * using the firmware update location, a protocol selector, a card panel with per-protocol
 * connection fields, and an update button supplied by a plugin service. init first creates the
 * cards and the button, because both are then placed into the server-location sub-panel. A
 * card-switching listener on the protocol parameter's combo box keeps the visible card in step
 * with the selection. A single enable-on-select listener ties both the card panel and the protocol
 * selector to the firmware-location toggle.
 */
package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.CardLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class WallpaperSettingsPanel extends AbstractConfDlgPanel {
	/**
	 * Filled and given a CardLayout by createCardProtocol; its card names equal the protocol
	 * values, so the protocol string can be passed to CardLayout.show unchanged.
	 */
	private JPanel jPCardsProtocol;
	/**
	 * Obtained from the "ui.wallpaper.update" plugin service; it stays null until
	 * initButtonWallpaperUpdate runs, which must happen before init adds it to the layout.
	 */
	private JComponent jBWallpaperUpdate;
    
	public WallpaperSettingsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		init(ps, pageDescriptor);
		
	}

	@Override
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor)
			throws Exception {
		super.init(ps, descriptor);
		
		ConfDlgData cdd = ps.getCdd();
		
		// panel holding the protocol cards
		jPCardsProtocol = new JPanel();
		
		// create cards for protocol choice
		createCardProtocol(ps);

		// init button and link to corresponding plugin
		initButtonWallpaperUpdate();
		
		// add obligatory build components to panel
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		
		// separate panel for server location label and protocol
		// avoids overlapping of label and param
		JPanel jPServerLocation = ppb.addPanel(false);
		ParamPanelBuilder ppbServerLocation = new ParamPanelBuilder(jPServerLocation,
				new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});
		
		// The label text comes from ConfDlgData by key, with this page's localized message passed
		// along as the second argument.
		ppbServerLocation.addLabel(cdd.getLabel("userinterface.wallpaper.serverlocationlabel",
				this.getMessage("ui.display.wallpaper.serverlocation.label")));
	
		LabeledParamGuiComp useLPGC = ppbServerLocation.addParam( 
				ps.getParameter("windowmanager.customization.custom_wallpaper.usefirmwareupdateloc"));
		
		LabeledParamGuiComp protocolLPGC  = ppbServerLocation.addParam(
				ps.getParameter("windowmanager.customization.custom_wallpaper.protocol"), false);
		
		// The card panel goes directly under the protocol selector, so switching the protocol
		// swaps the fields shown in place.
		ppbServerLocation.addComponentFilled(jPCardsProtocol);
		
		// update button
		ppbServerLocation.addComponent(jBWallpaperUpdate);
	

		// enable update button only when custom partition is enabled
		Parameter paramCustomPartitionEnabled = ps.getParameter("custom_partition.enabled");
		// The button state is read only once, while the page is built; only the exact value "true"
		// of "custom_partition.enabled" enables it, and nothing in this class updates it later.
		if (paramCustomPartitionEnabled.getCurValue().equals("true")){
			jBWallpaperUpdate.setEnabled(true);
		}else{
			jBWallpaperUpdate.setEnabled(false);
		}
		
		// The card panel is passed to the constructor and the protocol selector is added
		// afterwards, so one listener on the firmware-location toggle switches both together.
		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(false, jPCardsProtocol);
		il.addComponent(protocolLPGC);
		il.attachToTogBut(useLPGC);
		
		
	}

	/**
	 * Initializes the plugin with a fresh context and this page's parameter set, then takes the
	 * component the service exposes; no other link between the button and this page exists here.
	 */
	private void initButtonWallpaperUpdate() {
		ConfDlgPluginContext context = new ConfDlgPluginContext();
		IConfDlgService service = ConfDlgPluginUtil
				.getService("ui.wallpaper.update");
		Object data = getParams();
		service.initialize(context, data);
		this.jBWallpaperUpdate = service.getComponent();
	}


	/**
	 * Builds six cards. File has only a path field, while ftp, ftps, http, https and sftp each get
	 * the same five fields (server, path, port, user, crypt_password) under their own key prefix.
	 * It then selects the start card and hooks card switching onto the protocol combo box.
	 */
	private void createCardProtocol(ParameterSet ps) {
		// Cards to display
		JPanel jPFile = new JPanel();
		JPanel jPFtp = new JPanel();
		JPanel jPFtps = new JPanel();
		JPanel jPHttp = new JPanel();
		JPanel jPHttps = new JPanel();
		JPanel jPSftp = new JPanel();

		
		// create edit panel for file protocol
		ParamPanelBuilder ppbFile = new ParamPanelBuilder(jPFile,
				new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});
		ppbFile.addParam(ps.getParameter("windowmanager.customization.custom_wallpaper.file.path"));

		// create edit panel for ftp protocol
		ParamPanelBuilder ppbFtp = new ParamPanelBuilder(jPFtp,
				new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});
		ppbFtp
				.addParams(
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.ftp.server"),
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.ftp.path"),
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.ftp.port"),
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.ftp.user"),
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.ftp.crypt_password"));

		// create edit panel for ftps protocol
		ParamPanelBuilder ppbFtps = new ParamPanelBuilder(jPFtps,
				new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});
		ppbFtps
				.addParams(
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.ftps.server"),
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.ftps.path"),
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.ftps.port"),
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.ftps.user"),
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.ftps.crypt_password"));

		// create edit panel for http protocol
		ParamPanelBuilder ppbHttp = new ParamPanelBuilder(jPHttp,
				new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});
		ppbHttp
				.addParams(
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.http.server"),
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.http.path"),
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.http.port"),
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.http.user"),
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.http.crypt_password"));

		// create edit panel for https protocol
		ParamPanelBuilder ppbHttps = new ParamPanelBuilder(jPHttps,
				new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});
		ppbHttps
				.addParams(
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.https.server"),
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.https.path"),
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.https.port"),
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.https.user"),
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.https.crypt_password"));

		// create edit panel for sftp protocol
		ParamPanelBuilder ppbSftp = new ParamPanelBuilder(jPSftp,
				new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});
		ppbSftp
				.addParams(
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.sftp.server"),
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.sftp.path"),
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.sftp.port"),
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.sftp.user"),
						ps
								.getParameter("windowmanager.customization.custom_wallpaper.sftp.crypt_password"));

		// create cards
		jPCardsProtocol.setLayout(new CardLayout());
		// If the protocol value matches none of these names, CardLayout.show does nothing and the
		// first card added, file, stays visible.
		jPCardsProtocol.add(jPFile, "file");
		jPCardsProtocol.add(jPFtp, "ftp");
		jPCardsProtocol.add(jPFtps, "ftps");
		jPCardsProtocol.add(jPHttp, "http");
		jPCardsProtocol.add(jPHttps, "https");
		jPCardsProtocol.add(jPSftp, "sftp");

		// get value of protocol
		Parameter paramProtocol = ps
				.getParameter("windowmanager.customization.custom_wallpaper.protocol");

		// The start card is chosen only when the protocol parameter is a StringrangeParameter;
		// otherwise the first card, file, is shown by default.
		if (paramProtocol instanceof StringrangeParameter) {
			StringrangeParameter protocolStringrange = (StringrangeParameter) paramProtocol;

			// set start card
			String startSelectedValue = protocolStringrange.getCurValue();
			// get layout and show card
			CardLayout cl = (CardLayout) jPCardsProtocol.getLayout();
			cl.show(jPCardsProtocol, startSelectedValue);
		}

		// get combobox for clicking
		JComboBox cbox = new JComboBox();
		// Without a JComboBox input component, the listener goes onto a new combo box that is
		// never displayed, so no card switching occurs.
		if (paramProtocol.getGuiInputComp() instanceof JComboBox) {
			cbox = (JComboBox) paramProtocol.getGuiInputComp();
		}

		// add itemlistener to combobox
		cbox.addItemListener(new ItemListener() {
			// Swing fires a DESELECTED event for the old item and a SELECTED event for the new
			// one; each event shows its own item's card, so the final SELECTED event leaves the
			// correct card on screen. For example, changing from ftp to http shows ftp and then
			// http.
			public void itemStateChanged(ItemEvent e) {
				// get layout
				CardLayout cl = (CardLayout) jPCardsProtocol.getLayout();

				// get selected item that was changed
				StringrangeItem item = (StringrangeItem) e.getItem();

				String strItem = item.getValue();

				// Only the six names registered as cards are passed to the card panel.
				if (strItem.equals("file") || strItem.equals("ftp")
						|| strItem.equals("ftps") || strItem.equals("http")
						|| strItem.equals("https") || strItem.equals("sftp")) {
					// show selected card
					cl.show(jPCardsProtocol, strItem);
				} else {
					// create new empty panel
					JPanel emptyPanel = new JPanel();

					cl.show(emptyPanel, "");
				}

			}
		});

	}

    /**
     * The args array is ignored; every page is built from the parameter set and the page
     * descriptor alone.
     */
    public static class ConfDlgComponentFactory
    extends AbstractConfDlgComponentFactory{
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
				throws Exception {
			return new WallpaperSettingsPanel(params, getPageDescriptor());
		}
    }


}
