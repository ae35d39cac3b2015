/*
 * Immutable health status whose value and message come from the caller and are returned unchanged.
 */
package de.zalrono.commontree.data;

/**
 * Class {@link TreeNodeHealthStatus} implements {@link ITreeNodeHealthStatus}.
 *
 */
public class TreeNodeHealthStatus implements ITreeNodeHealthStatus {

	private final HealthStatusValue healthStatusValue;
	private final String message;

	/**
	 * Neither argument is checked, so a null value or message is stored and returned as given.
	 */
	public TreeNodeHealthStatus(HealthStatusValue healthStatusValue, String message) {
		this.healthStatusValue = healthStatusValue;
		this.message = message;
	}

	@Override
	public HealthStatusValue getHealthStatusValue() {
		return healthStatusValue;
	}

	@Override
	public String getStatusMessage() {
		return message;
	}
}
