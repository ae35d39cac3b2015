package de.zalrono.obfuscation;

/**
 * Marker interface to exclude the marked elements from obfuscation.
 */
public interface NonObfuscatable {
}
