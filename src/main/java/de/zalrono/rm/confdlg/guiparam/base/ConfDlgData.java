package de.zalrono.rm.confdlg.guiparam.base;

import de.zalrono.rm.confdlg.dsa.ConfDlgDSAServiceDefinition;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.param.core.IParamSetDefinition;

import java.util.Collection;

/**
 * Provides interface for ConfDlgData.
 * 
 * 
 */
public interface ConfDlgData {

	/**
	 * 
	 * @param label
	 *            represents a message parameter, e.g.
	 *            "audioscan.grid.param.absoluteTime"
	 * @return label string for given message parameter
	 */
	public String getLabel(String label);

	/**
	 * Variant of getLabel that also takes a message argument.
	 */
	public String getLabel(String label, String param);

	/**
	 * @return true, if a parameter has got a label
	 * @see #getParamLabel(String)
	 */
	public boolean existsParamLabel(String parameter);

	/**
	 * 
	 * @param parameter
	 *            represents a message parameter, e.g.
	 *            "audioscan.grid.param.absoluteTime"
	 * @return label string for given message parameter
	 */
	public String getParamLabel(String parameter);

	/**
	 * index and origin follow the same rules as in getParamTooltip(String, int, String).
	 */
	public String getParamLabel(String parameter, int index, String origin);

	public String getTooltip(String name);

	/**
	 * Variant of getTooltip that also takes a message argument.
	 */
	public String getTooltip(String name, String param);

	/**
	 * @return true, if a parameter has got a tooltip
	 * @see #getParamTooltip(String)
	 */
	public boolean existsParamTooltip(String parameter);

	public String getParamTooltip(String parameter);

	/**
	 * Get the parameter description for a parameter with name 'parameter'.
	 * 
	 * @param parameter
	 *            name (e.g. bands)
	 * @param index
	 *            of this parameter in array context (0 if there is no array)
	 * @param origin
	 *            is a separator string between parameter name and index
	 *            (usually either "_" or ".")
	 * @return string representation of parameter tooltip
	 */
	public String getParamTooltip(String parameter, int index, String origin);

	/**
	 * Get the parameter description for all parameters.
	 * 
	 * @return set of parameter descriptions
	 */
	public ParamDescSet getAllParamDesc() throws Exception;

	public ParamDescSet getParamDesc(IParamSetDefinition set) throws Exception;

	/**
	 * Builds descriptions only for the given keys, not for a whole parameter set definition.
	 */
	public ParamDescSet getParamDesc(String[] paramKeys) throws Exception;

	public Collection<ConfDlgDSAServiceDefinition> getServiceDefinitions();

	/**
	 * Looks up one service definition by its name.
	 */
	public ConfDlgDSAServiceDefinition getServiceDefinition(String serviceName);

}
