package de.zalrono.commontree.data;

/**
 * Class {@link UndefinedTreeNodeHealthStatus} implements {@link ITreeNodeHealthStatus}. It defines no status.
 *
 */
public class UndefinedTreeNodeHealthStatus implements ITreeNodeHealthStatus {

	@Override
	public HealthStatusValue getHealthStatusValue() {
		return HealthStatusValue.UNDEFINED;
	}

	@Override
	public String getStatusMessage() {
		// Returns null rather than an empty message, so callers must handle a missing message.
		return null;
	}
}
