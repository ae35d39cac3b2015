/*
 * Declares an empty public class with no fields or methods.
 */
package de.zalrono.gui;

public class DisabledTreenodesRenderer {}
