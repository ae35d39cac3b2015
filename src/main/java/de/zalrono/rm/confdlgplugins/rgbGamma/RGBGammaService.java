/*
 * Applies gamma changes from dialog property events through a shared RGBGammaAction and can
 * restore the values configured at initialization. All state is static, so every instance shares
 * one action, one parameter set, one selected screen and one snapshot. doInitialize must run
 * first: it builds the action, reads mode, parameters and instance id from RGBGammaData, and takes
 * the snapshot. After that, propertyChange sends channel values to the selected screen, and
 * reset_GammaValues replays the snapshot.
 */
package de.zalrono.rm.confdlgplugins.rgbGamma;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.panels.display.GammaValues;
import de.zalrono.rm.confdlg.panels.display.RGBGammaData;
import de.zalrono.rm.confdlg.plugins.AbstractConfDlgService;

import java.beans.PropertyChangeEvent;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RGBGammaService extends AbstractConfDlgService {

	private static final Log log = LogFactory.getLog(RGBGammaService.class);

	/**
	 * Locale.ENGLISH fixes the dot as the decimal separator, both when parsing the configured
	 * values and when formatting command arguments in RGBGammaAction.
	 */
	public static NumberFormat GAMMA_FORMAT = DecimalFormat.getNumberInstance(Locale.ENGLISH);
	private static ArrayList<GammaValues> initialGammaValue = new ArrayList<GammaValues>();
	/**
	 * Output keys for the entries of initialGammaValue, at the same positions: "all", then the
	 * screen numbers.
	 */
	private static ArrayList<String> initialGammaKeys = new ArrayList<String>();
	/**
	 * Stays "all" until a Screen event arrives; because the field is static, a selection made
	 * through any instance applies to all of them.
	 */
	private static String screenKey = "all";
	private static RGBGammaAction rgbGamma;
	private static ParameterSet params;
	private static int instanceId;

	public RGBGammaService(String serviceID) {
		super(serviceID);
	}

	@Override
	protected JComponent doGetComponent() {
		return new JPanel();
	}

	@Override
	protected void doInitialize(Object data) {
		// The action is replaced even when data is not RGBGammaData; params, instanceId and the
		// snapshot then keep their earlier values.
		rgbGamma = new RGBGammaAction();
		if (data instanceof RGBGammaData) {
			RGBGammaData rgbData = (RGBGammaData)data;
			rgbGamma.setUseIgelGamma(rgbData.isUseIgelGamma());
			params = rgbData.getParams();
			instanceId = rgbData.getInstanceId();
			RGBGammaService.setNewInitGammaValues();
		}

	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {

		try {
			if ("Screen".equals(evt.getPropertyName())) {
				// Only records the target screen; nothing is sent until a gamma event follows.
				screenKey = evt.getNewValue().toString();
			}

			else if (evt.getPropertyName().equals("RGamma")) {
				// Float.parseFloat ignores the locale, so text such as "1,2" throws and lands in
				// the catch below.
				float rgammaValue = Float.parseFloat(evt.getNewValue().toString());
				rgbGamma.execute("rgamma", rgammaValue, screenKey);
			}

			else if (evt.getPropertyName().equals("GGamma")) {
				float ggammaValue = Float.parseFloat(evt.getNewValue().toString());
				rgbGamma.execute("ggamma", ggammaValue, screenKey);
			}

			else if (evt.getPropertyName().equals("BGamma")) {
				float bgammaValue = Float.parseFloat(evt.getNewValue().toString());
				rgbGamma.execute("bgamma",bgammaValue,screenKey);
			}

			else if (evt.getPropertyName().equals("Gamma")) {
				float gammaValue = Float.parseFloat(evt.getNewValue().toString());
				rgbGamma.execute("gamma",gammaValue,screenKey);
			}

			else if (evt.getPropertyName().equals("AllGamma")){

				if(evt.getNewValue() instanceof GammaValues) {
					GammaValues gvalues= (GammaValues)evt.getNewValue();
					rgbGamma.execute(screenKey, gvalues.getRgamma(), gvalues.getGgamma(), gvalues.getBgamma());
				}				
			}
		} catch (NumberFormatException nfe) {			
			log.error("rgb value could not be parsed to a valid double type object");
			// Only parse failures are caught here; they reset all three channels of the selected
			// screen to a neutral 1.0, while other exceptions reach the caller.
			rgbGamma.execute(screenKey,1f,1f,1f);
		}
	}
	
	/**
	 * Each entry is sent with its saved output key: "all" for the all-screen entry, then the
	 * number of each screen that has parameters.
	 */
	public static void reset_GammaValues(){
		try {
			// Pairs values and keys by a shared index. An empty snapshot sends nothing, and a
			// missing action is only logged.
			int i = 0;
			for (GammaValues gammaValues : initialGammaValue) {
				String defaultKey = initialGammaKeys.get(i++);
				rgbGamma.execute(defaultKey, gammaValues.getRgamma(), gammaValues.getGgamma(), gammaValues.getBgamma());
			}
		}
		catch (Exception ex) {
			log.error(ex.getLocalizedMessage(), ex);
		}
	}
	
 /*
  * Reads the configured gamma values anew so that reset_GammaValues can restore them.
  */

	public static void setNewInitGammaValues(){
		try {
			// Runs only when parameters and an action are present and the parameter set reports
			// Linux or the host is not Windows; otherwise the previous snapshot is kept.
			if (params != null && rgbGamma != null && 
					(params.getPropObj().isLinux() || !System.getProperty("os.name").startsWith("Windows")) ) {
								
				// Both lists are emptied before refilling, so repeated calls do not stack entries.
				initialGammaValue.clear();
				initialGammaKeys.clear();
				
				/* initial values for gamma of all screens */				
				Parameter rparam = params.getInstanceParam("x.xserver%.rgamma", instanceId);
				Parameter gparam = params.getInstanceParam("x.xserver%.ggamma", instanceId);
				Parameter bparam = params.getInstanceParam("x.xserver%.bgamma", instanceId);								
				// Each value is parsed before it is added, so a parse failure never leaves a value
				// without a key; it does end the snapshot, so later screens are skipped.
				initialGammaValue.add( new GammaValues( GAMMA_FORMAT.parse(rparam.getValue()).floatValue() , 
																GAMMA_FORMAT.parse(gparam.getValue()).floatValue() , 
																GAMMA_FORMAT.parse(bparam.getValue()).floatValue() ));
				initialGammaKeys.add("all");
				
				/* initial values per screen */
				for(int i=1; i<=7; i++) {
					rparam = params.getInstanceParam( MessageFormat.format("x.xserver%.screen{0}.rgamma", i) , instanceId);				
					// Only the red parameter decides whether a screen from 1 to 7 is included;
					// skipped screens leave gaps in the keys, such as "all", "1", "3".
					if( rparam!=null && rparam.isParamAvailable() ) { /* skip screens without gamma parameters */
						gparam = params.getInstanceParam( MessageFormat.format("x.xserver%.screen{0}.ggamma", i) , instanceId);
						bparam = params.getInstanceParam( MessageFormat.format("x.xserver%.screen{0}.bgamma", i) , instanceId);					
						initialGammaValue.add( new GammaValues( GAMMA_FORMAT.parse(rparam.getValue()).floatValue() , 
																		GAMMA_FORMAT.parse(gparam.getValue()).floatValue() ,
																		GAMMA_FORMAT.parse(bparam.getValue()).floatValue() ));
						initialGammaKeys.add(Integer.toString(i));
					}
				}
			}
		}
		catch (Exception ex) {
			log.error(ex.getLocalizedMessage(), ex);
		}
	}
}
