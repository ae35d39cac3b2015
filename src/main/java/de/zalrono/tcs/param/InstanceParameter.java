/*
 * An instance's parameter that takes any unset property from its matching template parameter. Each
 * getter returns its own field when it is non-null and otherwise asks getTemplateParameter, which
 * finds the template parameter once by path and caches it.
 */
package de.zalrono.tcs.param;

import de.zalrono.iml.TreePath;

import java.util.Iterator;
import java.util.logging.Logger;

public class InstanceParameter<T extends ParameterAttributes> extends Parameter<T> {

	private static final Logger log = Logger.getLogger(InstanceParameter.class.getName());

	private Instance inst;
	private Parameter templateparam;

	public InstanceParameter(TreePath name,  String value, String defaultvalue,  T attributes,
			String runtime, String machinespecific, String system_setting, Instance inst) {
		super(name, value, defaultvalue, attributes, runtime, machinespecific, system_setting, false);
		this.inst = inst;
	}

	public InstanceParameter(String path, String value, String defaultvalue, T attributes,
			String runtime, String machinespecific, String system_setting, Instance inst) {
		this(new TreePath(path), value, defaultvalue, attributes, runtime, machinespecific, system_setting, inst);
	}

	@Override
	public String getDefaultvalue() {
		// A null own default defers to the template parameter; getRealDefaultvalue below behaves
		// the same way here.
		if (defaultvalue == null) 
			return getTemplateParameter().getDefaultvalue();
		
		return defaultvalue;
	}

	@Override
	public String getRealDefaultvalue() {
		if (defaultvalue == null) 
			return getTemplateParameter().getDefaultvalue();
		
		return defaultvalue;
	}

	@Override
	public boolean isMachinespecific() {
		if (machinespecific == null) 
			return getTemplateParameter().isMachinespecific();
		
		return machinespecific;
	}

	@Override
	public boolean isRuntime() {
		if (runtime == null) 
			return getTemplateParameter().isRuntime();
		
		return runtime;
	}

	@Override
	public boolean isSystemSetting() {
		if (system_setting == null) 
			return getTemplateParameter().isSystemSetting();
		
		return system_setting;
	}
	
	private Parameter findTemplateParam() {
		Template template = inst.getTemplate();
		int templPathLen=template.getTemplateNodePathComps();
		Iterator<TypedParameter<? extends ParameterAttributes>> iter=template.getTemplateParams();
		while(iter.hasNext()) {
			Parameter param=(Parameter)iter.next();
			
			// Compares paths with the template node path length as skipLeading; for example, a
			// template node path of two components passes 2.
			if (param.equals(this, templPathLen))
				return param;

		}
		log.warning("Instance parameter " + getName() + " not found in template");
		// Without a match the parameter becomes its own template: the fields get non-null values
		// first, so the fallback getters, which would then call into this same object, read those
		// values instead of recursing.
		machinespecific = false;
		runtime = false;
		if (system_setting == null)
			system_setting = false;
		defaultvalue = "";
		return this;
		
	}
	public Parameter getTemplateParameter() {
		if (templateparam == null)
			templateparam = findTemplateParam();
		return templateparam;
	}
	
	/***********check if inst parm is equvalent to template param*******/
	
	@Override
	public boolean isIllegal() {
			
		// Neither Parameter nor this class overrides equals(Object), so this is true when the
		// cached template parameter is this object itself, as happens when findTemplateParam finds
		// no match.
		return equals(getTemplateParameter());
		
	}

	public int getInstanceNr() {
		return inst.getInstNr();
	}
}
