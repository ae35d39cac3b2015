/*
 * Creates ParamPanelBuilders with shared defaults.
 */
package de.zalrono.rm.confdlg.util;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;

import javax.swing.JPanel;

public class ParamPanelBuilderFactory {

	
    public static ParamPanelBuilder createDefaultParamPanelBuilder(JPanel container, ParamPanelBuilder.BuilderConfig... conf) {
		// Left-aligned inputs, preferred width 80, 5-pixel insets on every side; conf is passed
		// through.
		ParamPanelBuilder ppb = new ParamPanelBuilder(container, ParamPanelBuilder.InputCompAlignment.LEFT, true);
		ppb.setPrefWidth(80);
		ppb.setInsets(5, 5, 5, 5);
		ppb.setBuilderConfig(conf);
		
		return ppb;
    }
}
