/*
 * Builds the application page for one session instance. It offers a choice between a normal
 * application, described by a default command and directory, and a remote application. The two
 * enable parameters appear as radio buttons in one ButtonGroup, so the choice is exclusive. Each
 * button that exists enables its own fields through a ConfDlgEnableOnSelectIL listener. The nested
 * factory creates the page through the constructor, which calls init directly.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.winconnect;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;

public class RDPWinconnectApplicationPanel extends AbstractConfDlgPanel {
	

	
	public RDPWinconnectApplicationPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		this.init(ps, pageDescriptor, instanceID);
	}



	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int inst) throws Exception {
		super.init(ps, descriptor);

		Parameter
		paramEnableNormalApps = ps.getParameter("sessions.winconnect%.option.enable-normalapps", inst),
		paramEnableRemoteApps = ps.getParameter("sessions.winconnect%.option.enable-remoteapps", inst);

		// getGuiRepresentationRB may return null, so the grouping and listener steps below check
		// each button for null first.
		ParamGuiComp
		jRBNormalApps = paramEnableNormalApps.getGuiRepresentationRB(null),
		jRBRemoteApps = paramEnableRemoteApps.getGuiRepresentationRB(null);

		// With both buttons in one group, selecting remote apps clears normal apps and the other
		// way round.
		ButtonGroup
		buttonGroup = new ButtonGroup();

		if (jRBNormalApps != null) {
			buttonGroup.add(jRBNormalApps.getInputCompAsTogBut());
		}
		if (jRBRemoteApps != null) {
			buttonGroup.add(jRBRemoteApps.getInputCompAsTogBut());
		}

		ParamPanelBuilder
		ppb = new ParamPanelBuilder(this, true);

		// A radio button is placed only when its parameter is available, but the command,
		// directory and remoteapp rows are added without this check.
		if (paramEnableNormalApps.isParamAvailable()) {
			ppb.addComponent(jRBNormalApps);
		}
		List<LabeledParamGuiComp> listParamsNormalAppsLPGC = ppb.addParams(ps.getParameter("sessions.winconnect%.option.default-command", inst), ps.getParameter("sessions.winconnect%.option.default-dir", inst));

		if (paramEnableRemoteApps.isParamAvailable()) {
			ppb.addComponent(jRBRemoteApps);
		}
		LabeledParamGuiComp remoteAppLPGC = ppb.addParam(ps.getParameter("sessions.winconnect%.option.remoteapp", inst));

		if (jRBNormalApps != null) {
			// The true flag links the command and directory fields to this button's selected
			// state; the remoteapp field gets the same link to the other button below.
			new ConfDlgEnableOnSelectIL(true,listParamsNormalAppsLPGC).attachToTogBut(jRBNormalApps.getInputCompAsTogBut());
		}

		if (jRBRemoteApps != null) {
			new ConfDlgEnableOnSelectIL(true,remoteAppLPGC).attachToTogBut(jRBRemoteApps.getInputCompAsTogBut());
		}

	}

	
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
				throws Exception {
			return new RDPWinconnectApplicationPanel(params, getPageDescriptor(), getInstanceID());
		}
	}
}
