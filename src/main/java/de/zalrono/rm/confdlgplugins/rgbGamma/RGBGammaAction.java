/*
 * Turns gamma values into a command line for /usr/bin/xgamma or /usr/bin/igel_gamma and runs it
 * through PluginTools. The flag set by setUseIgelGamma picks the tool, and only igel_gamma
 * receives the screen key as -output. Numbers go through RGBGammaService.GAMMA_FORMAT, so they use
 * a dot as the decimal separator. Failures are logged, never rethrown.
 */
package de.zalrono.rm.confdlgplugins.rgbGamma;

import de.zalrono.rm.confdlgplugins.PluginTools;
import de.zalrono.rm.confdlgplugins.jni.AbstractJNIAction;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RGBGammaAction extends AbstractJNIAction {

	private static final Log log = LogFactory.getLog(RGBGammaAction.class);

	private boolean useIgelGamma = false;

	public RGBGammaAction() {
		this.putValue(Action.NAME,"RGBGamma");
	}

	public void setUseIgelGamma(boolean useIgelGamma) {
		this.useIgelGamma = useIgelGamma;
	}

	/**
	 * The ActionEvent entry point does nothing; gamma is applied only through the two public
	 * execute overloads.
	 */
	protected Object execute(ActionEvent e) {
		return null;
	}

	
	/**
	 * parameter is the option name without its dash: for example "rgamma" with 0.8 gives
	 * "/usr/bin/xgamma -rgamma 0.8", and screenKey is then ignored.
	 */
	public void execute(String parameter, float gammaValue, String screenKey) {
		try {
			String command;

			if(!useIgelGamma) {
				command= "/usr/bin/xgamma -"+parameter+" "+RGBGammaService.GAMMA_FORMAT.format(gammaValue);
			} else {
				command= MessageFormat.format("/usr/bin/igel_gamma -output {0} -{1} {2}", screenKey, parameter, RGBGammaService.GAMMA_FORMAT.format(gammaValue));
			}

			log.debug(command);

			PluginTools.executeSystemCommand(command);
			
		} catch (Exception ex) {
			log.error(ex.getLocalizedMessage(), ex);
		}
	}

	
	
	
	/* sets all three channels at once */
	/* Shell cmd:  xgamma -rgamma 1.2 -ggamma 1.2 -bgamma 1.2 */
	public void execute(String screenKey, float rgamma, float ggamma, float bgamma) {

		try {
			String command;
			if(!useIgelGamma) {
				// Arguments follow the placeholder order red, blue, green, so bgamma is passed
				// second and ggamma third.
				command= MessageFormat.format("/usr/bin/xgamma -rgamma {0} -bgamma {1} -ggamma {2}",
						RGBGammaService.GAMMA_FORMAT.format(rgamma),
						RGBGammaService.GAMMA_FORMAT.format(bgamma),
						RGBGammaService.GAMMA_FORMAT.format(ggamma)
						);
			} else {
				command= MessageFormat.format("/usr/bin/igel_gamma -output {0} -rgamma {1} -bgamma {2} -ggamma {3}",
						screenKey,
						RGBGammaService.GAMMA_FORMAT.format(rgamma),
						RGBGammaService.GAMMA_FORMAT.format(bgamma),
						RGBGammaService.GAMMA_FORMAT.format(ggamma)
						);
			}

			log.debug(command);

			PluginTools.executeSystemCommand(command);

		} catch (Exception ex) {
			log.error(ex.getLocalizedMessage(), ex);
		}

	}

}
