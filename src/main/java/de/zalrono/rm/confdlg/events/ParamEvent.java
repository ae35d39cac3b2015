package de.zalrono.rm.confdlg.events;

/**
 * 
 * This class represents an parameter event which will be instantiated during
 * the initialization in the {@link Parameter#initAndRegisterLabel(BasicParameterSet)}
 * or {@link StringrangeParameter#initRange(BasicParameterSet)} methods.
 *
 */
public class ParamEvent extends AbstractConfDlgEvent {
	
	/**
	 * Defines the event being fired before or after the parameter initialization
	 */
	public enum ParamEventDescription {
		PARAM_LOADING, PARAM_LOADED
	};
	
	/**
	 * the description according {@link ParamEventDescription}
	 */
	private ParamEventDescription paramDescription;
	

	/**
	 * A null description makes both isLoading() and isLoaded() return false.
	 */
	public ParamEvent(Object source, ParamEventDescription paramDescription) {
		super(source);
		this.paramDescription = paramDescription;
	}
	
	/**
	 * @return the paramDescription
	 */
	public ParamEventDescription getParamDescription() {
		return paramDescription;
	}

	/**
	 * @return true if the current <code>ParamEventDescription</code> is
	 * <code>PARAM_LOADING</code> and false otherwise
	 */
	public boolean isLoading() {
		// Comparing from the constant side keeps this false, rather than throwing, when the
		// description is null.
		return ParamEventDescription.PARAM_LOADING.equals(paramDescription);
	}

	/**
	 * @return true if the current <code>ParamEventDescription</code> is
	 * <code>PARAM_LOADED</code> and false otherwise
	 */
	public boolean isLoaded() {
		return ParamEventDescription.PARAM_LOADED.equals(paramDescription);
	}

}
