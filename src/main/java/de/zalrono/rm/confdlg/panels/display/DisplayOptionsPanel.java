/*
 * Assembles the display options page for one display instance. It places the DDC and DPI rows from
 * the two base panels, then the composite manager, color depth and screen-blanking parameters. A
 * listener on the DDC combo keeps the noddc check box in step with the combo's choice, and another
 * ties the blank-screen toggle to the password and blank-time inputs. makingVisible reapplies the
 * enabled state of the DDC combo and the DPI spinner each time the page is shown, but only for
 * parameters available on this instance.
 */
package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

@SuppressWarnings("serial")
public class DisplayOptionsPanel extends AbstractConfDlgPanel {

	private DisplayBaseDpiPanel jPDpi;

	private DisplayBaseDDCPanel jPDDC;

	/**
	 * Kept from init so that makingVisible can recheck parameter availability for the same set and
	 * instance.
	 */
	private ParameterSet ps;
	private int instance;

	public void init(ParameterSet ps, int instance,
			ConfDlgPageDescriptor descriptor) throws Exception {
		this.instance = instance;
		super.init(ps, descriptor);
		this.ps = ps;
		jPDpi = new DisplayBaseDpiPanel(ps, instance);
		jPDDC = new DisplayBaseDDCPanel(ps, instance);

		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		// DDC is added before DPI, so the DDC row appears above the DPI row on the page.
		ppb.addComponent(jPDDC);
		ppb.addComponent(jPDpi);
		ppb.addParam(ps.getParameter("x.xserver%.composite_mgr", instance));
		ppb.addParam(ps.getParameter("x.xserver%.colordepth", instance));
		// ddcCombo is null when the noddc parameter is unavailable, so the listener is added only
		// when the combo exists.
		final Parameter paramNoDDc = ps.getParameter("x.xserver%.noddc", instance);
		final DDCComboBox ddcCombo = jPDDC.getDdcCombo();
        if (ddcCombo != null) {
            ddcCombo.addItemListener(new ItemListener() {
	            @Override
	            public void itemStateChanged(ItemEvent e) {
	                // Choosing the combo's false item (case-insensitive) clears the noddc check
	                // box, and any other item sets it. Each change fires both a deselect and a
	                // select event; both read the current selection, so the result is the same.
	                // Assumes the parameter's input component is a JCheckBox.
	                Object selectedItem = ddcCombo.getSelectedItem();
	                JCheckBox paramNoDDcBox = (JCheckBox)paramNoDDc.getGuiInputComp();
	                if (selectedItem.toString().equalsIgnoreCase(ddcCombo.getFalseItem())) {
	                   paramNoDDcBox.setSelected(false);
                    }
	                else {
	                    paramNoDDcBox.setSelected(true);
                    }
	            }
            });
        }
		
		LabeledParamGuiComp useBlankScreenLPGC = ppb.addParam(
				ps.getParameter("x.xserver%.useblankscreen", instance));
		LabeledParamGuiComp pwProtectScreenLPGC = ppb.addParam(
				ps.getParameter("x.xserver%.password_protect_screen", instance));
		LabeledParamGuiComp blankTimeLPGC = ppb.addParam(
				ps.getParameter("x.xserver%.blanktime", instance));
		// The password and blank-time components are the listener's targets, and the listener is
		// attached to the blank-screen toggle.
		new ConfDlgEnableOnSelectIL(true, pwProtectScreenLPGC, blankTimeLPGC)
				.attachToTogBut(useBlankScreenLPGC);
	}

	@Override
	public void makingVisible() {
		// Availability is checked again because the base panels leave their fields null for a
		// missing parameter, and enableDDC and enableDPI dereference those fields.
		if (ps.getParameter("x.xserver%.noddc", instance).isParamAvailable()) {
			jPDDC.getDdcCombo().makingVisible();
			jPDDC.enableDDC();
		}

		if (ps.getParameter("x.xserver%.dpi", instance).isParamAvailable()) {
			jPDpi.enableDPI();
		}

	}

	/**
	 * Passes the factory's instance ID and page descriptor to init, in that argument order.
	 */
	public static class ConfDlgComponentFactory extends
			AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
				throws Exception {
			DisplayOptionsPanel p = new DisplayOptionsPanel();
			p.init(params, getInstanceID(), getPageDescriptor());
			return p;
		}
	}

}
