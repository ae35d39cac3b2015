package de.zalrono.commontree.data;

/**
 * Class {@link AlwaysHealthyTreeNodeHealthStatus} implements {@link ITreeNodeHealthStatus}. It is always healthy.
 *
 */
public class AlwaysHealthyTreeNodeHealthStatus implements ITreeNodeHealthStatus {

	@Override
	public HealthStatusValue getHealthStatusValue() {
		return HealthStatusValue.HEALTHY;
	}

	@Override
	public String getStatusMessage() {
		// The message is fixed and carries no information; callers should branch on the status
		// value.
		return ":-)";
	}
}
