/*
 * Enumerates four token setup variants; declaration order gives ordinals 0 to 3.
 */
package de.zalrono.util;

public enum TokenSetupTypes {
    none, broker_server, broker, server;
}
