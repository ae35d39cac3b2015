package de.zalrono.commontree.data;

/**
 * Enum {@link HealthStatusValue} lists all possible health status values
 *
 */
public enum HealthStatusValue {
	/**
	 * HEALTHY is the value every always-healthy status reports.
	 */
	HEALTHY,
	FAILED,
	MISSING_ACCESS_RIGHTS,
	UNDEFINED
}
