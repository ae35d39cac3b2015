/*
 * Builds a non-modal dialog with a read-only, word-wrapped text area holding the codec information
 * message, plus, in profile mode, a checkbox that writes false into a configuration flag when
 * ticked. The title, the message and the checkbox label are each fetched through the parameter
 * set's getLabel, which is given a key and a message-bundle string. The constructor builds the
 * content first and only then packs and centers, so the size and position match the finished
 * content. Closing the dialog hides it and disposes it.
 */
package de.zalrono.rm.confdlg.panels.common;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.PCheckBox;
import de.zalrono.rm.confdlg.prefs.ConfDlgConfig;
import de.zalrono.rm.confdlg.prefs.ConfDlgParams;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkDlg;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Modeless dialog showing the codec information message.
 * 
 */
public class CodecInfoMessageDlg extends ConfDlgOkDlg {
	private JPanel contentPanel;

	/**
	 * Constructor
	 * 
	 * @param owner
	 *            the parent of this dialog
	 */
	public CodecInfoMessageDlg(Window owner, ParameterSet ps, boolean isProfile, final ConfDlgParams param) {
		// The modality type is passed to the superclass constructor, so the dialog does not block
		// input to its owner.
		super(owner, ps.getCdd().getLabel("global.codecinfo.title", SpringContextWrapper.getMessage("codecinfo.dlg.title.label")), Dialog.ModalityType.MODELESS);
		initDialog(ps, isProfile, param);
		pack();
		centerDlg();
	}

	/**
	 * Builds the content of the dialog
	 */
	private void initDialog(ParameterSet ps, boolean isProfile, final ConfDlgParams param) {
		contentPanel = new JPanel();
		ParamPanelBuilder ppb = new ParamPanelBuilder(contentPanel, true);
		JTextArea textArea = new JTextArea(10, 30);
		textArea.setText(ps.getCdd().getLabel("global.codecinfo.message", SpringContextWrapper.getMessage("codecinfo.message")));
		textArea.setEditable(false);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		// With focus turned off, keyboard focus skips the read-only text and stays on the dialog's
		// controls.
		textArea.setFocusable(false);
		ppb.addComponent(textArea);

		if (isProfile) {
			// Add the "don't show again" checkbox
			String showMessageAgainLabel = ps.getCdd().getLabel("global.codecinfo.showagain", SpringContextWrapper.getMessage("codecinfo.showagain.label"));
			PCheckBox jCBShowMessageAgain = new PCheckBox(showMessageAgainLabel);
			ppb.addComponent(jCBShowMessageAgain);
			jCBShowMessageAgain.addItemListener(new ItemListener() {

				@Override
				public void itemStateChanged(ItemEvent e) {
					// Only ticking the box writes false for param; unticking it again writes
					// nothing, so the stored value stays false.
					if (e.getStateChange() == ItemEvent.SELECTED)
						ConfDlgConfig.getInstance().setValue(param, false);
				}
			});
		}
		add2MainPanel(contentPanel);
	}

	/**
	 * Listener of the close button
	 */
	@Override
	protected void jBClose_actionPerformed() {
		setVisible(false);
		dispose();
	}

	@Override
	public void dispose() {
		super.dispose();
		contentPanel = null;
	}
}
