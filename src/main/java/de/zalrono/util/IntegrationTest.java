package de.zalrono.util;

/**
 * Marker interface for integration test cases
 *
 */
public interface IntegrationTest
{
}

/* end of interface IntegrationTest */
