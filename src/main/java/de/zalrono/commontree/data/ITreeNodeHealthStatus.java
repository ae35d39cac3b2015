package de.zalrono.commontree.data;

/**
 * Interface {@link ITreeNodeHealthStatus} defines the format of a health status. Implementations may implement other check methods
 * in order to calculate the status.
 *
 */
public interface ITreeNodeHealthStatus {

	/**
	 * Implementations in this package may return null for the message when no status is defined.
	 */
	public HealthStatusValue getHealthStatusValue();

	public String getStatusMessage();
}
