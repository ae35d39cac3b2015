/*
 * Builds the region and language page. On systems that are not CE, init creates the language,
 * keyboard, input language, standards format and location fields, and they are enabled or disabled
 * by a "use setup" toggle. A change in the language combo box calls createCurrentValue, which maps
 * the chosen locale to a keyboard layout, an input language and a standards format, and
 * setCurrentValues writes them into the parameters. The factory uses the no-argument constructor
 * and then calls init.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class RegionNLanguagePanel extends AbstractConfDlgPanel
{
	
	protected Parameter paramLanguage;
	protected Parameter paramKeyboardLayout;
	protected Parameter paramInputLanguage;
	protected Parameter paramStandardsFormats;
	
	
	
	protected JComboBox jCoBLanguage;
	
	
	
	@Override
	protected void init (final ParameterSet params, ConfDlgPageDescriptor descriptor) throws Exception
	{
		super.init(params, descriptor);
				
		// On CE systems this whole block is skipped, so all four Parameter fields stay null.
		if (!params.getPropObj().isCE())
		{
			paramLanguage = params.getParameter ("userinterface.language");
			paramKeyboardLayout = params.getParameter("userinterface.keyboard.layout");
			paramInputLanguage = params.getParameter("userinterface.regional_language.input_language");
			paramStandardsFormats = params.getParameter("userinterface.regional_language.standards_formats");
			
			//Elements will be arranged with ParamPanelBuilder
			ParamPanelBuilder pb = new ParamPanelBuilder (this, true);
			ParamPanelBuilder language = new ParamPanelBuilder(pb.addPanel(false));
						
			Parameter useIgelSetupParam=params.getParameter("userinterface.regional_language.use_igel_setup");
			LabeledParamGuiComp useIgelSetupLPGC =language.addParam(useIgelSetupParam);
			// The second nested panel is added only when the setup parameter is available.
			if (useIgelSetupParam.isParamAvailable())	language.addPanel(true);
			List<LabeledParamGuiComp> comps = language.addParams (paramLanguage, paramKeyboardLayout, params.getParameter("userinterface.keyboard.use_taskbar_indicator"));
			language.addPanel();
			List<LabeledParamGuiComp> formatLocationComps = language.addParams (paramInputLanguage, paramStandardsFormats, params.getParameter("userinterface.regional_language.location"));
			
			// Merges both groups into one list, so the listener on the next statement toggles all
			// of these fields together.
			comps.addAll(formatLocationComps);
			
			new ConfDlgEnableOnSelectIL (true, comps).attachToTogBut(useIgelSetupLPGC);
			
			// Selecting the setup toggle also sets the keyboard "use_igel_setup" parameter to
			// "true". Deselecting it leaves that parameter unchanged.
			if (useIgelSetupParam != null
					&& useIgelSetupParam.isParamAvailable())
				useIgelSetupLPGC.getInputCompAsTogBut().addItemListener (new ItemListener(){
					@Override
					public void itemStateChanged (ItemEvent e)
					{
						if (e.getStateChange() == ItemEvent.SELECTED)
							params.getParameter ("userinterface.keyboard.use_igel_setup").setCurrentContent (String.valueOf (true));
					}
				});
		}
		
		// Starts with an empty combo box so that a listener can always be attached. The
		// parameter's own combo box replaces it only off CE, and only when its input component
		// really is a JComboBox.
		jCoBLanguage = new JComboBox ();
		if (!params.getPropObj().isCE()
				&& paramLanguage.getGuiInputComp() instanceof JComboBox)
			jCoBLanguage = (JComboBox) paramLanguage.getGuiInputComp();
		
		jCoBLanguage.addItemListener (new ItemListener()
		{
			@Override
			public void itemStateChanged (ItemEvent e)
			{
				// itemStateChanged runs for both deselect and select events, so one change of
				// choice can call createCurrentValue twice.
				createCurrentValue();
			}
		});
	}
	
	
	
	/**
	 * Casts the selected item to StringrangeItem, so the combo box must hold such items. For
	 * example, zh_CN gives keyboard "en_US", input "zh_CN" and formats "default". A locale not in
	 * this list changes nothing.
	 */
	protected void createCurrentValue ()
	{
		String language = ((StringrangeItem) jCoBLanguage.getSelectedItem()).getValue();
		if (language.equals ("en_US"))
			setCurrentValues ("en_US", "default", "default");
		else if (language.equals ("de_DE"))
			setCurrentValues ("de_DE", "default", "default");
		else if (language.equals ("zh_CN"))
				setCurrentValues ("en_US", "zh_CN", "default");
		else if (language.equals ("zh_HK"))
			setCurrentValues ("en_US", "zh_HK", "default");
		else if (language.equals ("fr_FR"))
			setCurrentValues ("fr_FR", "default", "default");
	}



	public void setCurrentValues (String keyboardLayout, String inputLanguage, String standardsFormats)
	{
		// The keyboard layout is overwritten only while it is currently "en_US". For example, with
		// layout "de_DE" already set, choosing fr_FR keeps "de_DE" but still resets input language
		// and formats to "default".
		String actualLayout = paramKeyboardLayout.getCurValue();
		boolean changeKeyboardLayout = "en_US".equals(actualLayout);
		if (changeKeyboardLayout && paramKeyboardLayout.isParamAvailable())
			paramKeyboardLayout.setCurrentContent (keyboardLayout);
		
		if (paramInputLanguage.isParamAvailable())
			paramInputLanguage.setCurrentContent (inputLanguage);
		if (paramStandardsFormats.isParamAvailable())
			paramStandardsFormats.setCurrentContent (standardsFormats);
	}
	
	
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
	{
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] objects) throws Exception
		{
			// The constructor builds nothing, so init must run before the panel is returned.
			RegionNLanguagePanel p = new RegionNLanguagePanel();
			p.init (params, this.getPageDescriptor());

			return p;
		}
	}
}
