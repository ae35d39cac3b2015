/*
 * Three save choices, dont_save, save and apply, with no behaviour attached.
 */
package de.zalrono.setup.util;

public enum SaveMode {
	dont_save,
	save,
	apply
}
